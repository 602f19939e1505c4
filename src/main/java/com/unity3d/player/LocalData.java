/*
 * Declares an empty class with no fields or methods.
 */
package com.unity3d.player;

public class LocalData {
}

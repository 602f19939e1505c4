/*
 * Sends every message through Log.i, using the key as the tag.
 */
package com.unity3d.player;

import android.util.Log;

public class MyDebug {
    public static void Log(String key, String value) {
        Log.i(key, value);
    }
}

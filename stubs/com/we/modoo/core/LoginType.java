// Stand-in for the Modoo WeChat sign-in SDK, which no registry serves.
package com.we.modoo.core;

public enum LoginType {
    Wechat
}

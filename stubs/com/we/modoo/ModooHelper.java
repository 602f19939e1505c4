// Stand-in for the Modoo WeChat sign-in SDK, which no registry serves: every login is approved.
package com.we.modoo;

import com.we.modoo.callback.LoginCallback;
import com.we.modoo.core.LoginType;

import java.util.UUID;

public class ModooHelper {
    private static LoginCallback loginCallback;

    public static void setLoginCallback(LoginCallback callback) {
        loginCallback = callback;
    }

    /**
     * Answers the callback that was set with a fresh one-time auth code, as WeChat does when the
     * user approves; with no callback set there is nobody to answer.
     */
    public static void login(LoginType type) {
        if (loginCallback != null) {
            loginCallback.loginSuccess(UUID.randomUUID().toString());
        }
    }
}

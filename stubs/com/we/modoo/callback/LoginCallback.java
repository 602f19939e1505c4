// Stand-in for the Modoo WeChat sign-in SDK, which no registry serves.
package com.we.modoo.callback;

public interface LoginCallback {
    void loginSuccess(String code);

    void loginCancel(String message);

    void loginFailed(String message);
}

// Stand-in for the RichOX SDK and its server, which no registry serves.
package com.richox.sdk.core;

public interface RegisterCallback {
    void onSuccess(UserBean userBean);

    void onFailed(String message);
}

// Stand-in for the RichOX SDK and its server, which no registry serves.
package com.richox.sdk.core;

public class UserBean {
    public final String mUserId;

    public UserBean(String userId) {
        mUserId = userId;
    }
}

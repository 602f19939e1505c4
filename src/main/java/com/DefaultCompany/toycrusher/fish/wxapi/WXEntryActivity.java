package com.DefaultCompany.toycrusher.fish.wxapi;

import android.app.Activity;

import com.unity3d.player.withDrawal;

/**
 * WeChat's entry activity for this app.
 */
public class WXEntryActivity extends Activity {
    /**
     * Asks WeChat for an auth code through the same login that withDrawal.loginWeChat runs, so the
     * outcome reaches Unity the same way.
     */
    public static void sendAuthRequest() {
        withDrawal.getWithDrawal().loginWeChat();
    }
}

// Stand-in for the RichOX SDK and its server, which no registry serves: the user registered with
// WeChat is kept in the app's preferences, as the SDK keeps its login.
package com.richox.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.richox.sdk.core.RegisterCallback;
import com.richox.sdk.core.UserBean;

import java.util.UUID;

public class RichOX {
    private static SharedPreferences pref = null;

    public static void init(Context context, String appId) {
        pref = context.getApplicationContext().getSharedPreferences("richox_" + appId, Context.MODE_PRIVATE);
    }

    public static boolean initialized() {
        return pref != null;
    }

    public static String getUserId() {
        return pref == null ? null : pref.getString("user_id", null);
    }

    public static String genDefaultDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A WeChat auth code makes a new user, who becomes the logged-in one.
     */
    public static void registerWithWechat(Context context, String wxAppId, String code, String deviceId, RegisterCallback callback) {
        if (TextUtils.isEmpty(code)) {
            callback.onFailed("empty WeChat auth code");
            return;
        }
        String userId = UUID.randomUUID().toString();
        pref.edit().putString("user_id", userId).apply();
        callback.onSuccess(new UserBean(userId));
    }
}

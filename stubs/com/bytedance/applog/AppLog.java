// Stand-in for ByteDance's AppLog analytics SDK, which no registry serves: it logs each event.
package com.bytedance.applog;

import android.util.Log;

public class AppLog {
    public static void onEventV3(String event) {
        Log.i("AppLog", event);
    }
}

/*
 * Holds the SDK config in a static field and, on init, runs the day-1 retention check before the
 * first-launch time is stored. Because of that order, the check reads the time saved by an earlier
 * launch, and the very first launch reports nothing. Init must run before getInitConfig returns
 * anything but null.
 */
package com.fenvitro.unified.sdk.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvitro.unified.sdk.retention.Day1RetentionHelper;

public class FenviTro {
    private static InitConfig initConfig = null;

    public static InitConfig getInitConfig() {
        return initConfig;
    }

    /**
     * Keeps the config, runs the day-1 retention check, then records this launch as the first one
     * when none is stored yet.
     */
    public static void init(Context context, InitConfig config) {
        initConfig = config;
        // This check runs before the store below, so on a first launch it still sees no saved
        // time.
        Day1RetentionHelper.checkDay1Retention(context, config.getDay1Retention());
        SharedPreferences pref = context.getSharedPreferences("fenviTro_pref", Context.MODE_PRIVATE);
        // 0 means no time is saved yet, so the time from an earlier launch is never overwritten.
        if (pref.getLong("key_first_launch_time", 0L) == 0) {
            pref.edit().putLong("key_first_launch_time", System.currentTimeMillis()).apply();
        }
    }

    public static class InitConfig {
        private final boolean debugMode;
        private final Day1Retention day1Retention;

        public InitConfig(boolean debugMode, Day1Retention day1Retention) {
            this.debugMode = debugMode;
            this.day1Retention = day1Retention;
        }

        public boolean isDebugMode() {
            return debugMode;
        }

        public Day1Retention getDay1Retention() {
            return day1Retention;
        }
    }
}

/*
 * Decides whether a one-time retention event is due and, when it is, sends it to three analytics
 * SDKs and records it. checkDay1Retention validates the type and start count, then picks a time
 * check for "hour" or "nature_day" and asks needsReport. needsReport returns false if the event
 * key is already stored as true in the "fenviTro_pref" preferences or if no first launch time is
 * stored. Otherwise it defers to that check. reportDay1Retention sends the key to each SDK and
 * then sets the key's flag in the same preferences, so later checks return false.
 */
package com.fenvitro.unified.sdk.retention;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.bytedance.applog.AppLog;
import com.fenvitro.unified.sdk.api.Day1Retention;
import com.fenvitro.unified.sdk.api.FenviTro;

import we.studio.embed.EmbedSDK;

public class Day1RetentionHelper {
    public static void logDebug(String tag, String message) {
        // Debug lines print when init config is absent, debug mode is on, or the "FenviTro" tag is
        // loggable at DEBUG.
        if (FenviTro.getInitConfig() == null || FenviTro.getInitConfig().isDebugMode() || Log.isLoggable("FenviTro", Log.DEBUG)) {
            // The prefix turns a tag "X" into "[FenviTro 1.4] : X". The loggable checks use the
            // bare "FenviTro" tag, not this prefixed one.
            Log.d("[FenviTro 1.4] : " + tag, message, null);
        }
    }

    public static void logError(String tag, String message) {
        // Errors print only if the "FenviTro" tag is loggable at ERROR, regardless of debug mode.
        if (Log.isLoggable("FenviTro", Log.ERROR)) {
            Log.e("[FenviTro 1.4] : " + tag, message, null);
        }
    }

    /**
     * Each sink has its own try that also catches Error, so a failure in one SDK call does not
     * skip the others or the flag write.
     */
    public static void reportDay1Retention(Context context, Day1Retention day1Retention) {
        logDebug("FenviTroHelper", "reportDay1RetentionImpl: " + day1Retention.getKey());
        try {
            AppsFlyerLib.getInstance().logEvent(context, day1Retention.getKey(), null);
        } catch (Exception | Error th) {
            th.printStackTrace();
        }
        try {
            AppLog.onEventV3(day1Retention.getKey());
        } catch (Exception | Error th) {
            th.printStackTrace();
        }
        try {
            EmbedSDK.reportCustomEvent(context, day1Retention.getKey(), null);
        } catch (Exception | Error th) {
            th.printStackTrace();
        }
        try {
            // The flag is written last, and it is written even if every send above failed. apply()
            // writes asynchronously, and once the flag is set needsReport returns false for this
            // key.
            context.getSharedPreferences("fenviTro_pref", Context.MODE_PRIVATE).edit().putBoolean(day1Retention.getKey(), true).apply();
        } catch (Exception | Error th) {
            th.printStackTrace();
        }
    }

    /**
     * The already-reported check runs first, so a reported key never reaches the time check.
     */
    public static boolean needsReport(Context context, Day1Retention day1Retention, RetentionTimeCheck retentionTimeCheck) {
        if (context.getSharedPreferences("fenviTro_pref", Context.MODE_PRIVATE).getBoolean(day1Retention.getKey(), false)) {
            logDebug("FenviTroHelper", "hasReportDay1Retention");
            return false;
        }
        long firstLaunchTime = context.getSharedPreferences("fenviTro_pref", Context.MODE_PRIVATE).getLong("key_first_launch_time", 0L);
        // A stored value of 0 (the default when the key is absent) means no first launch time has
        // been saved, so nothing is reported yet.
        if (firstLaunchTime == 0) {
            logDebug("FenviTroHelper", "First Launch, don't ReportDay1Retention");
            return false;
        }
        return retentionTimeCheck.shouldReport(firstLaunchTime);
    }

    /**
     * An invalid type or a start count of 0 or less falls through to logError. A valid type other
     * than "hour" or "nature_day" returns silently. For example, type "hour" with count 24 builds
     * HourTimeCheck from the retention object, while NatureDayTimeCheck takes no arguments even
     * though the count is logged.
     */
    public static void checkDay1Retention(Context context, Day1Retention day1Retention) {
        String error;
        logDebug("FenviTroHelper", "===== Day1Retention Type: " + day1Retention.getType() + " =====");
        if (!day1Retention.isValidType()) {
            error = "Day1Retention Type Error: " + day1Retention.getType();
        } else if (day1Retention.getStartCount() > 0) {
            logDebug("FenviTroHelper", "Day1Retention Count: " + day1Retention.getStartCount());
            if ("hour".equals(day1Retention.getType())) {
                if (needsReport(context, day1Retention, new HourTimeCheck(day1Retention))) {
                    logDebug("FenviTroHelper", "needReportDay1Retention after " + day1Retention.getStartCount() + "h");
                    reportDay1Retention(context, day1Retention);
                    return;
                }
            } else if (!"nature_day".equals(day1Retention.getType())) {
                return;
            } else {
                if (needsReport(context, day1Retention, new NatureDayTimeCheck())) {
                    logDebug("FenviTroHelper", "needReportDay1Retention after " + day1Retention.getStartCount() + "day");
                    reportDay1Retention(context, day1Retention);
                    return;
                }
            }
            // Reached when needsReport returned false for either supported type.
            logDebug("FenviTroHelper", "don't needReportDay1Retention");
            return;
        } else {
            error = "Day1Retention Count Error: " + day1Retention.getStartCount();
        }
        logError("FenviTroHelper", error);
    }
}

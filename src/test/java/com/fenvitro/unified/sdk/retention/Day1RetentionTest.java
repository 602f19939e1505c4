/*
 * Robolectric tests of the day-1 retention event. Each test backdates the first-launch time in the
 * same "fenviTro_pref" preferences that FenviTro.init uses. It then starts the launcher activity
 * or calls Day1RetentionHelper.checkDay1Retention directly, and reads the reports from the AppLog
 * and EmbedSDK log tags that the analytics stubs write.
 */
package com.fenvitro.unified.sdk.retention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.unity3d.player.WithDrawalTest.logs;
import static com.unity3d.player.WithDrawalTest.start;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.fenvitro.unified.sdk.api.Day1Retention;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Day1RetentionTest {
    private static final long HOUR = DateUtils.HOUR_IN_MILLIS;
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences pref = context.getSharedPreferences("fenviTro_pref", Context.MODE_PRIVATE);

    /**
     * This uses commit rather than apply, so the value is written before the check reads it.
     * Subtracting millis from now makes the app look as if it was first launched that long ago.
     */
    private void firstLaunchAgo(long millis) {
        pref.edit().putLong("key_first_launch_time", System.currentTimeMillis() - millis).commit();
    }

    @Test
    public void startReportsDay1RetentionOnce() {
        // 25 hours is past the 24-hour count that UnityPlayerActivity passes, so this start
        // reports. The true flag stored under the event key is what stops the second start from
        // reporting again.
        firstLaunchAgo(25 * HOUR);
        start();
        assertEquals("day1_retention", ShadowLog.getLogsForTag("AppLog").get(0).msg);
        assertEquals("day1_retention null", ShadowLog.getLogsForTag("EmbedSDK").get(0).msg);
        assertTrue(pref.getBoolean("day1_retention", false));
        ShadowLog.clear();
        start();
        assertTrue(ShadowLog.getLogsForTag("AppLog").isEmpty());
    }

    @Test
    public void firstStartStoresLaunchTimeAndReportsNothing() {
        start();
        assertNotEquals(0L, pref.getLong("key_first_launch_time", 0L));
        assertTrue(ShadowLog.getLogsForTag("AppLog").isEmpty());
    }

    @Test
    public void hourCheckReportsOnceCountHoursPassed() {
        Day1Retention retention = new Day1Retention("d1", "hour", 24);
        // 23 hours is one hour short of the 24-hour count, so nothing is reported. The next step
        // uses 24 hours plus 1000 ms, which is just past the boundary.
        firstLaunchAgo(23 * HOUR);
        Day1RetentionHelper.checkDay1Retention(context, retention);
        assertTrue(ShadowLog.getLogsForTag("AppLog").isEmpty());
        firstLaunchAgo(24 * HOUR + 1000);
        Day1RetentionHelper.checkDay1Retention(context, retention);
        assertEquals("d1", ShadowLog.getLogsForTag("AppLog").get(0).msg);
    }

    @Test
    public void natureDayCheckReportsOnLaterDay() {
        Day1Retention retention = new Day1Retention("d1", "nature_day", 1);
        // A first launch at "now" falls on today's date, so the yyyyMMdd strings are equal and
        // nothing is reported. Backdating by 24 hours moves it to an earlier date.
        firstLaunchAgo(0);
        Day1RetentionHelper.checkDay1Retention(context, retention);
        assertTrue(ShadowLog.getLogsForTag("AppLog").isEmpty());
        firstLaunchAgo(24 * HOUR);
        Day1RetentionHelper.checkDay1Retention(context, retention);
        assertEquals("d1", ShadowLog.getLogsForTag("AppLog").get(0).msg);
    }

    @Test
    public void invalidTypeOrCountLogsErrorAndReportsNothing() {
        // 48 hours is far past any count here. So the absence of AppLog events comes from the bad
        // type "week" and the zero count, and each of them logs one error under this tag.
        firstLaunchAgo(48 * HOUR);
        Day1RetentionHelper.checkDay1Retention(context, new Day1Retention("d1", "week", 1));
        Day1RetentionHelper.checkDay1Retention(context, new Day1Retention("d1", "hour", 0));
        assertEquals(Arrays.asList("Day1Retention Type Error: week", "Day1Retention Count Error: 0"),
                logs("[FenviTro 1.4] : FenviTroHelper"));
        assertTrue(ShadowLog.getLogsForTag("AppLog").isEmpty());
    }
}

package com.fenvitro.unified.sdk.retention;

import android.text.format.DateUtils;

import com.fenvitro.unified.sdk.api.Day1Retention;

/**
 * Due once at least start-count hours have passed since the first launch.
 */
public class HourTimeCheck implements RetentionTimeCheck {
    private final Day1Retention day1Retention;

    public HourTimeCheck(Day1Retention day1Retention) {
        this.day1Retention = day1Retention;
    }

    @Override
    public boolean shouldReport(long firstLaunchTime) {
        return System.currentTimeMillis() - firstLaunchTime >= day1Retention.getStartCount() * DateUtils.HOUR_IN_MILLIS;
    }
}

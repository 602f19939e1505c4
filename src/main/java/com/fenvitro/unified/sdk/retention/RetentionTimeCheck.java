package com.fenvitro.unified.sdk.retention;

public interface RetentionTimeCheck {
    /**
     * Whether the day-1 retention is due, given the first launch time in milliseconds.
     */
    boolean shouldReport(long firstLaunchTime);
}

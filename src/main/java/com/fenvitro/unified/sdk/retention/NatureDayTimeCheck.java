package com.fenvitro.unified.sdk.retention;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Due once today, in the device's time zone, is a later calendar day than the first launch's.
 */
public class NatureDayTimeCheck implements RetentionTimeCheck {
    @Override
    public boolean shouldReport(long firstLaunchTime) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        return day.format(new Date()).compareTo(day.format(new Date(firstLaunchTime))) > 0;
    }
}

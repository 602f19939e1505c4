package com.fenvitro.unified.sdk.api;

/**
 * The day-1 retention event: its key is the event name reported, its type "hour" or "nature_day",
 * and its start count the hours (or days) after the first launch.
 */
public class Day1Retention {
    private final String key;
    private final String type;
    private final int startCount;

    public Day1Retention(String key, String type, int startCount) {
        this.key = key;
        this.type = type;
        this.startCount = startCount;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public int getStartCount() {
        return startCount;
    }

    public boolean isValidType() {
        return "hour".equals(type) || "nature_day".equals(type);
    }
}

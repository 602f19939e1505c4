// Stand-in for the RichOX SDK and its server, which no registry serves.
package com.richox.sdk.mission.bean;

/**
 * One stage of a strategy: its progress in percent and its withdraw status (100: withdrawn).
 */
public class StageItem {
    public String mId;
    public int mPercent;
    public int mWithdrawStatus;

    public StageItem(String id, int percent, int withdrawStatus) {
        mId = id;
        mPercent = percent;
        mWithdrawStatus = withdrawStatus;
    }

    public String getId() {
        return mId;
    }

    public int getPercent() {
        return mPercent;
    }

    public int getWithdrawStatus() {
        return mWithdrawStatus;
    }
}

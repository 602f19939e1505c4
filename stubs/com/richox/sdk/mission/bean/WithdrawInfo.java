// Stand-in for the RichOX SDK and its server, which no registry serves.
package com.richox.sdk.mission.bean;

/**
 * A withdrawal request for one stage item.
 */
public class WithdrawInfo {
    public String mStageItemId;
    public int mGrade;
    public String mPayMark;
    public String mComment;
    public String mUserRealName;
    public String mUserIDCard;
    public String mUserPhoneNumber;
    public String mWithdrawChannel;

    public static class Builder {
        private final WithdrawInfo info = new WithdrawInfo();

        public Builder stageItemId(String stageItemId) {
            info.mStageItemId = stageItemId;
            return this;
        }

        public Builder grade(int grade) {
            info.mGrade = grade;
            return this;
        }

        public Builder payMark(String payMark) {
            info.mPayMark = payMark;
            return this;
        }

        public Builder comment(String comment) {
            info.mComment = comment;
            return this;
        }

        public Builder userRealName(String userRealName) {
            info.mUserRealName = userRealName;
            return this;
        }

        public Builder userIDCard(String userIDCard) {
            info.mUserIDCard = userIDCard;
            return this;
        }

        public Builder userPhoneNumber(String userPhoneNumber) {
            info.mUserPhoneNumber = userPhoneNumber;
            return this;
        }

        public Builder withdrawChannel(String withdrawChannel) {
            info.mWithdrawChannel = withdrawChannel;
            return this;
        }

        public WithdrawInfo build() {
            return info;
        }
    }
}

/*
 * Lists ad lifecycle events for banner, interstitial and rewarded video ads. Rewarded video adds
 * playback start, playback end and reward outcomes.
 */
package com.unity3d.player;

public enum SDKEnum {
    Banner_加载完成,
    Banner_加载失败,
    Banner_显示,
    Banner_关闭,
    Banner_点击,

    Interstitial_加载完成,
    Interstitial_加载失败,
    Interstitial_显示,
    Interstitial_关闭,
    Interstitial_点击,

    RewardedVideo_加载成功,
    RewardedVideo_加载失败,
    RewardedVideo_显示,
    RewardedVideo_关闭,
    RewardedVideo_点击,
    RewardedVideo_开始播放,
    RewardedVideo_播放结束,
    RewardedVideo_激励成功,
    RewardedVideo_激励失败
}

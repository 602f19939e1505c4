package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

import com.fenvitro.unified.sdk.api.Day1Retention;
import com.fenvitro.unified.sdk.api.FenviTro;

/**
 * The launcher activity: shows the Unity player and creates the withdrawal flow that the Unity
 * scripts call.
 */
public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        FenviTro.init(this, new FenviTro.InitConfig(false, new Day1Retention("day1_retention", "hour", 24)));
        new withDrawal(this);
    }
}

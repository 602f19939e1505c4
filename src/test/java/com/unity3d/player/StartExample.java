package com.unity3d.player;

import com.richox.sdk.ROXStageStrategy;
import com.richox.sdk.mission.bean.StageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app from its manifest and does what the Unity scripts do; each message that reaches
 * Unity prints as "I/Unity: Android2Unity.Method(argument)".
 * Run: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        // The RichOX server's stage items: one fish red packet ready, one half done; one task ready.
        ROXStageStrategy.getInstance(withDrawal.STRATEGY_ID).getList().add(new StageItem("1612432873", 100, 0));
        ROXStageStrategy.getInstance(withDrawal.STRATEGY_ID).getList().add(new StageItem("1612432874", 40, 0));
        ROXStageStrategy.getInstance(withDrawal.STRATEGY_TASK_ID).getList().add(new StageItem("1612433009", 100, 0));

        Robolectric.buildActivity(UnityPlayerActivity.class).setup();

        System.out.println("IsLogin: " + withDrawal.IsLogin());
        withDrawal.getWithDrawal().loginWeChat();
        System.out.println("IsLogin: " + withDrawal.IsLogin());
        withDrawal.isWith("1612432873", "");
        withDrawal.doWithdrawal("1612432873", "");
        withDrawal.doWithdrawal("1612432874", "");
        withDrawal.doWithdrawal("1612433009", "task");
        withDrawal.isWith("1612432873", "");
        withDrawal.isWith("1612439999", "task");
    }
}

/*
 * Tests the withdrawal flow the Unity scripts drive, run against the stub RichOX server. Before
 * each test, the stage items are reset: the fish strategy gets one finished item, one half-done
 * item and one already withdrawn, and the task strategy gets one finished item. Messages sent to
 * Unity are read from the "Unity" log tag, and missions from the "RichOX" tag. Day1RetentionTest
 * reuses start and logs.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.richox.sdk.ROXStageStrategy;
import com.richox.sdk.mission.bean.StageItem;
import com.unity3d.play.UnityApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WithDrawalTest {
    /**
     * getInstance returns one shared object per strategy id, so these are the same lists that
     * withDrawal reads.
     */
    private final List<StageItem> fish = ROXStageStrategy.getInstance(withDrawal.STRATEGY_ID).getList();
    private final List<StageItem> task = ROXStageStrategy.getInstance(withDrawal.STRATEGY_TASK_ID).getList();

    @Before
    public void serverItems() {
        // The lists are cleared first so each test sees exactly the four items below, in this
        // order.
        fish.clear();
        task.clear();
        // Percent 100 with status 0 is finished but not withdrawn. Percent 50 is half done. Status
        // 100 marks an item as already withdrawn.
        fish.add(new StageItem("1612432873", 100, 0));
        fish.add(new StageItem("1612432874", 50, 0));
        fish.add(new StageItem("1612432875", 100, 100));
        task.add(new StageItem("1612433009", 100, 0));
    }

    public static UnityPlayerActivity start() {
        // setup drives the activity through onCreate, which runs FenviTro.init and creates the
        // withDrawal instance.
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Clearing the logs after login leaves only the lines written by the calls under test.
     */
    private static void startLoggedIn() {
        start();
        withDrawal.getWithDrawal().loginWeChat();
        ShadowLog.clear();
    }

    @Test
    public void startShowsPlayerAndCreatesWithdrawal() {
        UnityPlayerActivity activity = start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof UnityApplication);
        assertEquals(UnityPlayerActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // taskMap maps stage item ids to the mission ids that appear in the doMission logs, such
        // as fish_1.
        assertEquals("fish_1", withDrawal.getWithDrawal().taskMap.get("1612432873"));
        assertEquals("mission_6", withDrawal.taskMap.get("1612433014"));
    }

    @Test
    public void android2UnityReachesUnityObject() {
        // No activity is needed here. The two arguments reach Unity joined by "_".
        Android2Unity.WithDrawResult("7", "1");
        assertEquals(Arrays.asList("Android2Unity.WithDrawResult(7_1)"), logs("Unity"));
    }

    @Test
    public void loginWeChatRegistersSyncsAndTellsUnity() {
        start();
        assertFalse(withDrawal.IsLogin());
        withDrawal.getWithDrawal().loginWeChat();
        assertTrue(withDrawal.IsLogin());
        assertTrue(withDrawal.getWithDrawal().isSyncSucc);
        assertTrue(logs("Unity").contains("Android2Unity.IsLogin(1)"));
    }

    @Test
    public void startWithKnownUserSyncsAndPicksUpFirstTasks() {
        startLoggedIn();
        // The second start finds the user id that the first login stored in the RichOX
        // preferences. It therefore syncs and runs the mission of the first finished item in each
        // strategy.
        start();
        assertTrue(withDrawal.getWithDrawal().isSyncSucc);
        assertEquals(Arrays.asList("ladder_fish doMission 1612432873 fish_1",
                "ladder_mission doMission 1612433009 mission_1"), logs("RichOX"));
    }

    @Test
    public void getStageItemSearchesStrategyOfType() {
        // An empty type searches the fish strategy and "task" searches the task strategy, so an id
        // from the other strategy gives null.
        assertEquals("1612432874", withDrawal.getStageItem("1612432874", "").getId());
        assertNull(withDrawal.getStageItem("1612432874", "task"));
        assertEquals("1612433009", withDrawal.getStageItem("1612433009", "task").getId());
    }

    @Test
    public void pickUpTheTaskRunsMissionForLoggedInUserOnly() {
        start();
        // No user is logged in yet, so no mission is run.
        withDrawal.PickUpTheTask("1612433009", "mission_1", "task");
        assertTrue(logs("RichOX").isEmpty());
        startLoggedIn();
        withDrawal.PickUpTheTask("1612433009", "mission_1", "task");
        withDrawal.PickUpTheTask("1612433009", "mission_1", "");
        // Only the call with type "task" is logged. With an empty type, the fish strategy is
        // searched, and it has no item 1612433009.
        assertEquals(Arrays.asList("ladder_mission doMission 1612433009 mission_1"), logs("RichOX"));
    }

    @Test
    public void doWithdrawalReportsEachOutcome() {
        startLoggedIn();
        withDrawal.doWithdrawal("1612439999", "");
        withDrawal.doWithdrawal("1612432874", "");
        withDrawal.doWithdrawal("1612432875", "");
        withDrawal.doWithdrawal("1612432873", "");
        withDrawal.doWithdrawal("1612433009", "task");
        // The results are asserted in call order, each prefixed with its item id.
        assertEquals(Arrays.asList(
                "Android2Unity.WithDrawResult(1612439999_提现失败,tempS为空)",
                "Android2Unity.WithDrawResult(1612432874_提现失败,前置金额没有提现)",
                "Android2Unity.WithDrawResult(1612432875_提现失败,失败原因 : 已提现)",
                "Android2Unity.WithDrawResult(1612432873_提现成功)",
                // every item the server returns as withdrawn is reported, the earlier one too
                "Android2Unity.WithDrawResult(1612432875_提现成功)",
                "Android2Unity.WithDrawResult(1612433009_提现成功)"), logs("Unity"));
        // The failed attempt on the half-done item runs its mission, fish_2.
        assertEquals(Arrays.asList("ladder_fish doMission 1612432874 fish_2"), logs("RichOX"));
        // The stub server marks an item as withdrawn by setting its status to 100.
        assertEquals(100, fish.get(0).getWithdrawStatus());
    }

    @Test
    public void doWithdrawalWithoutUserStartsLogin() {
        start();
        // With no user logged in, withdrawal starts the login instead. The stub approves it at
        // once, so IsLogin(1) is the only message and no withdrawal result is sent.
        withDrawal.doWithdrawal("1612432873", "");
        assertTrue(withDrawal.IsLogin());
        assertEquals(Arrays.asList("Android2Unity.IsLogin(1)"), logs("Unity"));
    }

    @Test
    public void isWithReportsStatusAndUnknownIds() {
        startLoggedIn();
        // isWith returns the item's withdraw status and also sends it to Unity as WithDrawStatic.
        // An id that is absent from the strategy of the given type returns -1.
        assertEquals(100, withDrawal.isWith("1612432875", ""));
        assertEquals(0, withDrawal.isWith("1612432874", ""));
        assertEquals(0, withDrawal.isWith("1612433009", "task"));
        assertEquals(-1, withDrawal.isWith("1612432873", "task"));
        assertEquals(Arrays.asList(
                "Android2Unity.WithDrawStatic(1612432875_100)",
                "Android2Unity.WithDrawStatic(1612432874_0)",
                "Android2Unity.WithDrawStatic(1612433009_0)",
                "Android2Unity.WithDrawStatic(1612432873_100)"), logs("Unity"));
        // Asking about the half-done item 1612432874 also runs its mission.
        assertEquals(Arrays.asList("ladder_fish doMission 1612432874 fish_2"), logs("RichOX"));
    }
}

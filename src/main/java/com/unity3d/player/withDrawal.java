/*
 * Connects the Unity game to the RichOX rewards SDK. It starts the SDK, signs the user in with a
 * WeChat login code, and syncs two stage strategy lists. It reports withdrawal status and results
 * back to Unity through Android2Unity. The constructor fills taskMap and starts the SDK; the
 * static methods read taskMap, so they rely on a constructor call first. Data moves from the
 * ModooHelper login to RegisterWx, then to Sync, which claims the first mission of each strategy.
 * After that, doWithdrawal and isWith look up stage items by id in the strategy the type string
 * picks: "task" means STRATEGY_TASK_ID, and any other value means STRATEGY_ID.
 */
package com.unity3d.player;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.DefaultCompany.toycrusher.fish.wxapi.WXEntryActivity;
import com.richox.sdk.ROXStageStrategy;
import com.richox.sdk.RichOX;
import com.richox.sdk.core.RegisterCallback;
import com.richox.sdk.core.UserBean;
import com.richox.sdk.mission.ResultCallback;
import com.richox.sdk.mission.bean.StageItem;
import com.richox.sdk.mission.bean.WithdrawInfo;
import com.unity3d.splash.services.core.misc.Utilities;
import com.unity3d.splash.services.core.properties.ClientProperties;
import com.we.modoo.ModooHelper;
import com.we.modoo.callback.LoginCallback;
import com.we.modoo.core.LoginType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance holds only the activity and the sync flag; taskMap, the strategy names and the
 * singleton reference are static and shared by every caller.
 */
public class withDrawal {
    // stage item id -> mission id
    public static Map<String, String> taskMap;
    /**
     * Name of the strategy used when type is anything other than "task"; the next field names the
     * one used for "task".
     */
    public static String STRATEGY_ID = "ladder_fish";
    public static String STRATEGY_TASK_ID = "ladder_mission";
    protected static String appid = "YOUR_RICHOX_APP_ID";
    private static withDrawal m_withDrawal = null;
    private static String MMissionId = "";
    /**
     * Either sync success callback sets this to true, and nothing here resets it, so true means at
     * least one of the two lists synced.
     */
    public boolean isSyncSucc = false;
    private UnityPlayerActivity m_unityPlayerActivity = null;

    /**
     * taskMap is filled before the SDK starts, so the lookups in doWithdrawal and isWith can find
     * it. The last instance constructed becomes the one getWithDrawal returns.
     */
    public withDrawal(UnityPlayerActivity pactivity) {
        m_unityPlayerActivity = pactivity;
        m_withDrawal = this;
        initPickUpTheTask();

        initRichOX();
    }

    public static withDrawal getWithDrawal() {
        return m_withDrawal;
    }

    /**
     * Sync runs right away only if the SDK already holds a user id from an earlier session; a new
     * user reaches Sync through loginWeChat and RegisterWx instead.
     */
    public void initRichOX() {
        RichOX.init(m_unityPlayerActivity, appid);

        System.out.println("hhh 用户ID " + (RichOX.getUserId()));
        if (!TextUtils.isEmpty(RichOX.getUserId())) {
            Sync();
        }

    }

    /**
     * The callback is set before login starts so the result comes back to this listener.
     */
    public void loginWeChat() {

        System.out.println("hhh 发送微信登录请求");

        ModooHelper.setLoginCallback(new LoginCallback() {
            @Override
            public void loginSuccess(String code) {
                System.out.println("hhhh 微信登录成功");
                // Unity is told the user is logged in as soon as the code arrives, before
                // RegisterWx has finished; a later registration failure is only logged.
                RegisterWx(code);
                Android2Unity.IsLogin("1");
            }

            @Override
            public void loginCancel(String message) {
                System.out.println("hhhh 微信登录取消");

                Toast.makeText(ClientProperties.getApplicationContext(), message, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void loginFailed(String message) {
                System.out.println("hhhh 微信登录失败");
                // Every login failure is reported to Unity as WeChat not being installed, whatever
                // the reason in message.
                Android2Unity.NotInstalledWeChat();
                Toast.makeText(ClientProperties.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });

        ModooHelper.login(LoginType.Wechat);

    }

    /**
     * Starts the SDK again if it is not initialized, since registration needs it. On success, Sync
     * pulls both stage lists for the new user; on failure, only a log line is written.
     */
    public void RegisterWx(String code) {


        if (!RichOX.initialized()) {
            initRichOX();
        }

        RegisterCallback callback = new RegisterCallback() {
            @Override
            public void onSuccess(UserBean userBean) {
                System.out.println("hhhh 微信注册成功");
                Sync();

            }

            @Override
            public void onFailed(String message) {
                System.out.println("hhhh 微信注册失败 " + message);
            }
        };
        // The device id comes from the SDK's default generator for this activity.
        RichOX.registerWithWechat(m_unityPlayerActivity, "YOUR_WECHAT_APP_ID", code, RichOX.genDefaultDeviceId(m_unityPlayerActivity), callback);

    }

    /**
     * Scans the chosen strategy's list for the item whose id equals withId and returns the first
     * match, or null if none matches. Any type other than "task", including "", searches
     * STRATEGY_ID. type must not be null.
     */
    public static StageItem getStageItem(String withId, String type) {
        StageItem stageItem = null;

        if (type.equals("task")) {
            for (int i = 0; i < ROXStageStrategy.getInstance(STRATEGY_TASK_ID).getList().size(); i++) {

                if (ROXStageStrategy.getInstance(STRATEGY_TASK_ID).getList().get(i).getId().equals(withId)) {
                    stageItem = ROXStageStrategy.getInstance(STRATEGY_TASK_ID).getList().get(i);
                    break;
                }

            }
        } else {
            for (int i = 0; i < ROXStageStrategy.getInstance(STRATEGY_ID).getList().size(); i++) {

                if (ROXStageStrategy.getInstance(STRATEGY_ID).getList().get(i).getId().equals(withId)) {
                    stageItem = ROXStageStrategy.getInstance(STRATEGY_ID).getList().get(i);
                    break;
                }

            }
        }
        return stageItem;
    }

    /**
     * The SDK user id being non-empty counts as logged in; a null or empty id gives false.
     */
    public static boolean IsLogin() {
        return !TextUtils.isEmpty(RichOX.getUserId());
    }

    /**
     * Results reach Unity only through WithDrawResult. With no user id, a WeChat auth request is
     * sent and Unity gets no result. An unknown item reports failure. An item below 100 percent
     * has its mission claimed and reports failure. At exactly 100 percent, a withdrawal status
     * other than 100 starts the withdrawal; otherwise the already-withdrawn message is sent.
     */
    public static void doWithdrawal(final String withId, String type) {

        System.out.println("hhh 提现 withId :" + withId + " type : " + type + " 用户ID为: " + RichOX.getUserId());
        if (!TextUtils.isEmpty(RichOX.getUserId())) {
            System.out.println("hhh 提现 用户ID不为空");

            StageItem stageItem = getStageItem(withId, type);

            if (stageItem == null) {
                System.out.println("hhh 提现 tempS为空");
                Android2Unity.WithDrawResult(withId, "提现失败,tempS为空");
                return;
            }

            System.out.println("hhh 提现 任务进度 " + stageItem.getPercent() + " 提现状态: " + stageItem.getWithdrawStatus());
            if (stageItem.getPercent() < 100) {
                System.out.println("hhh 提现 任务进度不为100 ");
                // The mission id comes from taskMap and is null when withId is not one of its
                // keys.
                PickUpTheTask(withId, taskMap.get(withId), type);

                Android2Unity.WithDrawResult(withId, "提现失败,前置金额没有提现");
                return;
            }

            // Percent below 100 has already returned, so the else branch covers items whose status
            // is already 100 and any percent above 100. For example, percent 100 with status 100
            // ends in the already-withdrawn message.
            if (stageItem.getPercent() == 100 && stageItem.getWithdrawStatus() != 100) {
                System.out.println("hhh 开始提现");
                // Grade 0 with every optional field left null; only the stage item id and the pay
                // mark are set.
                WithdrawInfo info = new WithdrawInfo.Builder()
                        .stageItemId(withId)
                        .grade(0)
                        .payMark("红包提现")
                        .comment(null)
                        .userRealName(null)
                        .userIDCard(null)
                        .userPhoneNumber(null)
                        .withdrawChannel(null)
                        .build();

                if (type.equals("task")) {
                    System.out.println("hhh 开始任务提现");
                    ROXStageStrategy.getInstance(STRATEGY_TASK_ID).withdraw(info, new ResultCallback<List<StageItem>>() {
                        @Override
                        public void onSuccess(List<StageItem> items) {
                            System.out.println("hhh withId " + withId);
                            System.out.println("hhh 任务提现成功 ");
                            // Each returned item whose status is 100 is reported under its own id,
                            // which may differ from withId. If no item reached 100, Unity gets no
                            // result from this call.
                            for (int i = 0; i < items.size(); i++) {
                                System.out.println("hhh 提现成功ID " + items.get(i).getId() + " 提现状态 " + items.get(i).getWithdrawStatus());
                                if (items.get(i).getWithdrawStatus() == 100) {
                                    Android2Unity.WithDrawResult(items.get(i).getId(), "提现成功");
                                    System.out.println("hhh 提现成功 " + withId);
                                }

                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            System.out.println("hhh 提现失败the code is :  " + code + " and reason is:  " + message);
                            Android2Unity.WithDrawResult(withId, "提现失败,失败原因 : " + message);

                        }
                    });

                } else {
                    System.out.println("hhh 开始鱼红包提现");
                    ROXStageStrategy.getInstance(STRATEGY_ID).withdraw(info, new ResultCallback<List<StageItem>>() {
                        @Override
                        public void onSuccess(List<StageItem> items) {
                            System.out.println("hhh withId " + withId);
                            System.out.println("hhh 鱼提现成功 ");
                            // Same reporting rule as the task branch: only items whose status is
                            // 100 are reported, each under its own id.
                            for (int i = 0; i < items.size(); i++) {
                                System.out.println("hhh 提现成功ID " + items.get(i).getId() + " 提现状态 " + items.get(i).getWithdrawStatus());
                                if (items.get(i).getWithdrawStatus() == 100) {
                                    Android2Unity.WithDrawResult(items.get(i).getId(), "提现成功");
                                    System.out.println("hhh 提现成功 " + withId);
                                }

                            }

                        }

                        @Override
                        public void onFailed(int code, String message) {
                            System.out.println("hhh  提现失败the code is :  " + code + " and reason is:  " + message);
                            Android2Unity.WithDrawResult(withId, "提现失败,失败原因 : " + message);

                        }
                    });

                }

            } else {

                Android2Unity.WithDrawResult(withId, "提现失败,失败原因 : " + "已提现");

            }


        } else {
            System.out.println("hhh 提现 用户ID为空 调用登录 用户id : " + (RichOX.getUserId()));
            WXEntryActivity.sendAuthRequest();
        }
    }

    /**
     * Compares ids as integers, so both redPackageId and the item ids must parse as int or a
     * NumberFormatException is thrown. The ids in taskMap, such as 1612432873, fit below
     * 2147483647. A matched item below 100 percent has its mission claimed first. Its withdrawal
     * status is then sent to Unity and returned.
     */
    public static int isWith(String redPackageId, String type) {
        Log.i("hhh", "红包Id" + redPackageId + "红包类型  " + type);
        List<StageItem> list;
        if (type.equals("task")) {
            Log.i("hhh", "红包Id" + redPackageId + "红包类型  " + type + "1");
            list = ROXStageStrategy.getInstance(STRATEGY_TASK_ID).getList();
            if (list != null) {
                Log.i("hhh", "红包Id" + redPackageId + "红包类型  " + type + "2");
                for (int i = 0; i < list.size(); i++) {
                    Log.i("hhh", "红包Id  id = " + list.get(i).getId());
                    Log.i("hhh", "红包Id" + redPackageId + "红包类型  " + type + "3");
                    // Reads the item's mId field directly, while the debug log and PickUpTheTask
                    // use getId().
                    if (Integer.parseInt(redPackageId) == Integer.parseInt(list.get(i).mId)) {
                        Log.i("hhh", "红包Id" + redPackageId + "红包类型  " + type + "4");
                        if (list.get(i).getPercent() < 100) {
                            Log.i("hhh", "红包Id" + redPackageId + "红包类型  " + type + "5");
                            PickUpTheTask(list.get(i).getId(), taskMap.get(list.get(i).getId()), type);
                        }
                        Log.i("hhh", "红包Id" + redPackageId + "红包类型  " + type + "6");
                        Android2Unity.WithDrawStatic(redPackageId, list.get(i).getWithdrawStatus() + "");
                        return list.get(i).getWithdrawStatus();
                    }
                }
            }

        } else {
            // Same lookup as the task branch, on the STRATEGY_ID list and without the step
            // logging.
            list = ROXStageStrategy.getInstance(STRATEGY_ID).getList();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {

                    if (Integer.parseInt(redPackageId) == Integer.parseInt(list.get(i).mId)) {
                        if (list.get(i).getPercent() < 100) {
                            PickUpTheTask(list.get(i).getId(), taskMap.get(list.get(i).getId()), type);
                        }

                        Android2Unity.WithDrawStatic(redPackageId, list.get(i).getWithdrawStatus() + "");
                        return list.get(i).getWithdrawStatus();
                    }
                }

            }
        }

        // Reached when the list is null or no id matches. Unity receives status "100" while the
        // Java caller receives -1.
        Android2Unity.WithDrawStatic(redPackageId, "100");

        return -1;
    }

    /**
     * Does nothing unless the SDK is initialized. The two list syncs are started back to back and
     * finish independently; each success claims the first mission of its strategy, using the same
     * id pair taskMap holds.
     */
    public void Sync() {
        System.out.println("hhh Sync");
        if (RichOX.initialized()) {
            ROXStageStrategy.getInstance(STRATEGY_ID).syncList(new ResultCallback<List<StageItem>>() {
                @Override
                public void onSuccess(List<StageItem> stageItems) {
                    System.out.println("hhh Sync STRATEGY_ID " + STRATEGY_ID + " onSuccess " + stageItems.size());
                    if (stageItems != null) {

                        // Claims the first fish item with its taskMap mission; the empty type
                        // selects STRATEGY_ID.
                        PickUpTheTask("1612432873", "fish_1", "");

                        System.out.println("hhh Sync ss" + stageItems.size());
                        isSyncSucc = true;

                        Utilities.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }


                }

                @Override
                public void onFailed(int code, String message) {
                    System.out.println("hhh Sync STRATEGY_ID " + STRATEGY_ID + " onFailed   " + code + " reason" + message);
                }
            });

            ROXStageStrategy.getInstance(STRATEGY_TASK_ID).syncList(new ResultCallback<List<StageItem>>() {
                @Override
                public void onSuccess(List<StageItem> stageItems) {
                    System.out.println("hhh Sync STRATEGY_TASK_ID " + STRATEGY_TASK_ID + " onSuccess  " + stageItems.size());
                    if (stageItems != null) {

                        // Claims the first task item with its taskMap mission; "task" selects
                        // STRATEGY_TASK_ID.
                        PickUpTheTask("1612433009", "mission_1", "task");

                        System.out.println("hhh Sync ss" + stageItems.size());
                        isSyncSucc = true;
                        Utilities.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }


                }

                @Override
                public void onFailed(int code, String message) {
                    System.out.println("hhh Sync STRATEGY_TASK_ID " + STRATEGY_TASK_ID + " onFailed  " + code + " reason" + message);

                }
            });

        }
    }

    /**
     * Replaces the map on every call with 21 entries. Fifteen consecutive ids ending 873 to 887
     * map to fish_1 through fish_15. Six ids ending 009 to 014 map to mission_1 through mission_6.
     */
    public void initPickUpTheTask() {
        taskMap = new HashMap<>();
        taskMap.put("1612432873", "fish_1");
        taskMap.put("1612432874", "fish_2");
        taskMap.put("1612432875", "fish_3");
        taskMap.put("1612432876", "fish_4");
        taskMap.put("1612432877", "fish_5");
        taskMap.put("1612432878", "fish_6");
        taskMap.put("1612432879", "fish_7");
        taskMap.put("1612432880", "fish_8");
        taskMap.put("1612432881", "fish_9");
        taskMap.put("1612432882", "fish_10");
        taskMap.put("1612432883", "fish_11");
        taskMap.put("1612432884", "fish_12");
        taskMap.put("1612432885", "fish_13");
        taskMap.put("1612432886", "fish_14");
        taskMap.put("1612432887", "fish_15");
        taskMap.put("1612433009", "mission_1");
        taskMap.put("1612433010", "mission_2");
        taskMap.put("1612433011", "mission_3");
        taskMap.put("1612433012", "mission_4");
        taskMap.put("1612433013", "mission_5");
        taskMap.put("1612433014", "mission_6");
    }

    /**
     * Runs only when a user id exists, so calls made before login are dropped. type must be
     * non-null; "task" picks STRATEGY_TASK_ID and anything else STRATEGY_ID. The SDK call gets the
     * value -1d, and its outcome is only logged, with nothing sent to Unity.
     */
    public static void PickUpTheTask(String pitemId, String pmissionId, String type) {

        System.out.println("hhh PickUpTheTask " + pitemId + " " + "更新任务");

        if (!TextUtils.isEmpty(RichOX.getUserId())) {
            ROXStageStrategy.getInstance(type.equals("task") ? STRATEGY_TASK_ID : STRATEGY_ID).doMission(pitemId, pmissionId, -1d, new ResultCallback<List<StageItem>>() {
                @Override
                public void onSuccess(List<StageItem> result) {
                    System.out.println("hhh PickUpTheTask " + pitemId + " " + "领取任务成功");

                }

                @Override
                public void onFailed(int code, String message) {
                    System.out.println("hhh PickUpTheTask 领取任务失败 code" + code + " reason " + message);


                }
            });

        }

    }
}

// Stand-in for the RichOX SDK and its server, which no registry serves: each strategy's stage
// items are held here as its server holds them, and answers come at once on the caller's thread.
package com.richox.sdk;

import android.util.Log;

import com.richox.sdk.mission.ResultCallback;
import com.richox.sdk.mission.bean.StageItem;
import com.richox.sdk.mission.bean.WithdrawInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ROXStageStrategy {
    private static final Map<String, ROXStageStrategy> instances = new HashMap<>();
    private final String strategyId;
    private final List<StageItem> list = new ArrayList<>();

    private ROXStageStrategy(String strategyId) {
        this.strategyId = strategyId;
    }

    public static synchronized ROXStageStrategy getInstance(String strategyId) {
        return instances.computeIfAbsent(strategyId, ROXStageStrategy::new);
    }

    public List<StageItem> getList() {
        return list;
    }

    public void syncList(ResultCallback<List<StageItem>> callback) {
        callback.onSuccess(list);
    }

    public void doMission(String itemId, String missionId, double delta, ResultCallback<List<StageItem>> callback) {
        if (find(itemId) == null) {
            callback.onFailed(404, "no stage item " + itemId);
            return;
        }
        Log.i("RichOX", strategyId + " doMission " + itemId + " " + missionId);
        callback.onSuccess(list);
    }

    public void withdraw(WithdrawInfo info, ResultCallback<List<StageItem>> callback) {
        StageItem item = find(info.mStageItemId);
        if (item == null) {
            callback.onFailed(404, "no stage item " + info.mStageItemId);
            return;
        }
        item.mWithdrawStatus = 100;
        callback.onSuccess(list);
    }

    private StageItem find(String itemId) {
        for (StageItem item : list) {
            if (item.getId().equals(itemId)) {
                return item;
            }
        }
        return null;
    }
}

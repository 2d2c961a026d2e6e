/*
 * Adds task progress and reward data to an app model, deriving two values lazily from the raw
 * server fields. getMissionCompleted computes the status from CompleteNum, TotalNum and isReward
 * on its first call and caches it. getMissionExp and getMissionGold parse TaskReward on demand,
 * and each fills both reward fields at once. Setters only store values, so later changes to the
 * inputs do not update cached results.
 */
package com.norvinor.market.data.entity;

import com.norvinor.market.data.model.AppModel;
import com.norvinor.market.util.StringUtil;

import org.jetbrains.annotations.Nullable;

/**
 * 游戏任务
 */
public class MissionGameEntity extends AppModel {
    private int CompleteNum;//已完成次数
    private String MissionExp;
    private String MissionGold;
    private boolean isReward = false;//任务是否已领取，已领取为true,未领取false
    /**
     * -1 marks the status as not yet derived; any other value, including one set through
     * setMissionCompleted, is returned unchanged.
     */
    private int MissionCompleted = -1;//0=未完成    1=已完成未领取     2=    已完成已领取
    private int TaskId;
    private String TaskReward;//任务奖励  如Gold500Exp100
    private int TotalNum;//需要完成次数


    /**
     * Delegates to the superclass clone unchanged.
     */
    @Nullable
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getCompleteNum() {
        return CompleteNum;
    }

    /**
     * Once the value has changed from -1 it sticks. With CompleteNum 2 and TotalNum 3, the first
     * call stores 0, and raising CompleteNum later still returns 0 unless setMissionCompleted(-1)
     * is called first.
     */
    public int getMissionCompleted() {
        if (MissionCompleted == -1) {
            if (CompleteNum < TotalNum) {
                setMissionCompleted(0);
            }
            if (CompleteNum >= TotalNum) {
                if (isReward) {
                    setMissionCompleted(2);
                } else {
                    setMissionCompleted(1);
                }
            }
        }
        return MissionCompleted;
    }

    public String getMissionExp() {
        // Parses only while MissionExp is empty and TaskReward is not. With Gold500|Exp100, one
        // call sets exp to 100 and gold to 500, so a later getMissionGold returns the stored value
        // without parsing. If no segment names Exp, the field stays empty and each call parses
        // again.
        if (StringUtil.isNullOrEmpty(MissionExp) && !StringUtil.isNullOrEmpty(TaskReward)) {
            String[] pReward = TaskReward.split("\\|");
            if (pReward == null || pReward.length < 1) {  //不能为null
                return MissionExp;
            }
            for (String s : pReward) {
                if (s.contains("Gold")) {
                    setMissionGold(s.replace("Gold", "").replace("{", "").replace("}", ""));
                }
                if (s.contains("Exp")) {
                    setMissionExp(s.replace("Exp", "").replace("{", "").replace("}", ""));
                }

            }
        }
        return MissionExp;
    }

    public String getMissionGold() {
        // Same parse as getMissionExp. Either getter can run first, and after a successful parse
        // both return cached values.
        if (StringUtil.isNullOrEmpty(MissionGold) && !StringUtil.isNullOrEmpty(TaskReward)) {
            String[] pReward = TaskReward.split("\\|");
            if (pReward == null || pReward.length < 1) {  //不能为null
                return MissionGold;
            }
            for (String s : pReward) {
                if (s.contains("Gold")) {
                    setMissionGold(s.replace("Gold", "").replace("{", "").replace("}", ""));
                }
                if (s.contains("Exp")) {
                    setMissionExp(s.replace("Exp", "").replace("{", "").replace("}", ""));
                }

            }
        }
        return MissionGold;
    }

    public int getTaskId() {
        return TaskId;
    }

    public String getTaskReward() {
        return TaskReward;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    public boolean isReward() {
        return isReward;
    }

    public void setCompleteNum(int completeNum) {
        CompleteNum = completeNum;
    }

    public void setMissionCompleted(int missionCompleted) {
        MissionCompleted = missionCompleted;
    }

    public void setMissionExp(String missionExp) {
        MissionExp = missionExp;
    }

    public void setMissionGold(String missionGold) {
        MissionGold = missionGold;
    }

    public void setReward(boolean reward) {
        isReward = reward;
    }

    public void setTaskId(int taskId) {
        TaskId = taskId;
    }

    public void setTaskReward(String taskReward) {
        TaskReward = taskReward;
    }

    public void setTotalNum(int totalNum) {
        TotalNum = totalNum;
    }
}

/*
 * Holds task-center data, which parseResult builds in two passes over the same JSON string. The
 * first pass lets fastjson build a whole temporary MissionListEntity and copies its result fields,
 * sign-in fields and task games into this one. The second pass reads the Data array raw and hands
 * each element to MissionEntity.parseEntity. The sign-in lists hold one entry per day, indexed
 * from day 1.
 */
package com.norvinor.market.data.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.annotation.JSONField;
import com.norvinor.core.http.entity.BaseJsonEntity;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

/**
 * 任务中心的数据：任务、签到天数 signed（今天之前连续签到的天数，最多 7）和每天签到的奖励
 */
public class MissionListEntity extends BaseJsonEntity {

    @JSONField(name = "Data")
    private List<MissionEntity> missionEntityList = new ArrayList<>();

    /**
     * Kept as sent by the server; the 7-day cap is not enforced in this class.
     */
    private int signed;

    /** 第 1～7 天签到的金币 */
    private List<Integer> signInReward = new ArrayList<>();

    /** 第 1～7 天签到的经验 */
    private List<Integer> signInEXP = new ArrayList<>();

    /** 任务游戏 */
    private List<MissionGameEntity> taskGame;

    public List<MissionEntity> getMissionEntityList() {
        return missionEntityList;
    }

    public void setMissionEntityList(List<MissionEntity> missionEntityList) {
        this.missionEntityList = missionEntityList;
    }

    public int getSigned() {
        return signed;
    }

    public void setSigned(int signed) {
        this.signed = signed;
    }

    public List<Integer> getSignInReward() {
        return signInReward;
    }

    public void setSignInReward(List<Integer> signInReward) {
        this.signInReward = signInReward;
    }

    public List<Integer> getSignInEXP() {
        return signInEXP;
    }

    public void setSignInEXP(List<Integer> signInEXP) {
        this.signInEXP = signInEXP;
    }

    public List<MissionGameEntity> getTaskGame() {
        return taskGame;
    }

    public void setTaskGame(List<MissionGameEntity> taskGame) {
        this.taskGame = taskGame;
    }


    /**
     * 用返回的 JSON 填充本对象
     */
    public void parseResult(String json) throws JSONException {
        // Keys match as in JSON.parseObject ("Signed" or "signed").
        MissionListEntity parsed = JSON.parseObject(json, MissionListEntity.class);
        // Copying from the temporary object, rather than parsing into this, overwrites every
        // copied field even when the JSON lacks its key: a missing "signed" resets it to 0 and
        // missing reward lists become empty lists.
        setCodeString(parsed.getCodeString());
        setMessage(parsed.getMessage());
        signed = parsed.signed;
        signInReward = parsed.signInReward;
        signInEXP = parsed.signInEXP;
        taskGame = parsed.taskGame;
        // Each task is read from the server's own keys (TaskId, TaskNum, ...) by its parseEntity.
        missionEntityList = new ArrayList<>();
        JSONArray data = JSON.parseObject(json).getJSONArray("Data");
        // A missing Data key gives null and leaves the task list empty; a Data array with three
        // objects yields three MissionEntity items in the same order.
        for (int i = 0; data != null && i < data.size(); i++) {
            MissionEntity mission = new MissionEntity();
            mission.parseEntity(data.getString(i));
            missionEntityList.add(mission);
        }
    }
}

/*
 * Builds one task from a JSON string in parseEntity. It maps server keys such as TaskId, TaskNum,
 * CompleteNum and TotalNum onto the mission fields, derives MissionCompleted from the progress
 * counts and an isReward flag, and splits a TaskReward string into gold and exp amounts. Keys that
 * are absent or JSON null leave their field at its default. The other methods are plain accessors,
 * so a caller constructs the object, calls parseEntity, then reads the getters.
 */
package com.norvinor.market.data.entity;

import com.norvinor.market.util.network.http.BaseEntity;
import com.norvinor.market.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务
 */
public class MissionEntity extends BaseEntity {

    private int MissionId;//任务Id
    private String MissionTitle;//任务名
    private String Explain;
    /**
     * Starts as an empty string, so getMissionGold returns empty rather than null when no gold is
     * parsed. MissionExp has no such default and stays null.
     */
    private String MissionGold = "";//任务奖励
    private String MissionExp;
    private int MissionNo;//任务序号
    private int CurrentProgress;
    private int TotalProgress;
    private String MissionInfo; //描述
    private int MissionCompleted; //0=未完成    1=已完成未领取     2=    已完成已领取
    private String MissionPostDate;
    private String MissionProgress;
    private BaseEntity paramData;//参数
    /**
     * -1 remains when the JSON has no JumpType key.
     */
    private int JumpType = -1;//跳转类型

    public int getCurrentProgress() {
        return CurrentProgress;
    }

    public String getExplain() {
        return Explain;
    }

    public int getJumpType() {
        return JumpType;
    }

    public int getMissionCompleted() {
        return MissionCompleted;
    }

    public String getMissionExp() {
        return MissionExp;
    }

    public String getMissionGold() {
        return MissionGold;
    }

    public int getMissionId() {
        return MissionId;
    }

    public String getMissionInfo() {
        return MissionInfo;
    }

    public int getMissionNo() {
        return MissionNo;
    }

    public String getMissionPostDate() {
        return MissionPostDate;
    }

    public String getMissionProgress() {
        return MissionProgress;
    }

    public String getMissionTitle() {
        return MissionTitle;
    }

    public BaseEntity getParamData() {
        return paramData;
    }

    public int getTotalProgress() {
        return TotalProgress;
    }

    @Override
    public void parseEntity(String str) throws JSONException {
        // Malformed JSON, or a present key whose value getInt or getBoolean cannot convert, throws
        // JSONException out of this method; fields set before that point keep their new values.
        JSONObject jObj = new JSONObject(str);
        if (!jObj.isNull("TaskId")) {
            setMissionId(jObj.getInt("TaskId"));
        }
        // TaskNum is read as text and stored as the mission title.
        if (!jObj.isNull("TaskNum")) {
            setMissionTitle(jObj.getString("TaskNum"));
        }
        if (!jObj.isNull("TaskNo")) {
            setMissionNo(jObj.getInt("TaskNo"));
        }
        if (!jObj.isNull("CompleteNum")) {
            setCurrentProgress(jObj.getInt("CompleteNum"));
        }
        if (!jObj.isNull("TotalNum")) {
            setTotalProgress(jObj.getInt("TotalNum"));
        }
        if (!jObj.isNull("PostDate")) {
            setMissionPostDate(jObj.getString("PostDate"));
        }

        if (!jObj.isNull("JumpType")) {
            setJumpType(jObj.getInt("JumpType"));
        }

        // A gold value read here is overwritten below if TaskReward holds a Gold segment.
        if (!jObj.isNull("MissionGold")) {
            setMissionGold(jObj.getString("MissionGold"));
        }

        if (!jObj.isNull("Explain")) {
            setExplain(jObj.getString("Explain"));
        }

        // Param is read as a string and parsed as its own JSON object, and only its AppId is
        // copied into a new BaseEntity. paramData stays null when Param is absent.
        if (!jObj.isNull("Param")) {
            JSONObject pObj = new JSONObject(jObj.getString("Param"));
            paramData = new BaseEntity();
            if (!pObj.isNull("AppId")) {
                paramData.setAppId(pObj.getLong("AppId"));
            }
        }
        // This must run after CompleteNum and TotalNum are read. Run earlier, it would compare the
        // default zeros and mark every task complete. For example, 3 of 5 gives 0, and 5 of 5
        // gives 2 when isReward is true and 1 otherwise. Without an isReward key, MissionCompleted
        // keeps its default 0.
        if (!jObj.isNull("isReward")) {
            boolean isMissionReward = jObj.getBoolean("isReward");
            if (CurrentProgress < TotalProgress) {
                setMissionCompleted(0);
            }
            if (CurrentProgress >= TotalProgress) {
                if (isMissionReward) {
                    setMissionCompleted(2);
                } else {
                    setMissionCompleted(1);
                }
            }
        }
        if (!jObj.isNull("TaskReward")) {
            String mReward = jObj.getString("TaskReward");
            if (StringUtil.isNullOrEmpty(mReward)) {
                return;
            }
            // split takes a regex, so the pipe is escaped; an unescaped | would split between
            // every character. For Gold500|Exp100, the loop strips the words and braces and sets
            // gold to 500 and exp to 100.
            String[] pReward = mReward.split("\\|");
            if (pReward == null || pReward.length < 1) {  //不能为null
                return;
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
    }

    public void setCurrentProgress(int currentProgress) {
        CurrentProgress = currentProgress;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }

    public void setJumpType(int jumpType) {
        JumpType = jumpType;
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

    public void setMissionId(int missionId) {
        MissionId = missionId;
    }

    public void setMissionInfo(String missionInfo) {
        MissionInfo = missionInfo;
    }

    public void setMissionNo(int missionNo) {
        MissionNo = missionNo;
    }

    public void setMissionPostDate(String missionPostDate) {
        MissionPostDate = missionPostDate;
    }

    public void setMissionProgress(String missionProgress) {
        MissionProgress = missionProgress;
    }

    public void setMissionTitle(String missionTitle) {
        MissionTitle = missionTitle;
    }

    public void setParamData(BaseEntity paramData) {
        this.paramData = paramData;
    }

    public void setTotalProgress(int totalProgress) {
        TotalProgress = totalProgress;
    }
}

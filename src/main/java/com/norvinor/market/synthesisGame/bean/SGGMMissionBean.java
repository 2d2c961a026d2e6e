/*
 * A serializable task entry with three counters (TaskNum, ReceiveNum, CompleteNum) and display
 * text; its two derived flags compare those counters and nothing else.
 */
package com.norvinor.market.synthesisGame.bean;

import java.io.Serializable;

public class SGGMMissionBean implements Serializable {

    private int Code;
    private int ReceiveNum;
    private int TaskNum;
    private int TaskId;
    private int CompleteNum;
    private String TaskName;
    private String Icon;
    private String Explain;
    /**
     * MissionGold and Gold are separate strings, each set and returned as given with no
     * conversion.
     */
    private String MissionGold;
    private String Gold;
    private String Message;

    public int getCode() {
        return Code;
    }

    public int getCompleteNum() {
        return CompleteNum;
    }

    public String getExplain() {
        return Explain;
    }

    public String getGold() {
        return Gold;
    }

    public String getIcon() {
        return Icon;
    }

    public String getMessage() {
        return Message;
    }

    public String getMissionGold() {
        return MissionGold;
    }

    public int getReceiveNum() {
        return ReceiveNum;
    }

    public int getTaskId() {
        return TaskId;
    }

    public String getTaskName() {
        return TaskName;
    }

    public int getTaskNum() {
        return TaskNum;
    }

    public boolean isFinishTask(){
        // Exact equality only: with TaskNum 3 this is true when ReceiveNum is 3, and false at 2 or
        // 4.
        return this.ReceiveNum==this.TaskNum;
    }

    public boolean isReceiveStatus(){
        // True when something has been completed but not all of it has been received. For
        // CompleteNum 2 it is true at ReceiveNum 0 or 1 and false at 2, and a CompleteNum of 0
        // always gives false.
        return CompleteNum>0 && ReceiveNum < CompleteNum;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setCompleteNum(int completeNum) {
        CompleteNum = completeNum;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }

    public void setGold(String gold) {
        Gold = gold;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setMissionGold(String missionGold) {
        MissionGold = missionGold;
    }

    public void setReceiveNum(int receiveNum) {
        ReceiveNum = receiveNum;
    }

    public void setTaskId(int taskId) {
        TaskId = taskId;
    }

    public void setTaskName(String taskName) {
        TaskName = taskName;
    }

    public void setTaskNum(int taskNum) {
        TaskNum = taskNum;
    }
}

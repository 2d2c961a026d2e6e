/*
 * A serializable online-task entry whose countdown length grows geometrically with the number of
 * times the task has been received.
 */
package com.norvinor.market.synthesisGame.bean;

import java.io.Serializable;

public class SGGMOnlineTaskBean implements Serializable{

    private int Base;
    private int Multiple;
    private int ReceiveNum;
    private int TaskId;
    private int TaskNum;

    public int getBase() {
        return Base;
    }

    public int getDownTimeCount(){
        if(ReceiveNum==0){
            return Base;
        }
        // Base times Multiple to the power ReceiveNum, truncated to int. Base 60, Multiple 2 and
        // ReceiveNum 3 give 480, and a result beyond int range is cast down to Integer.MAX_VALUE.
        return (int) (Base*Math.pow(Multiple,ReceiveNum));
    }

    public int getMultiple() {
        return Multiple;
    }

    public int getReceiveNum() {
        return ReceiveNum;
    }

    public int getTaskId() {
        return TaskId;
    }

    public int getTaskNum() {
        return TaskNum;
    }

    public void setBase(int base) {
        Base = base;
    }

    public void setMultiple(int multiple) {
        Multiple = multiple;
    }

    public void setReceiveNum(int receiveNum) {
        ReceiveNum = receiveNum;
    }

    public void setTaskId(int taskId) {
        TaskId = taskId;
    }

    public void setTaskNum(int taskNum) {
        TaskNum = taskNum;
    }
}

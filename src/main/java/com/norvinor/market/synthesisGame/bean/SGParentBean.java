/*
 * A BaseJsonEntity response bundling a user, two lists of SGGMBean items (GM and Bag), an online
 * task and a steal Status code. Helper methods turn the code into a yes/no flag and a display
 * message.
 */
package com.norvinor.market.synthesisGame.bean;

import com.norvinor.core.http.entity.BaseJsonEntity;

import java.util.List;

public class SGParentBean extends BaseJsonEntity {

    /**
     * Notice starts at 0 when a bean is built, before any setNotice call.
     */
    private int Notice = 0;
    private int Status;
    private SGUserBean User;
    private List<SGGMBean> GM;
    private List<SGGMBean> Bag;
    private SGGMOnlineTaskBean OnlineTask;

    public List<SGGMBean> getBag() {
        return Bag;
    }

    public List<SGGMBean> getGM() {
        return GM;
    }

    public int getNotice() {
        return Notice;
    }

    public SGGMOnlineTaskBean getOnlineTask() {
        return OnlineTask;
    }

    public int getStatus() {
        return Status;
    }

    public String getStealStatusString() {
        String msg = "";
        // Codes 1 through 5 each map to a fixed message; any other Status, including 0, matches no
        // case and returns the empty string.
        switch (Status) {
            case 1:
                msg = "偷取收益";
                break;
            case 2:
                msg = "已经偷过了";
                break;
            case 3:
                msg = "次数已用完";
                break;
            case 4:
                msg = "被偷光了";
                break;
            case 5:
                msg = "TA等级太高了";
                break;
        }

        return msg;
    }

    public SGUserBean getUser() {
        return User;
    }

    public boolean isCanSteal(){
        // Only code 1 allows stealing, the same code that maps to the first message above.
        return Status==1;
    }

    public void setBag(List<SGGMBean> bag) {
        Bag = bag;
    }

    public void setGM(List<SGGMBean> GM) {
        this.GM = GM;
    }

    public void setNotice(int notice) {
        Notice = notice;
    }

    public void setOnlineTask(SGGMOnlineTaskBean onlineTask) {
        OnlineTask = onlineTask;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setUser(SGUserBean user) {
        User = user;
    }
}

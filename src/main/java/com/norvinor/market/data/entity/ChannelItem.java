/*
 * Serializable description of one channel entry: its text, icon, action, jump type, a fastjson
 * JSONObject of parameters and a separate more-icon.
 */
package com.norvinor.market.data.entity;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class ChannelItem implements Serializable {

    /**
     * This fixed value keeps earlier serialized ChannelItem data readable as long as it stays
     * unchanged.
     */
    private static final long serialVersionUID = -6465237897027410019L;

    private String Text;
    private String Icon;
    private String Action;
    private int JumpType;
    /**
     * The fastjson JSONObject is itself Serializable, so the whole item can be serialized.
     */
    private JSONObject Param;
    private String moreIcon;

    public ChannelItem() {

    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getAction() {
        return Action;
    }

    public String getIcon() {
        return Icon;
    }

    public int getJumpType() {
        return JumpType;
    }

    public String getMoreIcon() {
        return moreIcon;
    }

    public JSONObject getParam() {
        return Param;
    }

    public String getText() {
        return Text;
    }

    public void setAction(String action) {
        Action = action;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setJumpType(int jumpType) {
        JumpType = jumpType;
    }

    public void setMoreIcon(String moreIcon) {
        this.moreIcon = moreIcon;
    }

    public void setParam(JSONObject param) {
        Param = param;
    }

    public void setText(String text) {
        Text = text;
    }

    /**
     * This constructor does not take moreIcon, which stays null until setMoreIcon is called.
     */
    public ChannelItem(String text, String icon, String action, int jumpType, JSONObject param) {
        Text = text;
        Icon = icon;
        Action = action;
        JumpType = jumpType;
        Param = param;
    }
}

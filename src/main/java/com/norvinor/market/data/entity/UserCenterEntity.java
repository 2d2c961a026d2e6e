/*
 * Holds one user-center entry: an id, a display name, an unread count and a picture id. It is a
 * plain mutable holder with no serialization annotations or logic.
 */
package com.norvinor.market.data.entity;

public class UserCenterEntity {
    private int id;
    private String ucName;
    private int unRead;
    private int picId;

    public int getId() {
        return id;
    }

    public int getPicId() {
        return picId;
    }

    public String getUcName() {
        return ucName;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public void setUcName(String ucName) {
        this.ucName = ucName;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}

/*
 * Holds a talent-hall list: an explanation text, the current user's own total, and a list of user
 * entries under Data. Fields are named exactly as their capitalised keys.
 */
package com.norvinor.market.data.entity;

import com.norvinor.core.http.entity.BaseJsonEntity;
import com.norvinor.market.data.entity.user.TalentHallUserEntity;

import java.util.List;

/**
 *  达人堂
 */

public class TalentHallListEntity extends BaseJsonEntity {

    private String Explain;
    private int MyTotal;
    /**
     * Returned as stored, so it is null when the response carried no Data.
     */
    private List<TalentHallUserEntity> Data;

    public String getExplain() {
        return Explain;
    }

    public int getMyTotal() {
        return MyTotal;
    }

    public List<TalentHallUserEntity> getData() {
        return Data;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }

    public void setMyTotal(int MyTotal) {
        this.MyTotal = MyTotal;
    }

    public void setData(List<TalentHallUserEntity> Data) {
        this.Data = Data;
    }
}

/*
 * Groups follow rows under a DataType label. It implements MultiItemEntity so that a
 * BaseRecyclerViewAdapterHelper multi-type adapter can choose a row layout from getItemType.
 * UserInfoFollowUiEntity holds a list of these groups.
 */
package com.norvinor.market.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息（关注）
 */
public class UserInfoFollowListEntity implements MultiItemEntity, Serializable {


    private String DataType;

    private List<UserInfoFollowEntity> Data;

    public List<UserInfoFollowEntity> getData() {
        return Data;
    }

    public String getDataType() {
        return DataType;
    }

    @Override
    public int getItemType() {
        // Matching is case-sensitive: "Game" maps to 1, "Emu" to 2, "Album" to 3, "Topic" to 4,
        // "Session" to 5, "Cp" to 6 and "Up" to 7. Any other string, such as "game", maps to 0. A
        // switch on a null String throws NullPointerException.
        switch (DataType) {
            case "Game":
                return 1;
            case "Emu":
                return 2;
            case "Album":
                return 3;
            case "Topic":
                return 4;
            case "Session":
                return 5;
            case "Cp":
                return 6;
            case "Up":
                return 7;
            default:
                return 0;
        }
    }

    public void setData(List<UserInfoFollowEntity> data) {
        Data = data;
    }

    public void setDataType(String dataType) {
        DataType = dataType;
    }
}

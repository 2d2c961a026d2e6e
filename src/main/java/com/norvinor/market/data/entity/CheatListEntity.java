/*
 * Serializable bean whose list of CheatGameBean items fastjson reads from the "Data" key.
 */
package com.norvinor.market.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的金手指列表
 */
public class CheatListEntity implements Serializable {

    /**
     * Starts empty, so an absent "Data" key leaves an empty list.
     */
    @JSONField(name = "Data")
    private List<CheatGameBean> data = new ArrayList<>();

    public List<CheatGameBean> getData() {
        return data;
    }

    public void setData(List<CheatGameBean> data) {
        this.data = data;
    }

}

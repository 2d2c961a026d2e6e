/*
 * BaseEntity wrapper whose data holds AiWuTradeEntity items; it starts empty, and setData replaces
 * the reference, null included.
 */
package com.norvinor.market.bt.entity;

import com.norvinor.market.util.network.http.BaseEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * 爱吾角色交易的一页
 */
public class AiWuTradeListEntity extends BaseEntity {

    private List<AiWuTradeEntity> data = new ArrayList<>();

    public List<AiWuTradeEntity> getData() {
        return data;
    }

    public void setData(List<AiWuTradeEntity> data) {
        this.data = data;
    }

}

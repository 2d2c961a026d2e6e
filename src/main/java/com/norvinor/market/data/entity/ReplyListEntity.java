/*
 * One page of replies on top of BaseJsonEntity, read from the JSON key Data.
 */
package com.norvinor.market.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.norvinor.core.http.entity.BaseJsonEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * 回复的一页
 */
public class ReplyListEntity extends BaseJsonEntity {

    /**
     * Starts as an empty list, so getData returns an empty list, not null, until setData replaces
     * it.
     */
    @JSONField(name = "Data")
    private List<ReplyEntity> data = new ArrayList<>();

    public List<ReplyEntity> getData() {
        return data;
    }

    public void setData(List<ReplyEntity> data) {
        this.data = data;
    }

}

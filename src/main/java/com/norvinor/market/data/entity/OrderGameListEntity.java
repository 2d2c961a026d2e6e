/*
 * Response bean whose "Data" array is read as AppModel items; code and message are inherited from
 * BaseJsonEntity, and this class has no parse method of its own.
 */
package com.norvinor.market.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.norvinor.core.http.entity.BaseJsonEntity;
import com.norvinor.market.data.model.AppModel;
import java.util.ArrayList;
import java.util.List;

/**
 * 预约的游戏
 */
public class OrderGameListEntity extends BaseJsonEntity {

    @JSONField(name = "Data")
    private List<AppModel> data = new ArrayList<>();

    public List<AppModel> getData() {
        return data;
    }

    public void setData(List<AppModel> data) {
        this.data = data;
    }

}

/*
 * Response body built on BaseJsonEntity: fastjson reads the "Data" key into data, while recom has
 * no annotation and binds to the key that matches its property name.
 */
package com.norvinor.market.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.norvinor.core.http.entity.BaseJsonEntity;
import com.norvinor.market.data.model.AppModel;
import java.util.ArrayList;
import java.util.List;

/**
 * 可上传存档的游戏：本地已有的 data 和推荐的 recom
 */
public class CloudArchiveGameListEntity extends BaseJsonEntity {

    /**
     * Both lists start empty, so a missing key yields an empty list, not null.
     */
    @JSONField(name = "Data")
    private List<AppModel> data = new ArrayList<>();

    private List<AppModel> recom = new ArrayList<>();

    public List<AppModel> getData() {
        return data;
    }

    public void setData(List<AppModel> data) {
        this.data = data;
    }

    public List<AppModel> getRecom() {
        return recom;
    }

    public void setRecom(List<AppModel> recom) {
        this.recom = recom;
    }

}

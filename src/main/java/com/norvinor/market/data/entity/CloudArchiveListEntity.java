/*
 * Response body holding one page of CloudArchiveEntity items read from the "Data" key, alongside
 * whatever BaseJsonEntity declares.
 */
package com.norvinor.market.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.norvinor.core.http.entity.BaseJsonEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * 云存档的一页
 */
public class CloudArchiveListEntity extends BaseJsonEntity {

    /**
     * Empty by default, so a missing key leaves an empty list.
     */
    @JSONField(name = "Data")
    private List<CloudArchiveEntity> data = new ArrayList<>();

    public List<CloudArchiveEntity> getData() {
        return data;
    }

    public void setData(List<CloudArchiveEntity> data) {
        this.data = data;
    }

}

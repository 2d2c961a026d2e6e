/*
 * Wraps a list of sign-in day entities read under Data; the getter returns the stored reference,
 * which is null if nothing was set.
 */
package com.norvinor.market.data.entity;

import com.norvinor.core.http.entity.BaseJsonEntity;

import java.util.List;

/**
 *  社区签到数据ListEntity
 */

public class SessionSignDataListEntity extends BaseJsonEntity {

    private List<SessionSignDataEntity> Data;

    public List<SessionSignDataEntity> getData() {
        return Data;
    }

    public void setData(List<SessionSignDataEntity> data) {
        Data = data;
    }
}

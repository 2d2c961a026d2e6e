/*
 * One page of sections on top of BaseEntity; the list starts empty, and setData stores whatever
 * reference it is given, null included.
 */
package com.norvinor.market.data.entity;

import com.norvinor.market.main.entity.SessionEntity;
import com.norvinor.market.util.network.http.BaseEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * 版块列表的一页
 */
public class SessionListEntity extends BaseEntity {

    private List<SessionEntity> data = new ArrayList<>();

    public List<SessionEntity> getData() {
        return data;
    }

    public void setData(List<SessionEntity> data) {
        this.data = data;
    }

}

/*
 * A BaseJsonEntity response carrying a list of SGGMMissionBean tasks in Data; the getter returns
 * the stored list itself.
 */
package com.norvinor.market.synthesisGame.bean;

import com.norvinor.core.http.entity.BaseJsonEntity;

import java.util.List;

public class SGGMMissionListBean extends BaseJsonEntity {

    private List<SGGMMissionBean> Data;

    public List<SGGMMissionBean> getData() {
        return Data;
    }

    public void setData(List<SGGMMissionBean> data) {
        Data = data;
    }
}

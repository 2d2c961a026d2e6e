/*
 * A BaseJsonEntity response carrying a list of SGUserBean entries in Data, returned as the stored
 * list itself.
 */
package com.norvinor.market.synthesisGame.bean;

import com.norvinor.core.http.entity.BaseJsonEntity;

import java.util.List;

public class SGRankBean extends BaseJsonEntity {

    private List<SGUserBean> Data;

    public List<SGUserBean> getData() {
        return Data;
    }

    public void setData(List<SGUserBean> data) {
        Data = data;
    }
}

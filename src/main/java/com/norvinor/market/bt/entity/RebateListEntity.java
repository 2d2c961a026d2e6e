/*
 * BaseEntity wrapper for RebateEntity rows; data starts as an empty list, and setData replaces the
 * reference.
 */
package com.norvinor.market.bt.entity;

import com.norvinor.market.util.network.http.BaseEntity;
import java.util.ArrayList;
import java.util.List;

public class RebateListEntity extends BaseEntity {

    private List<RebateEntity> data = new ArrayList<>();

    public List<RebateEntity> getData() {
        return data;
    }

    public void setData(List<RebateEntity> data) {
        this.data = data;
    }

}

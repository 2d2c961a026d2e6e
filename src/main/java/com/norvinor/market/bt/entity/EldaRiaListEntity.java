/*
 * BaseEntity wrapper for EldaRiaEntity records; data starts as an empty list and setData replaces
 * it.
 */
package com.norvinor.market.bt.entity;

import com.norvinor.market.util.network.http.BaseEntity;
import java.util.ArrayList;
import java.util.List;

public class EldaRiaListEntity extends BaseEntity {

    private List<EldaRiaEntity> data = new ArrayList<>();

    public List<EldaRiaEntity> getData() {
        return data;
    }

    public void setData(List<EldaRiaEntity> data) {
        this.data = data;
    }

}

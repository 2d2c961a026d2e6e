/*
 * BaseEntity wrapper for ChooseAccountEntity rows; data starts empty, and setData swaps the whole
 * list reference.
 */
package com.norvinor.market.bt.entity;

import com.norvinor.market.util.network.http.BaseEntity;
import java.util.ArrayList;
import java.util.List;

public class ChooseAccountListEntity extends BaseEntity {

    private List<ChooseAccountEntity> data = new ArrayList<>();

    public List<ChooseAccountEntity> getData() {
        return data;
    }

    public void setData(List<ChooseAccountEntity> data) {
        this.data = data;
    }

}

/*
 * Holds two string lists, one under Data and one under StandBy, through plain getters and setters.
 * Neither list has a default value, so either may be null until it is set.
 */
package com.norvinor.market.data.entity;

import com.norvinor.core.http.entity.BaseJsonEntity;

import java.util.List;

public class ServerAddressEntity extends BaseJsonEntity {

    private List<String> Data;

    private List<String> StandBy;

    public List<String> getData() {
        return Data;
    }

    public List<String> getStandBy() {
        return StandBy;
    }

    public void setData(List<String> data) {
        Data = data;
    }

    public void setStandBy(List<String> standBy) {
        StandBy = standBy;
    }
}

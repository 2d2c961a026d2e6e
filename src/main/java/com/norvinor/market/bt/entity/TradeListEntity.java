/*
 * One page of account trades from the HTTP layer, built on BaseEntity. Both lists start empty, so
 * a page without deal entries reads as empty rather than null, unless a setter is given null.
 */
package com.norvinor.market.bt.entity;

import com.norvinor.market.util.network.http.BaseEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * 账号交易的一页；第一页另带最近成交的滚动信息 deal
 */
public class TradeListEntity extends BaseEntity {

    private List<TradeEntity> data = new ArrayList<>();

    private List<TradeInfoEntity> deal = new ArrayList<>();

    public List<TradeEntity> getData() {
        return data;
    }

    public void setData(List<TradeEntity> data) {
        this.data = data;
    }

    public List<TradeInfoEntity> getDeal() {
        return deal;
    }

    public void setDeal(List<TradeInfoEntity> deal) {
        this.deal = deal;
    }

}

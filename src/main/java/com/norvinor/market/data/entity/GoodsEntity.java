/*
 * Holds one item of the gold-coin shop, filled by fastjson either as an element of GoodsListEntity
 * or through parseEntity from a detail response. The id and description are read from the renamed
 * keys "Id" and "Content", and the rest keep bean names. fastjson converts the two sale times into
 * Date objects. No field here is checked against another or against the clock.
 */
package com.norvinor.market.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import java.io.Serializable;
import java.util.Date;

/**
 * 金币商城的一件商品。startTime/endTime 为销售时间段，discountPrice 为兑换所需金币。
 */
public class GoodsEntity implements Serializable {

    /**
     * Read from the JSON key "Id"; a long, so ids beyond the int range fit.
     */
    @JSONField(name = "Id")
    private long goodId;

    private int typeId;

    private String typeName;

    private String title;

    private String icon;

    /** 商品介绍（UBB） */
    @JSONField(name = "Content")
    private String ubbContent;

    /** 兑换时的填写说明 */
    private String memo;

    /** 兑换所需金币 */
    private int discountPrice;

    /** 库存 */
    private int onSaleNum;

    /** 近 30 天已兑换数 */
    private int soldNum;

    /** 3 为已下架 */
    private int status;

    /** 是否为虚拟商品 */
    private boolean isVirtual;

    /** 兑换时是否必须填写说明 */
    private boolean isNeedFill;

    /**
     * Converted to a Date by fastjson; stays null when the JSON has no start time.
     */
    private Date startTime;

    /**
     * With startTime it bounds the sale period; neither bound is compared with the current time in
     * this class.
     */
    private Date endTime;

    public long getGoodId() {
        return goodId;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUbbContent() {
        return ubbContent;
    }

    public void setUbbContent(String ubbContent) {
        this.ubbContent = ubbContent;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * A plain int count of coins; comparing it with the user's balance is left to callers.
     */
    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * Stock count as sent; zero gets no special handling here.
     */
    public int getOnSaleNum() {
        return onSaleNum;
    }

    public void setOnSaleNum(int onSaleNum) {
        this.onSaleNum = onSaleNum;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public void setSoldNum(int soldNum) {
        this.soldNum = soldNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    public void setVirtual(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }


    public boolean getisNeedFill() {
        return isNeedFill;
    }

    public void setisNeedFill(boolean isNeedFill) {
        this.isNeedFill = isNeedFill;
    }

    /**
     * 用商品详情接口返回的 JSON 填充本对象
     */
    public void parseEntity(String json) {
        // Same in-place parse as the list classes: keys found in the JSON overwrite fields of this
        // instance, and fields without a key keep their values.
        DefaultJSONParser parser = new DefaultJSONParser(json);
        parser.parseObject(this);
        parser.close();
    }
}

/*
 * Holds the payment parameter string in a BaseEntity response; the field starts as an empty string
 * rather than null.
 */
package com.norvinor.market.bt.entity;

import com.norvinor.market.util.network.http.BaseEntity;

/**
 * 下单结果：支付宝的支付参数串（其中 "&" 以 "&amp;" 转义）
 */
public class AlipayEntity extends BaseEntity {

    private String alipayParameter = "";

    public String getAlipayParameter() {
        return alipayParameter;
    }

    public void setAlipayParameter(String alipayParameter) {
        this.alipayParameter = alipayParameter;
    }

}

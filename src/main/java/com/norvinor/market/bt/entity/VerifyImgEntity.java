package com.norvinor.market.bt.entity;

import com.norvinor.market.util.network.http.BaseEntity;

/**
 * 图形验证码接口的结果
 */
public class VerifyImgEntity extends BaseEntity {
}

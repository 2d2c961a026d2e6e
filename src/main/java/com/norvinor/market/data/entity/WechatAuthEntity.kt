package com.norvinor.market.data.entity

/**
 * 微信扫码登录所需的签名参数
 */
data class WechatAuthEntity(
    val appId: String,
    val scope: String,
    val nonceStr: String,
    val timestamp: String,
    val signature: String
)

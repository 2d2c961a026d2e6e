/*
 * One payment record as a Serializable bean; text fields start empty and money starts at 0.
 */
package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 一条支付记录：money 为金额（分）
 */
class VIPPayRecordEntity : Serializable {
    var title: String? = ""
    var money: Long = 0
    var payType: String? = ""
    var platformOrderId: String? = "" //平台订单号
    var payOrderId: String? = "" //支付渠道的订单号
    var payDate: String? = ""
}

/*
 * One price tier; both prices are Long and start at 0, and tip starts null.
 */
package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 会员的一个价格档（SKU）：money 为价格（分），originalMoney 大于 0 时显示为划掉的原价
 */
class VipPriceTypeEntity : Serializable {
    var typeId: Int = 0
    var title: String? = ""
    var tip: String? = null //角标提示
    var money: Long = 0
    var originalMoney: Long = 0
}

/*
 * Mutable package bean; getOriginMoney recomputes on each call. For example, vouchers of 500 and
 * 300 fen give 800, and an empty list gives 0.
 */
package com.norvinor.market.bt.entity

import java.io.Serializable

/**
 * 月卡加量包：价格 money（分）和包内的代金券
 */
class MonthlyCardAddPackageEntity : Serializable {
    var id = 0
    var title = ""
    var tip: String? = null
    var money = 0
    var voucherData: MutableList<VoucherEntity> = mutableListOf()

    /**
     * 原价：包内代金券面额之和，与 money 同为分
     */
    fun getOriginMoney(): Int = voucherData.sumOf { it.money }
}

/*
 * Prices are Int fen, so 1990 means 19.90 yuan for both money and originalMoney.
 */
package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 月卡/加量包收银台的订单信息，金额为分；orderTypeId 4 为月卡，6 为加量包
 */
class MonthCardPayPriceEntity : Serializable {
    var id = 0
    var title = ""
    var money = 0
    var originalMoney = 0
    var orderTypeId = 0
}

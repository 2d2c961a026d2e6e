/*
 * Serializable plain bean; each number defaults to 0 and title to an empty string.
 */
package com.norvinor.market.bt.entity

import java.io.Serializable

/**
 * 月卡的一档：天数 time、赠送天数 give、价格 money（分）
 */
class MonthlyCardEntity : Serializable {
    var id = 0
    var title = ""
    var money = 0
    var time = 0
    var give = 0
}

/*
 * Serializable page bean; both lists start empty, and voucherMoney and explain default to 0 and an
 * empty string.
 */
package com.norvinor.market.bt.entity

import java.io.Serializable

/**
 * 月卡页面的数据：各档月卡、加量包、每天的代金券面额（分）和说明
 */
class MonthlyCardListEntity : Serializable {
    var voucherMoney = 0
    var explain = ""
    var list: MutableList<MonthlyCardEntity> = mutableListOf()
    var addedData: MutableList<MonthlyCardAddPackageEntity> = mutableListOf()
}

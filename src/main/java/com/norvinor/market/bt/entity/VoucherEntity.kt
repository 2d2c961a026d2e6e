package com.norvinor.market.bt.entity

import com.norvinor.market.util.StringUtil2

import java.io.Serializable

class VoucherEntity : Serializable {
    var Id = 0
    var AppId: Long = 0
    var GameId = 0
    var GameName = ""
    var name = ""
    var Code = ""
    var Num = 0
    var MinPay = 0
    var Money = 0
    var StartDate = ""
    var EndDate = ""
    var Station = 0
    var PackageName = ""
    var Icon = ""
    var Surplus = 0
    var Total = 0
    var isOpen = true

    val showName: String
    get() {
        // A GameId of 0 falls back to the voucher's own name instead of GameName.
        return if (GameId == 0) name else GameName
    }

    val isHave: Boolean
        get() {
            return !StringUtil2.isNullOrEmpty(Code)
        }
}

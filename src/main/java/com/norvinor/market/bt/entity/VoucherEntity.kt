/*
 * A serializable voucher record with mutable fields. It derives a display name and a held flag
 * from those fields instead of storing them.
 */
package com.norvinor.market.bt.entity

import com.norvinor.market.util.StringUtil

import java.io.Serializable

class VoucherEntity : Serializable {
    var id = 0
    var appId: Long = 0
    var gameId = 0
    var gameName = ""
    var name = ""
    var code = ""
    var num = 0
    var minPay = 0
    var money = 0
    var startDate = ""
    var endDate = ""
    var station = 0
    var packageName = ""
    var icon = ""
    var surplus = 0
    var total = 0
    var isOpen = true

    val showName: String
    get() {
        // A gameId of 0 falls back to the voucher's own name instead of gameName.
        return if (gameId == 0) name else gameName
    }

    val isHave: Boolean
        get() {
            // True unless StringUtil.isNullOrEmpty reports code as null or empty, so a voucher
            // with the default empty code counts as not held.
            return !StringUtil.isNullOrEmpty(code)
        }
}

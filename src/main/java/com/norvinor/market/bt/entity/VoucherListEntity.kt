/*
 * Pairs one game's install and download details with two VoucherEntity lists, voucher and general,
 * that start empty rather than null.
 */
package com.norvinor.market.bt.entity

import java.io.Serializable

class VoucherListEntity : Serializable {
    var gameId = 0
    var gameName = ""
    var appId = 0
    var packageName = ""
    var versionCode = 0
    var versionName = ""
    var fileSize: Long = 0
    var fileLink = ""
    var md5 = ""
    var icon = ""
    var voucher: List<VoucherEntity> = ArrayList()
    var general: List<VoucherEntity> = ArrayList()
}

package com.norvinor.market.bt.entity

import java.io.Serializable

class VoucherListEntity : Serializable {
    var GameId = 0
    var GameName = ""
    var AppId = 0
    var PackageName = ""
    var VersionCode = 0
    var VersionName = ""
    var FileSize: Long = 0
    var FileLink = ""
    var MD5 = ""
    var Icon = ""
    /**
     * Both lists start empty rather than null until assigned.
     */
    var Voucher: List<VoucherEntity> = ArrayList()
    var General: List<VoucherEntity> = ArrayList()
}

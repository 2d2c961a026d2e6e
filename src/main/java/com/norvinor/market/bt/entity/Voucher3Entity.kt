/*
 * One page of vouchers, held in a mutable list that starts empty.
 */
package com.norvinor.market.bt.entity

import java.io.Serializable

/**
 * 领券中心横向翻页的一页，最多 3 张代金券
 */
class Voucher3Entity : Serializable {
    var voucher: MutableList<VoucherEntity> = mutableListOf()
}

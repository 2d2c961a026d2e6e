/*
 * Serializable holder for a voucherData list that starts empty.
 */
package com.norvinor.market.bt.entity

import java.io.Serializable

/**
 * 加量包里的一页代金券（每页最多 4 张）
 */
class MonthlyCardAddPackageVoucherEntity : Serializable {
    var voucherData: MutableList<VoucherEntity> = mutableListOf()
}

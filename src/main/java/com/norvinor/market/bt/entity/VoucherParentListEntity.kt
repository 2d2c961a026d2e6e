/*
 * Adds to BaseEntity a shared general voucher list and per-game VoucherListEntity entries, each
 * starting empty.
 */
package com.norvinor.market.bt.entity

import com.norvinor.market.util.network.http.BaseEntity

class VoucherParentListEntity : BaseEntity() {
    var general: List<VoucherEntity> = ArrayList()
    var data: List<VoucherListEntity> = ArrayList()
}

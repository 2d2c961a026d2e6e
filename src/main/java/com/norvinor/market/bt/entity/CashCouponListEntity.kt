/*
 * BaseEntity response whose data is a mutable list of VoucherEntity, starting empty.
 */
package com.norvinor.market.bt.entity

import com.norvinor.market.util.network.http.BaseEntity

/**
 * 代金券的一页（我的代金券、游戏可领的代金券、领取结果）
 */
class CashCouponListEntity : BaseEntity() {
    var data: MutableList<VoucherEntity> = mutableListOf()
}

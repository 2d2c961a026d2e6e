/*
 * VIP page response on top of BaseCodeEntity: day and night covers, the upgrade price entry, the
 * rights list and the price list. Every field is nullable and starts as null, so a missing key
 * leaves it null.
 */
package com.norvinor.market.data.entity

import com.norvinor.core.http.entity.BaseCodeEntity
import com.alibaba.fastjson.annotation.JSONField

class VIPDefaultEntity: BaseCodeEntity() {

    ///白天图标
    @JSONField(name = "Cover")
    var coverDay: String? = null

    ///夜间图标
    @JSONField(name = "BlackCover")
    var coverNight: String? = null

    ///升级至专业会员
    @JSONField(name = "ForlifeVIP")
    var upgradeVIPPrice: VipPriceTypeEntity? = null

    ///VIP特权列表
    @JSONField(name = "VIPRights")
    var vipEquityList: List<VIPEquityEntity>? = null

    ///VIP价格列表
    @JSONField(name = "VIPData")
    var vipPriceList: MutableList<VipPriceTypeEntity>? = null

    /**
     * Prints vipPriceList before vipEquityList, so the output order differs from the declaration
     * order. Nested entries appear through their own toString methods.
     */
    override fun toString(): String {
        return "VIPDefaultEntity(coverDay=$coverDay, coverNight=$coverNight, upgradeVIPPrice=$upgradeVIPPrice, vipPriceList=$vipPriceList, vipEquityList=$vipEquityList) ${super.toString()}"
    }
}

/*
 * Orders VipPriceTypeEntity values by money in ascending order using compareValues, which places a
 * null money first.
 */
package com.norvinor.market.ui.fragment

import com.norvinor.market.data.entity.VipPriceTypeEntity

class VipPriceMoneyComparator : Comparator<VipPriceTypeEntity> {
    override fun compare(o1: VipPriceTypeEntity, o2: VipPriceTypeEntity): Int {
        return compareValues(o1.money, o2.money)
    }
}

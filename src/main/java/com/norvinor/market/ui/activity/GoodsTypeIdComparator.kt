/*
 * Orders goods by ascending typeId; both arguments are force-unwrapped, so a null entity throws.
 */
package com.norvinor.market.ui.activity

import com.norvinor.market.data.entity.GoodsEntity

class GoodsTypeIdComparator : Comparator<GoodsEntity?> {
    override fun compare(goodsEntity: GoodsEntity?, goodsEntity2: GoodsEntity?): Int {
        return compareValues(
            goodsEntity!!.typeId,
            goodsEntity2!!.typeId
        )
    }
}

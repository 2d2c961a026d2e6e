/*
 * Orders games by their pinyin, and compareValues puts a null pinyin first.
 */
package com.norvinor.market.bt.ui.voucher

import com.norvinor.market.bt.db.entity.GameEntity

class PinyinComparator : Comparator<GameEntity> {
    override fun compare(o1: GameEntity, o2: GameEntity): Int {
        return compareValues(o1.pinyin, o2.pinyin)
    }
}

/*
 * Sorts rank entries in ascending order of rankIndex, so lower indexes come first.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.data.entity.RankAppModel

class RankIndexComparator : Comparator<RankAppModel> {
    override fun compare(o1: RankAppModel, o2: RankAppModel): Int {
        return compareValues(o1.rankIndex, o2.rankIndex)
    }
}

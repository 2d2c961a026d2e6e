/*
 * Orders AppModel items by appName in natural order, with a null item or name sorting first.
 */
package com.norvinor.market.main.ui

import com.norvinor.market.data.model.AppModel
import kotlin.comparisons.compareValues

/**
 * 应用名比较器（按应用名自然顺序排序）
 */
class AppNameComparator : Comparator<AppModel> {
    override fun compare(o1: AppModel?, o2: AppModel?): Int {
        return compareValues(o1?.appName, o2?.appName)
    }
}

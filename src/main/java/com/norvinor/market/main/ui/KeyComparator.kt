/*
 * Orders strings in natural order, placing null before any non-null string.
 */
package com.norvinor.market.main.ui

import kotlin.comparisons.compareValues

/**
 * 字母键比较器（按字符串自然顺序排序）
 */
class KeyComparator : Comparator<String> {
    override fun compare(o1: String?, o2: String?): Int {
        return compareValues(o1, o2)
    }
}

package com.norvinor.market.ui.fragment

/**
 * Orders tags by ascending weight; tags without a known prefix weigh 0.
 */
class TagComparator(private val separator: String, private val weightMap: HashMap<String, Int>) : Comparator<String?> {
    override fun compare(tag1: String?, tag2: String?): Int {
        return getSortWeight(tag1) - getSortWeight(tag2)
    }

    fun getSortWeight(tag: String?): Int {
        // A null tag, no separator, or a separator at position 0 all weigh 0.
        val index = tag?.indexOf(separator) ?: 0
        if (index <= 0) {
            return 0
        }
        // the tag's prefix up to and including the separator is the key of its weight
        val key = tag?.substring(0, index + separator.length)
        return weightMap[key] ?: 0
    }
}

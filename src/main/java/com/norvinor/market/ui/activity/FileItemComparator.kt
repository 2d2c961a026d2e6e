package com.norvinor.market.ui.activity

/**
 * Orders file-explorer rows by their "FileName", as the batch-import explorer sorts its rows.
 */
class FileItemComparator : Comparator<Map<String, Any?>> {
    override fun compare(o1: Map<String, Any?>, o2: Map<String, Any?>): Int =
        compareValues(o1["FileName"] as? String, o2["FileName"] as? String)
}

/*
 * Adds to the shared paged data wrapper one extra value, the hot-search hint taken from
 * "HotSearch".
 */
package com.norvinor.market.main.entity

import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.alibaba.fastjson.annotation.JSONField

class HomeDefaultEntity<T> : BasePagerWithDataEntity<T>() {

    @JSONField(name = "HotSearch")
    var searchHintKey: String? = null

    /**
     * The hint is printed first, followed by the base class's text.
     */
    override fun toString(): String {
        return "HomeDefaultEntity(searchHintKey=$searchHintKey) ${super.toString()}"
    }

}

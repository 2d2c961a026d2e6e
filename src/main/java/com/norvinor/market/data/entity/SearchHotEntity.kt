/*
 * One search-page entry; title starts empty, appId and icon start null.
 */
package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 搜索页的一个词条：历史、推荐词或热门游戏（热门游戏另有 appId）
 */
class SearchHotEntity : Serializable {
    var title: String? = ""
    var appId: String? = null
    var icon: String? = null
}

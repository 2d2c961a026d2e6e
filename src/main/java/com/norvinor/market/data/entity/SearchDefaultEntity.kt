/*
 * Adds only a hot-game list to BaseCodeEntity; it stays null until set.
 */
package com.norvinor.market.data.entity

import com.norvinor.core.http.entity.BaseCodeEntity

/**
 * 搜索页的默认数据：message 为 "|" 分隔的推荐搜索词，hotGame 为热门游戏
 */
class SearchDefaultEntity : BaseCodeEntity() {
    var hotGame: List<SearchHotEntity>? = null
}

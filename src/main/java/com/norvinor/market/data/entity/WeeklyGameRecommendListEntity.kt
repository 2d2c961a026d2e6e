/*
 * A page of weekly recommendations on BaseJsonEntity; the list may stay null.
 */
package com.norvinor.market.data.entity

import com.norvinor.core.http.entity.BaseJsonEntity

/**
 * 每周游戏推荐的一页
 */
class WeeklyGameRecommendListEntity : BaseJsonEntity() {
    var data: List<WeeklyGameRecommendEntity>? = null
}

package com.norvinor.market.data.entity

import com.norvinor.market.data.model.AppModel
import java.io.Serializable

/**
 * 一期每周游戏推荐：timeStr 为 "yyyy-MM-dd至yyyy-MM-dd"，appSynopsis 为推荐的游戏及推荐理由（recordId 对应游戏 id），
 * data 为这些游戏的完整信息（详情页），replyCount 为评论数，hits 为浏览数
 */
class WeeklyGameRecommendEntity : Serializable {
    var id: Long = 0
    var platform: Int = 1
    var title: String? = ""
    var timeStr: String = ""
    var appSynopsis: List<AppModel>? = null
    var data: List<AppModel>? = null
    var replyCount: Int = 0
    var hits: Long = 0
}

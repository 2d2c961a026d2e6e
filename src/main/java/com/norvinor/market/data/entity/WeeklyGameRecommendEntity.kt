package com.norvinor.market.data.entity

import com.norvinor.market.data.model.AppModel
import java.io.Serializable

/**
 * 一期每周游戏推荐：timeStr 为 "yyyy-MM-dd至yyyy-MM-dd"，appSynopsis 为推荐的游戏
 */
class WeeklyGameRecommendEntity : Serializable {
    var id: Long = 0
    var platform: Int = 1
    var title: String? = ""
    var timeStr: String = ""
    var appSynopsis: List<AppModel>? = null
}

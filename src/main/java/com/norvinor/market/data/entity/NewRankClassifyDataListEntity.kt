/*
 * Bean for one ranking; list starts empty and is a MutableList, and platform 0 means the ranking
 * belongs to no single platform.
 */
package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 一个排行榜：jumpType 决定列表样式（游戏、专题 6、用户 36 等），platform 不为 0 时属于该平台
 */
class NewRankClassifyDataListEntity : Serializable {
    var rankType: String = ""
    var title: String? = ""
    var icon: String? = ""
    var content: String? = ""
    var platform: Int = 0
    var jumpType: Int = 0
    var list: MutableList<RankAppModel> = mutableListOf()
}

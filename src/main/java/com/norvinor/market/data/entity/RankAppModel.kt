/*
 * Extends AppModel with the fields for album and user rankings; fields that a ranking type does
 * not use keep their zero or empty-string defaults.
 */
package com.norvinor.market.data.entity

import com.norvinor.market.data.model.AppModel

/**
 * 排行榜里的一项。游戏榜为游戏，专题榜另有 albumId/cover/appCount，用户榜另有用户信息；
 * rankType 为所在榜单，rankIndex 为名次（从 1 开始，由本地按列表顺序写入）
 */
class RankAppModel : AppModel() {
    var rankType: String = ""
    var rankIndex: Int = 0
    var albumId: Long = 0
    var cover: String? = ""
    var appCount: Long = 0
    var userId: Long = 0
    var nickName: String? = ""
    var avatar: String? = ""
    var medal: String? = ""
    var medalName: String? = ""
}

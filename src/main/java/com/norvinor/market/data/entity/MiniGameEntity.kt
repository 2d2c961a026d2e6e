/*
 * Display-only bean for a mini game; gameId is non-null and defaults to "", while the other fields
 * may be null.
 */
package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 首页模块里的小游戏（只有展示用的基本信息）
 */
class MiniGameEntity : Serializable {
    var gameId: String = ""
    var gameName: String? = ""
    var icon: String? = ""
    var tags: String? = "" //标签，以 "|" 分隔
    var language: String? = ""
}

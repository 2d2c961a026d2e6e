/*
 * Serializable bean for one comment-wall card, pairing a comment and its author with the commented
 * game's title and images; its strings default to "".
 */
package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 评论墙的一条：一条游戏评论及被评论的游戏（typeId 为 3 时是模拟器游戏）
 */
class CommentWallEntity : Serializable {
    var commentId: Long = 0
    var typeId: Int = 0
    var appId: Long = 0
    var title: String? = "" //游戏名
    var icon: String? = ""
    var cover: String? = ""
    var appScreenshot: String? = ""
    var userId: Long = 0
    var nickName: String? = ""
    var avatar: String? = ""
    var content: String? = ""
}

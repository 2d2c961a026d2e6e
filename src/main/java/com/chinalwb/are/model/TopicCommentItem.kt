package com.chinalwb.are.model

import java.io.Serializable
import span.AtSpanInfo

/**
 * 编辑器里引用的楼层：a() 为评论id（0 表示没有），b() 为楼层号，c() 为引用的文字
 */
class TopicCommentItem(private val commentId: Long, private val floor: Int, private val title: String?) :
    Serializable, AtSpanInfo {
    fun a() = commentId
    fun b() = floor
    fun c() = title
}

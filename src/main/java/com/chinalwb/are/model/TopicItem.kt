package com.chinalwb.are.model

import java.io.Serializable
import span.AtSpanInfo

/**
 * 编辑器里插入的帖子：a() 为分类（表情），b() 为标题，c() 为帖子id
 */
class TopicItem(private val topicId: Long, private val emotion: String?, private val title: String?) :
    Serializable, AtSpanInfo {
    fun a() = emotion
    fun b() = title
    fun c() = topicId
}

package com.chinalwb.are.model

import java.io.Serializable
import span.AtSpanInfo

/**
 * 编辑器里插入的帖子：emotion 为分类（表情），title 为标题，topicId 为帖子id
 */
class TopicItem(val topicId: Long, val emotion: String?, val title: String?) :
    Serializable, AtSpanInfo {
}

package com.chinalwb.are.model

import java.io.Serializable
import span.AtSpanInfo

/**
 * 编辑器里引用的楼层：commentId 为评论id（0 表示没有），floor 为楼层号，title 为引用的文字
 */
class TopicCommentItem(val commentId: Long, val floor: Int, val title: String?) :
    Serializable, AtSpanInfo {
}

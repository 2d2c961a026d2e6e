package com.chinalwb.are.model

import java.io.Serializable
import span.AtSpanInfo

/**
 * 内容里的跳转：jumpId 为跳转目标id（0 表示没有），jumpType 为跳转类型，text 为显示的文字
 */
class JumpItem(val jumpId: Long, val jumpType: Int, val text: String?) :
    Serializable, AtSpanInfo {
}

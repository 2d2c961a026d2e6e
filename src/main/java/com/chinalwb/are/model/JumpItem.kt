package com.chinalwb.are.model

import java.io.Serializable
import span.AtSpanInfo

/**
 * 内容里的跳转：a() 为跳转目标id（0 表示没有），b() 为跳转类型，c() 为显示的文字
 */
class JumpItem(private val jumpId: Long, private val jumpType: Int, private val text: String?) :
    Serializable, AtSpanInfo {
    fun a() = jumpId
    fun b() = jumpType
    fun c() = text
}

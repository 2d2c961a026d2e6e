package com.chinalwb.are.model

import java.io.Serializable
import span.AtSpanInfo

/**
 * 编辑器里插入的标签：a() 为标签在列表中的位置，b() 为标签文字
 */
class TagItem(private val position: Int, private val tag: String) : Serializable, AtSpanInfo {
    fun a() = position
    fun b() = tag
}

package com.chinalwb.are.model

import java.io.Serializable
import span.AtSpanInfo

/**
 * 编辑器里插入的链接：a() 为链接地址，b() 为显示的标题
 */
class LinkItem(private val title: String?, private val link: String?) : Serializable, AtSpanInfo {
    fun a() = link
    fun b() = title
}

package com.chinalwb.are.model

import java.io.Serializable
import span.AtSpanInfo

/**
 * 编辑器里插入的链接：link 为链接地址，title 为显示的标题
 */
class LinkItem(val title: String?, val link: String?) : Serializable, AtSpanInfo {
}

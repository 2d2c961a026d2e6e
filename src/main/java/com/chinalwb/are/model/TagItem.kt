package com.chinalwb.are.model

import java.io.Serializable
import span.AtSpanInfo

/**
 * 编辑器里插入的标签：position 为标签在列表中的位置，tag 为标签文字
 */
class TagItem(val position: Int, val tag: String) : Serializable, AtSpanInfo {
}

package com.chinalwb.are.model

import java.io.Serializable
import span.AtSpanInfo

/**
 * 编辑器里插入的专题：subjectId 为专题id，title 为标题
 */
class SubjectItem(val subjectId: Long, val title: String?) : Serializable, AtSpanInfo {
}

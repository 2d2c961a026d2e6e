package com.chinalwb.are.model

import java.io.Serializable
import span.AtSpanInfo

/**
 * 编辑器里插入的专题：a() 为专题id，c() 为标题
 */
class SubjectItem(private val subjectId: Long, private val title: String?) : Serializable, AtSpanInfo {
    fun a() = subjectId
    fun c() = title
}

package com.chinalwb.are.model

import java.io.Serializable
import span.AtSpanInfo

/**
 * 编辑器里 @ 的用户：a() 为用户id，b() 为昵称
 */
class UserItem(private val userId: Long, private val nickName: String?) : Serializable, AtSpanInfo {
    fun a() = userId
    fun b() = nickName
}

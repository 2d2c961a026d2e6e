package com.chinalwb.are.model

import java.io.Serializable
import span.AtSpanInfo

/**
 * 编辑器里 @ 的用户：userId 为用户id，nickName 为昵称
 */
class UserItem(val userId: Long, val nickName: String?) : Serializable, AtSpanInfo {
}

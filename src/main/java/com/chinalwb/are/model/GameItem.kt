package com.chinalwb.are.model

import java.io.Serializable
import span.AtSpanInfo

/**
 * 编辑器里插入的游戏：a() 为游戏id，b() 为名称，c() 为平台
 */
class GameItem(private val appId: Long, private val appName: String?, private val platform: Int) :
    Serializable, AtSpanInfo {
    fun a() = appId
    fun b() = appName
    fun c() = platform
}

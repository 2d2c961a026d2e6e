package com.chinalwb.are.model

import java.io.Serializable
import span.AtSpanInfo

/**
 * 编辑器里插入的游戏：appId 为游戏id，appName 为名称，platform 为平台
 */
class GameItem(val appId: Long, val appName: String?, val platform: Int) :
    Serializable, AtSpanInfo {
}

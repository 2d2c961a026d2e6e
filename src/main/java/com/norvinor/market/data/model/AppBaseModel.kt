package com.norvinor.market.data.model

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * 游戏的基础信息：id、平台、名称、图标、类型
 * The server names a game by AppId (安卓游戏, platform 1) or EmuId (模拟器游戏, platform 2);
 * a non-zero id given through either string sets appId and platform together, and 0 or an empty
 * string means no id, so setting one string does not clear the other.
 */
open class AppBaseModel : Serializable {

    @JSONField(serialize = false, deserialize = false)
    var appId: Long = 0

    @JSONField(name = "Platform")
    var platform: Int = 0

    @JSONField(name = "Title")
    var appName: String? = ""

    @JSONField(name = "Icon")
    var appIcon: String? = ""

    @JSONField(name = "ClassType")
    var classType: Int = 0

    /**
     * 安卓游戏id
     */
    @get:JSONField(name = "AppId")
    @set:JSONField(name = "AppId")
    var nativeIdString: String
        get() = if (platform == 2) "" else appId.toString()
        set(value) {
            val id = value.toLongOrNull() ?: 0L
            if (id != 0L) {
                appId = id
                platform = 1
            }
        }

    /**
     * 模拟器游戏id
     */
    @get:JSONField(name = "EmuId")
    @set:JSONField(name = "EmuId")
    var emulatorIdString: String
        get() = if (platform == 2) appId.toString() else ""
        set(value) {
            val id = value.toLongOrNull() ?: 0L
            if (id != 0L) {
                appId = id
                platform = 2
            }
        }
}

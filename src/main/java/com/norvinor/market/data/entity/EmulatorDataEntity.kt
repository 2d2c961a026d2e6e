/*
 * Serializable bean that fastjson maps from capitalized JSON keys, describing one emulator type
 * with its names, cover settings, upload flag and EmulatorEntity packages.
 */
package com.norvinor.market.data.entity

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * 一种模拟器（一个游戏类型）及其各个安装包，来自初始化接口
 */
class EmulatorDataEntity : Serializable {

    @JSONField(name = "EmuType")
    var emuType: Int = 0

    @JSONField(name = "EmuName")
    var emuName: String? = ""

    /**
     * 类型的别名，为空时用 emuName
     */
    @JSONField(name = "Alias")
    var emuNameAlias: String? = ""

    /**
     * 游戏是否有封面图
     */
    @JSONField(name = "CoverSupport")
    var coverSupport: Boolean = false

    /**
     * 封面图的宽高比，如 "3:4"
     */
    @JSONField(name = "CoverRatio")
    var coverRatio: String? = null

    /**
     * 是否支持用户上传游戏
     */
    @JSONField(name = "SupportUp")
    var isSupportUp: Boolean = false

    /**
     * Null when the JSON has no "Simulator" key, unlike emuName and emuNameAlias, which start as
     * "".
     */
    @JSONField(name = "Simulator")
    var simulator: List<EmulatorEntity>? = null
}

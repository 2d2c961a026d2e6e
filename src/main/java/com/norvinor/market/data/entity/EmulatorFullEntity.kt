/*
 * Extends EmulatorEntity with an icon, a game count and update text, which fastjson reads from the
 * Icon, GameSum and UpdateInfo keys.
 */
package com.norvinor.market.data.entity

import com.alibaba.fastjson.annotation.JSONField

class EmulatorFullEntity : EmulatorEntity() {

    @JSONField(name = "Icon")
    var icon: String? = ""

    @JSONField(name = "GameSum")
    var gameCount: Long = 0

    @JSONField(name = "UpdateInfo")
    var updateInfo: String? = ""

    override fun toString(): String {
        return "EmulatorFullEntity(icon=$icon, gameCount=$gameCount, updateInfo=$updateInfo) ${super.toString()}"
    }

}

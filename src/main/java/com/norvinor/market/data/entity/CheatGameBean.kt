/*
 * Describes a game and its cheat groups as returned in a BaseJsonEntity response, mapping the
 * Emu-prefixed keys onto app id, name and icon.
 */
package com.norvinor.market.data.entity

import com.norvinor.core.http.entity.BaseJsonEntity
import com.alibaba.fastjson.annotation.JSONField

class CheatGameBean : BaseJsonEntity() {

    @JSONField(name = "ClassType")
    var classType = 0

    @JSONField(name = "EmuId")
    var appId: Long = 0

    @JSONField(name = "EmuTitle")
    var appName: String? = null

    @JSONField(name = "EmuIcon")
    var appIcon: String? = null


    /**
     * fastjson fills groupList from either a "list" key or a "Data" key, so both response shapes
     * bind to this one property.
     */
    @JSONField(alternateNames = ["Data"], name = "list")
    var groupList: List<CheatEntity>? = null

    override fun toString(): String {
        return "CheatGameBean(appId=$appId, appName=$appName, appIcon=$appIcon, classType=$classType, groupList=$groupList)"
    }

}

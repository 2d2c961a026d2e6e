/*
 * Paged app list response: the Data key fills the generic data list of BasePagerWithDataEntity,
 * and the UI key carries module style entries.
 */
package com.norvinor.market.data.entity

import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.alibaba.fastjson.annotation.JSONField

class AppListPagerEntity : BasePagerWithDataEntity<AppModel>() {

    @JSONField(name = "Data")
    override var data: List<AppModel>? = null

    @JSONField(name = "UI")
    var uiData: MutableList<ModuleStyleEntity>? = null

    override fun toString(): String {
        return "GameListPagerEntity(data=$data, uiData=$uiData) ${super.toString()}"
    }
}

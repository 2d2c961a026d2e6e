/*
 * Wraps the Data array of age rating entries on top of the fields that BaseJsonEntity carries.
 */
package com.norvinor.market.data.entity

import com.norvinor.core.http.entity.BaseJsonEntity
import com.alibaba.fastjson.annotation.JSONField

class GameFitAgeListEntity : BaseJsonEntity() {

    @JSONField(name = "Data")
    var data: MutableList<GameFitAgeEntity>? = null

}

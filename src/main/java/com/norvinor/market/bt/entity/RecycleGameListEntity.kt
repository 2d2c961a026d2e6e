package com.norvinor.market.bt.entity

import com.norvinor.market.util.network.http.BaseEntity

import com.alibaba.fastjson.annotation.JSONField

/**
 * Response wrapper listing recyclable games from the "Data" key, each game carrying its own
 * account list.
 */
class RecycleGameListEntity : BaseEntity() {
    @JSONField(name = "Data")
    var data: MutableList<RecycleGameEntity> = mutableListOf()
}

package com.norvinor.market.bt.entity

import com.norvinor.market.util.network.http.BaseEntity

import com.norvinor.market.bt.db.entity.GameEntity

/**
 * Unannotated: fastjson fills data from the "Data" key (it matches names ignoring case).
 */
class SupportGameListEntity: BaseEntity() {
     //可回收或寄售游戏列表
     var data = mutableListOf<GameEntity>()
}

package com.norvinor.market.bt.entity

import com.norvinor.market.util.network.http.BaseEntity

import com.norvinor.market.bt.db.entity.GameEntity

/**
 * Data is capitalised and unannotated, so it binds by its own name.
 */
class SupportGameListEntity: BaseEntity() {
     //可回收或寄售游戏列表
     var Data = mutableListOf<GameEntity>()
}

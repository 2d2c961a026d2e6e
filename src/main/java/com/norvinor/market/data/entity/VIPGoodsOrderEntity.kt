/*
 * One goods order as a Serializable bean; all text fields start null and orderStatus starts at 0.
 */
package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 会员实物权益的订单：orderStatus 对应 OrderStatusTypeEnum.orderCode，
 * addressInfo 为收货信息，giveSurplus 为本月还可赠送好友会员的次数（-1 表示不能赠送）
 */
class VIPGoodsOrderEntity : Serializable {
    var orderId: String? = null
    var orderStatus: Int = 0
    var orderPostDate: String? = null
    var goodsId: String? = null
    var goodsName: String? = null
    var goodsIcon: String? = null
    var addressInfo: String? = null
    var adminMemo: String? = null
    /**
     * Boxed and nullable, so a response can also set it to null; it starts at -1 rather than 0.
     */
    var giveSurplus: Int? = -1
    var giveUser: String? = null //已赠送过的用户id
}

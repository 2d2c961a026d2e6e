/*
 * Maps numeric order status codes to names, with codes 1 to 4 plus 88 for a missing shipping
 * address.
 */
package com.norvinor.market.data

enum class OrderStatusTypeEnum(
    val orderCode: Int,
    private val orderName: String
) {
    ORDER_PROCESSED_STATUS(1, "未发货"),
    ORDER_SHIPPED_STATUS(2, "已发货"),
    ORDER_CANCELED_STATUS(3, "订单取消"),
    ORDER_REJECTED_STATUS(4, "信息错误"),

    /**
     * 用户未填写 收货地址
     */
    ORDER_UNSUCCESSFUL_STATUS(88, "未填写收货地址")
}

/*
 * Response body that adds one integer price to BaseJsonEntity.
 */
package com.norvinor.market.data.entity

import com.norvinor.core.http.entity.BaseJsonEntity

/**
 * 下载游戏所需金币的查询结果：price 大于 0 时需要先支付；code 111 表示金币不足
 */
class DownloadPriceEntity : BaseJsonEntity() {
    var price: Int = 0
}

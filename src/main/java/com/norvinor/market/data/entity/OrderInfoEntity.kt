/*
 * Bean for one exchange record; the two memo fields default to null, while the other text fields
 * default to empty strings.
 */
package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 金币商城的一条兑换记录：statusDetail 为处理状态的文字
 */
class OrderInfoEntity : Serializable {
    var title: String? = ""
    var icon: String? = ""
    var postDate: String? = ""
    var goldPrice: Int = 0
    var customMemo: String? = null //兑换时填写的说明
    var adminMemo: String? = null //管理员的回复
    var statusDetail: String? = ""
}

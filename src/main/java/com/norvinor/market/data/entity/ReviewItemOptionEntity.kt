package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 评测帖的一项：评分项为 title 和 starCount（10 分制），首项为来源（checkStr 原创/转载，转载时 urlStr 为出处）
 */
class ReviewItemOptionEntity : Serializable {
    var title: String? = ""
    var starCount: Float = 0F
    var isMust: Boolean = false //系统评测项是否必填
    var checkStr: String? = null
    var urlStr: String? = null
}

/*
 * Bean for a home-page notice; both time bounds are kept as raw strings, so comparing them with
 * the clock and counting displays is left to callers.
 */
package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 首页公告：在 releaseTime 到 endTime 之间显示，isForce 的每次都显示，否则最多显示 displaySum 次
 */
class HomeNoticeEntity : Serializable {
    var noticeId: Long = 0
    var title: String? = ""
    var content: String? = ""
    var buttonText: String? = ""
    var jumpUrl: String? = ""
    var releaseTime: String? = null
    var endTime: String? = null
    var isForce: Boolean = false
    var displaySum: Int = 0
}

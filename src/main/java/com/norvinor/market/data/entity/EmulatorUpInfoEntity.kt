/*
 * Kotlin bean for an uploader's profile, medal, external link and reward totals, with single
 * rewards in recordList; text fields default to empty strings, while the link fields, rule and
 * list default to null.
 */
package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 游戏上传者（作者）的信息和收到的打赏；sourceType 为 1 时是用户上传的游戏
 */
class EmulatorUpInfoEntity : Serializable {
    var userId: String = ""
    var nickname: String? = ""
    var avatar: String? = ""
    var medalName: String? = ""
    var medalIconPath: String? = ""
    var authorLink: String? = null //作者的外部主页链接
    var authorLinkExplain: String? = null
    var sourceType: Int = 0
    var rewardRule: String? = null //打赏的最低金额
    var amount: Long = 0 //收到的打赏总数
    var recordList: MutableList<TopicRewardRecordEntity>? = null
}

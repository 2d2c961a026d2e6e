package com.norvinor.market.main.entity

import com.norvinor.market.data.entity.TopicRewardRecordEntity

/**
 * 投稿详情：投稿信息之外另有上传者、介绍、截图和打赏信息
 */
class SharingDetailEntity : SharingEntity() {
    var uploadUserName: String? = ""
    var uploadDate: String? = ""
    var intro: String? = ""
    var screenshot: String? = "" //截图，以 "|" 分隔
    var chargeType: String? = ""
    var needPermission: String? = ""
    var rewardRule: String? = null //打赏的最低金额
    var rewardTotal: Long = 0
    var rewardList: MutableList<TopicRewardRecordEntity>? = null
    var uploaderOtherSharingList: List<SharingEntity>? = null //上传者的其他投稿
}

/*
 * All fields are nullable; votePoints and progress start at 0, the rest at null.
 */
package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 帖子投票的一个选项；progress 为本地算出的得票百分比
 */
class VotingOptionEntity : Serializable {
    var optionId: Long? = null
    var optionName: String? = null
    var votePoints: Long? = 0
    var deadlineTime: String? = null //投票截止时间
    var progress: Int? = 0
}

/*
 * Subclass of the list item TopicListEntity.TopicEntity, so a detail can be used wherever a list
 * topic is expected; code and clicks start at 0 and message starts empty.
 */
package com.norvinor.market.data.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * 帖子详情：帖子信息之外另有结果码、浏览数、投票和打赏记录
 */
class TopicDetailEntity : TopicListEntity.TopicEntity() {

    var code: Int = 0

    var message: String = ""

    var clicks: Int = 0

    /**
     * 投票的选项，没有投票时为空
     */
    var votingOptionList: MutableList<VotingOptionEntity>? = null

    /**
     * 当前用户已投的选项id，未投票时为空
     */
    var votedVotingOptionId: Long? = null

    /**
     * Read from the capitalized key RewardList.
     */
    @JSONField(name = "RewardList")
    var rewardList: MutableList<TopicRewardRecordEntity>? = null
}

/*
 * Adds two integer totals, read from MaxDay and RewardTotal, to the base user fields.
 */
package com.norvinor.market.data.entity.user

import com.alibaba.fastjson.annotation.JSONField

/**
 * 达人堂排行里的一个用户：连续签到天数和获得的金币
 */
class TalentHallUserEntity : BaseUserEntity() {

    @JSONField(name = "MaxDay")
    var maxDay: Int = 0

    @JSONField(name = "RewardTotal")
    var rewardTotal: Int = 0
}

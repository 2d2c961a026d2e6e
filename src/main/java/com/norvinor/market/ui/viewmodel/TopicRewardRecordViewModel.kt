package com.norvinor.market.ui.viewmodel

import com.norvinor.market.data.entity.TopicRewardRecordEntity

class TopicRewardRecordViewModel : BaseViewModel<TopicRewardRecordEntity>() {

    // The stored value is read but not returned; the result is always 0
    val dividerVisibility: Int
        get() {
            statusLiveData.value?.toInt()
            return 0
        }

    val rewardCountText: String
        get() = "打赏" + entity.amount + "金币"

    /**
     * This throws when no data has been posted, since null cannot be cast to the non-null type.
     */
    val entity: TopicRewardRecordEntity
        get() = dataLiveData.value as TopicRewardRecordEntity
}

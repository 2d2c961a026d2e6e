/*
 * Shows a horizontal list of reward records headed by a synthetic entry that holds the total
 * reward count. When there is nothing to show, it hides the list and drops its adapter.
 */
package com.norvinor.market.handheld.extension

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.TopicRewardRecordEntity
import com.norvinor.market.handheld.ui.adapter.RewardRecordAdapter

/**
 * 绑定打赏记录 Adapter
 */
fun RecyclerView.bindRewardRecordAdapter(
    rewardCount: Long,
    rewardUserList: List<TopicRewardRecordEntity>?,
    @DimenRes mainAxisSpaceRes: Int = R.dimen.dp_5_handheld,
    @DimenRes mainAxisEdgeSpaceRes: Int = R.dimen.dp_10_handheld
): RewardRecordAdapter? {
    // A positive count and at least one record are both required; a zero count with records still
    // hides the list.
    if (rewardCount > 0 && !rewardUserList.isNullOrEmpty()) {
        // Copying leaves the caller's list unchanged by the insert below.
        val newList = ArrayList(rewardUserList)
        // Header entry with no user fields; for example, a count of 12 with 3 records gives 4
        // items, the first with amount "12".
        val rewardCountData = TopicRewardRecordEntity().apply {
            this.userId = null
            this.nickname = null
            this.amount = rewardCount.toString()
        }
        // 创建新列表的可变副本并添加元素
        newList.add(0, rewardCountData)

        // 将新列表传递给适配器
        val adapter = RewardRecordAdapter(newList)
        this.adapter = adapter
        this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        this.setupOffsetDecoration {
            setMainAxisSpaceRes(mainAxisSpaceRes)
            setMainEdgeSpaceAllRes(mainAxisEdgeSpaceRes)
        }
        this.setVisible()
        return adapter
    }
    this.setGone()
    this.adapter = null
    return null
}

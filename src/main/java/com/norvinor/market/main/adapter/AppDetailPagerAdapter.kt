/*
 * Gives each app-detail tab page an item id built from its position and the app id. All other
 * paging behaviour comes from BaseBehaviorFragmentPagerAdapter.
 */
package com.norvinor.market.main.adapter

import androidx.fragment.app.FragmentManager
import com.norvinor.core.base.BaseBehaviorFragmentPagerAdapter

/**
 * 游戏详情页 Tab Pager 适配器
 * itemId = position * 1_000_000 + appId
 */
class AppDetailPagerAdapter(
    fragmentManager: FragmentManager,
    private val appId: Long,
    count: Int,
    pagerCreateCallback: BaseBehaviorFragmentPagerAdapter.PagerCallback
) : BaseBehaviorFragmentPagerAdapter(fragmentManager, count, pagerCreateCallback) {

    /**
     * For example, position 2 with appId 35 gives 2000035.
     */
    override fun getItemId(position: Int): Long = position * 1_000_000 + appId
}

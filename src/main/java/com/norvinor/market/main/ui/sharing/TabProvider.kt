/*
 * Supplies ranking pages by position. The page title comes from tabNameList, and the page is a
 * list fragment for the rank type at the same index in rankTypes.
 */
package com.norvinor.market.main.ui.sharing

import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.base.BaseBehaviorFragmentPagerAdapter

class TabProvider : BaseBehaviorFragmentPagerAdapter.PagerCallback {
    override fun getPageName(position: Int): String {
        return SharingRankDefaultFragment.tabNameList[position]
    }

    override fun createPage(position: Int): BaseBehaviorFragment {
        return SharingListFragment.FACTORY.createByType(SharingRankDefaultFragment.rankTypes[position])
    }
}

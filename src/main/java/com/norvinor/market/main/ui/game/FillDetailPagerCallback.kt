/*
 * Builds the pages of the app detail screen's pager, choosing which fragment to create from the
 * tab title at each position, with all pages sharing one app model. Some pages are wired back to
 * the activity. The gift page's click restarts the download on an IO coroutine in the activity's
 * lifecycle scope and then refreshes the download button. The cloud archive page is stored on the
 * activity, and the info page's "more" click moves the pager to its second page.
 */
package com.norvinor.market.main.ui.game

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.base.BaseBehaviorFragmentPagerAdapter
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.ui.fragment.TopicListFragment
import com.norvinor.market.work.manager.AppCallManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FillDetailPagerCallback(private val tabs: MutableList<String>, private val appModel: AppModel, private val activity: AppDetailActivity) : BaseBehaviorFragmentPagerAdapter.PagerCallback {

    /**
     * 从 BaseBehaviorFragmentPagerAdapter 中获取指定位置的 [BaseBehaviorFragment]
     * @param position 当前相对位置
     */
    override fun createPage(position: Int): BaseBehaviorFragment {
        // The title at the position picks the page, and any title not listed here falls back to
        // the info page; a position outside tabs throws.
        return when(tabs[position]) {
            "论坛" -> TopicListFragment.newForGame(appModel.appId, appModel.platform)
            "金手指" -> AppDetailTabCheatCodesFragment.newInstance(appModel)
            "存档" -> AppDetailTabArchiveFragment.create(appModel)
            "福利" -> AppDetailGiftTabFragment.newInstance(appModel).also { fragment -> fragment.setListener(
                object : ModuleStyleListItemAdapter.ItemClickListener {
                    override fun onClick() {
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            AppCallManager.instance.restartDownloadByClick(activity, appModel) {
                                activity.refreshDownloadButton()
                            }
                        }
                    }
                }
            ) }
            "评论" -> {
                // Only platform 1 passes the activity's evalData, while every other platform
                // passes the "NoDisplay" marker instead.
                if (appModel.platform == 1) {
                    AppDetailTabCommentFragment.newInstance(appModel, activity.evalData)
                } else {
                    AppDetailTabCommentFragment.newInstance(appModel, "NoDisplay")
                }
            }
            "攻略" -> AppDetailTabStrategyFragment.newInstance(appModel)
            "资讯" -> AppDetailTabArticleFragment.newInstance(appModel)
            "云存档" -> AppDetailTabCloudArchiveFragment.newInstance(appModel)
                .also { activity.cloudArchiveFragment = it }
            else -> AppDetailTabInfoFragment.newInstance(appModel, activity.companyEntity, activity.cpGame, activity.goldOlGame)
                .also { fragment -> fragment.setMoreClickListener { v ->
                    selectSecondTab(activity, v)
                } }
        }
    }

    /**
     * The tab title also serves as the page name, so the titles must match the cases above.
     */
    override fun getPageName(position: Int): String {
        return tabs[position]
    }

    private fun selectSecondTab(activity: AppDetailActivity, v: View) {
        // Always jumps to index 1 without a scroll animation, whichever tab sits at that index.
        activity.mBinding.viewPager.setCurrentItem(1, false)
    }
}

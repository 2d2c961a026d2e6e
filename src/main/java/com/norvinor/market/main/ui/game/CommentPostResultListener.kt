/*
 * Handles a posted comment by adding one to the app model's comment count, so 5 becomes 6 and null
 * becomes 1. It then switches to tab 1 and reloads the comment fragment cached at index 1.
 */
package com.norvinor.market.main.ui.game

import android.content.Intent
import com.norvinor.market.ui.fragment.PostCommentDialogFragment

/**
 * 评论成功回调
 */
class CommentPostResultListener(
    private val activity: AppDetailActivity
) : PostCommentDialogFragment.ResultListener {
    override fun onResult(data: Intent?) {
        activity.appModel?.totalCommentCount =
            if (activity.appModel?.totalCommentCount != null) {
                (activity.appModel?.totalCommentCount ?: 0) + 1
            } else {
                1
            }
        activity.onTabChanged(activity.mBinding.tabLayout.getTabAt(1))
        activity.pagerAdapter?.let {
            val fragment =
                it.getCachedFragment(1)
            // Skips the reload when nothing is cached at index 1 or the cached fragment is a
            // different type.
            if (fragment != null && fragment is AppDetailTabCommentFragment) {
                fragment.reloadAfterComment()
            }
        }
    }
}

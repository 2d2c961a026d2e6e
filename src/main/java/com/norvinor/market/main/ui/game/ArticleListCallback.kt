/*
 * Receives the article-list responses for AppDetailTabStrategyFragment. The body is parsed with
 * fastjson into an ArticleListEntity, and the fragment's paging state and views are updated
 * through its companion accessors. The page given at construction is used only on error, to decide
 * whether the refresh view appears.
 */
package com.norvinor.market.main.ui.game

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.callback2.ErrorToastCallback
import com.norvinor.market.data.entity.ArticleListEntity
import com.alibaba.fastjson.JSON
import model.HttpResponse
import okhttp3.Response

class ArticleListCallback(
        fragmentActivity: FragmentActivity,
        private val fragment: AppDetailTabStrategyFragment,
        private val page: Int
) :
        ErrorToastCallback<ArticleListEntity>(fragmentActivity) {
    override fun convertResponse(response: Response): ArticleListEntity? {
        // A missing body yields null, and onSuccess then changes nothing.
        return response.body()?.run {
            JSON.parseObject(string(), ArticleListEntity::class.java)
        }
    }

    override fun onError(response: HttpResponse<ArticleListEntity>?) {
        super.onError(response)
        // The adapter is marked as failed to load more on every error, but the retry view appears
        // only when the first page failed.
        AppDetailTabStrategyFragment.adapterOf(fragment).loadMoreFail()
        if (page == 1) {
            AppDetailTabStrategyFragment.getRefreshView(fragment)?.let { view ->
                view.visibility = View.VISIBLE
            }
        }
    }

    override fun onSuccess(response: HttpResponse<ArticleListEntity>) {
        response.body()
                ?.apply {
                    fragment.run {
                        // A non-zero code only marks load-more as failed and leaves currentPage
                        // and endReached unchanged.
                        if (code == 0) {
                            AppDetailTabStrategyFragment.setCurrentPage(this, this@apply.pageIndex)
                            // For example, with pageSize 10, a reply of 7 items sets endReached,
                            // while exactly 10 items leaves it false, so one more page is
                            // requested even if it turns out empty.
                            AppDetailTabStrategyFragment.setEndReached(
                                    this,
                                    data.size < this@apply.pageSize
                            )
                            // The first page replaces the list and toggles the empty view; later
                            // pages are appended and complete the load-more state.
                            if (this@apply.pageIndex <= 1) {
                                if (this@apply.data.isEmpty()) {
                                    AppDetailTabStrategyFragment.getEmptyView(this)?.visibility =
                                            View.VISIBLE
                                } else {
                                    AppDetailTabStrategyFragment.getEmptyView(this)?.visibility =
                                            View.GONE
                                }
                                AppDetailTabStrategyFragment.adapterOf(this).setNewData(data)
                            } else {
                                AppDetailTabStrategyFragment.adapterOf(this).addData(data)
                                AppDetailTabStrategyFragment.adapterOf(this).loadMoreComplete()
                            }
                        } else {
                            AppDetailTabStrategyFragment.adapterOf(this).loadMoreFail()
                        }
                    }
                }
    }
}

/*
 * Shows a paged article list for one app on the app detail screen. newInstance passes the AppModel
 * serialized in the arguments, onFirstLoad requests page 1, and load-more requests currentPage +
 * 1. ArticleListCallback parses each response with fastjson, takes currentPage from the server's
 * pageIndex, replaces or appends adapter data, and sets the load-more state. Tapping an item opens
 * ArticleDetailActivity with the article id.
 */
package com.norvinor.market.main.ui.game

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.callback2.ErrorToastCallback
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ArticleListEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.ui.activity.ArticleDetailActivity
import com.norvinor.market.ui.adapter.ArticleAdapter
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response

class AppDetailTabArticleFragment :
    BaseBindingBehaviorFragment<AbcLayoutListWithSwipeBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(mAppEntity: AppModel) =
            AppDetailTabArticleFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("appEntity", mAppEntity)
                arguments = bundle
            }
    }

    /**
     * Tracks the last page index the server reported, not the last one requested, so a failed
     * load-more asks for the same page again.
     */
    private var currentPage = 1
    private var appModel: AppModel? = null
    private val articleAdapter by lazy { ArticleAdapter(true) }

    override fun onFirstVisible() {
        super.onFirstVisible()
        binding?.run {
            recyclerView.scrollToPosition(0)
        }
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Without a view binding no list set-up is done.
        val binding = binding ?: return
        arguments?.run {
            appModel = getSerializable("appEntity") as AppModel?
        }
        binding.recyclerView.run {
            setVerticalLayout()
            setupOffsetDecoration {
                setMainAxisStartEdgeSpace(0)
                setMainEndEdgeSpaceRes(R.dimen.dp_15)
                setMainAxisSpaceRes(R.dimen.dp_10)
                setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
            }
        }

        /**
         * 初始化Adapter
         */
        articleAdapter.run {
            bindToRecyclerView(binding.recyclerView)
            setOnLoadMoreListener({
                loadNextPage()
            }, binding.recyclerView)
            setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                onArticleItemClick(
                    adapter, view, position
                )
            }
        }
    }

    /**
     * 加载下一页
     */
    private fun loadNextPage() {
        requestArticles(currentPage + 1)
    }

    /**
     * 文章列表列表项单击事件
     *
     * @param adapter  适配器
     * @param view     列表项视图
     * @param position 列表项位置
     */
    private fun onArticleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The null check means a position with no item opens nothing.
        val entity = articleAdapter.getItem(position)
        if (entity != null) {
            val intent = Intent(
                hostContext,
                ArticleDetailActivity::class.java
            )
            intent.putExtra("id", entity.articleId)
            startActivity(intent)
        }
    }


    private fun requestArticles(page: Int) {
        // Nothing is sent while the fragment has no host activity.
        val activity = activity ?: return
        // The loading state is shown for the first page only; load-more uses the adapter footer.
        if (page == 1) binding?.swipeRefreshPagerLayout?.showLoading()
        // The app id falls back to 0 when no AppModel came with the arguments.
        HttpRequestFactory.createPostRequest("gameHomeUrlInfo/Article.aspx", activity)
            .C("Page", page)
            .D("AppId", appModel?.appId ?: 0L)
            .d(ArticleListCallback(activity, this))
    }


    override fun onFirstLoad() {
        super.onFirstLoad()
        requestArticles(1)
    }


    /**
     * It is nested rather than inner, so it reaches the fragment's private adapter, binding and
     * currentPage through the explicit fragment reference.
     */
    private class ArticleListCallback(
        activity: FragmentActivity,
        private val fragment: AppDetailTabArticleFragment
    ) : ErrorToastCallback<ArticleListEntity>(activity) {

        /**
         * The failure is reported to the adapter first, so the load-more footer leaves its loading
         * state whether or not the empty tip is shown.
         */
        override fun onError(response: HttpResponse<ArticleListEntity>?) {
            super.onError(response)
            fragment.articleAdapter.loadMoreFail()
            // An error while the list is still empty shows the empty tip, while a later error only
            // fails load-more.
            if (fragment.articleAdapter.data.isEmpty()) {
                fragment.binding?.swipeRefreshPagerLayout?.showEmptyTip("暂无资讯")
            }
        }

        override fun onSuccess(response: HttpResponse<ArticleListEntity>) {
            fragment.binding?.swipeRefreshPagerLayout?.showSuccess()
            // showSuccess runs before the body check, so a null body clears the loading view but
            // leaves the adapter's load-more state as it was.
            val entity = response.body() ?: return
            if (entity.code == 0) {
                fragment.currentPage = entity.pageIndex
                // A pageIndex of 1 or less replaces the list, as on first load; a later index
                // appends, so page 3 adds its items after those of pages 1 and 2.
                if (entity.pageIndex <= 1) {
                    if (entity.data.isEmpty()) {
                        fragment.binding?.swipeRefreshPagerLayout?.showEmptyTip("暂无资讯")
                    }
                    fragment.articleAdapter.setNewData(entity.data)
                } else {
                    fragment.articleAdapter.addData(entity.data)
                }
                // A short page ends paging: with pageSize 10, a page of 7 items calls loadMoreEnd,
                // while a full page of 10 lets another load-more fire.
                if (entity.data.size < entity.pageSize) {
                    fragment.articleAdapter.loadMoreEnd()
                } else {
                    fragment.articleAdapter.loadMoreComplete()
                }
            } else {
                // A non-zero code keeps currentPage, so the next load-more retries the same page.
                fragment.articleAdapter.loadMoreFail()
            }
        }

        /**
         * Reads the OkHttp body as a string and maps it to ArticleListEntity, returning null when
         * the response has no body.
         */
        override fun convertResponse(response: Response): ArticleListEntity? {
            return response.body()?.run {
                JSON.parseObject(
                    string(),
                    ArticleListEntity::class.java
                )
            }
        }
    }
}

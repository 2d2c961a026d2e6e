/*
 * Shows one app's articles as a horizontal, paged list inside a tab. The AppModel comes from the
 * arguments that newInstance sets, and initView reads it. Page 1 loads on first load or when the
 * refresh view is tapped. Each load-more asks for currentPage + 1 until endReached is set.
 * ArticleListCallback handles every response and writes currentPage, endReached, the empty view,
 * the refresh view and the adapter's data back through the companion accessors, so those fields
 * change only after a response.
 */
package com.norvinor.market.main.ui.game

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.EmptyView
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemP2rlvRBinding
import com.norvinor.market.ui.activity.ArticleDetailActivity
import com.norvinor.market.ui.adapter.ArticleAdapter
import net2.HttpRequestFactory

/**
 * 应用详情页中的“攻略”标签页
 */
class AppDetailTabStrategyFragment :
        BaseBindingBehaviorFragment<ItemP2rlvRBinding>() {

    /**
     * Null until initView reads "appEntity" from the arguments; while it is null, loadPage sends 0
     * as AppId.
     */
    private var appModel: AppModel? = null
    /**
     * One lazy instance is shared between this fragment and ArticleListCallback through adapterOf,
     * so the callback updates the list that is bound here.
     */
    private val articleAdapter by lazy {
        ArticleAdapter(true)
    }
    private var emptyView: EmptyView? = null
    private var refreshView: View? = null
    /**
     * Holds the pageIndex the server last reported and is written only by the callback. It starts
     * at 1, so the first load-more asks for page 2.
     */
    private var currentPage = 1
    /**
     * 是否已加载至末页
     */
    private var endReached = false

    override fun onFirstVisible() {
        super.onFirstVisible()
        binding?.apply {
            // Scrolls back to the first article when the tab first becomes visible.
            rlvList.scrollToPosition(0)
        }
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        // If there is no binding, the whole setup is skipped, including the empty view and the
        // refresh view.
        val binding = this.binding ?: return
        arguments
                ?.apply {
                    appModel = getSerializable("appEntity") as AppModel?
                }
        val context = context
        // The layout, the adapter binding and the click handling are set up only while a context
        // exists; the empty view and the refresh view are set up either way.
        if (context != null) {
            binding.rlvList.apply {
                setHorizontalLayout()
                setupOffsetDecoration {
                    setMainAxisStartEdgeSpace(0)
                    setMainEndEdgeSpaceRes(R.dimen.dp_15)
                    setMainAxisSpaceRes(R.dimen.dp_10)
                    setCrossAxisEdgeSpaceRes(R.dimen.dp_15)

                }
            }
            articleAdapter.bindToRecyclerView(binding.rlvList)
            articleAdapter.setOnLoadMoreListener(
                    { onLoadMore() }, binding.rlvList
            )
            // A null item at the clicked position is ignored; otherwise its articleId is passed as
            // "id" to ArticleDetailActivity.
            articleAdapter.setOnItemClickListener { _, _, i ->
                adapterOf(this@AppDetailTabStrategyFragment).getItem(i)
                        ?.run {
                            val intent = Intent(context, ArticleDetailActivity::class.java)
                            intent.putExtra("id", this.articleId)
                            startActivity(intent)
                        }
            }
        }
        emptyView = view.findViewById(com.norvinor.gamebox.R.id.emptyView)
        emptyView?.setText("暂无相关文章")
        refreshView = view.findViewById(com.norvinor.gamebox.R.id.refreshView)
        // The callback shows this view only after a page-1 failure, and a tap restarts from page
        // 1.
        refreshView?.setOnClickListener {
            loadPage(1)
        }
        binding.p2rlv.isEnabled = false
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        loadPage(1)
    }

    /**
     * Nothing is requested when the fragment has no activity. The refresh view is hidden before
     * each request, and the callback receives the page so it can tell whether a first-page load
     * failed.
     */
    private fun loadPage(page: Int) {
        activity?.run {
            refreshView?.visibility = View.GONE
            HttpRequestFactory.createPostRequest(
                        "gameHomeUrlInfo/Article.aspx", this
                    )
                    .C("Page", page)
                    .D("AppId", appModel?.appId ?: 0L)
                    .d(
                            ArticleListCallback(
                                    this@run,
                                    this@AppDetailTabStrategyFragment,
                                    page
                            )
                    )
        }

    }

    /**
     * For example, with currentPage 3 and endReached false this requests page 4; once endReached
     * is true, the adapter is told the list has ended and no request is made.
     */
    private fun onLoadMore() {
        if (endReached) {
            articleAdapter.loadMoreEnd()
        } else {
            loadPage(currentPage + 1)
        }
    }

    /**
     * These accessors let ArticleListCallback read and set this fragment's private state.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(mAppEntity: AppModel): AppDetailTabStrategyFragment {
            return AppDetailTabStrategyFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("appEntity", mAppEntity)
                }
            }
        }

        fun adapterOf(fragment: AppDetailTabStrategyFragment): ArticleAdapter {
            return fragment.articleAdapter
        }

        fun getEmptyView(fragment: AppDetailTabStrategyFragment): EmptyView? {
            return fragment.emptyView
        }

        fun getRefreshView(fragment: AppDetailTabStrategyFragment): View? {
            return fragment.refreshView
        }

        fun setCurrentPage(fragment: AppDetailTabStrategyFragment, page: Int) {
            fragment.currentPage = page
        }

        fun setEndReached(fragment: AppDetailTabStrategyFragment, value: Boolean) {
            fragment.endReached = value
        }

    }

}

/*
 * Shows a paged, sortable list of articles fetched by POST request, with pull-to-refresh,
 * load-more and page states. initView reads the type and chat flag from the arguments, wires up
 * the RecyclerView, adapter, refresh layout and error retry, then reload asks for page 1. Every
 * request goes through requestPage. Its callback parses the JSON body and either replaces the
 * adapter data or appends to it, updating the pageIndex and loadEnd state that onLoadMore reads.
 * When opened from chat, tapping an item returns it to the calling activity and finishes that
 * activity.
 */
package com.norvinor.market.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import com.alibaba.fastjson.JSON
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ArticleListEntity
import com.norvinor.market.databinding.FragmentArticleListBinding
import com.norvinor.market.databinding.IncludeStateRefreshRvBinding
import com.norvinor.market.ui.adapter.ArticleAdapter
import com.norvinor.market.util.ui.activity.BaseBindingFragment
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response

class ArticleListFragment : BaseBindingFragment<FragmentArticleListBinding>() {

    private var type: Int = 0
    private var fromChat: Boolean = false
    private var binding: IncludeStateRefreshRvBinding? = null

    /**
     * Holds the page number reported by the server, not the one requested, and onLoadMore asks for
     * pageIndex + 1.
     */
    private var pageIndex: Int = 1
    private var sort: String = "New"
    /**
     * Set when a page holds fewer items than pageSize. For example, with pageSize 10 and 7 items
     * it becomes true, so the next load-more only calls loadMoreEnd and sends no request.
     */
    private var loadEnd = false

    private val adapter: ArticleAdapter by lazy { ArticleAdapter() }

    fun getSort(): String {
        return sort
    }

    fun setSort(sort: String) {
        // An unchanged sort is ignored, so no duplicate request is sent. A new sort shows the
        // loading state and restarts at page 1.
        if (this.sort == sort)
            return
        this.sort = sort
        reload()
    }

    companion object {
        fun newInstance(typeId: Int, isFromChat: Boolean): ArticleListFragment {
            val fragment = ArticleListFragment()
            val arguments = Bundle()
            // These keys must match the ones initView reads, where missing values fall back to 0
            // and false.
            arguments.putInt("type", typeId)
            arguments.putBoolean("IS_FROM_CHAT", isFromChat)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun initView(view: View) {
        arguments?.let {
            type = it.getInt("type", 0)
            fromChat = it.getBoolean("IS_FROM_CHAT", false)
        }
        initView()
        reload()
    }

    private fun initView() {
        // The included layout is bound onto the fragment binding's root. If getBinding gives null,
        // the return below stops setup before any listener is attached.
        binding =
            getBinding()?.let { IncludeStateRefreshRvBinding.bind(it.root) }
        binding?.rv?.layoutManager = LinearLayoutManager(hostActivity)
        binding?.rv?.addItemDecoration(
            SuperOffsetDecoration.Builder()
                .setMainEdgeSpaceAllRes(R.dimen.dp_15)
                .setMainAxisSpaceRes(R.dimen.dp_15)
                .setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
                .build()
        )
        binding?.let {
            adapter.bindToRecyclerView(it.rv)
        } ?: return

        adapter.setOnLoadMoreListener({ onLoadMore() }, binding?.rv)
        if (fromChat) {
            // Only in chat mode: the clicked item goes back in the result Intent under "data".
            adapter.setItemClickCallback { itemData ->
                val intent = Intent()
                intent.putExtra("data", itemData)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        }
        binding?.refreshLayout?.apply {
            setColorSchemeColors(AppSettings.getPrimaryColor())
            setProgressBackgroundColorSchemeColor(Color.WHITE)
            setOnRefreshListener {
                onRefresh()
            }
        }
        binding?.pageStateLayout?.setOnPageErrorClickListener {
            reload()
        }
        binding?.pageStateLayout?.setEmptyViewText("暂无相关文章")
    }

    private fun onRefresh() {
        // Unlike reload, this does not switch to the loading page, so the current list stays
        // visible while the refresh spinner runs.
        requestPage(1)
    }

    private fun onLoadMore() {
        //如果加载完成了，就不再加载
        if (loadEnd) {
            adapter.loadMoreEnd()
            return
        }
        requestPage(pageIndex + 1)
    }

    private fun reload() {
        binding?.pageStateLayout?.showLoading()
        requestPage(1)
    }

    /**
     * The page argument is sent as Page and also decides whether a failure shows the error page.
     * Whether data replaces or appends depends on the pageIndex in the response.
     */
    private fun requestPage(page: Int) {
        HttpRequestFactory.createPostRequest("gameHomeUrlInfo/Article.aspx", hostActivity)
            .params("Page", page)
            .params("Sort", sort)
            .params("Type", type)
            .execute(object : ErrorToastCallback<ArticleListEntity>(hostActivity) {
                override fun onSuccess(response: HttpResponse<ArticleListEntity>) {
                    response.body()?.let { bean ->
                        if (binding == null)
                            return
                        // The success state is shown before the code is checked, so a nonzero code
                        // keeps the page visible and only marks load-more as failed.
                        binding?.pageStateLayout?.showSuccess()
                        if (bean.code == 0) {
                            pageIndex = bean.pageIndex
                            //是否加载完成
                            loadEnd = bean.data.size < bean.pageSize
                            //如果是第一页
                            if (bean.pageIndex <= 1) {
                                if (bean.data.isEmpty())
                                    binding?.pageStateLayout?.showEmpty()
                                adapter.setNewData(bean.data)
                            } else {
                                adapter.addData(bean.data)
                                adapter.loadMoreComplete()
                            }
                        } else {
                            adapter.loadMoreFail()
                        }
                    }
                }

                override fun onError(response: HttpResponse<ArticleListEntity>?) {
                    // This check comes before super, so no error toast is raised once the binding
                    // is gone.
                    if (binding == null)
                        return
                    super.onError(response)
                    adapter.loadMoreFail()
                    // Only a first-page failure replaces the list with the error page, whose click
                    // handler calls reload.
                    if (page == 1)
                        binding?.pageStateLayout?.showError()
                }

                override fun onAfterFinish() {
                    if (binding == null)
                        return
                    // Stops the refresh spinner after any outcome, success or error.
                    binding?.refreshLayout?.isRefreshing = false
                }

                override fun convertResponse(response: Response): ArticleListEntity? {
                    // The body is parsed with fastjson into ArticleListEntity, and a response
                    // without a body yields null.
                    return response.body()?.run {
                        JSON.parseObject(string(), ArticleListEntity::class.java)
                    }
                }
            })
    }
}

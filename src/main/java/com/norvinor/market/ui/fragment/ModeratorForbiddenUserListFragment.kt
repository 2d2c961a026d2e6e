/*
 * Shows a paged list of users locked by a moderator and lets the moderator lift each lock. The
 * lazy-load hook and pull-to-refresh fetch page 1, and the adapter's load-more callback fetches
 * later pages. Each successful response becomes view models appended to the shared userList that
 * backs the adapter. The type argument picks topic locks (0) or speak locks (any other value) for
 * both the listing and the release request. The load, error and release paths all share page and
 * userList, so page should only advance through loadNextPage, where a failure can step it back.
 */
package com.norvinor.market.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.ApiConstants
import app.callback2.JsonCallback
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.entity.BaseDataEntity
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.UserForbiddenInfoEntity
import com.norvinor.market.databinding.ItemModeratorForbiddenUserListBinding
import com.norvinor.market.ui.adapter.GridByViewModelWithLoadingAdapter
import com.norvinor.market.ui.viewmodel.ModeratorForbiddenUserViewModel
import com.norvinor.market.ui.widget.page.PageStateLayout
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseLazyFragment
import model.HttpResponse
import net2.HttpRequestFactory
import app.activities.AppSettings

/**
 * 版主查看被封禁的列表
 */
class ModeratorForbiddenUserListFragment : BaseLazyFragment() {

    /**
     * Read once from the arguments bundle written by newInstance; null when the fragment has no
     * arguments.
     */
    private val sessionId by lazy {
        arguments?.getString("session_id")
    }

    /**
     * 0 selects topic locks, and any other value selects speak locks in both requests, including
     * null when there are no arguments.
     */
    private val type by lazy {
        arguments?.getInt("type", 0)
    }

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var pageStateLayout: PageStateLayout? = null
    /**
     * 1-based index of the last requested page.
     */
    private var page = 1

    /**
     * Owned by the fragment and handed to the adapter, so items are changed in place and followed
     * by a notify call rather than the list being replaced.
     */
    private val userList by lazy {
        mutableListOf<ModeratorForbiddenUserViewModel>()
    }

    private val adapter by lazy {
        GridByViewModelWithLoadingAdapter<ItemModeratorForbiddenUserListBinding, ModeratorForbiddenUserViewModel>(
            R.layout.item_moderator_forbidden_user_list,
            16,
            userList
        )
    }

    /**
     * Clears the items and re-enables load-more before fetching page 1, so a list that earlier
     * reached its end can page again.
     */
    private fun reloadFirstPage() {
        userList.clear()
        adapter.notifyDataSetChanged()
        adapter.setEnableLoadMore(true)
        page = 1
        loadData()
    }

    private fun loadNextPage() {
        // The page number is advanced before the request, and onError steps it back if the
        // request fails.
        ++page
        loadData()
    }

    private fun loadData() {
        swipeRefreshLayout?.isRefreshing = true
        // Sends the current page. A response code of 0 counts as success, and any other code is
        // routed to onError.
        HttpRequestFactory.createPostRequest("gameHomeUrlBBS/LockBBsUser.aspx", context)
            .params("Key", "")
            .params("SessionId", sessionId)
            .params("Type", (if (type == 0) {
                "LockTopic"
            } else {
                "LockSpeak"
            }))
            .params("Page", page)
            .execute(object : JsonCallback<BaseDataEntity>(this.context, BaseDataEntity::class.java) {
                override fun onSuccess(response: HttpResponse<BaseDataEntity>) {
                    val body = response.body()
                    if (body != null && body.code == 0) {
                        // This local list holds only the newly parsed page and shadows the field.
                        // Items are copied into the field through the qualified reference.
                        val userList =
                            JsonUtils.fromJsonList(body.data?.toJSONString(), UserForbiddenInfoEntity::class.java)
                        userList?.forEach {
                            this@ModeratorForbiddenUserListFragment.userList.add(
                                ModeratorForbiddenUserViewModel().apply {
                                    getForbiddenInfoLiveData().value = it
                                    // Set inside apply before add runs, so it stores the item's
                                    // index in the field list. The first item of an empty list
                                    // gets 0, and the eleventh item gets 10.
                                    getVisibilityLiveData().value = this@ModeratorForbiddenUserListFragment.userList.size
                                    getClickListenerLiveData().value = View.OnClickListener {
                                        releaseUser(this)
                                    }
                                }
                            )
                        }
                        // An empty page, or one shorter than body.pageSize, ends paging. For
                        // example, with a pageSize of 20, a page of 20 items allows another load,
                        // while a page of 7 stops it.
                        if (userList.isNullOrEmpty()) {
                            adapter.loadMoreEnd()
                        } else {
                            if (userList.size < body.pageSize) {
                                adapter.loadMoreEnd()
                            } else {
                                adapter.loadMoreComplete()
                            }
                        }

                        adapter.notifyDataSetChanged()
                    } else {
                        onError(response)
                    }
                }

                // Reached for transport failures and for non-zero codes passed on from onSuccess.
                // Only a failed later page is rolled back and marked as a load-more failure. A
                // failed first page leaves page at 1, and onFinish shows the empty state.
                override fun onError(response: HttpResponse<BaseDataEntity>?) {
                    NormalUtil.showToast(this@ModeratorForbiddenUserListFragment.context, response?.body()?.message ?: "获取数据失败")
                    if (page > 1) {
                        page--
                        adapter.loadMoreFail()
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Uses the field list, so the empty view appears only when nothing has been
                    // loaded and page is 1.
                    if (page == 1 && userList.size == 0) {
                        pageStateLayout?.showEmpty()
                        pageStateLayout?.setEmptyViewText("暂无被封禁的用户")
                    } else {
                        pageStateLayout?.showContent()
                        pageStateLayout?.setEmptyViewText("")
                    }
                    swipeRefreshLayout?.isRefreshing = false
                }
            })
    }

    /**
     * 解除封禁
     */
    private fun releaseUser(viewModel: ModeratorForbiddenUserViewModel) {
        // The dialog is not cancellable and is dismissed on both the success and the error path.
        LoadingDialog.showFragmentLoading(this, "加载中", false)
        // LockUserId comes from the entity the item was built with in loadData, and Act follows
        // the same type rule as the listing request.
        HttpRequestFactory.createPostRequest(ApiConstants.BBS_ACTION_URL, context)
            .params("Act", (if (type == 0) "ReleaseTopic" else "ReleaseSpeak"))
            .params("SessionId", sessionId)
            .params("UserId", AppSettings.getUserKey())
            .params("LockUserId", viewModel.getForbiddenInfoLiveData().value?.userId)
            .execute(object : JsonCallback<BaseJsonEntity>(this@ModeratorForbiddenUserListFragment.context, BaseJsonEntity::class.java) {
                override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                    val body = response.body()
                    if (body != null && body.code == 0) {
                        // Removes the view model captured by the item's click listener, so no
                        // refetch is needed. When the last item goes, page resets to 1 and the
                        // empty view is shown directly.
                        userList.remove(viewModel)
                        adapter.notifyDataSetChanged()
                        if (userList.size == 0) {
                            page = 1
                            pageStateLayout?.setEmptyViewText("")
                            pageStateLayout?.showEmpty()
                        }
                        NormalUtil.showToast(this@ModeratorForbiddenUserListFragment.context, "封禁解除成功")
                        LoadingDialog.dismissFragmentLoadingDelayed(this@ModeratorForbiddenUserListFragment)
                    } else {
                        // Non-zero codes reuse the error path, which shows the server message or a
                        // default text and closes the dialog.
                        onError(response)
                    }
                }

                override fun onError(response: HttpResponse<BaseJsonEntity>?) {
                    NormalUtil.showToast(this@ModeratorForbiddenUserListFragment.context, response?.body()?.message ?: "解除封禁失败")
                    LoadingDialog.dismissFragmentLoadingDelayed(this@ModeratorForbiddenUserListFragment)
                }
            })
    }
    
    companion object {
        @JvmStatic
        fun newInstance(sessionId: String, type: Int) : ModeratorForbiddenUserListFragment {
            val fragment = ModeratorForbiddenUserListFragment()
            val bundle = Bundle()
            bundle.putString("session_id", sessionId)
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The first load uses the initial page 1 and does not clear the list, unlike reloadFirstPage.
     */
    override fun onLazyLoad() {
        loadData()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_moderator_forbidden_user_list
    }

    /**
     * Binds the views, wiring pull-to-refresh to reloadFirstPage and the adapter's load-more to
     * loadNextPage. The blank empty state set here stays until onFinish of the first request
     * replaces it.
     */
    override fun initView(contentView: View?) {
        contentView?.let {
            val recyclerView = it.findViewById<RecyclerView>(R.id.recyclerView)
            pageStateLayout = it.findViewById(R.id.pageStateLayout)
            swipeRefreshLayout = it.findViewById(R.id.swipeRefreshLayout)
            swipeRefreshLayout!!.setColorSchemeColors(AppSettings.getPrimaryColor())
            swipeRefreshLayout!!.setProgressBackgroundColorSchemeColor(-0x1)
            swipeRefreshLayout!!.setOnRefreshListener {
                reloadFirstPage()
            }
            pageStateLayout?.showEmpty()
            pageStateLayout?.setEmptyViewText("")
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The adapter is bound to the RecyclerView before the load-more listener is attached,
            // and that listener also receives the same RecyclerView.
            adapter.bindToRecyclerView(recyclerView)
            adapter.setOnLoadMoreListener({
                loadNextPage()
            }, recyclerView)
        }
    }
}

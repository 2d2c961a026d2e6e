/*
 * Shows a user's profile feed as a list that supports pull-to-refresh and paging, with follow,
 * favorite and delete actions on each row. The first page comes from the "data" argument and is
 * drawn by initData; refreshes and later pages go through loadPage into requestUserDetail, whose
 * success handler either replaces the list through initData or appends rows. The loading flag,
 * currentPage and loadMoreEnd are shared between these steps, and setUserId must run before any
 * request because the id is sent with each one. Row clicks are routed by view id to a follow
 * request, a delete confirmation or navigation.
 */
package com.norvinor.market.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.activities.AppSettings
import app.callback2.BaseBodyCallback
import app.callback2.ErrorToastCallback
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.widget.EmptyView
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.entity.UserInfoDataEntity
import com.norvinor.market.data.entity.UserInfoHomeListEntity
import com.norvinor.market.data.entity.UserInfoRecordEntity
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.ui.adapter.UserInfoHomeAdapter
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import api.ApiUrls
import config.HttpConfig
import favorite.FavoriteHelper
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response

class UserInfoHomeFragment : Fragment() {

    /**
     * Host activity, cast once in onCreateView; used as the context for requests, toasts and the
     * login check.
     */
    private var baseActivity: BaseActivity? = null
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private var adapter: UserInfoHomeAdapter? = null
    private val masterItemDecoration by lazy { createMasterItemDecoration() }
    /**
     * Latest profile data seen; kept across pages so a response without userData does not clear
     * the header.
     */
    private var userData: UserInfoDataEntity? = null

    /**
     * Profile owner's id; stays 0 unless setUserId is called before the first request.
     */
    private var userId: Long = 0
    /**
     * Set when the last page held fewer records than pageSize; once true, loadMore tells the
     * adapter there is nothing left instead of sending a request.
     */
    private var loadMoreEnd = false
    /**
     * Guard against overlapping requests: set in loadPage, cleared in onAfterFinish of the request
     * callback.
     */
    private var loading = false

    private lateinit var emptyView: EmptyView

    private val refreshListener = SwipeRefreshLayout.OnRefreshListener { refreshData() }
    /**
     * Data backing the list: first the fragment argument, then each page-1 response.
     */
    private var listEntity: UserInfoHomeListEntity? = null

    /**
     * Page number taken from the last successful response, so the next load-more asks for
     * currentPage + 1.
     */
    private var currentPage = 1

    /**
     * Must be called before the view is created, because refresh and paging requests read userId
     * when they are built.
     */
    fun setUserId(userId: Long) {
        this.userId = userId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The null check keeps the first cast when the view is recreated. A host that is not a
        // BaseActivity makes the cast throw.
        if (baseActivity == null) {
            baseActivity = activity as BaseActivity?
        }
        return inflater.inflate(R.layout.item_p2rlv_user_info_home, container, false)
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments must exist and carry a "data" entry, because initData at the end of this
        // method dereferences listEntity with !!.
        listEntity = requireArguments().getSerializable("data") as UserInfoHomeListEntity?
        emptyView = view.findViewById(R.id.emptyView)
        emptyView.setText("该用户并没有任何的动态")

        swipeRefreshLayout = view.findViewById(R.id.p2rlv)
        swipeRefreshLayout.setColorSchemeColors(AppSettings.getPrimaryColor())
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE)
        recyclerView = view.findViewById(R.id.rlv_list)
        recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        adapter = UserInfoHomeAdapter(null)
        // The adapter is bound before the listeners are set, because the load-more listener is
        // tied to this RecyclerView.
        adapter!!.bindToRecyclerView(recyclerView)
        adapter!!.setOnLoadMoreListener(
                BaseQuickAdapter.RequestLoadMoreListener { loadMore() }, recyclerView)
        adapter!!.setOnItemChildClickListener { quickAdapter, v, position -> onItemChildClick(quickAdapter, v, position) }
        swipeRefreshLayout.setOnRefreshListener(refreshListener)
        // Draws the argument data right away, so no request is made until the user refreshes or
        // scrolls to the end.
        initData()
    }

    private fun refreshData() {
        // Page 1 with showRefresh true makes the swipe spinner visible, and the response replaces
        // the list instead of appending to it.
        loadPage(1, true)
    }

    private fun loadMore() {
        if (loadMoreEnd) {
            // Sends no request; it only tells the adapter the list is complete.
            adapter!!.loadMoreEnd()
        } else {
            loadPage(currentPage + 1, false)
        }
    }

    private fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.ll_love -> {
                val item = adapter!!.getItem(position)
                if (item != null) {
                    // A row already in the local favorite store of type 1 is sent actionType 1,
                    // which cancels the follow; otherwise actionType 0 adds it. The TextView
                    // passed along is the counter that updateFollowState adjusts.
                    if (FavoriteDao.isFavorite(item.jumpId, 1)) {
                        requestFollow(
                                item.jumpId,
                                null,
                                view.findViewById<View>(R.id.tv_love) as TextView, 1, 1)
                    } else {
                        requestFollow(
                                item.jumpId,
                                null,
                                view.findViewById<View>(R.id.tv_love) as TextView, 0, 1)
                    }
                }
            }

            R.id.downloadButton -> {
                val item = adapter!!.getItem(position)
                if (item != null) {
                    // favoriteType defaults to 0, so a recordType outside the listed cases sends
                    // an add request with type 0.
                    var favoriteType = 0
                    val result: Boolean
                    // Maps recordType to a favorite type, for example recordType 2 checks and
                    // sends type 6 and recordType 10 uses type 8. The looked-up state then decides
                    // between adding (0) and cancelling (1).
                    when (item.recordType) {
                        1 -> {
                            result = FavoriteDao.isFavorite(item.jumpId, 0)
                            favoriteType = 0
                        }

                        2 -> {
                            result = FavoriteDao.isFavorite(item.jumpId, 6)
                            favoriteType = 6
                        }

                        3 -> {
                            result = FavoriteDao.isFavorite(item.jumpId, 5)
                            favoriteType = 5
                        }

                        4 -> {
                            result = FavoriteDao.isFavorite(item.jumpId, 4)
                            favoriteType = 4
                        }

                        5 -> {
                            result = FavoriteDao.isFavorite(item.jumpId, 2)
                            favoriteType = 2
                        }

                        6 -> {
                            result = FavoriteDao.isFavorite(item.jumpId, 9)
                            favoriteType = 9
                        }

                        10 -> {
                            result = FavoriteDao.isFavorite(item.jumpId, 8)
                            favoriteType = 8
                        }

                        else -> result = false
                    }
                    if (result) {
                        // The clicked view is itself the ProgressBar whose label updateFollowState
                        // rewrites, so this id must be on a ProgressBar in the row layout.
                        requestFollow(item.jumpId, view as ProgressBar, null, 1, favoriteType)
                    } else {
                        requestFollow(item.jumpId, view as ProgressBar, null, 0, favoriteType)
                    }
                }
            }

            R.id.deleteView -> {
                val item = adapter!!.getItem(position)
                if (item != null) {
                    // Deletion happens only after the user confirms in the dialog.
                    showDeleteRecordDialog(item)
                }
            }

            R.id.layout_root -> {
                if (adapter != null) {
                    val item = adapter!!.getItem(position)
                    if (item != null) {
                        // The record's id is passed as a string together with its jump type and
                        // title; the two nulls are passed as they are.
                        JumpTypeUtil.jumpWithJumpId(view.context, item.jumpType, null, null, item.title, item.jumpId.toString())
                    }
                }
            }
        }
    }

    private fun deleteRecord(record: UserInfoRecordEntity) {
        // Deletes one record on the server and, when the response code is 0, removes the row
        // locally without reloading the list.
        val request = HttpRequestFactory.createPostRequest(
                HttpConfig.gameHomeUserDynamic(), context)
        request.E("Act", "DelRecord")
                .D("Id", record.id)
                .d(object : BaseBodyCallback<Int>() {

                    override fun onSuccess(bodyEntity: BaseBodyEntity<Int>) {
                        if (bodyEntity.code == 0) {
                            // The row is found with indexOf, which relies on equals of the record.
                            // Any exception from the removal is caught, so the success toast and
                            // the dialog dismissal still run.
                            try {
                                val index = adapter!!.data.indexOf(record)
                                adapter!!.remove(index)
                                if (adapter!!.data.isEmpty()) {
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            NormalUtil.showToast(context, "删除成功")
                            LoadingDialog.dismissLoading(context)
                        } else {
                            // A nonzero code is handed to the base callback instead of being shown
                            // here.
                            dispatchResult(bodyEntity)
                        }
                    }

                    override fun parseData(data: JSON?, parseObject: JSONObject): Int {
                        // The body's data is not used; success is judged only by the code.
                        return 0
                    }

                    override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<Int>?) {
                        var messageStr = message
                        val empty = TextUtils.isEmpty(messageStr)
                        // Falls back to a fixed failure text when the server message is null or
                        // empty.
                        if (empty) {
                            messageStr = "删除失败"
                        }
                        NormalUtil.showToast(context, messageStr)
                        LoadingDialog.dismissLoading(context)
                    }
                })
    }

    private fun updateFollowState(favoriteId: Long, progressBar: ProgressBar?, textView: TextView?, favoriteType: Int) {
        // Reads the state after the sync has updated the local store, so the label and counter
        // show the new state, not the one that was requested.
        val isAddFollow = FavoriteDao.isFavorite(favoriteId, favoriteType)

        progressBar?.setText(if (isAddFollow) "已关注" else "关注")

        if (textView != null) {
            // The counter text must be a plain integer, or parseInt throws. For example, "12"
            // becomes "13" when the item is now followed and "11" when it is not.
            var fansCount = Integer.parseInt(textView.text.toString())
            if (isAddFollow) {
                fansCount++
            } else {
                fansCount--
            }
            textView.text = fansCount.toString()
        }
    }

    private fun createMasterItemDecoration(): Any {
        return Any();
    }

    private fun requestUserDetail(page: Int) {
        // The page parameter picks between the first page, which resets the list, and later pages,
        // which are appended.
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlUser/UserDetail.aspx", baseActivity)
        // Own profile is requested without toUserId; visitors always send it
        if (!AppSettings.isUserIdEmpty()) {
            if (userId != AppSettings.getUserIdNumber()) {
                request.D("toUserId", userId)
            }
        } else {
            request.D("toUserId", userId)
        }
        request.C("Page", page)
                .d(object : ErrorToastCallback<UserInfoHomeListEntity>(baseActivity) {

                    override fun onError(response: HttpResponse<UserInfoHomeListEntity>?) {
                        super.onError(response)
                        // Reports a failed load-more to the adapter, even when the failed request
                        // was a page-1 refresh.
                        adapter!!.loadMoreFail()
                    }

                    override fun onAfterFinish() {
                        // Clears the spinner and the loading flag, so the next loadPage call can
                        // send a request.
                        swipeRefreshLayout.isRefreshing = false
                        loading = false
                    }

                    @Throws(Throwable::class)
                    override fun convertResponse(response: Response): UserInfoHomeListEntity {
                        // Parses the raw body with fastjson; a response without a body throws at
                        // the !!.
                        val body = JSON.parseObject(response.body()!!.string(), UserInfoHomeListEntity::class.java)
                        return body
                    }

                    override fun onSuccess(response: HttpResponse<UserInfoHomeListEntity>) {
                        val entity = response.body()
                        if (entity != null) {
                            if (entity.code == 0) {
                                if (entity.userData != null) {
                                    userData = entity.userData
                                    adapter!!.setUserInfo(userData)
                                    (activity as UserInfoActivity).refreshFollowStatus(userData!!.isFollow, userData!!.isToFollow)
                                }
                                // For example, pageSize 20 with 12 records sets loadMoreEnd, so
                                // the next scroll to the end stops paging.
                                loadMoreEnd = entity.recordData.size < entity.pageSize
                                currentPage = entity.page
                                // Page 1 or lower replaces listEntity and redraws through
                                // initData. Later pages are appended, and the adapter's loading
                                // footer is released.
                                if (entity.page <= 1) {
                                    if (entity.recordData.size <= 0) {
                                        emptyView.visibility = View.VISIBLE
                                    } else {
                                        emptyView.visibility = View.INVISIBLE
                                    }
                                    listEntity = entity
                                    initData()
                                } else {
                                    adapter!!.addData(entity.recordData)
                                    adapter!!.loadMoreComplete()
                                }
                            } else {
                                NormalUtil.showToast(baseActivity, entity.message)
                                adapter!!.loadMoreFail()
                            }
                        }
                    }
                })
    }

    /**
     * The three callback arguments are ignored; the toast and the UI update depend only on the
     * actionType and ids given here.
     */
    internal fun toggleFavorite(favoriteId: Long, progressBar: ProgressBar?, textView: TextView?, actionType: Int, favoriteType: Int) {
        FavoriteHelper.syncFavoriteStatus(favoriteType, actionType, favoriteId, baseActivity) { _, _, _ ->
            onFavoriteResult(actionType, favoriteId, progressBar, textView, favoriteType)
        }
    }

    private fun onFavoriteResult(
            actionType: Int,
            favoriteId: Long,
            progressBar: ProgressBar?,
            textView: TextView?,
            favoriteType: Int
    ) {
        // actionType 0 means the item was added, any other value means it was removed, matching
        // the mapping in requestFollow.
        if (actionType == 0) {
            NormalUtil.showToastRes(baseActivity, R.string.detail_fav_success)
        } else {
            NormalUtil.showToastRes(baseActivity, R.string.detail_unfav_success)
        }
        updateFollowState(favoriteId, progressBar, textView, favoriteType)
    }

    private fun loadPage(page: Int, showRefresh: Boolean) {
        // A request already in flight makes this a no-op, so a second refresh or load-more is
        // dropped instead of queued.
        if (loading) {
            return
        }
        loading = true
        // Only page 1 touches the spinner; load-more relies on the adapter's footer instead.
        if (page == 1) {
            swipeRefreshLayout.isRefreshing = showRefresh
        }
        requestUserDetail(page)
    }

    private fun showDeleteRecordDialog(item: UserInfoRecordEntity) {
        val context = context
        // A detached fragment has no context, so no dialog is shown.
        context ?: return
        NormalUtil.showConfirmDialog(context, null,
                "删除后将无法恢复。是否确认删除？",
                "删除动态",
                { deleteRecord(item) },
                "取消",
                { },
                false,
                false)
    }

    /**
     * Requires listEntity to be non-null. Cached user data is kept when listEntity carries none.
     * With null or empty recordData, only the empty view is shown.
     */
    private fun initData() {
        if (listEntity!!.userData != null) {
            userData = listEntity!!.userData
        }
        adapter!!.setUserInfo(userData)
        if (listEntity!!.recordData != null && listEntity!!.recordData.size != 0) {
            emptyView.visibility = View.GONE
            // setNewData replaces every row, so pages appended earlier are dropped when page 1 is
            // reloaded.
            adapter!!.setNewData(listEntity!!.recordData)
            listEntity!!.userData?.medals
        } else {
            emptyView.visibility = View.VISIBLE
            listEntity!!.userData?.medals
        }
    }

    private fun requestFollow(favoriteId: Long, progressBar: ProgressBar?, textView: TextView?, actionType: Int, favoriteType: Int) {
        // When requireLogin returns true, nothing is sent and no UI changes.
        if (LoginUtil.requireLogin(baseActivity, true)) {
            return
        }
        // actionType 0 sends AddFollow and any other value sends CancelFollow. The fragment and
        // the optional views are handed to FollowRequestCallback together with the ids.
        HttpRequestFactory.createPostRequest(ApiUrls.gameHomeUrl, baseActivity)
                .E("Act", if (actionType == 0) "AddFollow" else "CancelFollow")
                .E("UserId", AppSettings.getUserKey())
                .D("AppId", favoriteId)
                .C("fType", favoriteType)
                .d(FollowRequestCallback(actionType, favoriteId, favoriteType, this, progressBar, textView, baseActivity))
    }
}

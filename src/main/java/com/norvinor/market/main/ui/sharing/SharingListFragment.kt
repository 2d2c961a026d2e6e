/*
 * Shows one paged list whose data source is chosen by an integer tab type read from the fragment
 * arguments. Type 14 fetches user ranks from RankApi into SharingUserRankListAdapter. Every other
 * type fetches SharingEntity pages from SharingApi or RankApi into SharingListAdapter. onCreate
 * reads the arguments, initView wires the tag popup, refresh, load-more and row clicks, and
 * onFirstLoad starts the first fetch. Every fetch goes through loadData, which reads the shared
 * page counter and picks the request; buildListRequest and loadUserRank also set emptyText, which
 * the response handlers show for an empty first page. Rows can open detail or user screens, follow
 * or unfollow a ranked user with the result mirrored into FavoriteDao, and delete or edit an
 * upload after a confirmation dialog.
 */
package com.norvinor.market.main.ui.sharing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.activities.AppSettings
import app.callback2.BaseBodyCallback
import app.callback2.ErrorToastCallback
import app.store.ThrottleGate
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.entity.UserInfoForSharingEntity
import com.norvinor.market.databinding.SharingFragmentListBinding
import com.norvinor.market.main.adapter.SharingListAdapter
import com.norvinor.market.main.adapter.SharingUserRankListAdapter
import com.norvinor.market.main.entity.SharingEntity
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.request.PostRequest
import api.ApiUrls
import api.DeleteApi
import api.RankApi
import api.SharingApi
import favorite.FavoriteHelper
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import java.io.IOException

/**
 * Keeps the list state in fields: tab parameters from the arguments, the page counter, search key,
 * tag filter and empty tip. The request builders read these at call time, not when the request is
 * wired.
 */
class SharingListFragment : BaseBindingBehaviorFragment<SharingFragmentListBinding>() {
    /**
     * Target user for types 12 and 13. 0 means none, and for type 13 a value of 0 or less makes
     * the list request omit toUserId.
     */
    private var toUserId: Long = 0
    /**
     * Last search key applied by setSearchKeyInternal. While it is non-empty, the default branch
     * of buildListRequest sends it as Key and ignores the tags.
     */
    private var searchKey: String? = null

    /**
     * Created on the first tap of menuMoreView and reused afterwards, so its listeners are
     * attached only once.
     */
    private var tagPopupWindow: SelectTagPopupWindow? = null

    /**
     * Selects both the data source and the list layout. 11 is used when the arguments lack a type,
     * and only 14 uses the user rank adapter.
     */
    private var tabType = 11
    private var tabName = ""
    private var tabCode = ""
    /**
     * Tag filter read by the menu text, the tag popup, the list adapter and the default request
     * branch. updateTagMenuText puts the all-tag name back into it whenever it is empty.
     */
    private val selectedTagNames = mutableListOf<String>()
    /**
     * 1-based page to request next. Load-more raises it before the request, and a failed later
     * page lowers it again.
     */
    private var page = 1
    /**
     * Tip for an empty first page. Before each request it is overwritten per tab by
     * buildListRequest, by loadUserRank, or by the logged-out path of loadSharingList.
     */
    private var emptyText: String? = "暂无数据"

    /**
     * Lazy, so that it is built with the tab type, name and tags read in onCreate rather than with
     * the field defaults.
     */
    private val listAdapter by lazy {
        SharingListAdapter(tabType, tabName, selectedTagNames)
    }

    private val userListAdapter by lazy {
        SharingUserRankListAdapter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts from an empty filter, so only the tags from the arguments are used.
        selectedTagNames.clear()
        arguments?.let {
            tabType = it.getInt("type", 11)
            // Only type 11 reads the tab name and code, and buildListRequest later sends the code
            // as Status. Only types 12 and 13 read the target user.
            if (tabType == 11) {
                tabName = it.getString("tab_name", "")
                tabCode = it.getString("tab_code", "")
            } else if (tabType == 12 || tabType == 13) {
                toUserId = it.getLong("to_user_id", 0L)
            }
            val tagNames = it.getString("tag_name", null)
            if (tagNames != null) {
                // Splits a comma-separated string, so "A,B" becomes ["A","B"]. An empty entry, as
                // from "A,,B" or a blank string, makes the whole filter fall back to the all-tag
                // name below.
                val tagNameList = tagNames.split(",")
                for (tagName in tagNameList) {
                    selectedTagNames.add(tagName)
                }

                if (selectedTagNames.isEmpty() || selectedTagNames.contains("")
                ) {
                    selectedTagNames.clear()
                    selectedTagNames.add(SelectTagPopupWindow.mAllTagEntity.tagName ?: "")
                }
            }
        }
    }

    fun setSearchKey(key: String?) {
        // A null key is treated as the empty string, which clears an active search.
        setSearchKeyInternal(key ?: "")
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        // The tag menu and filter button are shown only for types 0 and 1. Those are the types
        // handled by the default, tag-aware branch of buildListRequest.
        if (tabType == 0 || tabType == 1) {
            binding.menuNameView.visibility = View.VISIBLE
            binding.menuMoreView.visibility = View.VISIBLE
        } else {
            binding.menuNameView.visibility = View.GONE
            binding.menuMoreView.visibility = View.GONE
        }
        updateTagMenuText()

        // Label for the collapsed filter button. A tap swaps in the collapse icon, and popup
        // dismissal restores this label.
        val closeText = SpannableStringBuilder()
        closeText.append("筛选")
        closeText.append(resources.getString(R.string.icon_page_turning_right_e669))

        // Set by a tag selection while the popup is open and checked on dismiss. Closing the popup
        // without choosing tags therefore does not reload.
        var isUpdateTag = false
        binding.menuMoreView.text = closeText
        binding.menuMoreView.setOnClickListener {
            binding.menuMoreView.text = resources.getString(R.string.icon_show_less_e66a)
            if (tagPopupWindow == null) {
                // The second argument is 1 for type 1 and 2 for every other type. This is the same
                // mapping buildListRequest uses for ClassType.
                tagPopupWindow = SelectTagPopupWindow(
                    binding.menuNameView,
                    if (tabType != 1) 2 else 1
                )
                tagPopupWindow?.apply {
                    setOnDismissListener {
                        binding.menuMoreView.text = closeText
                        if (isUpdateTag) {
                            // A changed filter restarts from page 1, so the new results replace
                            // the list instead of being appended.
                            page = 1
                            loadData()
                        }
                    }
                    listener = object : SelectTagPopupWindow.OnTagSelectedListener {
                        override fun onTagsSelected(selectedTagNameList: List<String>) {
                            // Replaces the whole filter with the popup's selection. The reload
                            // waits until the popup is dismissed.
                            selectedTagNames.clear()
                            selectedTagNames.addAll(selectedTagNameList)
                            updateTagMenuText()
                            isUpdateTag = true
                        }
                    }
                }
            }
            tagPopupWindow?.showWithSelection(binding.menuNameView, selectedTagNames)
            // Reset after showing, so that only selections made during this opening trigger the
            // reload on dismiss.
            isUpdateTag = false
        }

        val layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // Padding and background differ per tab; types not tested here keep the layout defaults.
        if (tabType == 12) {
            binding.recyclerView.setBackgroundResource(R.color.color_surface)
            binding.recyclerView.setPadding(0, ScreenUtils.dpToPx(15f)
                , 0, ScreenUtils.dpToPx(20f))
        }
        if (tabType == 13) {
            binding.recyclerView.setBackgroundResource(R.color.color_surface)
            binding.recyclerView.setPadding(
                0, 0
                , 0, ScreenUtils.dpToPx(20f)
            )
        }
        if (tabType == 15) {
            binding.recyclerView.setPadding(
                0,
                ScreenUtils.dpToPx(15f),
                0,
                0
            )
        }
        val adapter: BaseQuickAdapter<*, *>
        // Uses the same type 14 test as loadData, so the bound adapter is the one that receives
        // the fetched pages.
        if (tabType != 14) {
            adapter = listAdapter
        } else {
            adapter = userListAdapter
        }
        adapter.bindToRecyclerView(binding.recyclerView)
        binding.swipeRefreshPagerLayout.isEnabled = true
        // Pull-to-refresh reloads from page 1.
        binding.swipeRefreshPagerLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.swipeRefreshPagerLayout.setOnPageTipClickListener {
            // Tapping the tip opens the login screen only in the logged-out state of type 13. That
            // is the same condition under which loadSharingList shows its login tip.
            if (tabType == 13 && toUserId <= 0L && AppSettings.isUserIdEmpty()) {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
        adapter.setOnLoadMoreListener(
            {
                // Raised before loading. The onResult handlers lower it again if that page fails.
                page++
                loadData()
            }, binding.recyclerView)

        adapter.setOnItemClickListener { _, _, position ->
            val context = context ?: return@setOnItemClickListener
            // A failed read at this position is caught and printed, and the click is then ignored.
            var o: Any? = try {
                adapter.data[position]
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (o == null) {
                return@setOnItemClickListener
            }
            if (o is UserInfoForSharingEntity) {
                val toUserId = o.userId
                // A missing or non-numeric userId opens the user screen with id 0.
                UserInfoActivity.startActivity(context, toUserId?.toLongOrNull() ?: 0L)
            } else if (o is SharingEntity) {
                // Upload rows open their detail screen by id.
                SharingDetailActivity.startActivity(context, o.id)
            }
        }

        adapter.setOnItemChildClickListener { _, view1, position ->
            val activity = activity ?: return@setOnItemChildClickListener
            // Child clicks open dialogs or screens, so they are ignored once the host activity is
            // finishing or destroyed.
            if (activity.isFinishing || activity.isDestroyed) return@setOnItemChildClickListener

            var o: Any? = try {
                adapter.data[position]
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (o == null) {
                return@setOnItemChildClickListener
            } else if (o is UserInfoForSharingEntity) {
                if (view1.id == R.id.followButton) {
                    // When NormalUtil.isFastClick reports true, the tap is dropped before any
                    // dialog or request.
                    if (NormalUtil.isFastClick()) {
                        return@setOnItemChildClickListener
                    }
                    // With no logged-in user, a confirm dialog offers to open the login screen
                    // instead of following.
                    if (AppSettings.isUserIdEmpty()) {
                        NormalUtil.showConfirmDialog(
                            context,
                            "登录提醒",
                            "请登录以后再关注",
                            "取消",
                            null,
                            "去登录"
                        ) {
                            startActivity(Intent(context, LoginActivity::class.java))
                        }
                        return@setOnItemChildClickListener
                    }
                    // Compares the row's string id with the current user's id to block following
                    // oneself.
                    if (!o.userId.isNullOrEmpty() && o.userId == AppSettings.getUserId()) {
                        NormalUtil.showToast(context, "不能关注自己哦~")
                        return@setOnItemChildClickListener
                    }
                    val targetUserId: Long = o.userId?.toLongOrNull() ?: 0L
                    // Picks the request from the local favorite record. A user id of 123 already
                    // stored in FavoriteDao gives 1 and so an unfollow. An id not stored, or one
                    // that does not parse, gives 0 and a follow request.
                    val actionType = if (targetUserId > 0 && FavoriteDao.isFavorite(targetUserId, 9)) 1 else 0
                    requestFollow(o, targetUserId, actionType)
                }
            } else if (o is SharingEntity) {
                when (view1.id) {
                    R.id.deleteView -> {
                        confirmDelete(o)
                    }

                    R.id.editView -> {
                        // Editing an upload whose status equals the verified code asks for
                        // confirmation first. Any other status goes straight to the upload screen.
                        if (o.status == resources.getInteger(R.integer.sharing_post_code_verified)) {
                            showEditConfirmDialog(o)
                        } else {
                            startEditActivity(o)
                        }
                    }
                }
            }
        }
    }

    private fun showEditConfirmDialog(sharingEntity: SharingEntity) {
        // Back and outside taps do not close this dialog. Only the positive button opens the
        // upload screen, and either button dismisses it.
        AlertDialogFragment.Builder(context)
            .setMessage("修改资源后，将需要重新提交审核。是否继续修改？")
            .setNegativeButton("取消") { dialog, which ->
                dialog?.dismiss()
            }
            .setPositiveButton("修改资源") { dialog, which ->
                startEditActivity(sharingEntity)
                dialog?.dismiss()
            }
            .setCancelable(false)
            .setOutsideCancelable(false)
            .showDialog(childFragmentManager)
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        // Loads page 1 using the state prepared in onCreate and initView.
        loadData()
    }

    private fun setSearchKeyInternal(key: String) {
        // Ignored entirely while the shared ThrottleGate instance reports throttling, so the key
        // is not stored either.
        if (ThrottleGate.currentInstance.isThrottled) {
            return
        }
        // Two guards skip a reload: repeating the same non-empty key, and an empty key when no
        // search is active. Going from "abc" to "" passes both guards and reloads without Key.
        if (key == searchKey && !searchKey.isNullOrEmpty()) return
        if (searchKey.isNullOrEmpty() && key.isEmpty()) return
        // A new key hides the keyboard and restarts paging from page 1.
        NormalUtil.hideKeyboard(activity)
        searchKey = key
        page = 1
        loadData()
    }

    private fun loadData() {
        val binding = binding ?: return

        // Clamps the counter, so a rollback never leaves a page below 1.
        if (page < 1) {
            page = 1
        }
        // On page 1, a running pull-to-refresh already shows progress, so the full loading view is
        // used only for other first-page loads. Later pages keep the current content visible while
        // load-more runs.
        if (page == 1) {
            if (binding.swipeRefreshPagerLayout.isRefreshing) {
                binding.swipeRefreshPagerLayout.showSuccess()
            } else {
                binding.swipeRefreshPagerLayout.showLoading()
            }
        } else {
            binding.swipeRefreshPagerLayout.showSuccess()
        }
        // Type 14 is the only type served by loadUserRank. All other types build their request in
        // buildListRequest.
        if (tabType == 14) {
            loadUserRank()
        } else {
            loadSharingList()
        }
    }

    private fun updateTagMenuText() {
        val binding = binding ?: return
        val tagBuilder = StringBuilder()
        // An empty selection is filled in place with the all-tag name. Because of this,
        // buildListRequest then sends no TagName.
        if (selectedTagNames.isEmpty()) {
            selectedTagNames.add(SelectTagPopupWindow.mAllTagEntity.tagName ?: "")
        }
        // Joins the names with commas, so ["A","B"] is shown as "A,B".
        for (tag in selectedTagNames) {
            if (tagBuilder.isNotEmpty()) {
                tagBuilder.append(",")
            }
            tagBuilder.append(tag)
        }
        binding.menuNameView.text = tagBuilder
    }

    private fun updateFollowState(userEntity: UserInfoForSharingEntity, isFavorite: Boolean) {
        try {
            // Closes the loading dialog opened by requestFollow. A failure while dismissing is
            // only printed.
            LoadingDialog.dismissLoading(hostContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Finds the row by equality and rebinds only that row. An entity no longer in the list is
        // skipped.
        val pos = userListAdapter.data.indexOf(userEntity)
        if (pos < 0) return
        userListAdapter.notifyItemChanged(pos)
    }

    private fun toggleFollow(userEntity: UserInfoForSharingEntity, userId: Long, favoriteAction: Int) {
        // Hands the follow change and the given action to FavoriteHelper, and rebinds the row when
        // its callback reports back. Callback action 0 is passed on as true and any other value as
        // false.
        FavoriteHelper.syncFavoriteStatus(
            9, favoriteAction, userId, hostContext
        ) { _, action, _ ->
            if (action == 0) {
                updateFollowState(userEntity, true)
            } else {
                updateFollowState(userEntity, false)
            }
        }
    }

    // actionType 0 follows the user, any other value cancels the follow
    private fun requestFollow(userEntity: UserInfoForSharingEntity, userId: Long, actionType: Int) {
        // Shows a loading dialog that onFinish closes, then posts FollowUser or CancelFollowUser
        // for userId.
        LoadingDialog.showLoading(hostContext, "正在请求…")
        HttpRequestFactory.createPostRequest(ApiUrls.URL, hostContext)
            .params("Act", if (actionType == 0) "FollowUser" else "CancelFollowUser")
            .params("toUserId", userId)
            .execute(object : ErrorToastCallback<BaseJsonEntity>(hostContext) {
                override fun onFinish() {
                    try {
                        LoadingDialog.dismissLoading(hostContext)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                @Throws(IOException::class)
                override fun convertResponse(response: Response): BaseJsonEntity? {
                    // Reads the raw body and parses it into BaseJsonEntity. A missing body yields
                    // null.
                    val responseBody = response.body()
                    return if (responseBody != null) {
                        val json = responseBody.string()
                        if (json != null) {
                            JsonUtils.fromJson(json, BaseJsonEntity::class.java)
                        } else null
                    } else null
                }

                override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                    // Code 1 lets FavoriteHelper sync the status. Code 0 updates FavoriteDao here,
                    // adding the entry on follow or removing it on unfollow only when needed. Any
                    // other code shows the server message, or a default failure text if there is
                    // none.
                    if (response.body()?.code == 1) {
                        toggleFollow(userEntity, userId, actionType)
                    } else if (response.body()?.code == 0) {
                        if (actionType == 0) {
                            if (!FavoriteDao.isFavorite(
                                    userId,
                                    9
                                )
                            ) {
                                FavoriteDao.addFavorite(userId, 9)
                            }
                            updateFollowState(userEntity, true)
                        } else {
                            if (FavoriteDao.isFavorite(
                                    userId,
                                    9
                                )
                            ) {
                                FavoriteDao.removeFavorite(userId, 9)
                            }
                            updateFollowState(userEntity, false)
                        }
                    } else {
                        NormalUtil.showToast(
                            hostContext,
                            response.body()?.message ?: "操作失败"
                        )
                    }
                }
            })
    }

    private fun loadSharingList() {
        val binding = binding ?: return
        // Type 13 without a target user lists the current user's follows. Without a login, it
        // opens the login screen, empties the list, stops load-more and shows a login tip instead
        // of requesting.
        if (tabType == 13 && toUserId <= 0L && AppSettings.isUserIdEmpty()) {
            startActivity(Intent(activity, LoginActivity::class.java))
            emptyText = "登录后查看"
            // Page is reset, so the next load after logging in starts from the first page.
            page = 1
            listAdapter.setNewData(null)
            listAdapter.loadMoreEnd()
            listAdapter.setEnableLoadMore(false)
            binding.swipeRefreshPagerLayout.showStatusWithTip(
                SwipeRefreshPagerLayout.PageStatus.TIP,
                emptyText
            )
            return
        }

        val context = context ?: return
        // buildListRequest sets the tip for this tab, so it runs before the callbacks read
        // emptyText.
        buildListRequest(context)
            .execute(object : BaseBodyCallback<List<SharingEntity>>() {
                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<List<SharingEntity>>?) {
                    val binding = binding ?: return
                    // A failed first page shows the empty tip. A failed later page undoes the
                    // load-more increment, so a retry asks for the same page. In both cases a
                    // toast follows with the server message or a default text.
                    if (page == 1) {
                        binding.swipeRefreshPagerLayout.showEmptyTip(emptyText)
                    } else {
                        page--
                        listAdapter.loadMoreFail()
                        binding.swipeRefreshPagerLayout.showSuccess()
                    }
                    NormalUtil.showToastMessage(
                        context,
                        if (message.isNullOrEmpty()) "请求出错" else message
                    )
                }

                override fun parseData(data: JSON?, parseObject: JSONObject): List<SharingEntity>? {
                    // A missing data node is treated as an empty page rather than as an error.
                    return if (data != null) {
                        JsonUtils.fromJsonList(data.toJSONString(), SharingEntity::class.java)
                    } else {
                        emptyList<SharingEntity>()
                    }
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<List<SharingEntity>>) {
                    val binding = binding ?: return
                    // Only code 0 is treated as data; other codes go to dispatchResult.
                    if (bodyEntity.code == 0) {
                        val list = bodyEntity.body
                        // An empty page ends load-more. On page 1 it also clears the old rows and
                        // shows emptyText.
                        if (list == null || list.isEmpty()) {
                            if (page == 1) {
                                listAdapter.setNewData(null)
                                binding.swipeRefreshPagerLayout.showEmptyTip(emptyText)
                            } else {
                                binding.swipeRefreshPagerLayout.showSuccess()
                            }
                            listAdapter.loadMoreEnd()
                            listAdapter.setEnableLoadMore(false)
                        } else {
                            // Page 1 replaces the rows; later pages append.
                            if (page == 1) {
                                listAdapter.setNewData(list)
                            } else {
                                listAdapter.addData(list)
                            }
                            // A short page marks the end. With a pageSize of 20, a page of 20 rows
                            // keeps load-more enabled, while a page of 7 rows ends it.
                            if (list.size < bodyEntity.pageSize) {
                                listAdapter.loadMoreEnd()
                                listAdapter.setEnableLoadMore(false)
                            } else {
                                listAdapter.loadMoreComplete()
                                listAdapter.setEnableLoadMore(true)
                            }
                            binding.swipeRefreshPagerLayout.showSuccess()
                        }
                    } else {
                        dispatchResult(bodyEntity)
                    }
                }
            })
    }

    /**
     * Besides building the request, this sets emptyText for the chosen tab, and the response
     * handlers read it later. Tab 14 never comes here because loadData sends it to loadUserRank.
     */
    // HttpRequestFactory hands out raw requests; the callback fixes their body type.
    @Suppress("UNCHECKED_CAST")
    private fun buildListRequest(context: Context): PostRequest<BaseBodyEntity<List<SharingEntity>>> {
        // Every branch reads page, so the counter must be set before this call. Tabs 15 to 17
        // differ only in RankType.
        return when (tabType) {
            11 -> {
                emptyText = "有好资源不私藏，赶快上传吧"
                HttpRequestFactory.createPostRequest(SharingApi.URL, context)
                    .params("Act", "MyUp")
                    .params("Page", page)
                    .params("Status", tabCode)
            }

            12 -> {
                emptyText = "该玩家没有上传资源哦"
                HttpRequestFactory.createPostRequest(SharingApi.URL, context)
                    .params("Act", "toUserUp")
                    .params("Page", page)
                    .params("toUserId", toUserId)
            }

            13 -> {
                // A positive target lists that user's follows. Otherwise toUserId is omitted and
                // the list is the current user's own.
                if (toUserId > 0) {
                    emptyText = "TA还没有关注过的资源"
                    HttpRequestFactory.createPostRequest(SharingApi.URL, context)
                        .params("Act", "Follow")
                        .params("toUserId", toUserId)
                        .params("Page", page)
                } else {
                    emptyText = "您还没有关注过的资源"
                    HttpRequestFactory.createPostRequest(SharingApi.URL, context)
                        .params("Act", "Follow")
                        .params("Page", page)
                }
            }

            15 -> {
                emptyText = "没有排行榜单哦"
                HttpRequestFactory.createPostRequest(RankApi.URL, context)
                    .params("RankType", "Game")
                    .params("Page", page)
            }

            16 -> {
                emptyText = "没有排行榜单哦"
                HttpRequestFactory.createPostRequest(RankApi.URL, context)
                    .params("RankType", "Soft")
                    .params("Page", page)
            }

            17 -> {
                emptyText = "没有排行榜单哦"
                HttpRequestFactory.createPostRequest(RankApi.URL, context)
                    .params("RankType", "Reward")
                    .params("Page", page)
            }

            else -> {
                emptyText = "没有资源哦"
                // Default branch, used for types 0, 1 and any type not listed above. ClassType is
                // 1 for type 1 and 2 otherwise.
                var request = HttpRequestFactory.createPostRequest(SharingApi.URL, context).params("Page", page)
                    .params("ClassType", if (tabType == 1) 1 else 2)
                // A search key wins over tags, so with key "abc" and tags ["A"] only Key is sent.
                // Tags are sent only when the all-tag name is not among them, joined by commas, so
                // ["A","B"] becomes TagName "A,B".
                if (!searchKey.isNullOrEmpty()) {
                    emptyText = "没有查询到“$searchKey”相关资源"
                    request = request.params("Key", searchKey)
                } else if (selectedTagNames.isNotEmpty() && !selectedTagNames.contains(SelectTagPopupWindow.mAllTagEntity.tagName)) {
                    emptyText = "没有找到这些标签相关的资源"
                    val builder = StringBuilder()
                    for (tag in selectedTagNames) {
                        if (builder.isNotEmpty()) {
                            builder.append(",")
                        }
                        builder.append(tag)
                    }
                    request = request.params("TagName", builder.toString())
                }
                request
            }
        } as PostRequest<BaseBodyEntity<List<SharingEntity>>>
    }

    private fun loadUserRank() {
        // Same paging and result handling as loadSharingList, but for the user rank list and
        // userListAdapter. emptyText is set here because this path skips buildListRequest.
        val context = context ?: return
        emptyText = "没有排行榜单哦"
        HttpRequestFactory.createPostRequest(RankApi.URL, context)
            .params("RankType", "User")
            .params("Page", page)
            .execute(object : BaseBodyCallback<List<UserInfoForSharingEntity>>() {
                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<List<UserInfoForSharingEntity>>?) {
                    val binding = binding ?: return
                    // As in loadSharingList, a failed later page rolls back the counter so the
                    // next load-more repeats that page.
                    if (page == 1) {
                        binding.swipeRefreshPagerLayout.showEmptyTip(emptyText)
                    } else {
                        page--
                        userListAdapter.loadMoreFail()
                        binding.swipeRefreshPagerLayout.showSuccess()
                    }
                    NormalUtil.showToastMessage(
                        context,
                        if (message.isNullOrEmpty()) "请求出错" else message
                    )
                }

                override fun parseData(data: JSON?, parseObject: JSONObject): List<UserInfoForSharingEntity>? {
                    return if (data != null) {
                        JsonUtils.fromJsonList(data.toJSONString(), UserInfoForSharingEntity::class.java)
                    } else {
                        emptyList<UserInfoForSharingEntity>()
                    }
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<List<UserInfoForSharingEntity>>) {
                    val binding = binding ?: return
                    if (bodyEntity.code == 0) {
                        val list = bodyEntity.body
                        // An empty page ends load-more. For a non-empty page, pageSize from the
                        // response decides below whether more pages follow.
                        if (list == null || list.isEmpty()) {
                            if (page == 1) {
                                userListAdapter.setNewData(null)
                                binding.swipeRefreshPagerLayout.showEmptyTip(emptyText)
                            } else {
                                binding.swipeRefreshPagerLayout.showSuccess()
                            }
                            userListAdapter.loadMoreEnd()
                            userListAdapter.setEnableLoadMore(false)
                        } else {
                            if (page == 1) {
                                userListAdapter.setNewData(list)
                            } else {
                                userListAdapter.addData(list)
                            }
                            if (list.size < bodyEntity.pageSize) {
                                userListAdapter.loadMoreEnd()
                                userListAdapter.setEnableLoadMore(false)
                            } else {
                                userListAdapter.loadMoreComplete()
                                userListAdapter.setEnableLoadMore(true)
                            }
                            binding.swipeRefreshPagerLayout.showSuccess()
                        }
                    } else {
                        dispatchResult(bodyEntity)
                    }
                }
            })
    }

    private fun confirmDelete(sharingEntity: SharingEntity) {
        // Deletion needs an explicit confirm, in a dialog that back and outside taps do not close.
        AlertDialogFragment.Builder(context)
            .setMessage("删除资源后，资源将无法恢复。是否确认删除？")
            .setNegativeButton("取消") { dialog, which ->
                dialog?.dismiss()
            }
            .setPositiveButton("删除资源") { dialog, which ->
                deleteResource(sharingEntity)
                dialog?.dismiss()
            }
            .setCancelable(false)
            .setOutsideCancelable(false)
            .showDialog(childFragmentManager)
    }

    private fun deleteResource(sharingEntity: SharingEntity) {
        // The loading dialog is closed either by onResult or by a successful delete.
        LoadingDialog.showLoading(context, "正在删除资源")

        HttpRequestFactory.createPostRequest(DeleteApi.URL, context)
            .params("Act", "DelUp")
            .params("Id", sharingEntity.id)
            .execute(object : BaseBodyCallback<Int>() {
                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<Int>?) {
                    NormalUtil.showToast(
                        context,
                        if (message.isNullOrEmpty()) "资源删除失败" else message
                    )
                    LoadingDialog.dismissLoading(context)
                }

                // The response data is not parsed; the body is always 0.
                override fun parseData(data: JSON?, parseObject: JSONObject): Int? {
                    return 0
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<Int>) {
                    // On code 0 the row is found by equality and removed. An exception during
                    // removal is printed and does not block the success toast.
                    if (bodyEntity.code == 0) {
                        try {
                            val index = listAdapter.data.indexOf(sharingEntity)
                            listAdapter.remove(index)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        NormalUtil.showToast(context, "资源已删除")
                        LoadingDialog.dismissLoading(context)
                    } else {
                        dispatchResult(bodyEntity)
                    }
                }
            })
    }

    private fun startEditActivity(sharingEntity: SharingEntity) {
        val activity = activity ?: return
        // Does nothing when the host activity is gone, finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) return
        // 33795 is the request code for editing a resource
        SharingUploadActivity.startActivityForResult(
            activity,
            sharingEntity.id,
            33795
        )
    }

    companion object FACTORY {
        /**
         * Sets only the type, for lists that need no target user, tab or tags.
         */
        fun createByType(type: Int): SharingListFragment {
            val fragment = SharingListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * onCreate reads to_user_id only for types 12 and 13; other types ignore it.
         */
        fun createByUser(type: Int, toUserId: Long): SharingListFragment {
            val fragment = SharingListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putLong("to_user_id", toUserId)
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * Expects a comma-separated tag string. onCreate splits it and falls back to the all-tag
         * name if any entry is empty.
         */
        fun createByTags(type: Int, selectedTagNames: String): SharingListFragment {
            val fragment = SharingListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("tag_name", selectedTagNames)
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * Always type 11, and tabCode is sent as the Status parameter of the MyUp request.
         */
        fun createByTab(tabName: String, tabCode: String): SharingListFragment {
            val fragment = SharingListFragment()
            val bundle = Bundle()
            bundle.putInt("type", 11)
            bundle.putString("tab_name", tabName)
            bundle.putString("tab_code", tabCode)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}

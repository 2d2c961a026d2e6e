/*
 * Lets the user pick friends to mention and returns the choice to the caller. onCreate sets up a
 * title bar with a search field and a finish button, attaches the adapter and calls loadFriends,
 * which fills userList once from the server. The adapter holds the same userList and selectedUsers
 * instances as the activity, so selections made in the list are what the finish button returns.
 * Search text is filtered locally and saved in keyword, so text typed before the response arrives
 * is applied again once the list loads.
 */
package com.norvinor.market.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.FriendsDataEntity
import com.norvinor.market.data.entity.user.BaseUserEntity
import com.norvinor.market.databinding.ActivityAtUserNewBinding
import com.norvinor.market.ui.adapter.AtUserAdapter
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import net2.HttpRequestFactory
import api.ApiUrls
import app.activities.AppSettings
import app.callback2.JsonCallback
import model.HttpResponse
import ui.titlebar.TitleBarHelper

class AtUserActivity : BaseBindingActivity<ActivityAtUserNewBinding>() {

    /**
     * Backing list shared with the adapter; only loadFriends adds to it.
     */
    private val userList = mutableListOf<BaseUserEntity>()
    /**
     * Set shared with the adapter, which can mark and unmark users; the finish button reads it.
     */
    private val selectedUsers = mutableSetOf<BaseUserEntity>()
    /**
     * Last trimmed search text, filtered again after the list loads.
     */
    private var keyword = ""

    private val userAdapter by lazy {
        AtUserAdapter(userList, selectedUsers)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.setSearchMode(true)
        titleBarHelper.setSearchHint("请输入用户名")
        titleBarHelper.getSearchEditView()?.let { searchView ->
            searchView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Each edit filters the adapter by the trimmed text.
                override fun afterTextChanged(s: Editable?) {
                    keyword = s?.toString()?.trim()!!
                    val filter = userAdapter.filter
                    filter.filter(s?.toString()?.trim().orEmpty())
                }
            })
            // Returns true for the search key so the action is consumed; filtering already happens
            // while typing.
            searchView.setOnEditorActionListener { _, actionId, _ -> actionId == EditorInfo.IME_ACTION_SEARCH }
        }

        titleBarHelper.setRightView1Text("完成")
        titleBarHelper.setRightView1TextSize(
            mBaseActivity.resources.getDimension(R.dimen.sp_12)
        )
        titleBarHelper.setRightView1ClickListener {
            // With nothing selected, a toast is shown and the screen stays open.
            if (selectedUsers.isEmpty()) {
                NormalUtil.showToast(mBaseActivity, "没有选择好友")
                return@setRightView1ClickListener
            }
            // The view tag is a one-shot guard: the first click sets it, and later clicks return
            // early, so the result is set and finish runs only once.
            if (it.tag != null) return@setRightView1ClickListener
            LoadingDialog.showLoading(mBaseActivity, "数据处理中...")
            it.tag = true
            // Copies the set into an ArrayList, which the caller receives under the "user" extra
            // with RESULT_OK.
            val list = ArrayList<BaseUserEntity>()
            for (entity in selectedUsers) {
                list.add(entity)
            }
            val intent = Intent()
            intent.putExtra("user", list)
            setResult(RESULT_OK, intent)
            LoadingDialog.dismissLoading(mBaseActivity)
            finish()
        }
        titleBarHelper.build()

        // Loading stays visible until the request callback calls showContent, which happens on
        // error, on a nonzero code and on success.
        mBinding.pageStateLayout.showLoading()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.adapter = userAdapter

        loadFriends()
    }

    private fun loadFriends() {
        HttpRequestFactory.createPostRequest(
            ApiUrls.URL,
            mBaseActivity
        )
            .E("Act", "atFriend")
            .E("UserId", AppSettings.getUserKey())
            .d(object : JsonCallback<FriendsDataEntity?>(this, FriendsDataEntity::class.java) {
                override fun onError(response: HttpResponse<FriendsDataEntity?>?) {
                    super.onError(response)
                    mBinding.pageStateLayout.showContent()
                }

                override fun onSuccess(response: HttpResponse<FriendsDataEntity?>) {
                    var responseEntity = response.body()
                    // A null body becomes a failure entity with code 1, so it takes the same toast
                    // path as a server error.
                    if (null == responseEntity) {
                        responseEntity = FriendsDataEntity()
                        responseEntity.code = 1
                        responseEntity.message = "获取朋友列表失败"
                    }
                    if (responseEntity.code != 0) {
                        NormalUtil.showToast(this@AtUserActivity, responseEntity.message)
                        mBinding.pageStateLayout.showContent()
                        return
                    }
                    val friendsData = responseEntity.friendsData
                    // friendsData is turned back into a JSON string and parsed into users; a null
                    // or empty result leaves userList unchanged.
                    val friendArray = friendsData?.toJSONString()
                    val friendsList =
                        JsonUtils.fromJsonList(friendArray, BaseUserEntity::class.java)
                    if (!friendsList.isNullOrEmpty()) {
                        userList.addAll(friendsList)
                    }
                    // Filters again with the saved keyword so the list matches whatever is already
                    // typed.
                    userAdapter.filter.filter(keyword)
                    mBinding.pageStateLayout.showContent()
                }
            })
    }
}

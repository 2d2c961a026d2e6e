/*
 * Shows a paged list of the users a given user follows, or of that user's followers, depending on
 * a flag in the launching Intent. The companion builds the Intent. initParams passes it to
 * parseIntent, which reads the user id, sex, list type and chat flag, and finishes the activity
 * when the id is not positive. initView sets up the RecyclerView, then initData sets the title and
 * empty text, wires load-more, refresh and item clicks, and requests page 1. requestMoreUsers
 * tracks the page, calls the API on IO and routes each outcome to nested callbacks that update the
 * adapter and swipe layout on the main thread.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.activities.AppSettings
import app.api.UserApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.runOnMainThread
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.user.FollowedUserEntity
import com.norvinor.market.databinding.AbcLayoutTitleListWithSwipeBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.adapter.FollowUserListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.titlebar.TitleBarHelper
import kotlin.math.max

/**
 * 用户关注列表页
 *
 */
class UserFollowActivity : BaseActivity<BaseViewModel, AbcLayoutTitleListWithSwipeBinding>() {

    /**
     * createIntent is private, so callers start the screen through startForResultFromChat or
     * startActivity.
     */
    companion object{
        /**
         * 创建启动当前活动的Intent
         * @param context Context
         * @param userId Long
         * @param sex Int
         * @param isFollowedType Boolean 要显示的页码类型，true为关注的人，false为粉丝
         */
        private fun createIntent(
            context: Context,
            userId: Long,
            sex: Int,
            isFollowedType: Boolean,
        ): Intent {
            val intent = Intent(context, UserFollowActivity::class.java)
            // These keys and EXTRA_TYPE_FROM_CHAT are read back by parseIntent under the same
            // strings; if one side is renamed, parseIntent falls back to its default value.
            intent.putExtra("extra_user_id", userId)
            intent.putExtra("extra_user_sex", sex)
            intent.putExtra("extra_follow_type", isFollowedType)
            return intent
        }
        fun startForResultFromChat(
            activity: AppCompatActivity,
            userId: Long,
            sex:Int,
            isFollowedType: Boolean,
            requestCode: Int,
        ){
            val intent = createIntent(activity, userId,sex, isFollowedType)
            // Sets chat mode, which initData hands to the adapter as chatMode; the list is opened
            // for a result under requestCode.
            intent.putExtra("EXTRA_TYPE_FROM_CHAT", true)
            activity.startActivityForResult(intent,requestCode)
        }
        /**
         * No chat flag is added, so fromChat stays false.
         */
        fun startActivity(context: Context, userId: Long,sex: Int, isFollowedType: Boolean) {
            val intent = createIntent(context, userId,sex, isFollowedType)
            context.startActivity(intent)
        }
    }

    private var userId: Long = 0
    /**
     * 0 selects the list of followed users, 1 the list of followers; parseIntent maps the Boolean
     * extra true (also the default) to 0 and false to 1.
     */
    private var followType = 0
    private var sex: Int = 0
    private var fromChat = false
    /**
     * Last requested page; requestMoreUsers sets it and onFailed can roll it back by one.
     */
    private var page = 1
    /**
     * initData replaces this before the first request.
     */
    private var emptyText: String = "还没有关注的人"
    private val titleHelper by lazy {
        TitleBarHelper(this)
    }
    private val userListAdapter by lazy {
        FollowUserListAdapter()
    }

    /**
     * Returns false after parseIntent has already finished the activity for a missing or
     * non-positive user id.
     */
    override fun initParams(savedInstanceState: Bundle?): Boolean {
        val intent = intent
        return parseIntent(intent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.swipeRefreshPagerLayout.isEnabled = true
        mBinding.recyclerView.apply {
            setVerticalLayout()
            // Vertical padding combined with clipToPadding = false lets rows scroll through the
            // padding instead of being cut off at it.
            val spaceSize = getDimensionSize(R.dimen.dp_15)
            setPadding(0,spaceSize,0,spaceSize)
            clipChildren = false
            clipToPadding = false
        }
        userListAdapter.bindToRecyclerView(mBinding.recyclerView)
        initData()
    }

    private fun initData() {
        // A stored id that is not numeric gives null, which never equals userId, so the page is
        // treated as another user's.
        val isMyself = userId == AppSettings.getUserId().toLongOrNull()
        val text = if (isMyself) {
            "你"
        } else {
            // Sex 0 selects 他 and any other value selects 她; the signed-in user always gets 你.
            if(sex == 0) {
                "他"
            }else{
                "她"
            }
        }
        // Example: another user with sex 1 and followType 0 gets the title 她关注的人 and the empty
        // text 她还没有关注用户哦; for the signed-in user the title is 我的关注.
        if (followType == 0) {
            emptyText = text + "还没有关注用户哦"
            titleHelper.updateTitle(if (isMyself) "我的关注" else text + "关注的人", false)
        } else {
            emptyText = "还没有人关注"+text+"哦"
            titleHelper.updateTitle(if (isMyself) "我的粉丝" else "关注" + text + "的人", false)
        }
        userListAdapter.followType = followType
        userListAdapter.chatMode = fromChat
        // Each load-more requests page + 1.
        userListAdapter.setOnLoadMoreListener({this.loadNextPage()}, mBinding.recyclerView)
        userListAdapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                UserFollowActivity@this.onItemChildClick(adapter, view, position)
            }
        // Pull-to-refresh reloads page 1; requestMoreUsers then skips showLoading because the
        // refresh spinner is already showing.
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener { UserFollowActivity@this.refreshFirstPage() }
        requestMoreUsers(1)
    }

    private fun loadNextPage() {
        requestMoreUsers(page + 1)
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int,
    ) {
        when (view.id) {
            R.id.downloadButton -> {
                // Any exception from getItem ends the click without setting a result.
                val entity = try {
                    userListAdapter.getItem(position)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // The tapped entity goes back to the caller under the key data with RESULT_OK.
                val intent = Intent()
                intent.putExtra("data", entity)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun refreshFirstPage() {
        requestMoreUsers(1)
    }

    /**
     * Both pager hooks return null; paging is driven directly by requestMoreUsers.
     */
    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    private fun parseIntent(intent: Intent): Boolean {
        userId = intent.getLongExtra("extra_user_id", 0)
        sex = intent.getIntExtra("extra_user_sex", 0)
        followType = if (intent.getBooleanExtra("extra_follow_type", true)) 0 else 1
        fromChat = intent.getBooleanExtra("EXTRA_TYPE_FROM_CHAT", false)
        // A non-positive id shows a toast and closes the screen.
        if(userId <= 0){
            EventManager.getInstance().sendToastEvent("请选择一个用户查看")
            finish()
            return false
        }else{
            // Called from initParams, the Intent is the activity's own, so initData waits for
            // initView. From onNewIntent, a different Intent arrives, so initData rebuilds the
            // title and reloads page 1 here.
            if(intent != getIntent()){
                initData()
            }
            return true
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        parseIntent(intent)
    }

    /**
     * 请求指定页的关注或粉丝列表
     * @param pageIndex Int
     */
    private fun requestMoreUsers(pageIndex: Int) {
        // Values below 1 are clamped to 1. The result is stored in page and kept in requestPage,
        // which the request and the failure rollback read.
        page = max(pageIndex, 1)
        // Later callbacks compare the live page against this captured value to tell whether a
        // newer request has moved it.
        val requestPage = page
        // Page 1 shows the full loading state unless a refresh spinner is already visible; later
        // pages keep the list visible and rely on the adapter's load-more footer.
        if (page == 1) {
            if (!mBinding.swipeRefreshPagerLayout.isRefreshing) {
                mBinding.swipeRefreshPagerLayout.showLoading()
            }
        } else {
            mBinding.swipeRefreshPagerLayout.showSuccess()
        }
        // Clears the list and shows emptyText; it is also used when the first page fails.
        fun onEmpty() {
            runOnMainThread {
                userListAdapter.setNewData(null)
                mBinding.swipeRefreshPagerLayout.showEmptyTip(emptyText)
            }
        }
        fun onFailed() {
            runOnMainThread {
                // Example: page 3 fails while page is still 3, so page drops to 2 and the next
                // load-more asks for 3 again. If a newer request has changed page, it is left
                // alone.
                if (page == requestPage) {
                    page--
                }
                userListAdapter.loadMoreFail()
            }
        }
        fun onComplete(
            isFirstPage: Boolean,
            data: List<FollowedUserEntity>,
        ) {
            runOnMainThread {
                if (isFirstPage) {
                    userListAdapter.setNewData(data)
                } else {
                    userListAdapter.addData(data)
                }
                // Leaves load-more enabled so the next scroll can fetch another page.
                userListAdapter.loadMoreComplete()
                mBinding.swipeRefreshPagerLayout.showSuccess()
            }
        }
        fun onEnd(
            isFirstPage: Boolean,
            data: List<FollowedUserEntity>?,
        ) {
            runOnMainThread {
                if (data != null) {
                    if (isFirstPage) {
                        userListAdapter.setNewData(data)
                    } else {
                        userListAdapter.addData(data)
                    }
                }
                // Stops further load-more, because the server returned a short or empty page.
                userListAdapter.loadMoreEnd(true)
                mBinding.swipeRefreshPagerLayout.showSuccess()
            }
        }
        // The request runs on IO and is cancelled with the lifecycle. Every UI change goes through
        // runOnMainThread.
        lifecycleScope.launch(Dispatchers.IO) {
            val data = try {
                // Both endpoints receive the same requestPage and userId; only the list type
                // decides which one is called.
                val response = if (followType == 0) {
                    UserApi.getMyFollowList(requestPage, userId)
                } else {
                    UserApi.getUserFollowList(requestPage, userId)
                }
                response.await()
            } catch (e: Exception) {
                null
            }
            // A toast appears only when the response carries a message.
            if (data == null || !data.isResponseSuccess) {
                data?.message?.let {
                    EventManager.getInstance().sendToastEvent(it)
                }
                if (requestPage == 1) {
                    onEmpty()
                } else {
                    onFailed()
                }
            } else {
                val list = data.data
                if (list.isNullOrEmpty()) {
                    // The first-page decision here uses the server's isFirstPage, not requestPage.
                    if (data.isFirstPage) {
                        onEmpty()
                    } else {
                        onEnd(false, null)
                    }
                } else if (list.size < data.getPageSize()) {
                    onEnd(data.isFirstPage, list)
                } else {
                    onComplete(data.isFirstPage, list)
                }
            }
        }
    }
}

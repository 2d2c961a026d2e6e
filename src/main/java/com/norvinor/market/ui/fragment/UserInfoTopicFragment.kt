/*
 * Shows one user's posts and replies as a single swipe-to-refresh list, and lets the viewer open
 * them, open the full post or reply list, or delete a reply. The host must call setUserInfo before
 * the view is created, because onViewCreated and the click handler read the id, gender and profile
 * entity it stores. onViewCreated builds the list and starts the first load. Later swipes go
 * through refresh, which lets only one request run at a time by setting isLoading and clearing it
 * in onAfterFinish. A successful reply joins the post array and then the reply array into one
 * adapter list, and a delete removes the matching row in place.
 */
package com.norvinor.market.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import app.callback2.JsonCallback
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.widget.EmptyView
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.UserInfoDataEntity
import com.norvinor.market.data.entity.UserInfoTopicEntity
import com.norvinor.market.data.entity.UserInfoTopicListEntity
import com.norvinor.market.ui.activity.CommentDetailActivity
import com.norvinor.market.ui.activity.TopicDetailActivity
import com.norvinor.market.ui.activity.TopicListOfMineActivity
import com.norvinor.market.ui.adapter.UserInfoTopicAdapter
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseActivity
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.ArrayList
import api.ApiConstants
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response

class UserInfoTopicFragment : Fragment() {

    companion object {}

    /**
     * Set from the hosting activity the first time onCreateView runs, and kept after that; every
     * request, toast and activity launch uses it.
     */
    private var activity: BaseActivity? = null

    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: UserInfoTopicAdapter
    private lateinit var emptyView: EmptyView
    private lateinit var refreshView: View

    /**
     * Zero means no user has been set yet, and refresh sends no request in that case.
     */
    private var userId: Long = 0
    private var gender: String? = null
    /**
     * True from the moment a load starts until onAfterFinish runs, so a swipe during a load is
     * ignored rather than starting a second request.
     */
    private var isLoading: Boolean = false
    private lateinit var userEntity: UserInfoDataEntity
    private val initialPage = 1

    /**
     * Gender is stored on its own because the adapter needs it in onViewCreated; the whole entity
     * is kept for the names, avatar and medal used when opening the full lists.
     */
    fun setUserInfo(userId: Long, userEntity: UserInfoDataEntity) {
        this.userId = userId
        this.gender = userEntity.gender
        this.userEntity = userEntity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The cast is done only once, so a later onCreateView keeps the first activity.
        if (activity == null) {
            activity = this.getActivity() as BaseActivity?
        }

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.item_p2rlv_r, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(com.umeng.R.id.root)
            .setBackgroundResource(R.color.color_surface)
        refreshLayout = view.findViewById(R.id.p2rlv)
        refreshLayout.setColorSchemeColors(AppSettings.getPrimaryColor())
        refreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE)
        refreshView = view.findViewById(R.id.refreshView)
        recyclerView = view.findViewById(R.id.rlv_list)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = UserInfoTopicAdapter()
        // The !! depends on setUserInfo having run with an entity whose gender is not null.
        adapter.setUserInfo(userId, gender!!)
        adapter.bindToRecyclerView(recyclerView)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(
                adapter,
                view,
                position,
            )
        }
        emptyView = view.findViewById(R.id.emptyView)
        emptyView.setText("该用户从未发过帖子或回帖")
        refreshLayout.setOnRefreshListener(refreshListener)
        // The first load passes false so the swipe spinner stays hidden; only user swipes show it.
        refresh(false)
    }

    private fun onSwipeRefresh() {
        refresh(true)
    }

    /**
     * Skips everything when userId is not positive or a load is in flight; otherwise it hides the
     * retry view and shows the spinner only if asked.
     */
    private fun refresh(needRefresh: Boolean) {
        if (userId > 0) {
            if (isLoading) {
                return
            }
            isLoading = true
            refreshLayout.isRefreshing = needRefresh
            refreshView.visibility = View.INVISIBLE
            loadTopics()
        }
    }


    //加载数据
    private fun loadTopics() {
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlUser/UserRecord_BBS.aspx", activity)
        //如果是他人列表，则增加一个参数toUserId
        if ("" + userId != AppSettings.getUserId()) {
            request.D("toUserId", userId)
        }

        request.d(object :
            ErrorToastCallback<UserInfoTopicListEntity>(activity) {
            override fun onError(response: HttpResponse<UserInfoTopicListEntity>?) {
                super.onError(response)
                // The retry view appears only when the list is empty, so rows already loaded stay
                // visible after a failed request.
                if (adapter.data.size <= 0) {
                    refreshView.visibility = View.VISIBLE
                }
                adapter.loadMoreFail()
            }

            // Runs after both success and error, so the spinner and the isLoading guard are always
            // reset.
            override fun onAfterFinish() {
                refreshLayout.isRefreshing = false
                isLoading = false
            }

            override fun onSuccess(response: HttpResponse<UserInfoTopicListEntity>) {
                val entity = response.body()!!
                when (entity.code) {
                    0 -> {
                        // The list is rebuilt if either array has items; when both are null or
                        // empty only the empty view is shown, and the adapter's current rows are
                        // left in place.
                        if ((entity.topicData != null && entity.topicData.size != 0) || (entity.commentData != null && entity.commentData.size != 0)) {
                            emptyView.visibility = View.GONE
                            val list = ArrayList<UserInfoTopicEntity>()
                            // Posts come first, then replies, and the first item of each group
                            // gets isFirst. For 2 posts and 3 replies the list has 5 rows: rows 0
                            // and 1 are posts, rows 2 to 4 are replies, and rows 0 and 2 are
                            // marked first.
                            if (entity.topicData != null && entity.topicData.size > 0) {
                                var i = 0
                                val size = entity.topicData.size
                                while (i < size) {
                                    val uite = entity.topicData[i]
                                    if (i == 0) {
                                        uite.isFirst = true
                                    }
                                    uite.isTopic = true
                                    list.add(uite)
                                    i++
                                }
                            }
                            if (entity.commentData != null && entity.commentData.size > 0) {
                                var i = 0
                                val size = entity.commentData.size
                                while (i < size) {
                                    val uite = entity.commentData[i]
                                    if (i == 0) {
                                        uite.isFirst = true
                                    }
                                    uite.isTopic = false
                                    list.add(uite)
                                    i++
                                }
                            }
                            adapter.setNewData(list)

                        } else {
                            emptyView.visibility = View.VISIBLE
                        }
                    }

                    else -> {
                        // A non-zero code shows the server's message and marks load-more as
                        // failed, and the existing rows are kept.
                        NormalUtil.showToast(this@UserInfoTopicFragment.activity, entity.message)
                        adapter.loadMoreFail()
                    }
                }
            }

            override fun convertResponse(response: Response): UserInfoTopicListEntity? {
                // Parses the whole response body with fastjson; the body can be read only once, so
                // it is read here and nowhere else.
                return JSON.parseObject(
                    response.body()!!.string(),
                    UserInfoTopicListEntity::class.java
                )
            }

        })
    }


    /**
     * Created when the fragment is constructed, so it already exists when onViewCreated attaches
     * it.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener { onSwipeRefresh() }


    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int,
    ) {
        // Reads the row from the fragment's own adapter, not from the adapter parameter; the
        // result can be null for a position outside the data.
        val uite = this.adapter.getItem(position)
        when (view.id) {
            // Posts open the post detail screen; replies open the reply detail screen with -1 as
            // the third argument.
            com.umeng.R.id.root -> {
                if (uite!!.isTopic) {
                    TopicDetailActivity.startActivity(activity!!, uite.id)
                } else {
                    activity!!.startActivity(CommentDetailActivity.createIntent(activity, uite.id, -1))
                }
            }
            R.id.tv_more -> {
                //是否拥有帖子使用的主语是‘xx的’还是‘我的’
                val hadTopic =
                    !AppSettings.isUserIdEmpty() && AppSettings.getUserId() == userEntity.userId.toString()
                val sb: String
                val userId: Long
                if (hadTopic) {
                    sb = "我的"
                    userId = 0
                } else {
                    // Any gender value other than "男" gives the "她的" prefix, including null.
                    sb = if (userEntity.gender == "男") {
                        "他的"
                    } else {
                        "她的"
                    }
                    // Viewing your own profile passes 0 as the id; anyone else's passes the
                    // profile's id, with the prefix for the title.
                    userId = this.userId
                }

                if (uite != null) {
                    if (uite.isTopic) {
                        TopicListOfMineActivity.startActivity(
                            activity!!,
                            userEntity.nickName,
                            userEntity.avatar,
                            userEntity.medal,
                            userEntity.medalName,
                            sb + "帖子",
                            userId
                        )
                    } else {
                        TopicCommentListActivity.startActivity(
                            activity!!, if (userId == 0L && !AppSettings.isUserIdEmpty()) {
                                AppSettings.getUserId().toLong()
                            } else {
                                userId
                            }, sb + "回帖"
                        )
                    }
                }
            }
            R.id.ll_delete -> {
                // This branch assumes the row exists and that it is a reply the viewer may delete.
                deleteComment(uite!!)
            }
        }
    }


    /**
     * Shows a loading dialog, posts the delete request with the reply's id, and on success removes
     * that row from the list.
     */
    private fun deleteComment(uite: UserInfoTopicEntity) {

        LoadingDialog.showFragmentLoading(this,"正在删除回帖",false)
        val request =
            HttpRequestFactory.createPostRequest(ApiConstants.BASE_URL, activity).E("Act", "DelMyComment")
                .D("CommentId", uite.id)
        request.d(object :
            JsonCallback<BaseJsonEntity>(activity, BaseJsonEntity::class.java) {
            // Falls back to a fixed failure text when there is no response or no message; the
            // loading dialog is always dismissed here.
            override fun onError(response: HttpResponse<BaseJsonEntity>?) {
                val baseJsonEntity = response?.body()
                NormalUtil.toast(this@UserInfoTopicFragment.activity, baseJsonEntity?.message ?: "删除回帖失败")
                LoadingDialog.dismissFragmentLoadingDelayed(this@UserInfoTopicFragment)
            }

            override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                val baseJsonEntity = response.body()
                if (baseJsonEntity != null && baseJsonEntity.code == 0) {
                    //从列表中删除
                    val adapter = this@UserInfoTopicFragment.adapter
                    // Finds the row with indexOf on the same entity that was clicked, so a refresh
                    // that replaced the list between the click and the reply changes which index
                    // is found.
                    adapter.remove(adapter.data.indexOf(uite))
                    NormalUtil.toast(this@UserInfoTopicFragment.activity, "该条回帖已删除")
                    LoadingDialog.dismissFragmentLoadingDelayed(this@UserInfoTopicFragment)
                } else {
                    // A reply with a non-zero code or no body goes through the same error path, so
                    // it shows the same toast and dismisses the dialog.
                    onError(response)
                }
            }
        })
    }

}

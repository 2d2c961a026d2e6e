/*
 * Shows one forum section and lets the user follow it, sign in to it and post in it. The section
 * id comes from the launching intent, and requestSessionDetail loads the section from the server.
 * On success it fills the collapsible header (icon, counts, moderators, related game,
 * sub-sections, follow and sign-in buttons) and builds one TopicListFragment page per tab. The
 * tabs are the two fixed titles followed by the section's comma-separated emotion list. Follow
 * state lives in the local FavoriteDao; each detail load makes it match the server's hasFollow,
 * and the follow button re-reads it. onCreate and onNewIntent both run handleIntent and then
 * initData, so a reused instance reloads everything for the new id.
 */
package com.norvinor.market.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.base.deprecated.BaseFragmentPagerAdapter
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.entity.ModeratorAuthorityType
import com.norvinor.market.data.entity.SessionDetailEntity
import com.norvinor.market.data.entity.SessionListEntity
import com.norvinor.market.data.entity.SessionSignDataListEntity
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.databinding.ActivitySessionDetailBinding
import com.norvinor.market.databinding.ActivitySessionDetailHeadBinding
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.main.ui.SessionSignDialogFragment
import com.norvinor.market.ui.fragment.TopicListFragment
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.ui.widget.CommentSortPopup
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.SignCalendar
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import app.callback2.ErrorToastCallback
import app.callback2.JsonCallback
import favorite.FavoriteHelper
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import server.FollowApi
import server.SessionLogApi
import server.SignSessionApi
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper
import kotlin.math.abs

/**
 * 版块详情页
 */
class SessionDetailActivity : BaseBindingActivity<ActivitySessionDetailBinding>() {

    companion object {

        /**
         * 固定在表情分类之前的标签
         */
        private val DEFAULT_TAB_TITLES = arrayOf("全部", "精华")

        /**
         * Opens the detail page for sessionId. With CLEAR_TOP plus SINGLE_TOP, an instance already
         * in the task is brought to the top and gets the new id through onNewIntent instead of a
         * second instance being created.
         */
        @JvmStatic
        fun startActivity(context: Context, sessionId: Int) {
            val intent = Intent(context, SessionDetailActivity::class.java)
            intent.putExtra("session_id", sessionId)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }

    }

    // region Fields & Properties

    var sessionId: Int = 0
        /**
         * Set only in handleIntent from the "session_id" extra; it stays 0 before that, and every
         * request, FavoriteDao lookup and moderator check reads it.
         */
        private set

    /**
     * 当前版块详细信息
     */
    private var sessionDetail: SessionDetailEntity? = null

    /**
     * 是否已签到
     */
    private var hasSigned: Boolean = false

    /**
     * 当前 Activity
     */
    private var selfActivity: SessionDetailActivity? = null

    /**
     * 签到弹框
     */
    private var signDialog: SessionSignDialogFragment? = null

    /**
     * 分页适配器
     */
    private var pagerAdapter: BaseFragmentPagerAdapter? = null

    /**
     * 版块名称
     */
    private var sessionName = ""

    /**
     * TitleBar
     */
    private val titleBarHelper: TitleBarHelper by lazy { TitleBarHelper(this) }

    /**
     * 排序弹框
     */
    private val sortPopup: CommentSortPopup by lazy { CommentSortPopup(this) }

    /**
     * 头部布局
     */
    private val headBinding: ActivitySessionDetailHeadBinding by lazy { ActivitySessionDetailHeadBinding.bind(mBinding.root) }

    /**
     * 表情字符串
     */
    private var emotion: String = ""

    /**
     * 分割线
     */
    private val masterItemDecoration by lazy {
        // Shared decoration object, so initSessionInfo can remove it and add it again on every
        // reload.
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Leaves the first moderator flush and puts a dp_10 gap to the left of each later
                // item: positions 1 and 2 get the gap, position 0 does not.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = view.resources.getDimensionPixelSize(R.dimen.dp_10)
                }
            }
        }
    }

    // endregion

    // region Protected Methods

    @SuppressLint("ClickableViewAccessibility")
    private fun initSessionInfo() {
        // Does nothing until requestSessionDetail has stored sessionDetail; every listener set
        // below captures this session snapshot, so a later reload sets them all again.
        sessionDetail?.let { session ->
            // 图标
            GlideImageLoader.loadRectImage(
                this,
                session.sessionIcon,
                headBinding.sessionIconView,
                R.drawable.ic_default_for_app_icon,
                resources.getDimensionPixelSize(R.dimen.dp_10)
            )
            // 版块名称
            headBinding.sessionNameView.text = session.sessionName
            // 版块介绍
            headBinding.sessionDescriptionView.text =
                if (TextUtils.isEmpty(session.sessionDescription)) "暂时没有版块简介" else session.sessionDescription
            // 帖子数量
            headBinding.topicCountView.text =
                "${StringUtil.formatNumberWithUnit(session.topicNum, 10000, true)}个帖子"
            // 关注数量
            headBinding.followersCountView.text =
                "${StringUtil.formatNumberWithUnit(session.fansCount, 10000, true)}人关注"
            // 评论数量
            headBinding.commentCountView.text =
                "${StringUtil.formatNumberWithUnit(session.commentCount, 10000, true)}条回帖"

            // 版主列表信息
            val masters = session.masters
            // A null or empty moderator list hides the whole moderator row, and no adapter is
            // bound.
            if (masters.isNullOrEmpty()) {
                headBinding.masterLayout.visibility = View.GONE
            } else {
                headBinding.masterLayout.visibility = View.VISIBLE
                // 设置列表数据
                val masterRecyclerView = headBinding.masterRecyclerView
                masterRecyclerView.setHorizontalLayout()
                masterRecyclerView.isNestedScrollingEnabled = false
                // Removed before adding because this runs on each successful detail load;
                // RecyclerView adds up the offsets of repeated decorations, so adding twice would
                // double the gap.
                masterRecyclerView.removeItemDecoration(masterItemDecoration)
                masterRecyclerView.addItemDecoration(masterItemDecoration)
                // A new adapter is built and bound on every reload, replacing the previous one on
                // the same RecyclerView.
                object : BaseQuickAdapter<UserEntity, BaseViewHolder>(
                    R.layout.item_session_detail_master,
                    masters
                ) {
                    override fun convert(helper: BaseViewHolder, item: UserEntity) {
                        helper.setText(R.id.masterUserNameView, item.nickName)
                    }
                }.bindToRecyclerView(headBinding.masterRecyclerView)
            }

            // 相关游戏信息
            val relatedGameId = session.relatedGameId
            // A null relatedGameId counts as 0, so the game entry shows only for a positive id.
            if ((relatedGameId ?: 0L) > 0L) {
                headBinding.gameView.visibility = View.VISIBLE
                headBinding.gameView.setOnClickListener {
                    // A null platform is treated as 1; platform 1 uses the id-only jump overload,
                    // and any other value is passed through with the id.
                    val platform = session.relatedGamePlatform ?: 1
                    if (platform == 1) {
                        JumpTypeUtil.jumpByJumpId(
                            this@SessionDetailActivity,
                            session.relatedGameId
                        )

                    } else {
                        JumpTypeUtil.jumpByJumpId(
                            this@SessionDetailActivity,
                            session.relatedGameId ?: 0L,
                            platform
                        )
                    }
                }
            } else {
                headBinding.gameView.visibility = View.GONE
            }

            // 子版块信息
            val sessions = session.subSessionList
            // With no sub-sections, both the list and its toggle row are hidden.
            if (sessions.isNullOrEmpty()) {
                headBinding.childSessionLayout.setGone()
                headBinding.childSessionToggleLayout.setGone()
            } else {
                // The toggle state is read back from the label itself: if the label equals
                // toggleOffText the list is collapsed and a click expands it, otherwise a click
                // collapses it.
                val toggleOffText = "点击此处展开子版块"
                val toggleOnText = "点击此处收缩子版块"
                headBinding.childSessionToggleLayout.setVisible()
                headBinding.childSessionToggleView.text = toggleOffText
                // Every reload starts with the sub-section list collapsed, whatever state it had
                // before.
                headBinding.childSessionLayout.setGone()

                headBinding.childSessionToggleView.setOnClickListener {
                    if (headBinding.childSessionToggleView.text == toggleOffText) {
                        headBinding.childSessionToggleView.text = toggleOnText
                        headBinding.childSessionLayout.setVisible()
                    } else {
                        headBinding.childSessionToggleView.text = toggleOffText
                        headBinding.childSessionLayout.setGone()
                    }
                }

                headBinding.childSessionRecyclerView.setHorizontalLayout()
                headBinding.childSessionRecyclerView.setupOffsetDecoration {
                    setMainAxisSpaceRes(R.dimen.dp_10)
                }

                headBinding.childSessionRecyclerView.isNestedScrollingEnabled = false
                object : BaseQuickAdapter<SessionEntity, BaseViewHolder>(
                    R.layout.item_child_session,
                    sessions
                ) {
                    override fun convert(helper: BaseViewHolder, item: SessionEntity) {
                        helper.setText(R.id.sessionNameView, item.sessionName)
                        helper.itemView.setOnClickListener {
                            // Opens the same activity for the child section; with its launch flags
                            // this instance can be reused and reload through onNewIntent.
                            SessionDetailActivity.startActivity(this@SessionDetailActivity, item.sessionId)
                        }
                    }
                }.bindToRecyclerView(headBinding.childSessionRecyclerView)
            }

            // 版主列表的触摸事件交给信息区域处理
            headBinding.masterRecyclerView.setOnTouchListener { _, event ->
                headBinding.infoLayout.onTouchEvent(event)
            }

            // 点击信息区域查看版块介绍
            headBinding.infoLayout.setOnClickListener {
                // Request code 19 returns the edited description, which onActivityResult writes
                // into sessionDetail.content.
                SessionDescriptionActivity.startActivityForResult(
                    this@SessionDetailActivity,
                    session,
                    19
                )
            }

            // Checks run in this order: drop fast repeat clicks, send logged-out users to login,
            // sign in if not yet signed, otherwise open the sign dialog.
            headBinding.signInRankView.setOnClickListener {
                if (NormalUtil.isFastClick()) {
                    return@setOnClickListener
                }
                if (AppSettings.isUserIdEmpty()) {
                    val intent = Intent(mBaseActivity, LoginActivity::class.java)
                    startActivity(intent)
                    return@setOnClickListener
                }

                if (!hasSigned) {
                    requestSignIn()
                } else {
                    // When SignCalendar.canSign is true for this section, the sign log is fetched
                    // first and requestSignLog shows the dialog; otherwise the dialog opens at
                    // once.
                    val needLoadLog = SignCalendar.canSign(sessionId.toLong())

                    if (needLoadLog) {
                        requestSignLog()
                    } else {
                        // The dialog is created once per loaded section and then reused;
                        // onNewIntent clears it, so a new section gets a dialog built with its own
                        // id and signGold.
                        if (signDialog == null) {
                            signDialog =
                                SessionSignDialogFragment.newInstance(sessionId.toLong(), sessionDetail!!.signGold)
                        }
                        signDialog?.let {
                            // Dismissed first when already added, because showing a DialogFragment
                            // that is already added to a FragmentManager throws.
                            if (it.isAdded) {
                                it.dismiss()
                            }
                            it.show(
                                this@SessionDetailActivity.supportFragmentManager, ""
                            )
                        }
                    }
                }
            }

            // Only the debounce and the login check guard the talent hall; signing in is not
            // needed.
            headBinding.talentRankView.setOnClickListener {
                if (NormalUtil.isFastClick()) {
                    return@setOnClickListener
                }
                if (AppSettings.isUserIdEmpty()) {
                    val intent = Intent(mBaseActivity, LoginActivity::class.java)
                    startActivity(intent)
                    return@setOnClickListener
                }

                TalentHallActivity.startActivity(mBaseActivity, sessionId)
            }

            // Refreshes the follow button after the header is filled; the refresh itself runs
            // after a delay.
            updateFollowView()
        }
    }

    /**
     * Chooses the drawable only from hasSigned, so callers must set hasSigned before calling this.
     */
    private fun updateSignInIcon() {
        headBinding.signInRankView.setImageResource(
            if (hasSigned) R.drawable.bg_forum_session_signed_in
            else R.drawable.bg_forum_session_sign_in
        )
    }

    /**
     * 关注类型
     */
    val forumType = 4

    /**
     *设置关注
     */
    private fun toggleFollow() {
        // Needs a user key, otherwise it opens login. The action comes from the local FavoriteDao
        // state read before the request: already followed sends CancelFollow, not followed sends
        // AddFollow.
        val userKey = AppSettings.getUserKey()
        if (userKey.isNullOrEmpty()) {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            return
        }

        // Closed in onFinish, so it goes away on success and on failure.
        LoadingDialog.showDefaultActivityLoading(this)

        val isFavorite = FavoriteDao.isFavorite(sessionId.toLong(), forumType)
        // forumType is sent as fType and also keys the local FavoriteDao records, so both sides
        // use the same type.
        val request = HttpRequestFactory.createPostRequest(FollowApi, mBaseActivity)
            .params("Act", if (isFavorite) "CancelFollow" else "AddFollow")
            .params("UserId", userKey)
            .params("AppId", sessionId)
            .params("fType", forumType)

        request.execute(object : ErrorToastCallback<BaseJsonEntity>(mBaseActivity) {
            override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                // Only code 0 changes local state: a cancelled follow passes 1 and an added follow
                // passes 0 to toggleFavorite.
                if (response.body()?.code == 0) {
                    toggleFavorite(if (isFavorite) 1 else 0)
                }
            }

            override fun onFinish() {
                LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
            }

            // The body is parsed with fastjson; a missing body yields null, so onSuccess sees no
            // code and changes nothing.
            override fun convertResponse(response: Response): BaseJsonEntity? {
                response.body()?.let {
                    return JSON.parseObject(it.string(), BaseJsonEntity::class.java)
                }
                return null
            }
        })
    }

    /**
     * 收藏/取消收藏
     */
    fun toggleFavorite(actionType: Int) {
        // actionType 0 means a follow was added and 1 means one was removed, as chosen in
        // toggleFollow. After FavoriteHelper syncs the status, the matching toast shows and the
        // button is refreshed.
        FavoriteHelper.syncFavoriteStatus(forumType, actionType, sessionId.toLong(), mBaseActivity) { _, _, _ ->
            if (actionType == 0) {
                NormalUtil.showToastRes(mBaseActivity, R.string.detail_fav_success)
            } else {
                NormalUtil.showToastRes(mBaseActivity, R.string.detail_unfav_success)
            }
            updateFollowView()
        }
    }

    /**
     * The label and click listener are set 500 ms after the call, from FavoriteDao's state at that
     * moment. The button becomes visible in both branches; handleIntent hides it until this runs.
     */
    fun updateFollowView() {
        // followView.tag serves as a busy flag: it is set here, the click handler calls
        // toggleFollow only while it is null, and the delayed block clears it at its end.
        this.headBinding.followView.tag = true
        headBinding.followView.postDelayed({
            headBinding.followView.visibility = View.VISIBLE
            val isFavorite = FavoriteDao.isFavorite(
                sessionId.toLong(), forumType
            )
            if (isFavorite) {
                headBinding.followView.text = "已关注"
            } else {
                headBinding.followView.visibility = View.VISIBLE
                headBinding.followView.text = "+ 关注"
            }
            if (mBaseActivity != null) {
                headBinding.followView.setOnClickListener {
                    if (headBinding.followView.tag == null) {
                        headBinding.followView.tag = true
                        toggleFollow()
                        headBinding.followView.tag = null
                    }
                }
            }
            headBinding.followView.tag = null
        }, 500)
    }


    // endregion

    // region Network Methods

    private fun requestSessionDetail() {
        // Sends the section id and the user key, which can be empty for guests, and drives the
        // page state: net error on failure, success view and header setup on code 0.
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlBBS/SessionDetail.aspx", mBaseActivity)
            .params("SessionId", sessionId)
            .params("UserId", AppSettings.getUserKey())

        request.execute(object : ErrorToastCallback<SessionDetailEntity>(mBaseActivity) {

            // The error page's retry click, set in handleIntent, calls this request again.
            override fun onError(response: HttpResponse<SessionDetailEntity>?) {
                super.onError(response)
                mBinding.swipeRefreshPagerLayout.showNetError()
            }

            override fun onFinish() {
                // Called from onFinish, so it runs whether the request succeeded or failed.
                HiddenSplash(false)
            }

            override fun onSuccess(response: HttpResponse<SessionDetailEntity>) {
                val entity = response.body()
                if (entity != null) {

                    // The header, hidden in handleIntent, becomes visible for any parsed body,
                    // including error codes.
                    headBinding.appBarLayout.visibility = View.VISIBLE
                    if (entity.code == 0) {

                        mBinding.swipeRefreshPagerLayout.showSuccess()

                        headBinding.appBarLayout.visibility = View.VISIBLE

                        sessionDetail = entity
                        sessionName = entity.sessionName


                        // The server flag wins over local state. Logged-out users always count as
                        // not following, and the local record changes only when the two disagree:
                        // server true with local false adds it, server false with local true
                        // removes it.
                        val startIsFavorite = !AppSettings.isUserIdEmpty() && entity.hasFollow
                        val isFavorite =
                            FavoriteDao.isFavorite(entity.sessionId.toLong(), forumType)
                        if (startIsFavorite && !isFavorite) {
                            FavoriteDao.addFavorite(entity.sessionId.toLong(), forumType)
                        } else if (!startIsFavorite && isFavorite) {
                            FavoriteDao.removeFavorite(entity.sessionId.toLong(), forumType)
                        }

                        // hasSigned and sessionDetail must be set before the icon, header and
                        // pager are built, because all three read them.
                        hasSigned = entity.hasSigned
                        // 初始化
                        updateSignInIcon()
                        initSessionInfo() // 初始化版块信息
                        initViewPager() // 初始化viewPager
                    } else {

                        mBinding.swipeRefreshPagerLayout.showNetError()

                        // A non-zero code shows the server message, or a fallback text when it is
                        // empty. The dialog cannot be cancelled, and its only button finishes the
                        // activity.
                        AlertDialogFragment.Builder(selfActivity)
                            .setMessage(if (TextUtils.isEmpty(entity.message)) "加载版块信息出错" else entity.message)
                            .setPositiveButton("知道了") { dialog, _ ->
                                dialog?.dismiss()
                                this@SessionDetailActivity.finish()
                            }
                            .setCancelable(false)
                            .setOutsideCancelable(false)
                            .showDialog(supportFragmentManager)
                    }
                }
            }

            override fun convertResponse(response: Response): SessionDetailEntity? {
                response.body()?.let {
                    return JSON.parseObject(it.string(), SessionDetailEntity::class.java)
                }
                return null
            }
        })
    }

    /**
     * Loads this section's sign history. On code 0 it stores the history and then shows the sign
     * dialog; a null body or any other code goes through onError.
     */
    private fun requestSignLog() {
        LoadingDialog.showLoading(mBaseActivity, "正在加载", false)

        val request = HttpRequestFactory.createPostRequest(SessionLogApi, mBaseActivity)
            .params("Act", "getSignLog")
            .params("SessionId", sessionId)

        request.execute(object : JsonCallback<SessionSignDataListEntity>(
            mBaseActivity,
            SessionSignDataListEntity::class.java
        ) {

            // Uses the server message when there is one, otherwise a fixed fallback, and always
            // closes the loading dialog.
            override fun onError(response: HttpResponse<SessionSignDataListEntity>?) {
                val activity = this@SessionDetailActivity.mBaseActivity
                var message = response?.body()?.message
                if (message == null) {
                    message = "获取数据失败"
                }
                NormalUtil.showMessage(activity, message)
                LoadingDialog.dismissActivityLoadingDelayed(activity)
            }

            override fun onSuccess(response: HttpResponse<SessionSignDataListEntity>) {

                val entity = response.body()
                entity?.run {

                    if (code == 0) {
                        data?.let { entityList ->
                            if (entityList.size > 0) {
                                // The last element's signDate is saved as the section's earliest
                                // sign time, so the list is taken as ordered with the oldest entry
                                // last.
                                val lastEntity = entityList[entityList.size - 1]
                                AppSettings.setSessionSignEarliestTime(
                                    sessionId.toLong(),
                                    lastEntity.signDate
                                )
                                // Replaces the calendar's records for this section with the
                                // fetched list instead of merging them.
                                SignCalendar.replaceSignsForSession(
                                    entityList,
                                    sessionId.toLong()
                                )
                            }
                        }

                        if (signDialog == null) {
                            signDialog = SessionSignDialogFragment.newInstance(sessionId.toLong(), sessionDetail!!.signGold)
                        }
                        signDialog?.let {
                            if (it.isAdded) {
                                it.dismiss()
                            }
                            it.show(this@SessionDetailActivity.supportFragmentManager, "")
                        }

                        LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                        return
                    }
                }
                // Reached for a null body or a non-zero code, which share the error path and its
                // message fallback.
                onError(response)
            }
        })
    }

    /**
     * Signs the user in to this section. On code 0 it updates hasSigned, the calendar and the icon
     * before the optional dialog step.
     */
    private fun requestSignIn() {
        LoadingDialog.showLoading(mBaseActivity, "正在签到", false)

        val request = HttpRequestFactory.createPostRequest(SignSessionApi, mBaseActivity)
            .params("UserId", AppSettings.getUserKey())
            .params("Act", "SignSession")
            .params("SessionId", sessionId)

        request.execute(object : JsonCallback<BaseJsonEntity>(mBaseActivity, BaseJsonEntity::class.java) {

            override fun onError(response: HttpResponse<BaseJsonEntity>?) {
                val activity = this@SessionDetailActivity.mBaseActivity
                var message = response?.body()?.message
                if (message == null) {
                    message = "签到失败"
                }
                NormalUtil.showMessage(activity, message)
                LoadingDialog.dismissActivityLoadingDelayed(activity)
            }

            override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                val entity = response.body()
                entity?.run {
                    if (code == 0) {
                        // Today's sign is added to SignCalendar before the canSign check below, so
                        // that check sees the new sign.
                        hasSigned = true
                        SignCalendar.addTodaySign(sessionId.toLong())
                        updateSignInIcon()
                        NormalUtil.showMessage(mBaseActivity, message ?: "完成签到")
                        LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)

                        // The dialog step runs only when AppSettings.isNeedShowSignDialog() is
                        // true, and saveSignDialogDate is recorded after either branch.
                        if (AppSettings.isNeedShowSignDialog()) {
                            if (SignCalendar.canSign(sessionId.toLong())) {
                                // requestSignLog opens its own loading dialog and shows the sign
                                // dialog once the log is stored.
                                requestSignLog()
                            } else {
                                if (signDialog == null) {
                                    signDialog =
                                        SessionSignDialogFragment.newInstance(sessionId.toLong(), sessionDetail!!.signGold)
                                }
                                signDialog?.let {
                                    if (it.isAdded) {
                                        it.dismiss()
                                    }
                                    it.show(this@SessionDetailActivity.supportFragmentManager, "")
                                }
                            }

                            AppSettings.saveSignDialogDate()
                        }
                        return
                    }
                }
                // A null body or a non-zero code ends here, and the message falls back to the
                // sign-in failure text.
                onError(response)
            }

        })
    }

    // endregion

    // region Override Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Kept for requestSessionRemind, which posts its badge updates through runOnUiThread on
        // this reference.
        selfActivity = this

        // TopBar
        titleBarHelper.also { bar ->
            bar.setSearchMode(true)
            bar.setSearchHint("搜索帖子或版块")
            // Search needs a loaded section; before the detail arrives it only shows a toast.
            bar.setSearchTouchListener {
                if (sessionDetail != null) {
                    NewSearchActivity.startActivity(this@SessionDetailActivity, sessionId, sessionName)
                } else {
                    NormalUtil.showToast(mBaseActivity, "参数有误！")
                }
            }
            bar.setRightView1Text("发帖")
            bar.setRightView1TextSize(bar.getDimensionFloat(R.dimen.textSizeBodyLarge))
            bar.setRightView1TextColor(bar.getColorCompat(R.color.color_on_surface))
            // Logged-out users go to login; others open the post editor prefilled with this
            // section's emotion list, id and name.
            bar.setRightView1ClickListener {
                if (AppSettings.isUserIdEmpty()) {
                    val i = Intent(this@SessionDetailActivity, LoginActivity::class.java)
                    startActivity(i)
                } else {
                    val intent = EditTopicActivity.getStartIntentForLocal(
                        this@SessionDetailActivity,
                        emotion,
                        sessionId,
                        sessionName
                    )
                    // Request code 18 makes onActivityResult reload the selected tab's topic list.
                    startActivityForResult(intent, 18)
                }
            }
        }

        // The loading state stays until requestSessionDetail shows success or a net error.
        mBinding.swipeRefreshPagerLayout.showLoading()

        // handleIntent must run first, because initData's request and the follow lookup read the
        // sessionId it sets.
        handleIntent(intent)

        initData()
    }

    /**
     * Reached when the launch flags reuse this instance, for example after a sub-section tap.
     * signDialog is dropped because it still holds the previous section's id and signGold.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        mBinding.swipeRefreshPagerLayout.showLoading()

        signDialog = null

        handleIntent(intent)

        initData()
    }

    /**
     * Refreshes the follow button and sign icon each time the page returns to the foreground. For
     * moderators with the post-forbidden authority it also refreshes the title-bar badge.
     */
    override fun onResume() {
        super.onResume()

        updateFollowView()
        updateSignInIcon()

        if (AppSettings.getModeratorAuthority(
                sessionId.toString(),
                ModeratorAuthorityType.AUTHORITY_POST_FORBIDDEN
            )
        ) {
            requestSessionRemind()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            18 -> { // 发帖成功
                try {
                    val adapter = mBinding.viewPager.adapter
                    // Uses the ViewPager's current adapter rather than the pagerAdapter field.
                    val pagerAdapter = if (adapter is BaseFragmentPagerAdapter) adapter else null
                    pagerAdapter?.let {
                        // The fragment is looked up by the tab layout's selected position; only a
                        // TopicListFragment is reloaded, and any exception is printed instead of
                        // thrown.
                        val fragment = it.getFragmentAt(headBinding.tabLayout.selectedTabPosition)
                        if (fragment != null && fragment is TopicListFragment) {
                            fragment.reloadWithPrepend()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            19 -> { // 版块描述编辑
                val content = data?.getStringExtra("content")
                // A missing "content" extra sets the description content to null.
                sessionDetail?.content = content
            }
        }
    }

    /**
     * Reads the section id and sets up per-section title bar, sort, scroll and back-to-top
     * handlers. A null intent keeps the previous sessionId.
     */
    private fun handleIntent(intentParam: Intent?) {
        headBinding.followView.visibility = View.GONE

        intentParam?.let {
            // -1 is the default used to detect a missing extra, so an id of -1 itself can never be
            // opened.
            val sessionId = it.getIntExtra("session_id", -1)
            if (sessionId == -1) {
                NormalUtil.showToast(mBaseActivity, "参数有误！")
                finish()
                // This return leaves handleIntent itself, because let is inline, so none of the
                // setup below runs.
                return
            }
            this@SessionDetailActivity.sessionId = sessionId
        }

        // 设置版主管理按钮
        titleBarHelper.also { bar ->
            val manageEnabled = AppSettings.getModeratorAuthority(
                sessionId.toString(),
                ModeratorAuthorityType.AUTHORITY_POST_FORBIDDEN
            )
            // Moderators with the post-forbidden authority for this section get a manage button
            // that opens the topic handling page, and the badge is requested right away. Other
            // users have the icon cleared.
            if (manageEnabled) {
                bar.setRightView2IconText(resources.getString(R.string.icon_liebiao_biaozhun_e76d))
                bar.setRightView2IconSize(bar.getDimensionFloat(R.dimen.sp_14))
                bar.setRightView2ClickListener {
                    HandleTopicListActivity.startActivity(mBaseActivity, sessionId)
                }
                requestSessionRemind()
            } else {
                bar.setRightView2IconText(null)
            }
        }


        // Retrying from the error page repeats only the detail request.
        mBinding.swipeRefreshPagerLayout.setOnPageErrorClickListener {
            requestSessionDetail()
        }

        // 排序按钮
        headBinding.sortView.setOnClickListener {
            // 点击了打开排序按钮
            sortPopup.showWithSelection(headBinding.sortView, "")
        }

        // The label chosen in the popup is mapped by toSortType and applied to the visible tab
        // only.
        sortPopup.setListener { _, sort ->
            // 选中了排序菜单
            applySort(sort)
        }


        // The title shows the section name once the header has scrolled at least the info area's
        // height. With a 300 px info area, an offset of -300 gives 300 >= 300 and the title
        // appears; at -299 it is cleared.
        headBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val offset = abs(verticalOffset)
            val maxOffset: Int = headBinding.infoLayout.height
            if (offset >= maxOffset) {
                titleBarHelper.updateTitle(sessionDetail?.sessionName ?: "", true)
            } else {
                titleBarHelper.setTitle("")
            }
            @Suppress("DEPRECATION")
            titleBarHelper.legacyNoOp()
        })

        // 初始隐藏
        headBinding.appBarLayout.visibility = View.INVISIBLE

        // Expands the header with animation, then scrolls the current tab's list to its top.
        mBinding.backTopLayout.setOnClickListener {
            headBinding.appBarLayout.setExpanded(true, true)

            // 当前列表滚动到顶部
            val adapter = pagerAdapter
            // pagerAdapter is null until the first successful detail load, so before that only the
            // header expands.
            adapter?.let {
                val currentItem = mBinding.viewPager.currentItem
                val fragment = it.getFragmentAt(currentItem)
                (fragment as? TopicListFragment)?.scrollToTop()
            }
        }
    }

    /**
     * The follow button is refreshed here as well as after the detail loads, so it appears even if
     * the request fails.
     */
    private fun initData() {
        requestSessionDetail()

        updateFollowView()
    }

    private class TabSelectedListener(val tabTitles: List<String>) :
        TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }
    }

    /**
     * Builds the tabs from the section's emotion string. "a,,b" splits into "a", "" and "b"; the
     * empty entry is dropped and the two default titles are put in front, giving four tabs. An
     * empty emotion string leaves just the two default tabs.
     */
    private fun initViewPager() {

        sessionDetail?.let { session ->
            emotion = session.emotion

            val tabTitles: MutableList<String> = session.emotion.split(",")
                .filter { it.isNotEmpty() }
                .toMutableList()
            tabTitles.addAll(0, DEFAULT_TAB_TITLES.toList())

            val titles = ArrayList<String>()
            for (i in 0 until tabTitles.size) {
                titles.add(tabTitles[i])
            }

            val pagerAdapter = BaseFragmentPagerAdapter(
                supportFragmentManager,
                titles.size,
                object : BaseFragmentPagerAdapter.ItemProvider {
                    override fun createFragment(position: Int): Fragment {
                        // Each page lists topics for its tab title, and any change it reports
                        // refreshes the follow button.
                        val item = TopicListFragment.newForSessionEmotion(sessionId, tabTitles[position])
                        item.setOnChanged { updateFollowView() }
                        return item
                    }

                    override fun getPageTitle(position: Int): String {
                        return titles[position]
                    }
                })
            this.pagerAdapter = pagerAdapter

            // A limit equal to the page count keeps every created page alive while switching tabs.
            mBinding.viewPager.offscreenPageLimit = titles.size
            mBinding.viewPager.adapter = pagerAdapter

            this.headBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
            this.headBinding.tabLayout.addOnTabSelectedListener(TabSelectedListener(titles))

            // Always starts on the first tab after a reload.
            this.headBinding.tabLayout.getTabAt(0)?.select()
        }
    }

    /**
     * Changes only the visible page's sort; other tabs keep their own order.
     */
    private fun applySort(subItem: String) {
        (mBinding.viewPager.adapter as? BaseFragmentPagerAdapter)?.getFragmentAt(mBinding.viewPager.currentItem)?.also { fragment ->
            if (fragment is TopicListFragment) {
                fragment.setSort(toSortType(subItem))
            }
        }
    }

    /**
     * 将字符串转换为排序类型
     *
     * @return 排序类型字符串
     */
    private fun toSortType(sort: String): String {
        // Labels other than the three listed, including an empty one, map to "New".
        return when (sort) {
            "回复时间" -> "Reply"
            "点击数量" -> "Hot"
            "评论数量" -> "Comment"
            else -> "New"
        }
    }

    /**
     * 请求获取板块信息
     */
    fun requestSessionRemind() {
        // Sends every moderated section id in one request. For the entry matching this section,
        // hasSigned true shows the second notice badge with the value "-1", and false hides it.
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlBBS/SessionList_New.aspx", this)
            .params("SessionIds", AppSettings.getModeratorAuthorityAll())
        request.execute(object : ErrorToastCallback<SessionListEntity>(this) {
            override fun onSuccess(response: HttpResponse<SessionListEntity>) {
                response.body()?.let {
                    if (it.code == 0) {
                        for (entity in it.data) {
                            if (entity.sessionId == this@SessionDetailActivity.sessionId) {
                                if (entity.hasSigned) {
                                    // The update is posted to the UI thread through selfActivity.
                                    selfActivity?.runOnUiThread {
                                        titleBarHelper.also { bar ->
                                            bar.setNotice2Number("-1")
                                            bar.setNotice2Visible(true)
                                            @Suppress("DEPRECATION")
                                            bar.legacyNoOp()
                                        }
                                    }
                                } else {
                                    selfActivity?.runOnUiThread {
                                        titleBarHelper.also { bar ->
                                            bar.setNotice2Visible(false)
                                            @Suppress("DEPRECATION")
                                            bar.legacyNoOp()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A missing body yields null, so onSuccess skips the update and the badge keeps its
            // previous state.
            override fun convertResponse(response: Response): SessionListEntity? {
                response.body()?.let {
                    return JSON.parseObject(it.string(), SessionListEntity::class.java)
                }
                return null
            }
        })
    }

    // endregion

}

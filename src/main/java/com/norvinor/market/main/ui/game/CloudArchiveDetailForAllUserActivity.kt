/*
 * Shows one shared cloud save chosen by the id in the launching intent. It fetches the detail with
 * a POST, stores the parsed entity and binds the header fields plus a two-page pager (detail and
 * comments) whose tabs use a custom view. The selected tab decides what the main bottom button
 * does: import the save on the detail page, or open the comment dialog on the other page. The app
 * bar offset updates two shared fields, appBarExpanded and scrollProgress. These gate
 * pull-to-refresh and switch the left bottom action between follow/unfollow and back-to-top.
 * Follow state is read from the local favorite store under type 10 and is re-read after each
 * server reply.
 */
package com.norvinor.market.main.ui.game

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.base.BaseBehaviorFragmentPagerAdapter
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.bt.util.FormatUtils
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.entity.CloudArchiveEntity
import com.norvinor.market.databinding.ActivityCloudArchiveDetailForAllUserBinding
import com.norvinor.market.main.ui.SpeedUpShareDialogFragment
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.ui.fragment.PostCommentDialogFragment
import com.norvinor.market.util.CloudArchiveUtil
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.lzy.okgo.request.base.Request
import app.callback2.BaseBodyCallback
import app.callback2.ErrorToastCallback
import app.device.BuildInfo
import favorite.FavoriteHelper
import net2.HttpRequestFactory
import model.HttpResponse
import okhttp3.Response
import config.HttpConfig
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper
import kotlin.math.abs

/**
 * 云档详情Activity
 */
class CloudArchiveDetailForAllUserActivity :
    BaseBindingActivity<ActivityCloudArchiveDetailForAllUserBinding>() {
    //云档id
    private var archiveId: Long = 0
    //云档实体
    private var archiveEntity: CloudArchiveEntity? = null
    //viewPager的适配器
    private var pagerAdapter: BaseBehaviorFragmentPagerAdapter? = null
    //appBarLayout是否展开
    private var appBarExpanded = false
    //是否在加载中
    private var loading = false
    //滚动的偏差值
    private var scrollProgress = 0f
    /**
     * Set by the pager's scroll-state listener and true while a swipe or settle is in progress, so
     * refresh stays disabled during horizontal paging.
     */
    private var pageScrolling = false

    companion object {
        /**
         * Passes the archive id under the "ID" extra, which onCreate reads back; an id of 0 or
         * below makes the screen show an error and close.
         */
        fun startActivity(context: Context, id: Long) {
            val starter = Intent(context, CloudArchiveDetailForAllUserActivity::class.java)
                .apply {
                    putExtra("ID", id)
                }
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to 0, which the check below rejects.
        archiveId = intent.getLongExtra("ID", 0)
        if (archiveId <= 0) {
            // Returning after the dialog skips all view setup and loading; the dialog's button
            // finishes the activity.
            NormalUtil.showAlertDialog(
                mBaseActivity,
                null,
                "云存档编号丢失",
                null,
                null,
                "知道了",
                { finish() },
                false,
                false
            )
            return
        }

        // initView must run before loadDetail so the refresh and offset listeners exist before the
        // first result is bound.
        initToolbar2()
        initView()
        // Only the first load shows the splash; pull-to-refresh calls loadDetail(false).
        loadDetail(showSplash = true)
    }

    /**
     * 刷新界面
     */
    @SuppressLint("SetTextI18n")
    private fun bindArchiveDetail() {
        // Does nothing until loadDetail has stored an entity.
        val detailEntity = archiveEntity ?: return
        mBinding.ivIcon.loadAppIcon(detailEntity.gameIcon)
        mBinding.tvTitle.text = detailEntity.shareTitle
        mBinding.scoreBottomView.text =
            FormatUtils.formatBriefLength(detailEntity.commentStar).toString()
        mBinding.tvSize.text = FileSizeFormatter.formatSizeWithUnits(detailEntity.fileSize)

        // The titles also act as keys: updateTabView and onTabStateChanged compare tab text with
        // these literal strings, so renaming them changes behavior.
        val pageNames = mutableListOf("详情", "评论")
        // A new adapter is built on every bind, so a refresh replaces both pages with fragments
        // holding the latest entity.
        pagerAdapter = BaseBehaviorFragmentPagerAdapter(
            supportFragmentManager,
            pageNames.size,
            object : BaseBehaviorFragmentPagerAdapter.PagerCallback {
                // Any position past 1 falls back to the detail page; with a count of 2, only 0 and
                // 1 occur.
                override fun createPage(position: Int): BaseBehaviorFragment =
                    when (position) {
                        0 -> CloudArchiveDetailFragment.newInstance(
                            archiveEntity
                        )
                        1 -> AppDetailTabCommentFragment.newInstance(
                            archiveEntity
                        )
                        else -> CloudArchiveDetailFragment.newInstance(
                            archiveEntity
                        )
                    }
                override fun getPageName(position: Int): String {
                    return pageNames[position]
                }
            }
        )
        pagerAdapter?.let {
            mBinding.viewPager.adapter = it
            // Listeners are cleared before new ones are added, so repeated binds after a refresh
            // do not stack duplicate callbacks.
            mBinding.viewPager.clearOnPageChangeListeners()
            mBinding.tabLayout.clearOnTabSelectedListeners()
            // setupWithViewPager recreates the tabs from the adapter, so the custom views must be
            // attached after this call.
            mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
            for (i in 0 until mBinding.tabLayout.tabCount) {
                val tab = mBinding.tabLayout.getTabAt(i)
                tab?.apply {
                    // Inflated without a parent; updateTabView then fills in the title, hint and
                    // count views.
                    customView = layoutInflater.inflate(R.layout.tab_app_detail, null)
                    updateTabView(this)
                }
            }
            mBinding.viewPager.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        // Any state that is not idle (dragging or settling) blocks
                        // pull-to-refresh.
                        pageScrolling = state != ViewPager.SCROLL_STATE_IDLE
                        updateRefreshEnabled()
                    }

                    override fun onPageSelected(position: Int) {
                    }
                }
            )
            mBinding.tabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        onTabStateChanged(tab)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        onTabStateChanged(tab)
                    }

                    // Reselection runs the same path as selection, so tapping the current tab
                    // applies its button and app bar behavior again.
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        onTabSelected(tab)
                    }
                }
            )
            // The listener runs onTabStateChanged whether tab 0 was already selected or not, so
            // the bottom button is always set up for the detail page after a bind.
            mBinding.tabLayout.getTabAt(0)?.select()
        }
        resetAppBarAndRefreshTabs()
    }

    /**
     * 导入云存档
     */
    private fun importArchive() {
        // Clears CloudArchiveUtil's import state before each attempt, then lets it validate the
        // entity.
        CloudArchiveUtil.resetImportState()
        // 检查是否可以导入存档，并进行相关验证
        if (CloudArchiveUtil.canImportArchive(mBaseActivity, archiveEntity)) {
            archiveEntity?.let {
                // 启动原生下载对话框，等待完成回调
                NativeArchiveDownloadDialog.show(mBaseActivity, it) { localImportedNativeArchivePath: String ->
                    // 在主线程中显示导入警告和存档信息
                    mBaseActivity.runOnUiThread {
                        CloudArchiveUtil.showImportWarning(
                            mBaseActivity,
                            archiveEntity,
                            localImportedNativeArchivePath
                        )
                    }
                }
            }
        }
    }

    /**
     * 初始化标题栏
     */
    private fun initToolbar2() {
        TitleBarHelper(this).updateTitle("云存档详情", false)
    }

    /**
     * Calls onFirstVisible on every page fragment the adapter has cached, then snaps the app bar
     * open without animation; used after binding, for back-to-top and when the detail tab is
     * selected.
     */
    private fun resetAppBarAndRefreshTabs() {
        for (i in 0 until (pagerAdapter?.count ?: 0)) {
            pagerAdapter?.getCachedFragment(i)?.onFirstVisible()
        }
        mBinding.appBarLayout.setExpanded(true, false)
    }

    /**
     * 关注、取消关注
     */
    private fun toggleFollow(action: Int) {
        // A true result from the login check ends the method without sending a request.
        if (LoginUtil.requireLogin(this, true)) {
            return
        }
        // The action argument picks the server verb: 0 adds a follow and any other value cancels
        // it; fType 10 matches the type used for the local favorite store in this class.
        HttpRequestFactory.createPostRequest(HttpConfig.FOLLOW_URL, mBaseActivity)
            .E("Act", if (action == 0) "AddFollow" else "CancelFollow")
            .E("UserId", AppSettings.getUserKey())
            .D("AppId", archiveId)
            .C("fType", 10)
            .d(object : BaseBodyCallback<String>() {
                override fun onFinish() {
                    super.onFinish()
                    dismissLoadingView()
                }

                override fun onStart(
                    request: Request<BaseBodyEntity<String>, out Request<*, *>>?
                ) {
                    super.onStart(request)
                    // The loading view shown here is hidden in onFinish, whatever the outcome.
                    showLoadingView()
                }

                // Handles failures reported by the framework and unexpected codes forwarded from
                // onSuccess; it shows the message and re-reads local state, so the icon returns to
                // what the store holds.
                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<String>?
                ) {
                    NormalUtil.showToast(
                        mBaseActivity,
                        message ?: "操作失败"
                    )
                    updateFollowState()
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<String>) {
                    // Code 1 hands the change to FavoriteHelper, which reports its own result, and
                    // code 0 updates the local store directly; any other code is treated as an
                    // error.
                    if (bodyEntity.code == 0 || bodyEntity.code == 1) {
                        if(bodyEntity.code == 1){
                            applyFollowAction(action)
                        }else{
                            if (action == 0) {
                                // The store is written only if it disagrees with the requested
                                // action, which avoids duplicate inserts; the success toast is
                                // shown either way.
                                if (!FavoriteDao.isFavorite(
                                        archiveId,
                                        10
                                    )
                                ) {
                                    FavoriteDao.addFavoriteWithCallback(
                                        archiveId,
                                        10
                                    ) { _, _ ->
                                        updateFollowState()
                                    }
                                }
                                NormalUtil.showToastRes(mBaseActivity, R.string.detail_fav_success)
                            } else {
                                // Removal also happens only when the entry exists, and the icon
                                // refresh waits for the store's callback.
                                if (FavoriteDao.isFavorite(
                                        archiveId,
                                        10
                                    )
                                ) {
                                    FavoriteDao.removeFavoriteWithCallback(
                                        archiveId,
                                        10
                                    ) { _, _ ->
                                        updateFollowState()
                                    }
                                }
                                NormalUtil.showToastRes(mBaseActivity, R.string.detail_unfav_success)
                            }
                        }
                    } else {
                        // 服务器返回错误
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                    }
                }

                // The response data is kept as its raw JSON string; null data yields null.
                override fun parseData(data: JSON?, parseObject: JSONObject): String? {
                    return data?.toJSONString()
                }
            })
    }

    /**
     * 更新关注状态
     */
    private fun updateFollowState() {
        // The selected flag mirrors the local favorite store, and the left button's click handler
        // reads it to choose between follow and unfollow.
        mBinding.bottomActionLeftIconView.isSelected = FavoriteDao.isFavorite(
            archiveId,
            10
        )

        if (mBinding.bottomActionLeftIconView.isSelected) {
            mBinding.bottomActionLeftTitleView.text = "已关注"
        } else {
            mBinding.bottomActionLeftTitleView.text = "关注"
        }
    }

    /**
     * 获取详情
     */
    private fun loadDetail(showSplash: Boolean) {
        // The spinner is turned on here and turned off in onFinish after both success and failure.
        mBinding.swipeRefreshPagerLayout.isRefreshing = true
        if (showSplash) {
            initSplash()
        }

        HttpRequestFactory.createPostRequest("gameHomeUrlApp/AppShareDetail.aspx", mBaseActivity)
            .D("Id", archiveId)
            .d(object : ErrorToastCallback<CloudArchiveEntity>(
                mBaseActivity
            ) {
                override fun onFinish() {
                    mBinding.swipeRefreshPagerLayout.isRefreshing = false
                    if (showSplash) {
                        HiddenSplash(false)
                    }
                }

                override fun onSuccess(response: HttpResponse<CloudArchiveEntity>) {
                    val body = response.body()
                    if (body != null) {
                        // Only code 0 replaces the stored entity and rebinds; a non-zero code
                        // keeps the previous entity and only shows the message.
                        if (body.code == 0) {
                            this@CloudArchiveDetailForAllUserActivity.archiveEntity = body
                            bindArchiveDetail()
                        } else {
                            NormalUtil.showToast(
                                mBaseActivity,
                                body.message
                            )
                        }
                    } else {
                        // A null body shows a dialog whose button leaves the screen.
                        NormalUtil.showAlertDialog(mBaseActivity, null, "获取详情信息失败", "知道了", { onBackPressed() }, null, null, false, false)
                    }
                }

                // The raw body is parsed straight into CloudArchiveEntity, so the code and message
                // fields are read from the same object as the archive data.
                override fun convertResponse(response: Response): CloudArchiveEntity? {
                    val body = response.body()
                    return body?.let {
                        JsonUtils.fromJson(
                            it.string(),
                            CloudArchiveEntity::class.java
                        )
                    }
                }
            })
    }

    /**
     * Used when the follow request returns code 1: FavoriteHelper syncs the status for type 10,
     * and the callback's resultAction picks the toast, with 0 meaning followed.
     */
    private fun applyFollowAction(actionType: Int) {
        FavoriteHelper.syncFavoriteStatus(
            10,
            actionType,
            archiveId,
            mBaseActivity
        ) { _, resultAction, _ ->
            if (resultAction == 0) {
                NormalUtil.showToastRes(mBaseActivity, R.string.detail_fav_success)
            } else {
                NormalUtil.showToastRes(mBaseActivity, R.string.detail_unfav_success)
            }
            updateFollowState()
        }
    }

    private fun openCommentDialog() {
        // Rapid repeated taps are ignored.
        if (isClickInterval()) {
            return
        }
        val model = archiveEntity
        if (model != null) {
            // A small copy is built for the comment dialog, carrying the archive id as a string
            // and platformDefault 100 along with the name, icon, package and version.
            val entity = CloudArchiveEntity().apply {
                platformDefault = 100
                nativeIdString = model.id.toString()
                setAppName(model.shareTitle)
                setAppIcon(model.gameIcon)
                packageName = model.packageName
                versionName = model.versionName
            }

            // 登录检查
            if (StringUtil.isNullOrEmpty(AppSettings.getUserKey())) {
                NormalUtil.showToastRes(mBaseActivity, R.string.detail_login1)
                val starter = Intent(mBaseActivity, LoginActivity::class.java)
                startActivity(starter)
                return
            }

            // 速度限制（60秒）
            val commTime = AppSettings.getCommentColdTime()
            // With the last comment at time T, a tap at T+45000 ms is refused and a tap at T+61000
            // ms opens the dialog.
            if (System.currentTimeMillis() - commTime > 60 * 1000) {
                // 显示回复弹窗
                val fragment = PostCommentDialogFragment.newInstanceForApp(mBaseActivity, entity)
                if (fragment.isAdded) {
                    fragment.dismiss()
                } else {
                    fragment.show(supportFragmentManager, "")
                    fragment.setResultListener(object : PostCommentDialogFragment.ResultListener {
                        override fun onResult(data: Intent?) {
                            // 评论成功后更新数量
                            archiveEntity?.let { it.totalCommentCount += 1 }

                            // The count is raised locally instead of reloading the detail, and the
                            // badge on tab 1 is redrawn from it; for example, 99 becomes 100,
                            // which the badge still shows as 99.
                            updateTabView(mBinding.tabLayout.getTabAt(1))
                            // 刷新评论列表
                            val fragment = pagerAdapter?.getCachedFragment(1)
                            if (fragment is AppDetailTabCommentFragment) {
                                fragment.reloadAfterComment()
                            }
                        }
                    })
                }

                // 弹窗关闭后延迟处理键盘
                fragment.setDismissListener {
                    // The 300 ms delay lets the dialog finish closing before the keyboard is
                    // hidden.
                    mBinding.tabLayout.postDelayed({
                        NormalUtil.hideKeyboard(mBaseActivity)
                    }, 300)
                }
            } else {
                // 速度过快
                NormalUtil.showToast(mBaseActivity, "您的提交速度过快，请稍后再试")
            }
        }
    }

    /**
     * 更新刷新按钮是否可用
     */
    private fun updateRefreshEnabled() {
        // Refresh is allowed only when no page swipe is active, the load flag is clear and the app
        // bar is fully expanded, so the pull gesture does not compete with paging or collapsing.
        mBinding.swipeRefreshPagerLayout.isEnabled = !pageScrolling && !loading && appBarExpanded
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        scrollProgress = 0f
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener {
            loadDetail(false)
        }
        mBinding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                appBarExpanded = verticalOffset >= 0
                // verticalOffset is 0 when the bar is fully expanded and negative while it
                // collapses, so only an offset of 0 counts as expanded.
                updateRefreshEnabled()
                mBinding.swipeRefreshPagerLayout.isEnabled = !pageScrolling && !loading && appBarExpanded
                // Fraction collapsed: with a total scroll range of 400 px and an offset of -240,
                // progress is 0.6, which switches the left action to back-to-top.
                scrollProgress = abs(verticalOffset) * 1f / mBinding.appBarLayout.totalScrollRange
                // Runs on every offset change, so the left action's icon, text and click handler
                // are reassigned continuously.
                updateBottomActionButton()
            }
        )

        //设置底部操作按钮项
        ShadowDrawable.ShadowDrawableBuilder(this)
            .setShapeColor(resources.getColor(R.color.theme_bg_activity))
            .setShadowColorWithAlpha(
                resources.getColor(R.color.theme_color_shadow),
                0.1f
            )
            .setShadowRadius(resources.getDimensionPixelSize(R.dimen.dp_5).toFloat())
            .setShadowDiffY(-resources.getDimensionPixelSize(R.dimen.dp_5).toFloat())
            .setShadowSides(1)
            .applyTo(mBinding.bottomActionLayout)

        // The right action is always share, and it does nothing until the detail entity has
        // loaded.
        mBinding.bottomActionRightIconView.setImageResource(R.drawable.ic_share)
        mBinding.bottomActionRightTitleView.text = "分享"
        mBinding.bottomActionRightLayout.setOnClickListener {
            archiveEntity?.let { data ->
                val fragment =
                    SpeedUpShareDialogFragment.newInstance(data)
                if (fragment.isAdded) {
                    fragment.dismiss()
                } else {
                    fragment.show(supportFragmentManager, "分享至")
                }
            }
        }

        // Initial button setup for the detail page; onTabStateChanged changes it when tabs change.
        mBinding.downloadButton.text = "导入"

        mBinding.downloadButton.setOnClickListener {
            importArchive()
        }
        // Applies the initial left action with scrollProgress at 0, which shows follow state.
        updateBottomActionButton()
    }

    /**
     * 更新底部操作按钮
     */
    private fun updateBottomActionButton() {
        // The threshold is strictly more than half collapsed: a value of exactly 0.5 still shows
        // follow.
        if (scrollProgress > 0.5f) {
            mBinding.bottomActionLeftIconView.setImageResource(R.drawable.ic_game_detail_back_top)
            mBinding.bottomActionLeftTitleView.text = "返回顶部"
            mBinding.bottomActionLeftLayout.setOnClickListener {
                resetAppBarAndRefreshTabs()
            }
        } else {
            //底部初始化关注状态
            mBinding.bottomActionLeftIconView.setImageResource(R.drawable.ic_game_detail_favor)
            updateFollowState()
            mBinding.bottomActionLeftLayout.setOnClickListener {
                // The icon's selected flag, set by updateFollowState, decides the action: selected
                // sends 1 (cancel), otherwise 0 (add).
                if (mBinding.bottomActionLeftIconView.isSelected) {
                    this.toggleFollow(1)
                } else {
                    this.toggleFollow(0)
                }
            }
        }
    }

    /**
     * 更新TabView
     */
    private fun updateTabView(tab: TabLayout.Tab?) {
        if (tab == null) {
            return
        }

        // The title comes from the adapter's page name; an empty string is used when no adapter
        // exists.
        val tabTitle = pagerAdapter?.getPageTitle(tab.position) ?: ""

        tab.customView?.let { view ->
            view.findViewById<TextView>(R.id.tabTitleView)?.let {
                it.text = tabTitle
                // Selected tabs show tabTitleView and hide tabTitleHintView; unselected tabs do
                // the opposite.
                if (tab.isSelected) {
                    it.setVisible()
                } else {
                    it.setGone()
                }
            }

            view.findViewById<TextView>(R.id.tabTitleHintView)?.let {
                it.text = tabTitle
                if (tab.isSelected) {
                    it.setGone()
                } else {
                    it.setVisible()
                }
            }

            view.findViewById<TextView>(R.id.tabNumberView)?.let {
                it.setTextColor(
                    getColorCompat(
                        this,
                        if (tab.isSelected) R.color.color_on_surface else R.color.color_hint
                    )
                )
                if (tabTitle == "详情") {
                    it.visibility = View.GONE
                } else if (tabTitle == "评论") {
                    val totalCommentCount: Long = archiveEntity?.totalCommentCount ?: 0L
                    if(totalCommentCount > 0){
                        it.visibility = View.VISIBLE
                        // Counts above 99 are capped at the text 99: 250 shows 99, 12 shows 12,
                        // and 0 hides the badge.
                        it.text =
                            (if (totalCommentCount > 99) "99" else totalCommentCount).toString()
                    }else{
                        it.visibility = View.GONE
                    }
                } else {
                    // Any title other than the two known ones hides the number.
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Tab状态改变
     */
    private fun onTabStateChanged(tab: TabLayout.Tab?) {
        // 设置 tab 的标题
        if (tab != null && tab.customView != null) {
            tab.customView!!.findViewById<TextView?>(R.id.tabTitleView)?.let {
                // Branches on the title view's own selected flag; selecting it sets up the bottom
                // button for that page.
                if (it.isSelected) {
                    it.setVisible()
                    it.text.toString().also { tabTitle ->
                        if (tabTitle == "详情") {
                            // On the detail tab, the app bar is reopened and the main button
                            // imports the save.
                            resetAppBarAndRefreshTabs()
                            mBinding.downloadButton.text = "导入"
                            mBinding.downloadButton.setOnClickListener {
                                importArchive()
                            }
                        } else {
                            // 非详情页
                            mBinding.appBarLayout.setExpanded(false)
                            // Any other tab collapses the app bar and makes the main button open
                            // the comment dialog.
                            mBinding.downloadButton.text = "发表评论"
                            mBinding.downloadButton.setOnClickListener {
                                // 点击发表评论
                                openCommentDialog()
                            }
                        }
                    }
                    if (it.text.toString() != "详情") mBinding.appBarLayout.setExpanded(false)
                } else {
                    it.setGone()
                }
            }

            // 设置 tabTitleHintView 的可见性
            tab.customView!!.findViewById<TextView?>(R.id.tabTitleHintView)?.let {
                // The hint view is the reverse of the title: hidden when the tab is selected,
                // shown otherwise.
                if (tab.isSelected) {
                    it.setGone()
                } else {
                    it.setVisible()
                }
            }
            // 设置 tabNumberView（数字）的颜色
            tab.customView!!.findViewById<TextView?>(R.id.tabNumberView)?.setTextColor(
                getColorCompat(
                    this,
                    if (tab.isSelected) R.color.color_on_surface else R.color.color_hint
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 10086 with RESULT_OK are handled; the error message extra
        // decides between a cancel toast and a support dialog.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            if (data == null) return
            val errorMessage = data.getStringExtra("error_message")
            // The cancel case is recognized by an exact text match on the message.
            if (errorMessage == "用户取消了存档") {
                NormalUtil.showToast(mBaseActivity, "您取消了上传存档")
            } else {
                NormalUtil.showTipDialog(
                    mBaseActivity,
                    "温馨提示",
                    "检测到发生错误:$errorMessage,请联系客服处理！",
                    "联系客服",
                    { // 联系客服
                        val intent = Intent(mBaseActivity, WebActivity::class.java)
                        intent.putExtra(
                            "extra_title", "在线客服"
                        )
                        // The support page address carries the user key and device model as query
                        // parameters.
                        val model = BuildInfo.getInstance().model
                        val accessURL =
                            "gameHomeUrlService/KeFu.aspx?UserId=" + AppSettings.getUserKey() + "&Phone=" + model + "&AppVersion=2.4.2.3"
                        intent.putExtra(
                            "extra_url",
                            accessURL
                        )
                        mBaseActivity.startActivity(intent)
                    },
                    null,
                    null
                )
            }
        }
    }

}

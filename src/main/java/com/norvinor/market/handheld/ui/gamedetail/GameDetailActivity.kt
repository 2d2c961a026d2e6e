/*
 * Shows one game's detail page for gamepad control: the game ID from the launching intent goes to
 * the view model, and each non-null detail it then publishes binds the download button, a dynamic
 * tab row, the score, follow state and tags. Tabs and fragments share a string key: the tab tag is
 * a Pair whose first element is used as the fragment tag, so selecting a tab adds or shows that
 * fragment and unselecting hides it. Key events go first to the current tab's fragment, then to
 * the down-arrow and shoulder-button handling here. A new intent for a different game reuses this
 * instance, removes the tab fragments and reloads. Sharing builds a web link with a thumbnail and
 * reports the outcome through this activity's share listener callbacks.
 */
package com.norvinor.market.handheld.ui.gamedetail

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setOnSingleClick
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.toast
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldActivityGameDetailBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.handheld.base.BaseHandheldActivity
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.ui.adapter.GameDetailTagAdapter
import com.norvinor.market.handheld.ui.dialog.ThirdPlatformShareDialog
import com.norvinor.market.handheld.ui.feedback.FeedbackActivity
import com.norvinor.market.handheld.ui.list.ListActivity
import com.norvinor.market.handheld.util.BitmapLoader
import com.norvinor.market.handheld.util.KeyCodeMapper
import com.norvinor.market.ui.activity.AgreementActivity
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.norvinor.market.work.util.getTagList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.activities.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GameDetailActivity :
    BaseHandheldActivity<GameDetailViewModel, HandheldActivityGameDetailBinding>(),
    TabLayout.OnTabSelectedListener,
    UMShareListener {

    companion object {
        /**
         * Key for the Long game ID extra; loadFromIntent reads it with a default of 0, so a
         * missing extra yields ID 0.
         */
        private const val EXTRA_APP_ID = "extra_param_app_id"

        /**
         * 启动游戏详情页。
         *
         * @param context 上下文
         * @param appId 游戏 ID
         */
        fun startActivity(context: Context, appId: Long) {
            val intent = Intent(context, GameDetailActivity::class.java)
                .putExtra(EXTRA_APP_ID, appId)
            // Starting an activity from an Application context requires FLAG_ACTIVITY_NEW_TASK;
            // from an Activity context the page joins the caller's task.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * 清理当前 Activity 中残留的 fragment，避免跨游戏切换后继续显示旧内容。
     */
    private fun clearFragments() {
        val fm = supportFragmentManager
        // Only BaseHandheldFragment instances are removed, and each removal commits immediately,
        // so a later findFragmentByTag for the same tab name misses and onTabSelected creates a
        // fresh fragment for the new game.
        fm.fragments.forEach { fragment ->
            if (fragment is BaseHandheldFragment<*, *>) {
                fm.beginTransaction()
                    .remove(fragment)
                    .commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * 触发当前 tab 对应 Fragment 的默认焦点。
     */
    private fun triggerCurrentFragment() {
        getCurrentTabFragment()?.requestDefaultFocus()
    }

    /**
     * 获取当前 tab 对应的 fragment 实例。
     */
    private fun getCurrentTabFragment(): BaseHandheldFragment<*, *>? {
        // Returns null when no tab is selected, the tab has no Pair tag, no fragment is registered
        // under that tag, or the fragment found is not a BaseHandheldFragment.
        val tag = getTabTag(mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition))
        return (tag?.let { supportFragmentManager.findFragmentByTag(it) })
            .takeIf { it is BaseHandheldFragment<*, *> } as BaseHandheldFragment<*, *>?
    }

    /**
     * 读取 tab 对应的 fragment tag。
     */
    private fun getTabTag(tab: TabLayout.Tab?): String? {
        // A null tab, a tag that is not a Pair, or a Pair whose first element is not a String all
        // yield null.
        return tab?.tag.takeIf { it is Pair<*, *> }?.let { pair -> (pair as Pair<*, *>).first } as? String
            ?: return null
    }

    /**
     * 提交反馈，每天只允许反馈一次。
     */
    private fun submitFeedback() {
        // When isFeedbackTimeExpired returns false only a tip is shown and the feedback page stays
        // closed.
        if (!AppSettings.isFeedbackTimeExpired()) {
            NormalUtil.showTip(this, "一天只能反馈一个游戏哦，请明天再反馈吧。")
            return
        }
        openFeedback()
    }

    /**
     * 打开反馈页。
     */
    private fun openFeedback() {
        // Nothing happens until detail data has loaded, since the feedback page is started with
        // the loaded AppModel.
        val detailData = mViewModel.detailData.value ?: return
        FeedbackActivity.startActivity(this, detailData)
    }

    /**
     * 切换关注状态，需要先登录。
     */
    private fun switchFollow() {
        // Stops here when the login check returns true, so requestSwitchFollowGame is never called without it
        // passing.
        if (LoginUtil.requireLogin(this, true)) {
            return
        }
        // The requested state is the inverse of the button's selected flag, which
        // updateFollowState keeps in step with the shown state; on success the button is updated
        // and a follow event with the game ID is sent, on failure only the error message is
        // toasted and the button is left as it was.
        mViewModel.requestSwitchFollowGame(
            !mBinding.actionLayout.followButtonView.isSelected,
            { isFollowed ->
                updateFollowState(isFollowed)
                EventManager.getInstance().sendFollowEvent(isFollowed, mViewModel.gameId)
            },
            { it.errorMessage().toast() }
        )
    }

    /**
     * 详情加载完成后绑定下载区域、Tab 与动作信息。
     */
    private fun onDetailLoaded(detailData: AppModel) {
        // 绑定下载按钮与下载进度。
        DownloadHandleHelper.attachDownloadButton(
            this,
            mBinding.actionLayout.downloadProgressBar,
            detailData,
            null,
            R.array.detail_download_display_array
        )
        // 详情打开后写入本地记录与历史。
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher so the database writes stay off the main thread, and
            // inside lifecycleScope so it is cancelled if the activity is destroyed first; the app
            // row is inserted before its history entry is updated by appId and platform.
            AppDataBase.getInstance().appDao.insertApp(detailData)
            AppDataBase.getInstance().appHistoryDao
                .updateHistory(detailData.appId, detailData.platform)
        }
        // Runs on every non-null detail emission, so tabs and action info are rebuilt after an
        // error retry or after a new intent reloads.
        bindTabs(detailData)
        bindActionInfo(detailData)
        // 详情就绪后把默认焦点放到 Tab。
        mBinding.tabLayout.requestFocus()
    }

    /**
     * 加载游戏详情并绑定基础点击事件。
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.swipeRefreshPagerLayout.focusInterceptHelper?.setInterceptAll(true)
        // 页面错误态重试时重新走详情加载。
        mBinding.swipeRefreshPagerLayout.setOnPageErrorClickListener {
            mViewModel.loadGameDetailData()
        }
        // 拦截左右方向的焦点移动，向左时把焦点交给当前 Tab 的 Fragment。
        mBinding.actionLayout.root.focusInterceptHelper?.setFocusInterceptor { _, direction ->
            if (direction == View.FOCUS_LEFT) {
                triggerCurrentFragment()
            }
            // The interceptor returns true only for left and right; up and down return false. Left
            // additionally moves default focus into the current tab's fragment.
            direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT
        }
        mBinding.actionLayout.followButtonView.setOnSingleClick { onFollowClicked(this) }

        mBinding.actionLayout.shareButtonView.setOnClickListener { onShareClicked(this) }
        mBinding.actionLayout.feedbackView.setOnClickListener { onFeedbackClicked(this) }
        mBinding.actionLayout.privacyPolicyView.setOnClickListener { onPrivacyClicked(this) }

        // Null emissions are skipped, so nothing is bound until a detail model exists.
        mViewModel.detailData.observe(this) { detailData ->
            detailData ?: return@observe
            onDetailLoaded(detailData)
        }
    }

    /**
     * 关注按钮点击。
     */
    private fun onFollowClicked(activity: GameDetailActivity) {
        activity.switchFollow()
    }

    /**
     * 分享按钮点击，弹出分享平台选择框。
     */
    private fun onShareClicked(activity: GameDetailActivity) {
        // Does nothing before detail has loaded; the AppModel captured here is the one shared,
        // even if other data arrives while the dialog is open.
        val detailData = mViewModel.detailData.value ?: return
        ThirdPlatformShareDialog.show(
            activity,
            action = { shareMedia ->
                activity.shareGame(shareMedia, detailData)
            },
        )
    }

    /**
     * 反馈按钮点击。
     */
    private fun onFeedbackClicked(activity: GameDetailActivity) {
        activity.submitFeedback()
    }

    /**
     * 隐私政策按钮点击。
     */
    private fun onPrivacyClicked(activity: GameDetailActivity) {
        // Uses the view model's platform and gameId rather than the detail model, so this does not
        // wait for detail data.
        AgreementActivity.startActivity(
            activity,
            activity.mViewModel.platform,
            activity.mViewModel.gameId
        );
    }

    /**
     * 解析初始化参数；页面不可用时关闭页面。
     */
    override fun initParams(savedInstanceState: Bundle?): Boolean {
        // When login is blocked, the dialog's callback finishes the page and false is returned
        // without reading the intent or starting a load.
        if (NormalUtil.isLoginBlocked(this)) {
            NormalUtil.showBlockDialog(this) {
                finish()
            }
            return false
        }
        loadFromIntent(intent, isNewIntent = false)
        return true
    }

    /**
     * 从 intent 中解析游戏 ID，并按需要清理旧页面状态。
     */
    private fun loadFromIntent(intent: Intent?, isNewIntent: Boolean) {
        // A null intent finishes the page instead of loading.
        if (intent == null) {
            finish()
            return
        }
        val appId = intent.getLongExtra(EXTRA_APP_ID, 0)
        if (isNewIntent) {
            // A repeated ID keeps the current page as it is; only a different ID clears the tab
            // fragments. Example: showing 42, new intent 42 returns here; new intent 57 clears
            // fragments, sets gameId 57 and reloads.
            if (appId == mViewModel.gameId) {
                return
            }
            clearFragments()
        }
        mViewModel.gameId = appId
        mViewModel.loadGameDetailData()
    }

    /**
     * 根据当前 tab 切换嵌套 Fragment，并同步评论区显隐状态。
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        getTabTag(tab)?.let { tag ->
            val fm = supportFragmentManager
            val transaction = fm.beginTransaction()
            // Fragments are cached in the fragment manager by tab name, so revisiting a tab reuses
            // its instance; any name not listed, such as "详情", gets an info fragment.
            val fragment = fm.findFragmentByTag(tag) ?: when (tag) {
                "评论" -> GameDetailTabCommentFragment.newInstance()
                "存档" -> GameDetailTabSaveStateFragment.createFragment()
                "金手指" -> GameDetailTabCheatFragment.newInstance()
                else -> GameDetailTabInfoFragment.newInstance()
            }
            // Adding a fragment that is already added throws, so only a newly created fragment is
            // added to the container.
            if (!fragment.isAdded) {
                transaction.add(R.id.fragmentContainerView, fragment, tag)
            }
            transaction.show(fragment)
            // The action layout's comment area is shown only while the comment tab is selected;
            // onTabUnselected hides it again.
            if (fragment is GameDetailTabCommentFragment) {
                setCommentLayoutVisible(true)
            }
            // Committing now attaches the fragment before getCurrentTabFragment or a key event
            // looks it up; the state-loss variant lets the commit run even after state has been
            // saved.
            transaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * 隐藏切走的 Tab，切走评论 Tab 时同时隐藏评论区。
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Hiding instead of removing keeps the fragment and its state for when the tab is selected
        // again.
        getTabTag(tab)?.let { tag ->
            val item = supportFragmentManager.findFragmentByTag(tag)
            if (item != null) {
                supportFragmentManager.beginTransaction()
                    .hide(item)
                    .commitNowAllowingStateLoss()
                if (item is GameDetailTabCommentFragment) {
                    setCommentLayoutVisible(false)
                }
            }
        }
    }

    /**
     * 当前页面暂无需要单独补偿的重选逻辑，保留空实现即可。
     */
    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    /**
     * 切换顶部评论区显隐。
     */
    private fun setCommentLayoutVisible(isShow: Boolean) {
        if (isShow) {
            mBinding.actionLayout.commentLayout.setVisible()
        } else {
            mBinding.actionLayout.commentLayout.setGone()
        }
    }

    /**
     * 绑定评分、关注状态与标签区信息。
     */
    private fun bindActionInfo(detailData: AppModel) {
        // 评分区
        bindScore(detailData)
        // The initial follow state is read from FavoriteDao for this appId on the main thread,
        // since bindActionInfo runs from the LiveData observer.
        val isFollow = FavoriteDao.isFavorite(detailData.appId, 6)
        updateFollowState(isFollow)
        // 标签区
        bindTags(detailData.getTagList(false))
    }

    /**
     * 标签区使用固定四列网格。
     */
    private fun bindTags(tagList: List<String>) {
        // An empty list hides the area and detaches layout manager and adapter, so tags from a
        // previous game are not left behind.
        if (tagList.isEmpty()) {
            mBinding.actionLayout.tagLayout.setGone()
            mBinding.actionLayout.tagRecyclerView.layoutManager = null
            mBinding.actionLayout.tagRecyclerView.adapter = null
            return
        }
        mBinding.actionLayout.tagLayout.setVisible()
        mBinding.actionLayout.tagRecyclerView.layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(mBinding.actionLayout.tagRecyclerView.context, 4)
        mBinding.actionLayout.tagRecyclerView.setupOffsetDecoration {
            this.setMainAxisSpaceRes(R.dimen.dp_2_handheld)
            this.setCrossAxisSpaceRes(R.dimen.dp_2_handheld)
        }
        val adapter = GameDetailTagAdapter(tagList.toMutableList()).apply {
            // Tapping a tag opens ListActivity with that tag's text.
            setOnItemClickListener { _, view, position ->
                getItem(position)?.let { tag ->
                    ListActivity.startWithTag(view.context, tag)
                }
            }
        }
        mBinding.actionLayout.tagRecyclerView.adapter = adapter
    }

    /**
     * 评分区展示评分、星级进度与评论人数。
     */
    private fun bindScore(detailData: AppModel) {
        // A zero or negative comment count hides both the score summary and the star breakdown;
        // otherwise filling is delegated to the info tab's fillCommentView.
        if (detailData.totalCommentCount <= 0L) {
            mBinding.actionLayout.scoreLayout.setGone()
            mBinding.actionLayout.scoreStarLayout.root.setGone()
        } else {
            mBinding.actionLayout.scoreLayout.setVisible()
            mBinding.actionLayout.scoreStarLayout.root.setVisible()
            GameDetailTabInfoFragment.fillCommentView(
                detailData,
                mBinding.actionLayout.scoreTotalView,
                mBinding.actionLayout.personCountView,
                mBinding.actionLayout.scoreStarLayout.root,
                mBinding.actionLayout.scoreStarLayout.star1ProgressBar,
                mBinding.actionLayout.scoreStarLayout.star2ProgressBar,
                mBinding.actionLayout.scoreStarLayout.star3ProgressBar,
                mBinding.actionLayout.scoreStarLayout.star4ProgressBar,
                mBinding.actionLayout.scoreStarLayout.star5ProgressBar,
            )
        }
    }

    /**
     * 根据收藏结果同步关注按钮文案与选中态。
     */
    private fun updateFollowState(isFollow: Boolean) {
        mBinding.actionLayout.followButtonView.apply {
            isSelected = isFollow
            // switchFollow reads this selected flag to choose the next request, so flag and text
            // are always set together.
            text = if (isFollow) "已关注" else "关注"
            TextViewCompat.setCompoundDrawableTintList(
                this,
                if (isFollow) {
                    // Followed state tints the compound drawable with a fixed color; unfollowed
                    // passes null to clear the tint.
                    ColorStateList.valueOf(getColorCompat(R.color.color_88899A))
                } else {
                    null
                }
            )
        }
    }

    /**
     * 根据当前游戏详情动态生成 Tab，并绑定切换监听。
     */
    private fun bindTabs(detailData: AppModel) {
        // Order is fixed: detail, comment, then cheat and archive only when their counts are
        // positive; each name must match a string onTabSelected switches on. Example: 12 comments,
        // 0 cheats, 3 archives gives [详情/null, 评论/12, 存档/3].
        val tabs = mutableListOf<Pair<String, Int?>>().apply {
            add("详情" to null)
            val commentCount = detailData.totalCommentCount.toInt()
            add("评论" to if (commentCount > 0) commentCount else null)
            if (detailData.totalCheatCount > 0) {
                add("金手指" to detailData.totalCheatCount.toInt())
            }
            if (detailData.totalArchiveCount > 0) {
                add("存档" to detailData.totalArchiveCount.toInt())
            }
        }
        mBinding.tabLayout.apply {
            // Clearing first keeps this activity registered once, since bindTabs runs on every
            // detail emission and would otherwise stack listeners so each tab change ran
            // onTabSelected several times.
            clearOnTabSelectedListeners()
            addOnTabSelectedListener(this@GameDetailActivity)
            setTabs(tabs, null, false)
        }
    }

    /**
     * 处理手柄按键：向下进入当前 Fragment，L1/R1 切换 Tab。
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key codes are normalized before comparison. Down is consumed only while the tab row has
        // focus; L1 and R1 call selectAdjacentTab with true and false and are always consumed;
        // every other key goes to the default handling.
        when (KeyCodeMapper.normalizeKeyCode(keyCode)) {
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (mBinding.tabLayout.isFocused) {
                    triggerCurrentFragment()
                    return true
                }
            }
            KeyEvent.KEYCODE_BUTTON_L1 -> {
                mBinding.tabLayout.selectAdjacentTab(true)
                return true
            }
            KeyEvent.KEYCODE_BUTTON_R1 -> {
                mBinding.tabLayout.selectAdjacentTab(false)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // The current tab's fragment sees every key event first; when it returns true, onKeyDown
        // and its L1/R1 tab switching are not reached.
        val fragment = getCurrentTabFragment()
        if (fragment != null && fragment.handleKeyEvent(event)) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * 把焦点移到右侧动作区，找不到可聚焦控件时聚焦关注按钮。
     */
    fun focusActionLayout() {
        (FocusFinder.getInstance()
            .findNextFocus(mBinding.actionLayout.root, null, View.FOCUS_RIGHT)
            ?: mBinding.actionLayout.followButtonView).requestFocus()
    }

    /**
     * 外部 fragment 需要回退到顶部 tab 时，直接请求标签焦点。
     */
    fun focusTab() = mBinding.tabLayout.requestFocus()

    /**
     * 跳转到评论标签
     */
    fun jumpCommentTab() {
        val tabLayout = mBinding.tabLayout
        // Index 1 is the comment tab because bindTabs always adds it second.
        tabLayout.selectTabAt(1)
    }

    /**
     * 将分享方式转换为实际分享操作。
     */
    private fun shareGame(shareMedia: SHARE_MEDIA, appModel: AppModel) {
        // The link is built from appId; title joins name and version, description is the game
        // intro.
        val web = UMWeb("https://m.gamesite.example/EmuGame/" + appModel.appId + "/")
        web.title = "${appModel.appName} ${appModel.versionName}移植游戏下载"// 标题
        web.description = appModel.intro// 描述
        // Without an icon the launcher icon is used and sharing starts at once; otherwise sharing
        // waits for the bitmap load, and its failure callback falls back to the launcher icon too.
        if (appModel.appIcon.isNullOrEmpty()) {
            // 缩略图
            web.setThumb(UMImage(this, R.mipmap.ic_launcher))
            shareWeb(shareMedia, web)
            return
        }
        BitmapLoader.loadBitmap(
            this,
            appModel.appIcon!!,
            onSuccess = { resource ->
                // 缩略图
                web.setThumb(UMImage(this, resource))
                shareWeb(shareMedia, web)
            },
            onFailed = {
                // 缩略图
                web.setThumb(UMImage(this, R.mipmap.ic_launcher))
                shareWeb(shareMedia, web)
            })
    }

    /**
     * 将分享内容继续交给 UMeng 分享流程。
     */
    private fun shareWeb(shareMedia: SHARE_MEDIA, web: UMWeb) {
        // This activity is the callback, so outcomes arrive in onResult, onError and onCancel
        // below.
        ShareAction(this)
            .withMedia(web)
            .setPlatform(shareMedia) //传入平台
            .setCallback(this) //回调监听器
            .share()
    }

    /**
     * 将第三方分享回调结果转发给 UMeng SDK。
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results returned from another app are passed on to the share SDK after the default
        // handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 页面销毁时释放分享 SDK 资源。
     */
    override fun onDestroy() {
        super.onDestroy()
        // Share SDK resources held for this activity are released after the base teardown.
        UMShareAPI.get(this).release()
    }

    override fun onStart(platform: SHARE_MEDIA?) {

    }

    /**
     * 分享成功后给出轻提示。
     */
    override fun onResult(platform: SHARE_MEDIA?) {
        EventManager.getInstance().sendToastEvent("分享成功~")
    }

    /**
     * 分享失败时展示错误信息。
     */
    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
        // A null throwable or message falls back to a fixed text.
        EventManager.getInstance().sendToastEvent("分享失败：${t?.message ?: "未知错误"}")
    }

    /**
     * 分享取消时给出提示。
     */
    override fun onCancel(platform: SHARE_MEDIA?) {
        EventManager.getInstance().sendToastEvent("取消分享~")
    }

    /**
     * 复用同一详情实例并切换游戏数据。
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent rather than the one that first
        // started the page.
        setIntent(intent)
        loadFromIntent(intent, isNewIntent = true)
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout = mBinding.swipeRefreshPagerLayout

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun getPaddedViews() = arrayOf<View>(mBinding.swipeRefreshPagerLayout)

    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        fitHorizontal: Int
    ) {
        // Only the top inset is applied, as padding on the root view; the left, right, bottom and
        // fitHorizontal values are not used here.
        mBinding.root.updatePadding(top = top)
    }
}

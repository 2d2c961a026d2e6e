/*
 * Shows one thematic's detail screen. The activity reads a positive id from the intent, asks
 * ThematicDetailViewModel to load it, fills the header from firstPageLiveData, and on the first
 * arriving detail builds a two-page pager with a game page and a reply page. The pager cannot be
 * swiped, so only the two tab views change pages, and the tab index also decides what
 * pull-to-refresh does. Other controls share the toolbar, the follow button and the reply
 * composer. thematicId, pendingReload, pagerAdapter and replyTargetUserId are kept between intent
 * handling, observers and click handlers, and onNewIntent resets them for a new id.
 */
package com.norvinor.market.main.ui.thematic

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.activities.AppSettings
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.base.adapter.BaseFragmentPagerAdapter2
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.toast
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.SubjectEntity
import com.norvinor.market.databinding.ActivityThematicDetailBinding
import com.norvinor.market.main.entity.ThematicEntity
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.ui.fragment.PostCommentDialogFragment
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.SocialShareListener
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadCover
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.shareboard.ShareBoardConfig
import ui.titlebar.TitleBarHelper

/**
 * Implements OnReplyFocusListener so the reply page can set whom the bottom composer replies to.
 */
class ThematicDetailActivity :
    BaseActivity<ThematicDetailViewModel, ActivityThematicDetailBinding>(),
    ThematicDetailReplyFragment.OnReplyFocusListener {

    companion object {
        /**
         * Every overload passes only an id to the Long variant, which stores it under "extra.id",
         * the key initFromIntent reads.
         */
        fun startActivity(context: Context, subjectEntity: SubjectEntity) {
            startActivity(context, subjectEntity.subjectId)
        }

        fun startActivity(context: Context, thematicEntity: ThematicEntity) {
            startActivity(context, thematicEntity.thematicId)
        }

        fun startActivity(context: Context, thematicId: Long) {
            val intent = Intent(context, ThematicDetailActivity::class.java)
            intent.putExtra("extra.id", thematicId)
            context.startActivity(intent)
        }
    }

    /**
     * Zero until an intent is read, and initFromIntent turns away any id that is 0 or below.
     */
    private var thematicId = 0L
    /**
     * Copied from the loaded entity just before initPagerAdapter, and read only when the game page
     * is created.
     */
    private var style = 0
    /**
     * 0 selects the game page and 1 the comment page; refresh and the composer's visibility depend
     * on it.
     */
    private var tabIndex = 0
    /**
     * Assigned in initFromIntent before the id check, so it is set even when the activity
     * finishes; onNewIntent replaces it with a new helper.
     */
    private lateinit var mTitleBarHelper: TitleBarHelper

    private val mShareListener by lazy { SocialShareListener() }
    private val mShareAPI by lazy { UMShareAPI.get(this) }
    private val mShareAction: ShareAction by lazy {
        // The share board lists eight targets, and its click callback builds and sends the share
        // for the chosen one.
        ShareAction(this)
            .setDisplayList(
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.WEIXIN_FAVORITE,
                SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE,
                SHARE_MEDIA.SMS,
                SHARE_MEDIA.EMAIL
            )
            .setShareboardclickCallback { _, media ->
                if (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE
                    || media == SHARE_MEDIA.WEIXIN_FAVORITE || media == SHARE_MEDIA.QQ
                ) {
                    // Only the three WeChat targets and QQ are checked for an installed client,
                    // and the other four go straight to sharing.
                    if (!mShareAPI.isInstall(this, media)) {
                        mShareListener.platformName(media)
                        "无法分享".toast()
                        return@setShareboardclickCallback
                    }
                }
                // The image is captured when a target is clicked, so it shows the screen as it is
                // at that moment, with the launcher icon as thumbnail.
                val image = UMImage(this, mShareListener.captureActivityShareImage(this)).apply {
                    setThumb(UMImage(this@ThematicDetailActivity, R.mipmap.ic_launcher))
                    compressStyle = UMImage.CompressStyle.QUALITY
                }
                mShareAction.withMedia(image)
                    .setPlatform(media)
                    .setCallback(mShareListener)
                    .share()
            }
    }
    /**
     * Null means the pages are not built yet; initPagerAdapter builds them once, and onNewIntent
     * clears the adapter so the next detail rebuilds them.
     */
    private var pagerAdapter: BaseFragmentPagerAdapter2? = null
    /**
     * True until a detail arrives and passed as the second argument of loadDetailData; onNewIntent
     * sets it again before reloading.
     */
    private var pendingReload = true
    /**
     * 0 means a comment on the thematic itself; otherwise the id of the user being replied to,
     * sent as a string to the comment dialog.
     */
    private var replyTargetUserId = 0L

    override fun initParams(savedInstanceState: Bundle?): Boolean = initFromIntent(intent)

    override fun initView(savedInstanceState: Bundle?) {
        // Keep the cover and the refresh indicator below the toolbar once it has been measured
        mBinding.includeTitleBarToolBar.root.post {
            // Posting defers the read until layout has run, so measuredHeight holds the real
            // toolbar height rather than 0.
            val height = mBinding.includeTitleBarToolBar.includeTitleBarToolBar.measuredHeight
            // The cast assumes the parent gives MarginLayoutParams, and assigning the params back
            // makes the view lay out again.
            mBinding.coverImageView.layoutParams?.apply {
                (this as ViewGroup.MarginLayoutParams).topMargin = height
                mBinding.coverImageView.layoutParams = this
            }
            // Moves the refresh spinner's end position down to the toolbar height so it shows
            // below the toolbar.
            mBinding.swipeRefreshLayout.setProgressViewEndTarget(true, height)
        }
        mTitleBarHelper.apply {
            setRightView1Icon(R.drawable.ic_share)
            setRightView1IconSize(getDimensionFloat(R.dimen.dp_18))
            setRightView1ClickListener {
                val config = ShareBoardConfig()
                // The share board is drawn with no status-bar offset and in the app's surface
                // colours.
                config.setStatusBarHeight(0)
                config.setShareboardBackgroundColor(getColorCompat(R.color.color_surface))
                config.setMenuItemBackgroundColor(Color.TRANSPARENT)
                config.setMenuItemTextColor(getColorCompat(R.color.color_on_surface))
                config.setCancelButtonBackground(getColorCompat(R.color.color_surface))
                config.setCancelButtonTextColor(getColorCompat(R.color.color_on_surface))
                config.setTitleTextColor(getColorCompat(R.color.color_on_surface))
                mShareAction.open(config)
            }
        }
        mBinding.swipeRefreshLayout.isEnabled = true
        // Swiping is off, so updateTabs is the only thing that changes the page.
        mBinding.viewPager.setUserInputEnabled(false)
        // Clears any reply target and sets the default prompt before the user interacts.
        onReplyFocused(0L, null)
        updateTabs()
        // Shows the follow state the view model already holds, before any network result.
        updateFollowButton(mViewModel.isFollowed(thematicId))
    }

    override fun initWidgetClick() {
        super.initWidgetClick()
        // Refresh is allowed only while the app bar is fully expanded (offset 0), so a downward
        // drag first opens the header instead of starting a refresh.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            mBinding.swipeRefreshLayout.isEnabled = verticalOffset == 0
        })
        mBinding.appBarLayout.setOnClickListener {
            onReplyFocused(0L, null)
        }
        // The game tab reloads the whole detail, while the comment tab calls incrementViewCount;
        // the replyCountLiveData observer below stops the spinner.
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            if (tabIndex == 0) {
                mViewModel.loadDetailData()
            } else {
                mViewModel.incrementViewCount()
            }
        }
        mBinding.gameTabView.setOnClickListener {
            tabIndex = 0
            updateTabs()
        }
        mBinding.commentTabView.setOnClickListener {
            tabIndex = 1
            updateTabs()
        }
        mBinding.avatarImageView.setOnClickListener {
            // Nothing happens until the first detail has loaded, because the value is null before
            // that.
            mViewModel.firstPageLiveData.value?.authorUserId?.let { userId ->
                UserInfoActivity.startActivity(it.context, userId.toLong())
            }
        }
        mBinding.nickNameView.setOnClickListener {
            mViewModel.firstPageLiveData.value?.authorUserId?.let { userId ->
                UserInfoActivity.startActivity(it.context, userId.toLong())
            }
        }
        mBinding.followButton.setOnClickListener {
            // A true result from requireLogin ends the click without changing the follow state.
            if (LoginUtil.requireLogin(this, true)) {
                return@setOnClickListener
            }
            // Asks for the opposite of the button's selected state; on success the returned state
            // is shown, and on failure the error message is toasted.
            mViewModel.switchFollow(
                thematicId,
                !mBinding.followButton.isSelected,
                { followed ->
                    updateFollowButton(followed)
                },
                { throwable ->
                    throwable.errorMessage().toast()
                }
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // Both fields are reset before initFromIntent so that the next detail for the new id
        // rebuilds the pages.
        super.onNewIntent(intent)
        pendingReload = true
        pagerAdapter = null
        // The follow button is refreshed only for a valid id, since an invalid one has already
        // finished the activity.
        if (initFromIntent(intent)) {
            updateFollowButton(mViewModel.isFollowed(thematicId))
        }
    }

    /**
     * Used by initParams and onNewIntent. An intent without "extra.id" gives 0, which shows the
     * parameter-error toast, finishes the activity and returns false.
     */
    private fun initFromIntent(intent: Intent?): Boolean {
        mTitleBarHelper = TitleBarHelper(this)
        thematicId = intent?.getLongExtra("extra.id", 0L) ?: 0L
        if (thematicId <= 0L) {
            NormalUtil.showToastRes(this, R.string.param_error)
            finish()
            return false
        }
        // The id is set on the view model before loadDetailData, so the load is for this thematic.
        mViewModel.setAppId(thematicId)
        mViewModel.loadDetailData(true, pendingReload)
        return true
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout = mBinding.swipeRefreshLayout

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.firstPageLiveData.observe(this) { entity ->
            pendingReload = false
            // Keeps the title on one line: null or empty becomes "", and "A\nB" becomes "A B".
            var thematicTitle = entity.thematicTitle
            if (thematicTitle.isNullOrEmpty()) {
                thematicTitle = ""
            } else if (thematicTitle.contains("\n")) {
                thematicTitle = thematicTitle.replace("\n", " ")
            }
            mTitleBarHelper.updateTitle(thematicTitle, false)
            mBinding.avatarImageView.loadAvatar(entity.authorAvatar)
            mBinding.nickNameView.text = entity.authorName
            mBinding.coverImageView.loadCover(entity.thematicCover, false)
            mBinding.favoriteView.text = StringUtil.formatCount(entity.followerCount)
            mBinding.hotView.text = StringUtil.formatCount(entity.heatDegree)
            mBinding.dateView.text = DateUtils.normalizeDate(entity.postdate)
            // Caps the count shown: 150 shows "99+", 42 shows "42", and 0 or less shows "0".
            mBinding.commentCountView.text = if (entity.subjectReplySum > 0) {
                if (entity.subjectReplySum > 99) "99+" else "${entity.subjectReplySum}"
            } else {
                "0"
            }
            // A count of 0 or less shows as "0".
            mBinding.gameCountView.text = if (entity.appCount > 0) "${entity.appCount}" else "0"
            val thematicContent = entity.thematicContent
            if (thematicContent.isNullOrBlank()) {
                mBinding.descriptionView.setGone()
            } else {
                mBinding.descriptionView.setVisible()
                mBinding.descriptionView.setContent(thematicContent)
            }
            // Set before initPagerAdapter because the game page reads it when created; once the
            // adapter exists, later styles are not applied to it.
            style = entity.style
            initPagerAdapter()
        }
    }

    override fun initEventObserver() {
        super.initEventObserver()
        mViewModel.followCountLiveData.observe(this) {
            // Keeps the follower count in step with follow toggles without a full reload.
            mBinding.favoriteView.text = StringUtil.formatCount(it)
        }
        mViewModel.replyCountLiveData.observe(this) {
            // This event only stops the refresh spinner; the comment count text is not changed
            // here.
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back from LoginActivity switches the composer to its
        // logged-in form.
        if (AppSettings.isUserIdEmpty()) {
            mBinding.hintView.setGone()
            mBinding.sendView.applyStyle(R.style.ProgressBar_Button_Normal_Gradient)
            mBinding.sendView.text = "登录后回复"
            mBinding.sendView.setOnClickListener {
                // When logged out the hint is hidden, and the send button opens login instead of
                // the comment dialog.
                startActivity(Intent(this, LoginActivity::class.java))
            }
        } else {
            mBinding.hintView.setVisible()
            mBinding.sendView.applyStyle(R.style.ProgressBar_Button_Light)
            mBinding.sendView.text = "发送"
            mBinding.sendView.setOnClickListener {
                // When logged in, send runs the same handler as tapping the composer row.
                mBinding.actionLayout.performClick()
            }
            mBinding.actionLayout.setOnClickListener {
                //评论发送太快
                if (System.currentTimeMillis() - AppSettings.getCommentColdTime() <= 60 * 1000) {
                    NormalUtil.showTip(this@ThematicDetailActivity, "您的提交速度过快，请稍后再试")
                    return@setOnClickListener
                }
                // The current hint is passed so the dialog shows the same prompt, such as "@name"
                // for a reply to a user.
                val fragment = PostCommentDialogFragment.newInstance(
                    6,
                    thematicId,
                    replyTargetUserId.toString(),
                    mBinding.hintView.getHint(),
                    500
                )
                if (fragment.isAdded) {
                    fragment.dismiss()
                    return@setOnClickListener
                }
                fragment.show(supportFragmentManager, "")
                // On success the reply target goes back to the thematic and incrementViewCount is
                // called.
                fragment.setResultListener(object : PostCommentDialogFragment.ResultListener {
                    override fun onResult(data: Intent?) {
                        "发送评论成功".toast()
                        onReplyFocused(0L, null)
                        mViewModel.incrementViewCount()
                    }
                })
                fragment.setDismissListener {
                    // Hides the keyboard 300 ms after the dialog closes, posted on hintView.
                    mBinding.hintView.postDelayed({
                        NormalUtil.hideKeyboard(this@ThematicDetailActivity)
                    }, 300L)
                }
            }
        }
    }

    private fun initPagerAdapter() {
        // Built from the first loaded detail, and built again after a new intent. Later reloads
        // keep the existing pages, so the game page keeps the style and the reply page keeps the
        // id they had when created.
        if (pagerAdapter != null) {
            return
        }
        // Two pages: position 0 is the game list built with style, and position 1 is the replies
        // built with thematicId.
        pagerAdapter = object : BaseFragmentPagerAdapter2(this, 2) {
            override fun createPageFragment(position: Int): Fragment {
                return if (position == 0) {
                    ThematicDetailGameFragment.newInstance(style)
                } else {
                    ThematicDetailReplyFragment.newInstance(thematicId)
                }
            }

            override fun getTitleText(position: Int): String {
                // Any position other than 1 is titled as the game page.
                return if (position == 1) "评论" else "游戏"
            }
        }
        mBinding.viewPager.adapter = pagerAdapter
    }

    private fun updateTabs() {
        val selectedColor = ContextCompat.getColor(this, R.color.color_on_background)
        val normalColor = ContextCompat.getColor(this, R.color.color_hint)
        // The selected tab is bold and in the foreground colour, and the comment count follows the
        // comment tab's colour. The composer row shows only on the comment tab.
        if (tabIndex == 0) {
            mBinding.gameTabView.paint.isFakeBoldText = true
            mBinding.gameTabView.setTextColor(selectedColor)
            mBinding.commentTabView.paint.isFakeBoldText = false
            mBinding.commentTabView.setTextColor(normalColor)
            mBinding.commentCountView.setTextColor(normalColor)
            mBinding.actionLayout.setGone()
        } else {
            mBinding.gameTabView.paint.isFakeBoldText = false
            mBinding.gameTabView.setTextColor(normalColor)
            mBinding.commentTabView.paint.isFakeBoldText = true
            mBinding.commentTabView.setTextColor(selectedColor)
            mBinding.commentCountView.setTextColor(selectedColor)
            mBinding.actionLayout.setVisible()
        }
        // Switches without animation.
        mBinding.viewPager.setCurrentItem(tabIndex, false)
    }

    internal fun updateFollowButton(isFollowed: Boolean) {
        // The follow click handler reads isSelected to decide the next request, so selected state
        // and text must be set together.
        mBinding.followButton.isSelected = isFollowed
        mBinding.followButton.text = if (isFollowed) "已关注" else "关注"
    }

    /**
     * Called by the reply page and internally. 0 restores the default prompt, and any other id
     * shows "@" followed by the given name.
     */
    override fun onReplyFocused(targetUserId: Long, targetUserName: String?) {
        replyTargetUserId = targetUserId
        if (targetUserId == 0L) {
            mBinding.hintView.hint = "请输入评论内容"
        } else {
            mBinding.hintView.hint = "@$targetUserName"
        }
    }

    /**
     * Returns null because this screen has no list adapter of its own for the base class.
     */
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null
}

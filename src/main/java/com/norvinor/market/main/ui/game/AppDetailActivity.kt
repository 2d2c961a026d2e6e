/*
 * Shows one game's detail page: the game id and platform come from the launching intent, the game
 * is fetched from a native or emulator endpoint, and fillDetailData then builds the header,
 * rating, bottom bar and a tab pager whose pages depend on the game's counts. appModel, appId and
 * platform are state read by nearly every handler. A linked-platform switch, a new intent or a
 * review change reloads them and reruns fillDetailData, so it removes its earlier listeners before
 * adding new ones. The app bar offset sets scrollRatio, which drives title bar opacity, icon
 * colors and the left bottom action.
 */
package com.norvinor.market.main.ui.game

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import api.ApiEndpoints
import config.HttpConfig
import app.storage.AppFileUtils
import app.callback2.BaseBodyCallback
import app.callback2.ErrorToastCallback
import cn.jzvd.Jzvd
import com.norvinor.core.base.BaseBehaviorFragmentPagerAdapter
import com.norvinor.core.base.FragmentCallback
import com.norvinor.core.common.type.NetworkType
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.ImmersionBarCompat
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.getDrawableFor
import com.norvinor.core.kotlin.isPackageInstalled
import com.norvinor.core.kotlin.isVisible
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setInvisible
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.database.RatingDao
import com.norvinor.market.data.entity.CompanyEntity
import com.norvinor.market.data.entity.RankAppModel
import com.norvinor.market.data.entity.SessionDetailEntity
import com.norvinor.market.data.model.AppBaseModel
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.ui.emulator.EmulatorDetailFragment
import com.norvinor.market.databinding.ActivityAppDetailBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.main.adapter.AppDetailPagerAdapter
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.main.ui.SpeedUpShareDialogFragment
import com.norvinor.market.manager.AppBarStateChangeListener
import com.norvinor.market.ui.activity.DownloadNewActivity
import com.norvinor.market.ui.activity.EditTopicActivity
import com.norvinor.market.ui.activity.H5GameActivity
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.ui.activity.RankListActivity
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.ui.fragment.PostCommentDialogFragment
import com.norvinor.market.ui.fragment.SelectJoinPlatformDialog
import com.norvinor.market.ui.fragment.TopicListFragment
import com.norvinor.market.ui.widget.player.SmallPlayer
import com.norvinor.market.ui.widget.player.VideoPlayerManager
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.PackageUninstaller
import com.norvinor.market.util.RankStorage
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.setMaskIcon
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.norvinor.market.work.helper.DownloadLinkParser
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import model.HttpResponse
import com.lzy.okgo.request.base.Request
import com.umeng.socialize.UMShareAPI
import app.device.BuildInfo
import favorite.FavoriteHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net2.HttpRequestFactory
import app.activities.AppSettings
import span.CenteredImageSpan
import android.text.style.AbsoluteSizeSpan
import app.share.speedup.ShareSpeedUp
import ui.titlebar.TitleBarHelper
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 游戏详情页
 */
class AppDetailActivity : BaseBindingActivity<ActivityAppDetailBinding>(),
    FragmentCallback // Fragment回调接口，跟踪滚动状态
{

    /**
     * 下载状态变化监听器
     */
    private val mDownloadChangedListener: DownloadHandleHelper.DownloadChangedListener by lazy {
        // Created once on first use and handed to DownloadHandleHelper on every
        // refreshDownloadButton call, so each attach reuses the same listener instance.
        AppDetailDownloadChangedListener(this@AppDetailActivity)
    }

    /**
     * 标题栏辅助类
     */
    private val mTitleBarCompatHelper: TitleBarHelper by lazy { TitleBarHelper(this) }

    /**
     * 加载动画
     */
    private val mLoadingAnimation: Animation by lazy {
        // Loaded the first time showLoading runs and started on the loading icon; hideLoadingView
        // clears it again.
        AnimationUtils.loadAnimation(mBaseActivity, R.anim.loading_anim)
    }

    // Assigned in onCreate after initWidget and before loadAppData; showLoading and
    // hideLoadingView touch both views, so calling them before that assignment would throw for an
    // uninitialized lateinit.
    private lateinit var mLoadingView: View // 加载视图
    // Hidden while a request is running and shown again once hideLoadingView swaps it back with
    // mLoadingView.
    private lateinit var mContentView: View // 内容视图
    // Obtained in onCreate before anything else; fillDetailData passes it star info, display mode
    // and comments, and those calls are skipped while it is still null.
    private var viewModel: AppDetailViewModel? = null

    /**
     * 榜单信息（如果有）
     */
    private var rankModel: RankAppModel? = null

    /**
     * 游戏数据模型
     */
    internal var appModel: AppModel? = null

    /**
     * 游戏 ID
     */
    var appId: Long = 0
        // Changed only by parseIntent, the two detail responses and a linked-platform selection;
        // values at or below zero end up stored as 0.
        private set

    /**
     * 平台：1-原生游戏，2-模拟器游戏
     */
    var platform: Int = 1

    // Filled only by requestNativeGameData's parseData from the CpInfo field; the emulator request
    // leaves the previous value in place.
    var companyEntity: CompanyEntity? = null

    /**
     * CP 游戏标识
     */
    var cpGame: String? = null

    /**
     * 在线游戏标识
     */
    var goldOlGame: String? = null

    /**
     * 评估数据
     */
    var evalData: String? = null

    /**
     * 论坛版块信息
     */
    private var sessionId: Int? = null
    // sessionId, sessionName and sessionEmotion are filled together by requestSessionDetail and
    // must all be non-null before openEditTopic runs, since it force-unwraps each of them.
    private var sessionName: String? = null
    private var sessionEmotion: String? = null

    /**
     * ViewPager 适配器
     */
    var pagerAdapter: BaseBehaviorFragmentPagerAdapter? = null
        // Replaced with a new AppDetailPagerAdapter each time fillDetailData runs; the private
        // setter leaves outside code only able to read it.
        private set

    // When non-null, onActivityResult forwards results with request code 10086 to it.
    internal var cloudArchiveFragment: AppDetailTabCloudArchiveFragment? = null

    /**
     * 下载状态
     */
    var downloadStatus = 0
    // These hold raw status codes; updateShortcutButton treats downloadStatus 0 with the package
    // installed, or downloadStatus 200 with installStatus other than 99, as a download that can be
    // repeated.
    var installStatus = 0
    var unzipStatus = 0

    /**
     * 头部是否可以下拉伸缩（非折叠状态）
     */
    private var isHeaderFlexible: Boolean = false

    /**
     * AppBar是否处于顶部
     */
    private var isAppBarAtTop: Boolean = false

    /**
     * 内容是否正在滚动
     */
    private var isContentScrolling: Boolean = false

    /**
     * ViewPager是否正在滚动
     */
    private var isPageScrolling: Boolean = false

    // Kept so the platform selection callback can dismiss the dialog it belongs to.
    internal var joinPlatformDialog: SelectJoinPlatformDialog? = null
    // Each listener reference is stored so that a later fillDetailData call can remove it before
    // registering a new one; without this, every reload would stack another listener on the same
    // view.
    private var appBarStateListener: AppBarStateChangeListener? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    // Computed as abs(offset) / totalScrollRange of the app bar; an offset of -300 with a range of
    // 600 gives 0.5.
    private var scrollRatio = 0f  // 折叠分数（0-1之间）
    // Set by fillDetailData to either a speed-up hint or a plain share title, and passed as the
    // fragment tag when the share dialog is shown.
    internal var shareTitle: String? = ""

    /**
     * 刷新下载按钮状态
     */
    fun refreshDownloadButton() {
        // Returns early until a game has loaded, so onResume can call this before the first
        // response arrives.
        val app = appModel ?: return
        val activity = mBaseActivity ?: return
        // Binds the download button to the current model with the detail display labels; state
        // changes come back through mDownloadChangedListener.
        DownloadHandleHelper.attachDownloadButton(
            activity,
            mBinding.downloadButton,
            app,
            null,
            R.array.detail_download_display_array,
            mDownloadChangedListener
        )
    }

    /**
     * 更新加速分享布局显示
     * @param isSpeedUpEnable 是否启用加速分享
     * @param isVisibleSpeedUpButton 是否显示加速按钮
     */
    fun updateSpeedUpLayout(isSpeedUpEnable: Boolean, isVisibleSpeedUpButton: Boolean) {
        // The download button sits in a ConstraintLayout; its params are edited in place and then
        // reassigned so the new constraints take effect.
        val downloadButtonParams = mBinding.downloadButton.layoutParams
        downloadButtonParams?.let { params1 ->
            // 使用变量引用，避免重复强转
            val params = params1 as ConstraintLayout.LayoutParams

            // Speed-up mode applies only when both flags are true and the download button is
            // showing. fillDetailData passes false as the second flag, so there it always takes
            // the final branch and hides the speed-up layout.
            if(isSpeedUpEnable && isVisibleSpeedUpButton) {
                if(mBinding.downloadButton.visibility == View.VISIBLE) {
                    mBinding.speedUpLayout.visibility = View.VISIBLE
                    mBinding.bottomActionLeftLayout.visibility = View.GONE
                    mBinding.bottomActionRightLayout.visibility = View.GONE
                    // The end-to-start link is cleared before end-to-end is set so the button has
                    // one end constraint; it then spans guideLineBegin125 to guideLineEnd15.
                    params.endToStart = ConstraintSet.UNSET
                    params.rightToLeft = ConstraintSet.UNSET
                    params.endToEnd = R.id.guideLineEnd15
                    params.rightToRight = R.id.guideLineEnd15
                    params.startToStart = R.id.guideLineBegin125
                    params.leftToLeft = R.id.guideLineBegin125
                } else {
                    // INVISIBLE rather than GONE keeps the speed-up state alive: updateTabView
                    // treats any visibility other than GONE as the button being wanted and passes
                    // true back in.
                    mBinding.speedUpLayout.visibility = View.INVISIBLE
                    mBinding.bottomActionLeftLayout.visibility = View.VISIBLE
                    mBinding.bottomActionRightLayout.visibility = View.VISIBLE
                }
            } else {
                // Normal mode: the download button runs from guideLineBegin60 up to the shortcut
                // button, with the follow and share actions shown on either side.
                mBinding.speedUpLayout.visibility = View.GONE
                mBinding.bottomActionLeftLayout.visibility = View.VISIBLE
                mBinding.bottomActionRightLayout.visibility = View.VISIBLE
                params.endToEnd = ConstraintSet.UNSET
                params.rightToRight = ConstraintSet.UNSET
                params.endToStart = R.id.shortcutButton
                params.rightToLeft = R.id.shortcutButton

                params.startToStart = R.id.guideLineBegin60
                params.leftToLeft = R.id.guideLineBegin60
            }
            // Reassigning the params requests a new layout pass so the changed constraints move
            // the button.
            mBinding.downloadButton.layoutParams = params1

        }
    }

    /**
     * 更新评分显示
     */
    private fun updateRatingText() {
        // The rated label shows only once appModel.hasRated is true; a missing model or a null
        // flag both fall back to the prompt.
        mBinding.ratingTextView.text = if (appModel != null) {
            if (appModel?.hasRated == true) "已评级" else "我来评级"
        } else {
            "我来评级"
        }
    }

    /**
     * 更新快捷按钮显示
     */
    fun updateShortcutButton() {
        val app = appModel

        // The shortcut button only appears beside a visible download button; on the comment and
        // forum tabs the download button is hidden, so the shortcut is hidden too.
        if (mBinding.downloadButton.visibility == View.VISIBLE) {
            // Platform 1 with classType 4 is the one case that gets a desktop-icon button; the
            // click handler in initWidget tests the same pair.
            if (app != null && app.platform == 1 && app.classType == 4) {
                mBinding.shortcutButton.text = "创建桌面图标"
                mBinding.shortcutButton.visibility = View.VISIBLE
            } else if ((downloadStatus == 0 && appModel?.packageName.isPackageInstalled()) ||
                (downloadStatus == 200 && installStatus != 99)
            ) {
                // 显示重新下载按钮的逻辑
                if (appModel?.platform == 2 && appModel?.classType == EmulatorUtil.EmuType.PC_CLOUD.emuType) {
                    // The PC cloud emulator type never shows a re-download button.
                    mBinding.shortcutButton.visibility = View.GONE
                } else {
                    // 对于NS模拟器，没有下载链接时显示"重新导入"
                    if (appModel?.platform == 2 && appModel?.classType == EmulatorUtil.EmuType.NS.emuType) {
                        // For the NS emulator type an empty link list switches the label to
                        // re-import, matching the click handler, which then sends event 101
                        // instead of downloading.
                        val downloadLinks = DownloadLinkParser(
                            appModel?.fileLink,
                            appModel?.outsideLink,
                        ).getUrls()

                        if (downloadLinks.isNullOrEmpty()) {
                            mBinding.shortcutButton.text = "重新导入"
                        } else {
                            mBinding.shortcutButton.text = "重新下载"
                        }
                    } else {
                        mBinding.shortcutButton.text = "重新下载"
                    }
                    mBinding.shortcutButton.visibility = View.VISIBLE
                }
            } else {
                mBinding.shortcutButton.visibility = View.GONE
            }
        } else {
            mBinding.shortcutButton.visibility = View.GONE
        }

        // The download button's style follows the shortcut's final visibility: light when the two
        // share the row, gradient when it stands alone.
        if (mBinding.shortcutButton.visibility == View.VISIBLE) {
            mBinding.downloadButton.applyStyle(R.style.ProgressBar_Button_Normal_Light)
        } else {
            mBinding.downloadButton.applyStyle(R.style.ProgressBar_Button_Normal_Gradient)
        }
    }

    /**
     * 滚动状态变化时调用，目前无需处理
     */
    private fun updateScrollState() {
    }

    /**
     * 更新Tab的标题和数量显示
     */
    fun onTabChanged(tab: TabLayout.Tab?) {
        if (tab == null) {
            return
        }
        // Titles come from the adapter, so the labels and counts follow whatever page list
        // fillDetailData built.
        val pageTitle = pagerAdapter?.getPageTitle(tab.position) ?: ""
        // The custom tab view holds three texts: a title shown when selected, a hint title shown
        // when not, and a count badge.
        tab.customView?.let { customView1 ->
            customView1.findViewById<TextView>(R.id.tabTitleView)?.let { textView ->
                textView.text = pageTitle
                if (tab.isSelected) {
                    textView.setVisible()
                } else {
                    textView.setGone()
                }
            }
            customView1.findViewById<TextView>(R.id.tabTitleHintView)?.let { textView ->
                textView.text = pageTitle
                if (tab.isSelected) {
                    textView.setGone()
                } else {
                    textView.setVisible()
                }
            }
            customView1.findViewById<TextView>(R.id.tabNumberView)?.let { textView ->
                textView.setTextColor(if (tab.isSelected) {
                    getColorCompat(R.color.color_on_surface)
                } else {
                    getColorCompat(R.color.color_hint)
                })
                when {
                    // The detail tab never shows a count.
                    PAGE_TITLE_DETAIL == pageTitle -> {
                        textView.setGone()
                    }

                    else -> {
                        // Counts fall back to 0 without a model, except the forum, which falls
                        // back to -1 and so stays hidden; titles not listed here, such as the
                        // cloud archive, get -2 and are hidden as well.
                        val count: Long = when (pageTitle) {
                            PAGE_TITLE_COMMENT -> appModel?.totalCommentCount ?: 0L
                            PAGE_TITLE_GIFT -> appModel?.totalGiftCount ?: 0L
                            PAGE_TITLE_ARCHIVE -> appModel?.totalArchiveCount ?: 0L
                            PAGE_TITLE_CHEAT -> appModel?.totalCheatCount ?: 0L
                            PAGE_TITLE_NEWS -> appModel?.totalArticleCount ?: 0L
                            PAGE_TITLE_STRATEGY -> appModel?.totalStrategyCount ?: 0L
                            PAGE_TITLE_FORUM -> appModel?.totalTopicCount ?: -1L
                            else -> -2L
                        }

                        when {
                            count == -2L -> {
                                textView.setGone()
                            }

                            // Counts above 99 are capped: 150 shows as 99 and 7 shows as 7, while
                            // zero and negative counts hide the badge.
                            count > 0L -> {
                                textView.setVisible()
                                textView.text = if (count <= 99L) {
                                    count.toString()
                                } else {
                                    "99"
                                }
                            }

                            else -> {
                                textView.setGone()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理Tab选择变化
     */
    private fun updateTabView(tab: TabLayout.Tab?) {
        if (tab == null) {
            return
        }
        tab.customView?.let { customView1 ->
            customView1.findViewById<TextView>(R.id.tabTitleView)?.let { textView ->
                val title = textView.text.toString()
                if (tab.isSelected) {
                    textView.setVisible()
                    // Selecting the detail tab expands the header and calls onFirstVisible on
                    // cached pages; any other tab collapses the header.
                    if (PAGE_TITLE_DETAIL == title) {
                        expandAppBarAndRefresh()
                    } else {
                        mBinding.appBarLayout.setExpanded(false)
                    }
                    // Comment and forum tabs replace the download and shortcut buttons with one
                    // post button whose label and click action depend on the tab; other tabs
                    // restore the download button and recompute the shortcut.
                    when (title) {
                        PAGE_TITLE_COMMENT -> {
                            mBinding.downloadButton.visibility = View.GONE
                            mBinding.shortcutButton.visibility = View.GONE
                            mBinding.postButton.visibility = View.VISIBLE
                            mBinding.postButton.text = "发表评论"
                            mBinding.postButton.setOnClickListener {
                                this@AppDetailActivity.showCommentDialog()
                            }
                        }

                        PAGE_TITLE_FORUM -> {
                            mBinding.downloadButton.visibility = View.GONE
                            mBinding.shortcutButton.visibility = View.GONE
                            mBinding.postButton.visibility = View.VISIBLE
                            mBinding.postButton.text = "发表帖子"
                            mBinding.postButton.setOnClickListener { v1 ->
                                this@AppDetailActivity.onPostTopicClick(v1)
                            }
                        }

                        else -> {
                            mBinding.downloadButton.visibility = View.VISIBLE
                            updateShortcutButton()
                            mBinding.postButton.visibility = View.GONE
                        }
                    }
                    // Passes true plus whether the speed-up layout is currently not GONE, so the
                    // speed-up state chosen earlier is re-applied against the download button's
                    // new visibility.
                    updateSpeedUpLayout(
                        true,
                        mBinding.speedUpLayout.visibility != View.GONE
                    )
                } else {
                    // Unselect also runs through here and only hides the selected-style title;
                    // onTabChanged has already filled the texts.
                    textView.setGone()
                }
            }
            customView1.findViewById<TextView>(R.id.tabTitleHintView)?.let { textView ->
                if (tab.isSelected) {
                    textView.setGone()
                } else {
                    textView.setVisible()
                }
            }
            customView1.findViewById<TextView>(R.id.tabNumberView)?.let { textView ->
                textView.setTextColor(if (tab.isSelected) {
                    getColorCompat(R.color.color_on_surface)
                } else {
                    getColorCompat(R.color.color_hint)
                })
            }
        }
    }

    /**
     * 根据滚动比例更新标题栏颜色和状态栏
     */
    private fun updateTitleBar() {
        // With neither cover nor video visible there is nothing behind the bar, so alpha is 255;
        // otherwise it follows scrollRatio, for example 0.5 × 255 = 127.5, rounded to 128.
        val alpha = ((if (!mBinding.coverImageView.isVisible && !mBinding.playerView.isVisible) 1.0f else scrollRatio) * 255).roundToInt()
        val surfaceColor = getColorCompat(R.color.color_surface)
        // Only the alpha changes; the red, green and blue channels are taken from the surface
        // color.
        mTitleBarCompatHelper.setToolbarBackgroundColor(
            Color.argb(alpha, Color.red(surfaceColor), Color.green(surfaceColor), Color.blue(surfaceColor))
        )
        mTitleBarCompatHelper.setTitleColor(getColorCompat(R.color.color_on_surface))
        mTitleBarCompatHelper.setTitleAlpha(alpha)
        val iconColor: Int
        // From 128 upward the icons use the on-surface color; at 127 or below they use on-primary,
        // which is drawn over a visible header since an absent header forces 255.
        if (alpha > 127) {
            iconColor = getColorCompat(R.color.color_on_surface)
            // In a light theme the status bar is re-initialised on every offset change; while the
            // bar is mostly transparent, dark status-bar font is requested only when both cover
            // and player are GONE.
            if (!isDarkTheme()) {
                ImmersionBarCompat.withActivity(this).init(false)
            }
        } else {
            iconColor = getColorCompat(R.color.color_on_primary)
            if (!isDarkTheme()) {
                val isNoHeader = mBinding.coverImageView.visibility == View.GONE &&
                        mBinding.playerView.visibility == View.GONE
                ImmersionBarCompat.withActivity(this).init { statusBarDarkFont(isNoHeader) }
            }
        }
        mTitleBarCompatHelper.apply {
            setLeftIconColor(iconColor)
            setRightView1IconColor(iconColor)
            setRightView2IconColor(iconColor)
        }
    }

    /**
     * 添加平台图标
     */
    private fun addPlatformIcon(id: String, isWhite: Boolean, parentView: LinearLayout) {
        // Looks up a drawable named icon_platform_<id> at runtime, so id "3" needs
        // icon_platform_3; ids with no such resource give 0 and add nothing.
        val resourceId =
            resources.getIdentifier("icon_platform_$id", "drawable", packageName)
        if (resourceId != 0) {
            val imageView = ImageView(this)
            // Each platform icon gets a fixed dp_21 by dp_12 box.
            val width = imageView.resources.getDimensionPixelSize(R.dimen.dp_21)
            val height = imageView.resources.getDimensionPixelSize(R.dimen.dp_12)
            parentView.addView(imageView, ViewGroup.LayoutParams(width, height))
            imageView.setBackgroundResource(resourceId)
            // The white tint marks the current platform; backgroundTintList needs API 21, so older
            // devices keep the drawable's own colors.
            if (isWhite && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageView.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            }
        }
    }

    /**
     * 检查APP签名
     */
    private fun checkSignature(
        appModel: AppModel,
        nextDoing: suspend () -> Unit
    ) {
        // Only native games whose model carries a signature are checked; emulator games and models
        // without one go straight to nextDoing.
        if (platform == 1 && appModel.getSignatureStr().isNotEmpty()) {
            // SHA1 digest of the copy already installed under the model's package name.
            val signatureSHA1: CharSequence? =
                AppFileUtils.getSignature(
                    mBaseActivity,
                    appModel.packageName,
                    "SHA1"
                )
            // The dialog appears only when an installed digest exists and differs from both the
            // model's value and the one literal digest listed here; with no installed copy there
            // is nothing to compare.
            if (!signatureSHA1.isNullOrEmpty() &&
                signatureSHA1 != appModel.getSignatureStr() && signatureSHA1 != "61ed377e85d386a8dfee6b864bd85b0bfaa5af81"
            ) {
                // Continue runs nextDoing anyway, while the uninstall choice only starts removal
                // and does not run nextDoing, so the download has to be started again afterwards.
                NormalUtil.showAlertDialog(
                    mBaseActivity, title = "重新下载",
                    message = "检测到已存在的旧版本跟重新下载版本的签名不一致", cancelText = "继续下载",
                    onCancel = {
                        lifecycleScope.launch {
                            nextDoing()
                        }
                    }, confirmText = "卸载旧版本", onConfirm = {
                        PackageUninstaller.uninstallPackage(
                            mBaseActivity,
                            appModel.packageName
                        )
                    }, cancelable = true, canceledOnTouchOutside = true,
                    checkBoxText = null, onChecked = null
                )
                // Returning here keeps nextDoing from running before the user has chosen.
                return
            }
        }
        // nextDoing is a suspend function, so it runs in a coroutine bound to this activity's
        // lifecycle.
        lifecycleScope.launch {
            nextDoing()
        }
    }

    /**
     * Tells how to allow desktop icons before creating one; "不再提示" saves SEND_DESKTOP_TIP.
     */
    fun showDesktopTipDialog() {
        // The shortcut button reads SEND_DESKTOP_TIP and calls createShortcut directly once it is
        // true; cancel closes the dialog without creating anything.
        NormalUtil.showAlertDialog(
            mBaseActivity,
            title = "创建桌面图标",
            message = "部分机型可能发送桌面没有反应，请前往设置-应用管理-示例应用-打开创建桌面快捷方式权限",
            cancelText = "取消",
            onCancel = null,
            confirmText = "立即创建",
            onConfirm = { createShortcut() },
            cancelable = true,
            canceledOnTouchOutside = true,
            checkBoxText = "不再提示",
            onChecked = { isChecked ->
                AppSettings.saveBoolean("SEND_DESKTOP_TIP", isChecked)
            },
        )
    }

    /**
     * 创建桌面快捷方式
     */
    fun createShortcut() {
        // The icon is fetched as a bitmap first because the pinned shortcut is built from an
        // image; nothing is created if the load does not deliver one.
        Glide.with(mBaseActivity)
            .asBitmap()
            .load(GlideUtils.createGlideUrl(appModel?.appIcon))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The shortcut launches H5GameActivity with unionGameId, or 0 when no model is
                    // loaded.
                    val shortcutInfoIntent = H5GameActivity.createIntent(appModel?.unionGameId ?: 0L)
                    val appName = appModel?.appName ?: ""
                    // The app name serves as both the shortcut id and its label, so two games with
                    // the same name share one id.
                    val shortcutInfo = ShortcutInfoCompat.Builder(mBaseActivity, appName)
                        .setIcon(IconCompat.createWithBitmap(resource))
                        .setShortLabel(appName)
                        .setIntent(shortcutInfoIntent)
                        .build()
                    // The click handler checks isRequestPinShortcutSupported before any path
                    // reaches this call.
                    ShortcutManagerCompat.requestPinShortcut(mBaseActivity, shortcutInfo, null)
                }

                // No view holds the bitmap, so there is nothing to clear.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * 填充详情数据
     */
    private fun fillDetailData() {
        // The app bar starts INVISIBLE from initWidget and is revealed here, before the null
        // check, even when no model is present.
        mBinding.appBarLayout.setVisible()
        val app = appModel ?: return

        initPlatformAndRankView(app)
        // The view model receives the star data, display mode and comments for the detail pages;
        // evalData is the value stored by the native response's parseData.
        viewModel?.setStarInfo(app.commentStar, app.totalCommentCount)
        viewModel?.updateDisplay(app.platform, evalData)
        viewModel?.loadComments(this@AppDetailActivity, app)

        // Local rating state comes from RatingDao, keyed by appId and platform.
        app.hasRated = RatingDao.hasRating(mBaseActivity, appId, platform)

        // Share speed-up eligibility depends on platform, class type, file size and status, and
        // the same result picks the share title.
        val isSupportShareSpeedup = ShareSpeedUp.shouldSpeedUpFile(
            platform,
            app.classType,
            app.fileSize,
            app.status
        )
        shareTitle =
            if (isSupportShareSpeedup) "分享后下载可免费提速喔~" else "分享至"

        // Passing false for the second flag hides the speed-up layout and restores the normal
        // bottom row.
        updateSpeedUpLayout(isSupportShareSpeedup, false)
        updateShortcutButton()

        refreshDownloadButton()

        // The online-service icon shows only when the flag is explicitly true; a false or null
        // flag puts an empty text in that slot instead.
        if (app.olGameIsDisplayService == true) {
            mTitleBarCompatHelper.setRightView2Icon(R.drawable.ic_game_detail_online_service)
        } else {
            mTitleBarCompatHelper.setRightView2IconText("")
        }

        // 加载封面
        if (!TextUtils.isEmpty(app.appCover) && app.platform != 2) {
            // Header: a cover on a non-emulator game shows the video player when a video URL
            // exists, or a static cover image otherwise.
            if (!TextUtils.isEmpty(app.appVideo)) {
                mBinding.headLayout.setPadding(0, 0, 0, 0)
                mBinding.playerView.visibility = View.VISIBLE
                mBinding.coverImageView.visibility = View.GONE
                mBinding.coverHeaderLayout.visibility = View.VISIBLE

                if (!isDeStoryAndFinish()) {
                    GlideImageLoader.loadImageNoSize(
                        mBaseActivity,
                        app.appCover,
                        mBinding.playerView.thumbImageView,
                        R.drawable.ic_default_cover
                    )
                }

                // Only the last path segment is percent-encoded: "a/b/my clip.mp4" becomes
                // "a/b/my%20clip.mp4". With no slash, lastIndexOf gives -1, the prefix is empty
                // and the whole string is encoded.
                val videoUrl = app.appVideo?: ""
                val preUrl = videoUrl.substring(0, videoUrl.lastIndexOf("/") + 1)
                val lastUrl = videoUrl.substring(videoUrl.lastIndexOf("/") + 1)
                val videoUrlNew = preUrl + Uri.encode(lastUrl, "utf-8")

                mBinding.playerView.setContext(mBaseActivity)
                mBinding.playerView.setAppEntity(app)
                mBinding.playerView.setUp(videoUrlNew, app.appName, 0)

                // Autoplay setting: 0 always starts the video, 1 starts it only on Wi-Fi, and any
                // other value leaves it unstarted here.
                val videoPlaySetting = AppSettings.getAppDetailVideoPlaySetting()
                if (videoPlaySetting == 0) {
                    mBinding.playerView.startVideo()
                } else if (DeviceUtil.getNetworkType() == NetworkType.TYPE_WIFI.code &&
                    videoPlaySetting == 1) {
                    mBinding.playerView.startVideo()
                }
            } else {
                mBinding.headLayout.setPadding(0, 0, 0, 0)
                mBinding.playerView.visibility = View.GONE
                mBinding.coverImageView.visibility = View.VISIBLE
                mBinding.coverHeaderLayout.visibility = View.VISIBLE

                GlideImageLoader.loadImageNoSize(
                    mBaseActivity,
                    appModel!!.appCover,
                    mBinding.coverImageView,
                    R.drawable.ic_default_cover
                )
            }
        } else {
            // Without a header image the content is pushed below the status bar by
            // statusBarHeight1, and the cover layout is hidden.
            mBinding.headLayout.setPadding(0, statusBarHeight1, 0, 0)
            mBinding.playerView.visibility = View.GONE
            mBinding.coverImageView.visibility = View.GONE
            mBinding.coverHeaderLayout.visibility = View.GONE
        }


        // fillDetailData runs again on every reload, so the previous state listener is removed
        // before a new one is added.
        appBarStateListener?.let { mBinding.appBarLayout.removeOnOffsetChangedListener(it) }
        mBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateChangeListener.State?) {
                // Only COLLAPSED makes the header non-flexible; EXPANDED and any other or null
                // state allow it.
                this@AppDetailActivity.isHeaderFlexible =
                    when (state) {
                        AppBarStateChangeListener.State.EXPANDED -> {
                            true
                        }

                        AppBarStateChangeListener.State.COLLAPSED -> {
                            false
                        }

                        else -> {
                            true
                        }
                    }
            }
        }.also { appBarStateListener = it })
        // The ready listener reads isHeaderFlexible each time it is asked, so it always sees the
        // latest app bar state rather than a copy.
        mBinding.mFlexibleLayout.setHeader(mBinding.coverHeaderLayout).setReadyListener { this.isHeaderFlexible }

        mBinding.iconImageView.loadAppIcon(app.appIcon)
        mBinding.iconMaskView.setMaskIcon(app.hasCheat, app.tag)
        // The span work is wrapped so a failure is only logged and the rest of fillDetailData
        // still runs.
        try {
            // Example: name "Foo" with edition "v2" gives "Foo v2"; lengthTitle is 3 and
            // lengthEdition 6, so 3..6 gets the smaller hint-colored style and 0..3 is bold.
            val titleBuilder = SpannableStringBuilder(app.appName)
            val lengthTitle = titleBuilder.length
            val edition = app.edition
            if (!edition.isNullOrBlank()) {
                mBinding.subtitleView.setVisible()
                mBinding.subtitleView.text = edition
                titleBuilder.append(" ").append(edition)
                val lengthEdition = titleBuilder.length
                titleBuilder.setSpan(
                    AbsoluteSizeSpan(
                        getDimensionSize(R.dimen.textSizeBodyMedium)
                    ),
                    lengthTitle,
                    lengthEdition,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                titleBuilder.setSpan(
                    ForegroundColorSpan(getColorCompat(R.color.color_hint)),
                    lengthTitle,
                    lengthEdition,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                mBinding.subtitleView.setGone()
            }
            titleBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                lengthTitle,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The name view gets the plain name; only the title bar shows the spanned name with
            // its edition.
            mBinding.nameView.text = app.appName
            mTitleBarCompatHelper.updateTitle(titleBuilder, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 填充版本或语言数据
        var platformName = ""
        // platformParentView is hidden by default and shown only for emulator games, together with
        // their emulator name.
        mBinding.platformParentView.setGone()
        // Emulator games show their language, defaulting to 其它语言 when blank; native classType 4
        // games show the category name, and other native games the version name or 未知版本.
        if (platform == 2) {
            val language = app.language
            if (!language.isNullOrBlank()) {
                platformName = language
            }
            if (platformName.isBlank()) {
                platformName = "其它语言"
            }
            mBinding.platformParentView.setVisible()
            val typeName =
                EmulatorUtil.getInstance().getEmulatorName(app.classType)
            mBinding.emulatorPlatformNameView.text = typeName
        } else {
            platformName = if (app.classType == 4) {
                app.categoryName ?: ""
            } else {
                app.versionName ?: "未知版本"
            }
        }
        mBinding.versionOrLanguageView.text = platformName
        // Large follow counts are shortened by StringUtil.formatLargeCount before the suffix is
        // added.
        val followCount =
            StringUtil.formatLargeCount(app.totalFollowCount) + "人关注"
        mBinding.followCountView.text = followCount

        val hasEvaluate = app.evaluate?.trim()
        // Null, empty or whitespace-only evaluation text hides the review line.
        if (hasEvaluate.isNullOrBlank()) {
            mBinding.yelpTextView.setGone()
        } else {
            mBinding.yelpTextView.setVisible()
            val builder = SpannableStringBuilder()

            val icon = this@AppDetailActivity.getDrawableFor(R.drawable.ic_game_detail_yelp)
            icon?.let {
                val imageSpan: CenteredImageSpan
                it.setBounds(
                    0, 0, this@AppDetailActivity.getDimensionSize(R.dimen.dp_25),
                    this@AppDetailActivity.getDimensionSize(R.dimen.dp_12)
                )
                // The single space reserves position 0 for the icon span; without it the span at
                // 0..1 would cover the first character of the review text.
                builder.append(" ") // 给drawable占位
                imageSpan = CenteredImageSpan(
                    icon,
                    ImageSpan.ALIGN_BOTTOM,
                    this@AppDetailActivity.getDimensionSize(R.dimen.dp_5)
                )

                // 左边是 image
                builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mBinding.yelpTextView.setEllipsizeText("...    ")
            }
            builder.append(hasEvaluate)
            mBinding.yelpTextView.text = builder
        }

        val rate = app.rating
        // The rating is clamped to 1..5 and reversed into an array index: rating 5 gives index 0,
        // rating 1 gives 4, rating 8 gives 0 and rating 0 gives 4.
        val index = 5 - (if (rate > 5) 5 else if (rate < 1) 1 else rate)
        val ratings = resources.obtainTypedArray(R.array.game_rating_icon_drawable)
        val highlight = ratings.getDrawable(index)
        if (highlight != null) {
            mBinding.ratingIconView.setImageDrawable(highlight)
            mBinding.ratingIconView.setBackgroundResource(0)
        }
        // The TypedArray is recycled once the one drawable has been taken from it.
        ratings.recycle()
        // RatingDao is asked again only when the earlier lookup did not already mark the game
        // rated.
        if (appModel?.hasRated != true) {
            appModel?.hasRated = RatingDao.hasRating(mBaseActivity, appId, platform)
        }
        updateRatingText()
        // The listener reads hasRated from the model captured here; a reload builds a new listener
        // for the new model.
        mBinding.ratingLayout.setOnClickListener {
            if (app.hasRated == true) {
                NormalUtil.showToast(mBaseActivity, "该游戏您已评级")
            } else {
                // isFastClick keeps a quick double tap from opening two rating dialogs.
                if (NormalUtil.isFastClick()) {
                    return@setOnClickListener
                }
                // The result listener saves the dialog's selected value i1 as the rating and sets
                // hasRated, so the next tap only shows the already-rated toast.
                val resultListener =
                    DialogInterface.OnClickListener { _, i1 ->
                        appModel?.hasRated = true
                        RatingDao.saveRatingAsync(
                            mBaseActivity,
                            appId,
                            platform,
                            i1
                        )
                        updateRatingText()
                    }
                // The tip dialog is shown once: the first rating tap shows it and stores
                // game_rating_has_tip, and later taps go straight to the rating dialog.
                if (AppSettings.getBooleanPref("game_rating_has_tip") == false) {
                    val gameRatingTipDialogFragment =
                        GameRatingTipDialogFragment.newInstance(app)
                    gameRatingTipDialogFragment.setResultListener(resultListener)
                    gameRatingTipDialogFragment.show(supportFragmentManager, "")
                    AppSettings.saveBoolean("game_rating_has_tip", true)
                } else {
                    val gameRatingHandleFragment =
                        GameRatingHandleDialogFragment.newInstance(app)
                    gameRatingHandleFragment.setResultListener(resultListener)
                    gameRatingHandleFragment.show(supportFragmentManager, "")
                }
            }
        }

        // Tab 初始化

        mBinding.tabLayout.removeAllTabs()
        //创建二级页面ViewPager
        val gamePageList: MutableList<String> = mutableListOf()

        // Tab order is fixed: detail and comments always come first, then the optional pages are
        // appended in the order below.
        gamePageList.add(PAGE_TITLE_DETAIL)
        gamePageList.add(PAGE_TITLE_COMMENT)

        val olGameRebateInfo = app.olGameRebateInfo
        val hasNativeGift = !olGameRebateInfo.isNullOrEmpty()
        val vipPrice = app.unionVipPrice
        // The VIP price string is split on | with blank pieces dropped: "10||20" gives two
        // entries, while "||" gives none and so no level gift.
        val vipPriceList = vipPrice?.split("|")?.filter { it.isNotBlank() }
        val hasLevelGift = !vipPriceList.isNullOrEmpty()
        // The gift tab appears if there is a positive gift count, rebate info or any level price.
        if (app.totalGiftCount > 0 || hasNativeGift || hasLevelGift) {
            gamePageList.add(PAGE_TITLE_GIFT)
        }
        // A negative totalTopicCount hides the forum tab; 0 still shows it.
        if (app.totalTopicCount >= 0) {
            gamePageList.add(PAGE_TITLE_FORUM)
        }
        // Archive and cheat tabs exist only for emulator games with a positive count.
        if (app.platform == 2 && app.totalArchiveCount > 0) {
            gamePageList.add(PAGE_TITLE_ARCHIVE)
        }
        if (app.platform == 2 && app.totalCheatCount > 0) {
            gamePageList.add(PAGE_TITLE_CHEAT)
        }
        if (app.totalArticleCount > 0) {
            gamePageList.add(PAGE_TITLE_NEWS)
        }
        if (app.totalStrategyCount > 0) {
            gamePageList.add(PAGE_TITLE_STRATEGY)
        }
        // A totalShare of 0 still adds the cloud archive tab; only negative values hide it.
        if (app.totalShare >= 0) {
            gamePageList.add(PAGE_TITLE_CLOUD_ARCHIVE)
        }

        // The adapter gets only the page count and a callback built from gamePageList, which
        // decides what each position holds.
        pagerAdapter = AppDetailPagerAdapter(
            supportFragmentManager,
            app.appId,
            gamePageList.size,
            FillDetailPagerCallback(gamePageList, app, this)
        )
        mBinding.viewPager.adapter = pagerAdapter
        // The offscreen limit equals the page count, so once created every page is kept rather
        // than destroyed when scrolled away from.
        mBinding.viewPager.offscreenPageLimit = gamePageList.size
        // 关联TabLayout和ViewPager
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // Page scroll state is recorded for updateScrollState; the old listener is dropped first
        // for the same reload reason as the app bar listener.
        pageChangeListener?.let { mBinding.viewPager.removeOnPageChangeListener(it) }
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                this@AppDetailActivity.isPageScrolling = state != ViewPager.SCROLL_STATE_IDLE
                this@AppDetailActivity.updateScrollState()
            }
        }.also { pageChangeListener = it })
        // Custom tab views are inflated after setupWithViewPager, which rebuilds the tabs from the
        // adapter; onTabChanged then fills each title and count.
        if (mBinding.tabLayout.tabCount > 0) {
            val tabCount = mBinding.tabLayout.tabCount
            for (i in 0 until tabCount) {
                val tab = mBinding.tabLayout.getTabAt(i)
                if (tab != null) {
                    tab.customView = layoutInflater.inflate(R.layout.tab_app_detail, null)
                    this@AppDetailActivity.onTabChanged(tab)
                }
            }
        }
        // Select and unselect both go through updateTabView, and reselect is treated as select, so
        // tapping the current tab re-applies its header and bottom bar state.
        tabSelectedListener?.let { mBinding.tabLayout.removeOnTabSelectedListener(it) }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                this@AppDetailActivity.updateTabView(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                this@AppDetailActivity.updateTabView(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                this.onTabSelected(tab)
            }
        }.also { tabSelectedListener = it })
        // Selecting tab 0 runs updateTabView for the detail page and sets up the bottom bar;
        // expandAppBarAndRefresh then opens the header without animation.
        mBinding.tabLayout.getTabAt(0)?.select()
        this.expandAppBarAndRefresh()
    }

    /**
     * 初始化关联平台或榜单信息
     */
    private fun initPlatformAndRankView(appModel: AppModel) {
        val joinPlatform = appModel.joinPlatform
        // Linked platforms are shown only when the list is non-empty and joinId is positive;
        // otherwise the rank or update-time line takes the place.
        if (!joinPlatform.isNullOrEmpty() && appModel.joinId > 0) {
            mBinding.rankView.setGone()
            mBinding.platformContentView.apply {
                setVisible()
                removeAllViews()
                // Example: classType 3 with joinPlatform "3|5|" shows icon 3 in white, then 5,
                // then the more icon; empty pieces and the current class type are skipped in the
                // loop.
                val platformList = appModel.joinPlatform?.split("|")
                addPlatformIcon(appModel.classType.toString(), true, this)
                if (platformList != null) {
                    for (platformId in platformList) {
                        if (platformId.isNotEmpty() && platformId != appModel.classType.toString()) {
                            addPlatformIcon(platformId, false, this)
                        }
                    }
                }
                val moreView = ImageView(mBaseActivity)
                val size = moreView.getDimensionSize(R.dimen.dp_12)
                addView(moreView, ViewGroup.LayoutParams(size, size))
                moreView.setBackgroundResource(R.drawable.icon_platform_more)
                // Tapping the strip fetches the linked games and opens the selection dialog.
                setOnClickListener {
                    requestJoinPlatforms(appModel.joinId)
                }
            }
            mBinding.emulatorLineView.visibility = View.VISIBLE
            // When linked platforms show, the emulator name view is restyled to plain 12sp text on
            // the surface color with no padding.
            mBinding.emulatorPlatformNameView
                .setBackgroundColor(mBaseActivity.resources.getColor(R.color.color_surface))
            mBinding.emulatorPlatformNameView
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_12))
            mBinding.emulatorPlatformNameView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            mBinding.emulatorPlatformNameView
                .setTextColor(mBaseActivity.resources.getColor(R.color.color_on_surface))
            mBinding.emulatorPlatformNameView.setPadding(0, 0, 0, 0)
        } else {
            mBinding.rankView.apply {
                setVisible()
                // rankModel is the lowest-index rank chosen in loadAppData; with one the line
                // reads like "<type name>第3名" and opens the rank list, without one it shows the
                // update time in the hint color.
                val model = rankModel
                if (model != null) {
                    helper.setIconNormalRight(getDrawableFor(R.drawable.ic_more))
                    setTextColor(getColorCompat(R.color.color_primary))
                    val rankIndex = model.rankIndex
                    val rankType = model.rankType
                    val rankTypeName = RankStorage.getRankTypeName(rankType)
                    text = "${rankTypeName}第${rankIndex}名"
                    setOnClickListener {
                        RankListActivity.startActivity(mBaseActivity, this@AppDetailActivity.appId, rankType)
                    }
                } else {
                    helper.setIconNormalRight(null)
                    setTextColor(getColorCompat(R.color.color_hint))
                    text = "更新时间：" + DateUtils.formatDateString(this@AppDetailActivity.appModel?.updateTime, false, true)
                }
            }
            mBinding.platformContentView.setGone()
        }
    }

    // Runs once from onCreate: sets title bar actions, the initial scroll state, the download
    // badge, the app bar offset listener, the bottom bar shadow and the share and shortcut clicks.
    private fun initWidget() {
        // 设置标题栏右侧按钮
        mTitleBarCompatHelper.apply {
            setRightView1Icon(R.drawable.ic_game_detail_download)
            setRightView1IconSize(getDimensionFloat(R.dimen.dp_24))

            setRightView1ClickListener {
                DownloadNewActivity.startActivity(mBaseActivity)
            }

            setRightView2IconSize(getDimensionFloat(R.dimen.dp_24))
            // The customer-service page URL carries the encoded game name, user key, app id and
            // device model; it force-unwraps appModel, so it relies on a loaded game.
            setRightView2ClickListener {
                // 客服的跳转链接
                val intent = Intent(mBaseActivity, WebActivity::class.java)
                intent.putExtra("extra_title", "在线客服")
                intent.putExtra(
                    "extra_url",
                    ("gameHomeUrlService/KeFu.aspx?GameName=" + Uri.encode(appModel!!.appName) + "&UserId=" + AppSettings.getUserKey() + "&AppId=" + appModel!!.appId + "&Phone=" + BuildInfo.getInstance().model + "&AppVersion=2.4.2.3")
                )
                mBaseActivity.startActivity(intent)
            }
        }

        // 初始化滚动状态
        scrollRatio = 0f
        // Ratio 0 sets the title bar for a fully expanded header and puts the follow action on the
        // left before any offset event arrives.
        updateTitleBar()
        updateBottomActionLeft()


        // 监听下载数量变化
        AppDataBase.getInstance().appDao.countAppsOnPlatforms().observe(this) { count ->
            val count1 = count ?: 0L
            // The badge follows the live count of apps on platforms from the database; a null
            // emission counts as 0 and hides it.
            mTitleBarCompatHelper.setNotice1Visible(count1 > 0L)
            mTitleBarCompatHelper.setNotice1Number(count1.toString())
        }

        // The app bar stays invisible until fillDetailData has a game to show.
        mBinding.appBarLayout.setInvisible()
        // Registered only here, unlike the state listener in fillDetailData; each offset updates
        // the at-top flag, scrollRatio, the title bar and the left bottom action.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            isAppBarAtTop = i >= 0
            updateScrollState()

            scrollRatio = abs(i).toFloat() * 1.0f / (mBinding.appBarLayout.totalScrollRange)
            this@AppDetailActivity.updateTitleBar()
            updateBottomActionLeft()
        })

        // 底部操作栏阴影
        ShadowDrawable.ShadowDrawableBuilder(this)
            .setShapeColor(getColorCompat(R.color.color_surface))
            .setShadowColorWithAlpha(getColorCompat(R.color.black_3), 0.1f)
            .setShadowRadius(resources.getDimensionPixelSize(R.dimen.dp_5).toFloat())
            .setShadowDiffY(-(resources.getDimensionPixelSize(R.dimen.dp_5).toFloat()))
            .setShadowSides(1)
            .applyTo(mBinding.bottomActionLayout)

        // 底部操作栏
        mBinding.bottomActionRightIconView.setImageResource(R.drawable.ic_share)
        mBinding.bottomActionRightTitleView.text = "分享"
        mBinding.bottomActionRightLayout.setOnClickListener {
            val app = appModel
            if (app != null) {
                // Games with status 2 cannot be shared; any other loaded game opens the speed-up
                // share dialog, using shareTitle as its tag.
                if (app.status == 2) {
                    NormalUtil.showWarning(mBaseActivity, "该游戏暂不支持分享")
                    return@setOnClickListener
                }
                val fragment =
                    SpeedUpShareDialogFragment.newInstance(app)
                if (fragment.isAdded) {
                    fragment.dismiss()
                } else {
                    fragment.show(supportFragmentManager, shareTitle)
                }
            }
        }
        mBinding.postButton.text = "评论"
        mBinding.downloadButton.text = "下载"

        // 底部快捷按钮
        mBinding.shortcutButton.setOnClickListener {
            // Web games (platform 1, classType 4) get a desktop shortcut; every other game takes
            // the re-download path below.
            val isWebGame = appModel?.platform == 1 && appModel?.classType == 4
            if (isWebGame) {
                if (!ShortcutManagerCompat.isRequestPinShortcutSupported(mBaseActivity)) {
                    NormalUtil.showWarning(mBaseActivity, "不支持发送快捷方式")
                    return@setOnClickListener
                }
                // Once SEND_DESKTOP_TIP has been saved as true, the shortcut is created directly
                // without the tip dialog.
                val hasTip = AppSettings.getFlag("SEND_DESKTOP_TIP", false)
                if (hasTip) {
                    createShortcut()
                    return@setOnClickListener
                }
                showDesktopTipDialog()
                return@setOnClickListener
            }
            appModel?.let { currentApp ->
                val downloadLinks = DownloadLinkParser(
                    currentApp.fileLink,
                    currentApp.outsideLink,
                ).getUrls()

                // With no parsed links, NS emulator games send action event 101 carrying the class
                // type; other games just show the raw fileLink as a message.
                if (downloadLinks.isNullOrEmpty()) {
                    // NS 模拟器重新导入
                    if (currentApp.platform == 2 && currentApp.classType == EmulatorUtil.EmuType.NS.emuType) {
                        EventManager.getInstance()
                            .sendActionEvent(101, "" + currentApp.classType)
                        return@let
                    }
                    NormalUtil.showMessage(mBaseActivity, currentApp.fileLink)
                } else {
                    // With links present, a non-cancelable confirmation leads to restartDownload,
                    // which checks signatures before downloading.
                    NormalUtil.showAlertDialog(
                        mBaseActivity, title = null, message = "是否重新下载该游戏？",
                        cancelText = "取消", onCancel = null,
                        confirmText = "重新下载", onConfirm = {
                            restartDownload(currentApp)
                        }, cancelable = false, canceledOnTouchOutside = false
                    )
                }
            }
        }
    }

    // Calls onFirstVisible on every cached page, then expands the app bar without animation;
    // nothing happens until the pager adapter exists.
    private fun expandAppBarAndRefresh() {
        val adapter = this.pagerAdapter
        if (adapter != null) {
            // 遍历所有已缓存的Fragment
            val count = adapter.count
            for (i in 0 until count) {
                this.pagerAdapter?.getCachedFragment(i)?.onFirstVisible()
            }
            mBinding.appBarLayout
                .setExpanded(true, false)
        }
    }

    /**
     * 处理关注按钮切换
     * @param actionType 0-添加关注，其它-取消关注
     */
    fun toggleFollow(
        actionType: Int,
        callback: (Boolean) -> Unit
    ) {
        // 检查登录状态
        if (LoginUtil.requireLogin(this, true)) {
            // When LoginUtil.requireLogin returns true, no request is sent.
            return
        }

        // Favorite type 6 marks emulator games and 0 native ones; updateFollowButton uses the same
        // mapping, so the two must stay in step.
        val type = if (platform == 2) 6 else 0


        // POST 请求：添加或取消关注
        HttpRequestFactory.createPostRequest(HttpConfig.baseUrl, mBaseActivity)
            .params("Act", if (actionType == 0) "AddFollow" else "CancelFollow")
            .params("UserId", AppSettings.getUserKey())
            .params("AppId", appId)
            .params("fType", type)
            .execute(object : BaseBodyCallback<String>() {

                // A loading view covers the request from start to finish.
                override fun onStart(request: Request<BaseBodyEntity<String>, out Request<*, *>>?) {
                    super.onStart(request)
                    this@AppDetailActivity.showLoadingView()
                }

                override fun onFinish() {
                    super.onFinish()
                    this@AppDetailActivity.dismissLoadingView()
                }

                // Failure path: shows the server message or a fallback, then re-reads the follow
                // state from the local store.
                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<String>?
                ) {
                    NormalUtil.showMessage(
                        mBaseActivity,
                        message ?: "操作失败"
                    )
                    updateFollowButton()
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<String>) {
                    // Code 1 syncs the local favorite through FavoriteHelper and reports true
                    // whatever the action; code 0 updates FavoriteDao directly for add or remove;
                    // any other code goes to onResult.
                    when (bodyEntity.code) {
                        1 -> {
                            FavoriteHelper.syncFavoriteStatus(type, actionType, appId, mBaseActivity) { _, _, _ ->
                                updateFollowButton()
                            }
                            callback(true)
                        }
                        0 -> {
                            if (actionType == 0) {
                                callback(true)
                                // 关注成功
                                if (!FavoriteDao.isFavorite(appId, type)) {
                                    // The local add or remove runs only when the store disagrees
                                    // with the action, so a repeated follow leaves the store
                                    // unchanged.
                                    FavoriteDao.addFavoriteWithCallback(appId, type) { _, _ ->
                                        updateFollowButton()
                                    }
                                }
                                NormalUtil.showToastRes(
                                    mBaseActivity,
                                    R.string.detail_fav_success
                                )
                            } else {
                                callback(false)
                                // 取消关注成功
                                if (FavoriteDao.isFavorite(appId, type)) {
                                    FavoriteDao.removeFavoriteWithCallback(appId, type) { _, _ ->
                                        updateFollowButton()
                                    }
                                }
                                NormalUtil.showToastRes(
                                    mBaseActivity,
                                    R.string.detail_unfav_success
                                )
                            }
                        }
                        else -> {
                            // 请求失败
                            onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                        }
                    }
                }

                // The body is kept as its raw JSON string; only the response code is used by the
                // handlers above.
                override fun parseData(
                    data: JSON?,
                    parseObject: JSONObject
                ): String? = data?.toJSONString()
            })
    }

    /**
     * 更新"关注"按钮状态
     */
    private fun updateFollowButton() {
        // The icon's selected state doubles as the follow flag that showGameMenuDialog later
        // reads.
        val type = if (platform == 2) 6 else 0
        mBinding.bottomActionLeftIconView.isSelected = FavoriteDao.isFavorite(appId, type)
        if (mBinding.bottomActionLeftIconView.isSelected) {
            // 已关注状态
            mBinding.bottomActionLeftTitleView.text = "已关注"
        } else {
            // 未关注状态
            mBinding.bottomActionLeftTitleView.text = "关注"
        }
    }

    /**
     * 加载游戏数据
     */
    private fun loadAppData() {
        // Any playing video is released before a reload, since fillDetailData sets up the player
        // again.
        Jzvd.releaseAllVideos()
        rankModel = null
        // Of the stored ranks for this game, the one with the lowest rankIndex is kept: ranks 12
        // and 3 give 3.
        val rankApps = RankStorage.getRankApps(appId, platform)
        if (rankApps != null && rankApps.size > 0) {
            if (rankApps.size > 1) {
                rankApps.sortWith(compareBy { it.rankIndex })
            }
            rankModel = rankApps[0]
        }
        // showLoading needs mLoadingView and mContentView, which onCreate assigns before the first
        // call here.
        showLoading()
        // 根据平台请求不同的接口
        if (platform == 2) {
            requestEmuGameData()
        } else {
            requestNativeGameData()
        }
    }

    // Fetches an emulator game by Id; a failure or empty body hides loading, shows a message and
    // closes the page.
    private fun requestEmuGameData() {
        HttpRequestFactory.createPostRequest(
            "gameHomeUrlApp/EmuGameDetail.aspx",
            mBaseActivity
        )
            .params("Id", appId)
            .execute(object : BaseBodyCallback<AppModel>() {
                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<AppModel>?
                ) {
                    // 隐藏加载状态，显示错误提示，并关闭页面
                    this@AppDetailActivity.hideLoadingView()
                    NormalUtil.showMessage(
                        mBaseActivity,
                        message ?: "获取游戏信息失败"
                    )
                    this@AppDetailActivity.closeActivity()
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<AppModel>) {
                    this@AppDetailActivity.hideLoadingView()
                    val appModel = bodyEntity.body
                    if (appModel != null) {
                        // 设置应用信息，并填充页面数据
                        appModel.platformDefault = 2
                        // appModel is set before fillDetailData, which reads it; the emulator
                        // check runs on the IO dispatcher and is not awaited.
                        this@AppDetailActivity.appModel = appModel
                        this@AppDetailActivity.appId = appModel.appId
                        lifecycleScope.launch(Dispatchers.IO) { appModel.checkEmuGame() }
                        this@AppDetailActivity.fillDetailData()
                        updateTitleBar()
                    } else {
                        // An empty body is treated as a failure, so the page closes.
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                    }
                }

                // Only GoldOlGame is read from the top-level object here; cpGame, companyEntity
                // and evalData keep whatever they held before.
                override fun parseData(
                    data: JSON?,
                    parseObject: JSONObject
                ): AppModel? {
                    // 从 JSON 提取 GoldOlGame 字段
                    this@AppDetailActivity.goldOlGame = parseObject.getString("GoldOlGame")
                    // 解析 AppModel 并返回
                    return if (data != null) {
                        JsonUtils.fromJson(
                            data.toJSONString(),
                            AppModel::class.java
                        )
                    } else {
                        null
                    }
                }
            })
    }

    // Fetches the games linked by joinId and opens the platform picker; errors only show a toast.
    private fun requestJoinPlatforms(joinId: Int) {
        // 请求关联平台列表
        HttpRequestFactory.createPostRequest(
            ApiEndpoints.baseUrl,
            mBaseActivity
        )
            .params("Act", "getJoinPlatform")
            .params("JoinId", joinId)
            .execute(object : BaseBodyCallback<List<AppModel>>() {
                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<List<AppModel>>?
                ) {
                    NormalUtil.showToast(mBaseActivity, message)
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<List<AppModel>>) {
                    bodyEntity.body.let { result ->
                        if (result != null) {
                            showJoinPlatformDialog(result.toMutableList())
                        } else {
                            // A null list goes through onResult with a null message.
                            onResult(0, null, bodyEntity)
                        }
                    }
                }

                // Returns null when the data is missing or cannot be parsed into a list.
                override fun parseData(data: JSON?, parseObject: JSONObject): List<AppModel>? {
                    if (data != null) {
                        val json = data.toJSONString()
                        if (json != null) {
                            JsonUtils.fromJsonList(
                                json,
                                AppModel::class.java
                            )?.let {
                                return it
                            }
                        }
                    }
                    return null
                }
            })
    }

    // Fetches a native game by AppId with an empty package name; failure handling matches the
    // emulator request.
    private fun requestNativeGameData() {
        HttpRequestFactory.createPostRequest(
            "gameHomeUrlApp/AppDetail.aspx",
            mBaseActivity
        )
            .params("AppId", appId)
            .params("PackageName", "")
            .execute(object : BaseBodyCallback<AppModel>() {
                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<AppModel>?
                ) {
                    // 隐藏加载状态，显示错误提示，并关闭页面
                    this@AppDetailActivity.hideLoadingView()
                    NormalUtil.showMessage(
                        mBaseActivity,
                        message ?: "获取游戏信息失败"
                    )
                    this@AppDetailActivity.closeActivity()
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<AppModel>) {
                    this@AppDetailActivity.hideLoadingView()
                    val appModel = bodyEntity.body
                    if (appModel != null) {
                        // 设置应用信息，并填充页面数据
                        appModel.platformDefault = 1
                        this@AppDetailActivity.appId = appModel.appId
                        this@AppDetailActivity.appModel = appModel
                        lifecycleScope.launch(Dispatchers.IO) { appModel.checkNativeGame() }
                        this@AppDetailActivity.fillDetailData()
                        updateTitleBar()
                    } else {
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                    }
                }

                // Besides the body, the top-level CpInfo, CpGame, GoldOlGame and EvalData fields
                // are stored; a missing CpInfo leaves companyEntity null.
                override fun parseData(
                    data: JSON?,
                    parseObject: JSONObject
                ): AppModel? {
                    // 从 JSON 提取字段
                    this@AppDetailActivity.companyEntity =
                        parseObject.getString("CpInfo")
                            ?.let {
                                JsonUtils.fromJson(
                                    it,
                                    CompanyEntity::class.java
                                )
                            }
                    this@AppDetailActivity.cpGame =
                        parseObject.getString("CpGame")
                    this@AppDetailActivity.goldOlGame =
                        parseObject.getString("GoldOlGame")
                    this@AppDetailActivity.evalData =
                        parseObject.getString("EvalData")
                    // 解析 AppModel 并返回
                    return if (data != null) {
                        JsonUtils.fromJson(
                            data.toJSONString(),
                            AppModel::class.java
                        )
                    } else {
                        null
                    }
                }
            })
    }

    // Starts the spinner and swaps the content for the loading view; hideLoadingView reverses both
    // steps.
    private fun showLoading() {
        this.mLoadingView.visibility = View.VISIBLE
        mBinding.loadingView.ivLoading
            .startAnimation(mLoadingAnimation)
        this.mContentView.visibility = View.GONE
    }

    private fun closeActivity() {
        finish()
    }

    /**
     * 论坛模块
     */

    /**
     * 发表帖子：未登录时跳转登录；没有版块信息时先请求版块信息
     */
    private fun onPostTopicClick(view: View) {
        // An empty user key counts as logged out and sends the user to login.
        if (AppSettings.getUserKey().isEmpty()) {
            startActivity(Intent(mBaseActivity, LoginActivity::class.java))
        } else if (this.sessionId == null) {
            showLoadingView()
            requestSessionDetail()
        } else {
            openEditTopic()
        }
    }

    // Requests session 4's details; on success the three session fields are stored and the editor
    // opens, and the loading view is dismissed however the call ends.
    private fun requestSessionDetail() {
        HttpRequestFactory.createPostRequest(
            "gameHomeUrlBBS/SessionDetail.aspx",
            mBaseActivity
        )
            .params("SessionId", 4)
            .params("UserId", AppSettings.getUserKey())
            .execute(object :
                ErrorToastCallback<SessionDetailEntity>(mBaseActivity) {
                override fun onError(response: HttpResponse<SessionDetailEntity>?) {
                    NormalUtil.showMessage(
                        mBaseActivity, "加载版块信息失败"
                    )
                }

                override fun onFinish() {
                    super.onFinish()
                    this@AppDetailActivity.dismissLoadingView()
                }

                // Reads the body as a string and parses it with fastjson; a null body yields null,
                // which onSuccess treats as an error.
                override fun convertResponse(response: okhttp3.Response): SessionDetailEntity? {
                    return if (response.body() != null) {
                        JSON.parseObject(
                            response.body()!!.string(),
                            SessionDetailEntity::class.java
                        )
                    } else {
                        null
                    }
                }

                override fun onSuccess(response: HttpResponse<SessionDetailEntity>) {
                    val sessionEntity: SessionEntity? = response.body()
                    // A null result is routed to onError so the failure message is shown.
                    if (sessionEntity == null) {
                        onError(response)
                        return
                    }
                    this@AppDetailActivity.sessionId = sessionEntity.sessionId
                    this@AppDetailActivity.sessionName = sessionEntity.sessionName
                    this@AppDetailActivity.sessionEmotion = sessionEntity.emotion
                    this@AppDetailActivity.openEditTopic()
                }
            })
    }

    /**
     * 打开论坛编辑界面
     */
    private fun openEditTopic() {
        // Every argument is force-unwrapped, so the session fields and appModel must be set first.
        // Request code 35072 is matched in onActivityResult to refresh forum lists.
        startActivityForResult(
            EditTopicActivity.getStartIntentForLocal(
                mBaseActivity,
                sessionEmotion!!,
                sessionId!!,
                sessionName!!,
                appModel!!.appId,
                appModel!!.platform == 2
            ), 35072
        )
    }

    /**
     * 重新下载
     */
    fun restartDownload(app: AppModel) {
        // 检查签名
        checkSignature(app) {
            // checkSignature runs this block in a coroutine; the download action itself then runs
            // on the IO dispatcher.
            lifecycleScope.launch(Dispatchers.IO) {
                restartDownloadAction(this@AppDetailActivity, app)
            }
        }
    }

    /**
     * 显示发表评论弹窗
     */
    private fun showCommentDialog() {
        if (NormalUtil.isFastClick()) {
            return
        }
        this.appModel?.let { app->

            if (StringUtil.isNullOrEmpty(AppSettings.getUserKey())) {
                // Logged-out users are sent to login without the dialog opening.
                NormalUtil.showToastRes(mBaseActivity, R.string.detail_login1)
                startActivity(Intent(mBaseActivity, LoginActivity::class.java))
                return
            }
            // Native games other than class types 1 and 4 can be commented on only when installed
            // on the device.
            if (platform == 1 && app.classType != 1 && app.classType != 4 && !app.packageName.isPackageInstalled()) {
                NormalUtil.showToastRes(mBaseActivity, R.string.detail_uninstall1)
                return
            }
            lifecycleScope.launch(Dispatchers.Main) {
                val lastDismissTime = AppSettings.getCommentColdTime()
                // Cool-down of COMMENT_COLD_TIME (60,000 ms) since the last stored dismiss time: a
                // dismiss 30 s ago gives 30,000, not above 60,000, so the too-fast message shows
                // instead.
                if (System.currentTimeMillis() - lastDismissTime > COMMENT_COLD_TIME.toLong()) {
                    val fragment = PostCommentDialogFragment.newInstanceForApp(
                        mBaseActivity,
                        app
                    )
                    if (fragment.isAdded) {
                        fragment.dismiss()
                    } else {
                        fragment.show(supportFragmentManager, "")
                        fragment.setResultListener(CommentPostResultListener(this@AppDetailActivity))
                    }
                    // After the dialog closes, the keyboard is hidden 300 ms later.
                    fragment.setDismissListener {
                        // 延迟隐藏键盘
                        mBinding.tabLayout.postDelayed({
                            NormalUtil.hideKeyboard(mBaseActivity)
                        }, 300L)
                    }
                } else {
                    NormalUtil.showMessage(
                        mBaseActivity,
                        "您的提交速度过快，请稍后再试"
                    )
                }
            }
        }
    }

    /**
     * 点击更多（关注菜单）
     */
    private fun onMoreClick(view: View){
        // Without a loaded game the tap does nothing.
        appModel?.let { showGameMenuDialog(it) }
    }

    private fun showGameMenuDialog(app: AppModel) {
        // The follow state is read from the icon's selected flag, which updateFollowButton keeps
        // in line with FavoriteDao; toggleFollow gets 1 to cancel when followed and 0 to add
        // otherwise.
        val isFollow = mBinding.bottomActionLeftIconView.isSelected
        val activity = mBaseActivity ?: return
        val builder = XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)

        val popup = GameMenuDialog(activity, app, isFollow)
        popup.setOnFollowClickListener { callback ->
            this@AppDetailActivity.toggleFollow(if (isFollow) 1 else 0, callback)
        }
        builder.asCustom(popup).show()
    }

    /**
     * 展示选择关联平台弹窗
     */
    private fun showJoinPlatformDialog(list: MutableList<AppModel>) {
        // The current game is moved to the front of the list: [A, B, C] with C current becomes [C,
        // A, B].
        var nowApp: AppBaseModel = AppModel()
        for (index in list.indices) {
            val joinApp = list[index]
            if (appModel!!.appId == joinApp.appId) {
                nowApp = joinApp
                if (index > 0) {
                    list.removeAt(index)
                    list.add(0, joinApp)
                }
                break
            }
        }
        joinPlatformDialog = SelectJoinPlatformDialog.show(mBaseActivity, list)
        joinPlatformDialog!!.setOnSelectListener(object: SelectJoinPlatformDialog.OnPlatformSelectListener{
            override fun onPlatformSelected(
                appId: Long,
                classType: Int
            ) {
                // Picking the game already shown leaves the dialog open and does nothing.
                if (appId == this@AppDetailActivity.appId) {
                    return
                }
                joinPlatformDialog!!.dismiss()

                // 更新详情页数据
                this@AppDetailActivity.appId = appId
                // classType 0 maps to native platform 1 and any other value to emulator platform
                // 2, then the whole page reloads.
                this@AppDetailActivity.platform = if(classType==0) 1 else 2
                loadAppData() // 重新加载详情

            }

        })
    }

    // A ratio above 0.5 turns the left action into back-to-top, while 0.5 or less keeps the follow
    // action; this runs on every offset change and re-binds the click listener each time.
    private fun updateBottomActionLeft() {

        if(scrollRatio > 0.5) {
            mBinding.bottomActionLeftIconView.setImageResource(R.drawable.ic_game_detail_back_top)
            mBinding.bottomActionLeftTitleView.text = "返回顶部"
            mBinding.bottomActionLeftLayout.setOnClickListener { view ->
                onBackToTopClick(view)
            }
        } else {
            mBinding.bottomActionLeftIconView.setImageResource(R.drawable.ic_game_detail_favor)
            updateFollowButton()
            mBinding.bottomActionLeftLayout.setOnClickListener { view ->
                onMoreClick(view)
            }
        }
    }

    // Expands the header and refreshes cached pages, the same as selecting the detail tab.
    private fun onBackToTopClick(view: View) {
        expandAppBarAndRefresh()
    }

    // Any result other than RESULT_OK is ignored, including ones meant for sharing or the cloud
    // archive.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        // After a post, each cached TopicListFragment reloads with the new topic first, the local
        // forum count rises by one and that tab's badge is redrawn, its tab index matching the
        // page index.
        if (requestCode == 35072) {
            if (resultCode == RESULT_OK) {
                // 发帖成功后刷新论坛列表
                val count = this.pagerAdapter?.count ?: 0
                if (count > 0) {
                    for (i in 0 until count) {
                        val baseBehaviorFragment =
                            this.pagerAdapter?.getCachedFragment(i)
                        if (baseBehaviorFragment != null && baseBehaviorFragment is TopicListFragment) {
                            baseBehaviorFragment.reloadWithPrepend()
                            appModel?.apply {
                                totalTopicCount++
                            }
                            onTabChanged(mBinding.tabLayout.getTabAt(i))
                        }
                    }
                }
            }
        } else {
            // Every other request code goes to the share SDK; 10086 additionally reaches the cloud
            // archive fragment below.
            UMShareAPI.get(mBaseActivity).onActivityResult(requestCode, resultCode, data)
        }
        if (requestCode == 10086) {
            cloudArchiveFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // When the video player reports it handled the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }


    // Order matters: the view model exists before parsing, the block check can stop an emulator
    // page before any widget setup, and the loading and content views are assigned before
    // loadAppData uses them.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AppDetailViewModel::class.java)
        if (parseIntent(intent)) {
            return
        }

        // Emulator pages stop here when NormalUtil.isLoginBlocked returns true; the block dialog's
        // callback finishes the activity.
        if (platform == 2 && NormalUtil.isLoginBlocked(mBaseActivity)) {
            NormalUtil.showBlockDialog(mBaseActivity) { this@AppDetailActivity.finish() }
            return
        }
        initWidget()
        mLoadingView = mBinding.loadingView.root
        mContentView = mBinding.contentView
        @Suppress("DEPRECATION") this@AppDetailActivity.initDarkStatusBar()
        loadAppData()
    }

    override fun onDestroy() {
        // Players are released before super.onDestroy runs.
        Jzvd.releaseAllVideos()
        VideoPlayerManager.getInstance().release()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent for the game already loaded is ignored; any other id or platform reloads
        // the page in place.
        if (parseIntent(intent)) {
            return
        }
        loadAppData()
    }

    override fun onPause() {
        super.onPause()
        SmallPlayer.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        // Download state may have changed while the activity was paused, so the button is bound
        // again.
        refreshDownloadButton()
    }

    // FragmentCallback hook that records whether page content is scrolling.
    override fun onScrollChange(isScroll: Boolean) {
        this.isContentScrolling = isScroll
        updateScrollState()
    }

    /**
     * 解析启动参数
     * @return 与当前页面为同一游戏时返回 true
     */
    private fun parseIntent(intent: Intent?): Boolean {
        // A VIEW intent carries id and platform as query parameters: ?id=123&platform=2 gives
        // appId 123 and platform 2, a missing or non-numeric id gives 0 and a bad platform gives
        // 1. A VIEW intent without data sets appId 0 and keeps the old platform.
        if (Intent.ACTION_VIEW == intent?.action) {
            val data = intent.data
            if (data == null) {
                appId = 0
            } else {
                val aidStr = data.getQueryParameter("id")
                val parseAppId: Long = if (aidStr != null) {
                    try {
                        aidStr.toLongOrNull() ?: 0L
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0L
                    }
                } else {
                    0L
                }
                this.appId = parseAppId
                var parsePlatform = 1
                val typeStr = data.getQueryParameter("platform")
                try {
                    if (typeStr != null) {
                        parsePlatform = typeStr.toIntOrNull() ?: 1
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                platform = parsePlatform
            }
        } else {
            // Otherwise an sdk_game_id extra takes priority and forces platform 1; without it the
            // normal id and platform extras are read.
            val sdkAppId: Long = intent?.getLongExtra("sdk_game_id", 0L) ?: 0L
            if (sdkAppId != 0L) {
                appId = sdkAppId
                platform = 1
            } else {
                val extraAppId = intent?.getLongExtra(APP_ID_KEY, 0L) ?: 0L
                val parsePlatform = intent?.getIntExtra(PLAT_FORM_KEY, 1) ?: 1
                // Returns true only when the extra names the game already loaded, which
                // onNewIntent uses to skip a reload.
                if (this.appId == extraAppId && extraAppId != 0L) {
                    return true
                }
                appId = extraAppId
                platform = parsePlatform
            }
        }
        // Negative ids are normalized to 0.
        if (appId <= 0) {
            appId = 0
        }
        return false
    }

    // Reloads everything, header and tabs included, by fetching the game again.
    fun requestDataWhenModifyReviewDetail() {
        loadAppData()
    }

    /**
     * 隐藏加载视图，显示内容视图
     */
    private fun hideLoadingView() {
        mBinding.loadingView.ivLoading.clearAnimation()
        this.mLoadingView.visibility = View.GONE
        this.mContentView.visibility = View.VISIBLE
    }
    companion object {
        /**
         * The titles double as keys: onTabChanged and updateTabView compare displayed tab text
         * against them, so they must match what the pager adapter returns.
         */
        const val PAGE_TITLE_DETAIL = "详情"
        const val PAGE_TITLE_COMMENT = "评论"
        const val PAGE_TITLE_GIFT = "福利"
        const val PAGE_TITLE_ARCHIVE = "存档"
        const val PAGE_TITLE_CHEAT = "金手指"
        const val PAGE_TITLE_FORUM = "论坛"
        const val PAGE_TITLE_STRATEGY = "攻略"
        const val PAGE_TITLE_NEWS = "资讯"
        const val PAGE_TITLE_CLOUD_ARCHIVE = "云存档"

        /**
         * Extra keys read by parseIntent and written by startActivity.
         */
        const val APP_ID_KEY: String = "intent.app_id.param.name"
        const val PLAT_FORM_KEY: String = "intent.platform.param.name"
        /**
         * Minimum gap in milliseconds between a comment dialog's last dismiss and the next one.
         */
        const val COMMENT_COLD_TIME: Int = 60 * 1000

        /**
         * Both shortcuts go through startActivity with platform 1 or 2.
         */
        fun start(context: Context, appId: Long) {
            startActivity(context, appId = appId, platformType = 1)
        }


        fun startEmu(context: Context, appId: Long) {
            startActivity(context, appId = appId, platformType = 2)
        }

        /**
         * Opens the page of the game a model stands for. An emulator app (platform 101) is known
         * only by its local entity and has no market detail, so it opens on its emulator page,
         * where a version is installed over the one present (isReplaceInstall); any other game
         * opens here by its id and platform.
         */
        fun startByBuEnity(context: Context, appModel: AppModel, isReplaceInstall: Boolean = false) {
            // The isReplaceInstall flag alone is enough to route to the emulator page, whatever
            // the model's platform.
            if (appModel.platform == 101 || isReplaceInstall) {
                EmulatorDetailFragment.start(context, appModel)
            } else {
                startActivity(context, appModel.appId, appModel.platform)
            }
        }

        /**
         * 启动原生游戏（平台 1）的详情Activity
         */
        fun startActivity(context: Context, appId: Long) {
            startActivity(context, appId, 1)
        }

        /**
         * 启动游戏详情Activity
         * @param context Context
         * @param appId 游戏ID
         * @param platformType 游戏类型：1-原生游戏，2-模拟器游戏
         */
        fun startActivity(
            context: Context,
            appId: Long,
            platformType: Int
        ) {
            // Only the id and platform travel in the intent; everything else is fetched by the
            // activity after it starts.
            val intent = Intent(context, AppDetailActivity::class.java)
            intent.putExtra(APP_ID_KEY, appId)
            intent.putExtra(PLAT_FORM_KEY, platformType)
            context.startActivity(intent)

        }
    }

}

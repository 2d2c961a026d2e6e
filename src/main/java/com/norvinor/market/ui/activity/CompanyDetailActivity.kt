/*
 * Shows a company's detail page: a collapsing header with logo, cover, name and counts above two
 * tabs that swap a game-list fragment and a comment fragment in one container. handleIntent wires
 * everything for the company id in the intent. The page leaves its loading state once the game
 * fragment reports the company and bindCompanyInfo fills the header. App bar scrolling sets alpha,
 * which updateTitleBar turns into toolbar opacity and colors. Following runs through followCompany
 * and FollowCallback, comments through a dialog gated by login and a cooldown, and sharing posts a
 * screenshot with a footer image appended below it.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntRange
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.norvinor.core.kotlin.ImmersionBarCompat
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.StatusBarUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.entity.CompanyEntity
import com.norvinor.market.databinding.ActivityCompanyDetailBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.fragment.CompanyCommentFragment
import com.norvinor.market.ui.fragment.CompanyGameFragment
import com.norvinor.market.ui.fragment.PostCommentDialogFragment
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.ShareMediaNames
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseActivity
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.google.android.material.appbar.AppBarLayout
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import app.activities.AppSettings
import favorite.FavoriteHelper
import net2.HttpRequestFactory
import config.HttpConfig
import ui.titlebar.TitleBarHelper
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class CompanyDetailActivity : BaseBindingActivity<ActivityCompanyDetailBinding>() {

    companion object {
        @JvmOverloads
        fun startActivity(context: Context, companyId: Long, isCommentDefault: Boolean = false) {
            val intent = Intent(context, CompanyDetailActivity::class.java)
            intent.putExtra("intent.param.company.id.name", companyId)
            intent.putExtra("intent.param.company.comment.default.name",
                isCommentDefault)
            context.startActivity(intent)
        }
    }

    /**
     * Filled piecemeal: handleIntent sets only the id, onCompanyLoaded copies the rest, and
     * FollowCallback rewrites the follower count string after a follow or unfollow, which is why
     * it is not private.
     */
    lateinit var companyEntity: CompanyEntity
    private var commentDefault: Boolean = false
    private var tabIndex: Int = 0// 0 : gameFragment ; 1 : commentFragment
    private lateinit var gameFragment: CompanyGameFragment
    private lateinit var commentFragment: CompanyCommentFragment
    /**
     * Target of the next comment reply. It is set when a comment's reply is tapped and cleared
     * after a successful post. A null or empty name makes the hint fall back to the default text.
     */
    private var replyUserId: String? = null
    private var replyUserName: String? = null
    /**
     * Comment total shown on the tab. It is seeded from the loaded company and then incremented
     * locally after each posted comment rather than refetched.
     */
    private var replyCount: Int = 0
    /**
     * Kept so handleIntent can remove the previous listener before adding a new one; without it
     * each onNewIntent would stack another listener on the app bar.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null
    @IntRange(from = 0, to = 255)
    private var alpha: Int = 0
    private val titleBarHelper by lazy { TitleBarHelper(this) }
    private val shareApi: UMShareAPI by lazy { UMShareAPI.get(this) }
    /**
     * Built once, on the first open of the share board from the title bar's right icon.
     */
    private val shareAction: ShareAction by lazy {
        ShareAction(this).apply {
            setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL)
            // WeChat variants and QQ are checked for installation first and only show a toast when
            // missing; every other platform goes straight to capture and share.
            setShareboardclickCallback { _, share_media ->
                if ((share_media == SHARE_MEDIA.WEIXIN
                            || share_media == SHARE_MEDIA.WEIXIN_CIRCLE
                            || share_media == SHARE_MEDIA.WEIXIN_FAVORITE
                            || share_media == SHARE_MEDIA.QQ)
                    && !shareApi.isInstall(mBaseActivity, share_media)
                ) {
                    EventManager.getInstance().sendToastEvent(
                        "您未安装" + ShareMediaNames.getShareMediaName(
                            share_media
                        ) + "无法分享"
                    )
                } else {
                    // Captures the screen at the moment a platform is tapped; a null bitmap skips
                    // sharing without any message.
                    val bitmap = captureScreenshot()
                    if (bitmap != null) {
                        val image = UMImage(mBaseActivity, bitmap)
                        image.setThumb(UMImage(mBaseActivity, R.drawable.ic_app))
                        image.compressStyle = UMImage.CompressStyle.QUALITY
                        withMedia(image)
                        setPlatform(share_media)
                        // The listener reaches the activity only through a WeakReference.
                        val listener = ShareResultListener(mBaseActivity)
                        setCallback(listener)
                        share()
                    }
                }
            }
        }
    }

    /** 供 FollowCallback 访问受保护的 mBinding */
    internal val binding: ActivityCompanyDetailBinding
        get() = mBinding

    /**
     * Fills the header from companyEntity and ends the loading state. With no name yet it returns
     * without touching the views, so the page stays in the loading state set by handleIntent until
     * onCompanyLoaded calls it again.
     */
    private fun bindCompanyInfo() {
        val companyName = companyEntity.companyName
        if (companyName.isNullOrEmpty()) {
            return
        }

        // The dp_10 dimension is truncated to whole pixels for the logo's corner radius.
        val radius = resources.getDimension(R.dimen.dp_10)
        GlideImageLoader.loadRectImage(this, companyEntity.companyLogo, mBinding.logoImageView, R.color.silver_f8, radius.toInt())
        GlideImageLoader.loadImageNoSize(this, companyEntity.companyCover,
            mBinding.coverImageView, R.drawable.ic_default_cover_for_company)
        mBinding.coverImageView.colorFilter =
            PorterDuffColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.black_alpha_20
                ), PorterDuff.Mode.DARKEN
            )
        mBinding.nameView.text = companyEntity.companyName
        mBinding.appCountView.text = "${companyEntity.appCount}个游戏"
        // Follower count and follow button are refreshed on every bind, so they match the entity
        // after each load.
        updateFollowerCount()
        updateFollowButton()
        mBinding.swipeRefreshLayout.showSuccess()
    }


    /**全屏截屏，相关类似QQ分享时的截屏*/
    private fun captureScreenshot(): Bitmap? { // 获取屏幕
        // Draws the whole decor view into an ARGB_4444 bitmap of its current size. The window must
        // already be laid out, since Bitmap.createBitmap rejects a zero width or height.
        val dView: View = window.decorView
        val bitmap =
            Bitmap.createBitmap(dView.width, dView.height, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        dView.draw(canvas)
        // The footer drawable is appended below the screenshot by mergeBitmaps, which recycles
        // both bitmaps.
        val foot = BitmapFactory.decodeResource(resources, R.drawable.sharefoot)
        return mergeBitmaps(bitmap, foot)
    }

    /**
     * Resets and rebuilds the page for the company in the intent. It is called from onCreate and
     * again from onNewIntent after both fragments have been removed, so it must tolerate running
     * more than once. A null intent leaves everything untouched.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        mBinding.swipeRefreshLayout.showLoading()
        companyEntity = CompanyEntity()
        // The id is stored as its decimal string; a missing extra yields "0".
        companyEntity.companyIdString = intent.getLongExtra("intent.param.company.id.name", 0).toString()
        commentDefault = intent.getBooleanExtra("intent.param.company.comment.default.name", false)

        // Reuses a fragment the manager still holds under this tag, such as after state
        // restoration, and only creates one when none is found. After onNewIntent the tags are
        // free, so new fragments are built for the new id.
        gameFragment = supportFragmentManager.findFragmentByTag("fragment_game_tag")
                as? CompanyGameFragment
            ?: CompanyGameFragment.newInstance(companyEntity.companyId)
        // The game fragment is the source of the company's details: this callback copies them into
        // the shared entity and refreshes the header and the comment count.
        gameFragment.onCompanyLoadedListener = object : CompanyGameFragment.OnCompanyLoadedListener {
            override fun onCompanyLoaded(company: CompanyEntity) {
                companyEntity.companyName = company.companyName
                companyEntity.companyCover = company.companyCover
                // An already set follower count is kept, so a count FollowCallback has just
                // adjusted is not overwritten by a later load.
                if (companyEntity.companyFollowerCountString.isNullOrEmpty()) {
                    companyEntity.companyFollowerCountString = company.companyFollowerCountString
                }
                companyEntity.companyAppCountString = company.companyAppCountString
                companyEntity.companyLogo = company.companyLogo
                companyEntity.companyProfile = company.companyProfile
                companyEntity.companyReplyCountString = company.companyReplyCountString
                bindCompanyInfo()
                replyCount = company.replyCount
                updateCommentCount()
            }
        }
        commentFragment = supportFragmentManager.findFragmentByTag("fragment_comment_tag")
                as? CompanyCommentFragment
            ?: CompanyCommentFragment.newInstance(companyEntity.companyId)
        // Tapping reply on a comment only records the target and updates the hint; the dialog
        // opens later from the action bar.
        commentFragment.setReplyClickListener(object : CompanyCommentFragment.OnReplyClickListener {
            override fun onReplyClick(toUserId: String?, toUserName: String?) {
                replyUserId = toUserId
                replyUserName = toUserName
                updateHintView()
            }
        })
        if (offsetListener != null) {
            mBinding.appBarLayout.removeOnOffsetChangedListener(offsetListener)
        }
        // The title bar starts transparent, with the app bar fully expanded and no animation,
        // matching an offset of 0.
        alpha = 0
        mBinding.appBarLayout.setExpanded(true, false)
        updateTitleBar()
        // The cover placeholder gets a top margin equal to the status bar height. The cast assumes
        // the parent uses margin layout params.
        val layoutParams = mBinding.coverPlaceHolderView.layoutParams
        if (layoutParams != null) {
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                StatusBarUtils.getStatusBarHeightSafe(this)
        }
        bindCompanyInfo()
        // commentDefault selects the comment tab on first show; false or missing opens the games
        // tab.
        tabIndex = if(commentDefault) 1 else 0
        updateTabs()
        mBinding.gameTabView.setOnClickListener {
            tabIndex = 0
            updateTabs()
        }
        mBinding.commentTabView.setOnClickListener {
            tabIndex = 1
            updateTabs()
        }
        // The stored favorite state decides the action: an already followed company sends type 1
        // (cancel), otherwise type 0 (add).
        mBinding.buttonView.setOnClickListener {
            val isFavorite = FavoriteDao.isFavorite(companyEntity.companyId, 2)
            followCompany(if (isFavorite) 1 else 0, companyEntity.companyId)
        }
        // Maps the app bar's vertical offset to alpha. scrollRange is the app bar height minus the
        // toolbar bottom and the tab layout height.
        offsetListener = object : AppBarLayout.OnOffsetChangedListener {
            private var scrollRange = 0
            private var lastOffset = 0
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (appBarLayout == null) {
                    return
                }
                // Measured on the first callback. While it is still 0, for example before views
                // are measured, it is retried on the next callback and no update happens.
                if (scrollRange == 0) {
                    val toolbar = findViewById<Toolbar>(R.id.includeTitleBarToolBar)
                    scrollRange = appBarLayout.height - toolbar.bottom - mBinding.tabLayout.height
                }
                // Repeated offsets are ignored to avoid redundant title bar updates.
                if (verticalOffset == lastOffset || scrollRange == 0) {
                    return
                }
                lastOffset = verticalOffset
                AppLogger
                    .debug("CompanyDetailActivity", "height = $scrollRange ; offset = $lastOffset")
                // Worked example with scrollRange 400: an offset of -200 gives 200 * 255 / 400 =
                // 127, and -400 gives 255. Integer division truncates.
                alpha =
                    if (lastOffset == 0) 0 else abs(lastOffset) * 255 / scrollRange
                updateTitleBar()
            }
        }
        mBinding.appBarLayout.addOnOffsetChangedListener(offsetListener)
    }

    /**
     * Sends the follow or unfollow request: type 0 uses Act AddFollow and any other value
     * CancelFollow, along with fType 2, the user key and the company id. A user who is not logged
     * in is stopped at requireLogin before the loading state is shown. FollowCallback then updates
     * local state and ends the loading status.
     */
    private fun followCompany(type: Int, companyId: Long) {
        if (LoginUtil.requireLogin(mBaseActivity, true)) {
            return
        }
        mBinding.swipeRefreshLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.LOADING)
        val request = HttpRequestFactory.createPostRequest(
            HttpConfig, mBaseActivity
        )
            .E(
                "Act",
                if (type == 0) "AddFollow" else "CancelFollow"
            )
            .C("fType", 2)
            .E("UserId", AppSettings.getUserKey())
            .D("AppId", companyId)

        val callback = FollowCallback(type, companyId, this, mBaseActivity)
        request.d(callback)
    }

    /**
     * Opens the comment dialog for this company with the current reply target and hint text. A
     * successful post clears the target, reloads the comment list and raises the count by one. On
     * dismiss the keyboard is hidden after 300 ms.
     */
    private fun showCommentDialog() {
        val diaolog: PostCommentDialogFragment = PostCommentDialogFragment.newInstance(
            7,
            companyEntity.companyId,
            replyUserId,
            mBinding.hintView.text,
            500
        )
        if (diaolog.isAdded) {
            diaolog.dismiss()
        } else {
            diaolog.show(supportFragmentManager, "")
            diaolog.setResultListener(object : PostCommentDialogFragment.ResultListener {
                override fun onResult(data: Intent?) {
                    replyUserId = ""
                    replyUserName = ""
                    updateHintView()
                    commentFragment.refresh()
                    replyCount += 1;
                    updateCommentCount()
                }
            })
            diaolog.setDismissListener {
                mBinding.hintView.postDelayed({ NormalUtil.hideKeyboard(mBaseActivity) }, 300)
            }
        }
    }

    /**
     * Called by FollowCallback when the server returns a non-zero code. FavoriteHelper syncs the
     * favorite state for this id, and its callback ends loading and redraws the button 200 ms
     * later.
     */
    internal fun updateFollowState(type: Int, companyId: Long) {
        FavoriteHelper.syncFavoriteStatus(
            2,
            type,
            companyId,
            mBaseActivity
        ) { _, _, _ ->
            mBinding.buttonView.postDelayed({
                mBinding.swipeRefreshLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.SUCCESS)
                updateFollowButton()
            }, 200)
        }
    }

    /**
     * 把两个bitmap合成一个 并返回 这里是上下合成
     */
    private fun mergeBitmaps(kebiao: Bitmap, san: Bitmap): Bitmap? {
        //合成后图片的宽度取第一张图片的宽度，高度为两张图片高度相加
        val kebiaoW = kebiao.getWidth()
        val sanW = san.getWidth()
        val kebiaoH = kebiao.getHeight()
        val sanH = san.getHeight()
        // Worked example: a 1080x1920 screenshot with a 720x200 footer gives a 1080x2120 result,
        // with the footer drawn at x = 540 - 360 = 180, y = 1920.
        val newWidth = kebiaoW
        val newHeight = kebiaoH + sanH
        val centerX = kebiaoW / 2
        val centerSanX = centerX - sanW / 2
        // 生成新的图片
        val newBitmap =
            Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_4444)
        val cv = Canvas(newBitmap)
        cv.drawBitmap(kebiao, 0f, 0f, null)
        cv.drawBitmap(san, centerX.toFloat() - sanW / 2.0f, kebiaoH.toFloat(), null)
        // In the example, the side strips are 180x200 and are drawn at x = 0 and x = 540 + 360 =
        // 900, covering the full width beside the footer.
        if (sanW < kebiaoW) {
            // 底部图片两侧的空白区域填充白色
            println("绘制")
            val kebiao2 = Bitmap.createBitmap(centerSanX, sanH, Bitmap.Config.ARGB_4444)
            val cv2 = Canvas(kebiao2)
            cv2.drawColor(-0x1)
            cv.drawBitmap(kebiao2, 0f, kebiaoH.toFloat(), null)

            val kebiao3 = Bitmap.createBitmap(centerSanX, sanH, Bitmap.Config.ARGB_4444)
            val cv3 = Canvas(kebiao3)
            cv3.drawColor(-0x1)
            cv.drawBitmap(kebiao3, centerX + sanW / 2f, kebiaoH.toFloat(), null)
        }
        // 保存
        cv.save()
        // 恢复
        cv.restore()
        // Both inputs are recycled, so neither may be drawn or reused after this call; only the
        // returned bitmap stays valid.
        kebiao.recycle()
        san.recycle()
        return newBitmap
    }

    /**
     * Styles the selected tab bold in the on-background color and the other in the hint color; the
     * comment count follows the comment tab's color. It then refreshes the count and swaps
     * fragments, so every tab change goes through here.
     */
    private fun updateTabs() {
        val tabSelect = ContextCompat.getColor(this, R.color.color_on_background)
        val tabDisable = ContextCompat.getColor(this, R.color.color_hint)
        if (tabIndex == 0) {
            mBinding.gameTabView.paint.isFakeBoldText = true
            mBinding.gameTabView.setTextColor(tabSelect)
            mBinding.commentTabView.paint.isFakeBoldText = false
            mBinding.commentTabView.setTextColor(tabDisable)
            mBinding.commentCountView.setTextColor(tabDisable)
        } else {
            mBinding.gameTabView.paint.isFakeBoldText = false
            mBinding.gameTabView.setTextColor(tabDisable)
            mBinding.commentTabView.paint.isFakeBoldText = true
            mBinding.commentTabView.setTextColor(tabSelect)
            mBinding.commentCountView.setTextColor(tabSelect)
        }
        updateCommentCount()
        updateFragments()
    }

    /**
     * Reads the favorite record on every call, so the button reflects the local database after
     * FollowCallback or updateFollowState changes it. A followed company hides the icon and uses
     * the disabled color.
     */
    internal fun updateFollowButton() {
        val isFavorite = FavoriteDao.isFavorite(companyEntity.companyId, 2)
        mBinding.buttonIconView.visibility = if (isFavorite) View.GONE else View.VISIBLE
        mBinding.buttonTextView.text = if (isFavorite) "已关注" else "关注"
        mBinding.buttonView.setCardBackgroundColor(
            ContextCompat.getColor(
                this,
                if (isFavorite) R.color.color_disable else R.color.color_primary
            )
        )
    }

    /**
     * Uses the entity's numeric count, which FollowCallback adjusts before calling this.
     */
    internal fun updateFollowerCount() {
        mBinding.followerCountView.text = "${companyEntity.companyFollowerCount}个关注"
    }

    /**
     * Caps the tab badge: 0 or less shows "0", 1 to 99 show the number, and 100 and above show
     * "99+".
     */
    private fun updateCommentCount() {
        mBinding.commentCountView.text = if (replyCount > 0) {
            if (replyCount > 99) {
                "99+"
            } else {
                replyCount.toString()
            }
        } else {
            "0"
        }
    }

    private fun updateHintView() {
        mBinding.hintView.text =
            if (replyUserName.isNullOrEmpty()) resources.getString(R.string.detail_docomment_hint1) else "@${replyUserName}"
    }

    private fun updateFragments() {
        // Posted so the action bar's height is read after layout, because the bar may only just
        // have been made visible below. In the comment tab the container's bottom margin equals
        // that height, so content is not hidden behind the bar; the games tab uses 0.
        mBinding.actionLayout.post {
            val height = mBinding.actionLayout.height
            val layoutParams = mBinding.frameLayout.layoutParams
            if (layoutParams != null) {
                (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    if (tabIndex == 0) 0 else height
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
        when(tabIndex) {
            0-> {
                mBinding.actionLayout.visibility = View.GONE
                // A fragment that is already added and ready is just shown. Otherwise it is added
                // under its tag, which handleIntent later uses to find it again.
                if (gameFragment.isAdded && gameFragment.isReady()) {
                    transaction.show(gameFragment)
                } else {
                    transaction.add(mBinding.frameLayout.id, gameFragment,
                        "fragment_game_tag")
                }
                if (commentFragment.isAdded) {
                    transaction.hide(commentFragment)
                }
            }
            else -> {
                updateHintView()
                mBinding.actionLayout.visibility = View.VISIBLE
                if (commentFragment.isAdded && commentFragment.isReady()) {
                    transaction.show(commentFragment)
                } else {
                    transaction.add(mBinding.frameLayout.id, commentFragment,
                        "fragment_comment_tag")
                }
                if (gameFragment.isAdded) {
                    transaction.hide(gameFragment)
                }
            }
        }
        // commit is asynchronous, so the change applies on a later main-thread pass.
        transaction.commit()
    }

    /**
     * Derives title bar styling from alpha. Above 200 the icons and title use the on-surface color
     * and the title becomes visible; up to 200 they use the on-primary color and the title stays
     * at alpha 0. With scrollRange 400 the title first appears at an offset of -316, since 316 *
     * 255 / 400 = 201.
     */
    private fun updateTitleBar() {
        AppLogger.debug("CompanyDetailActivity", "alpha = $alpha")
        val color = getColorCompat(
            this,
            if (alpha > 200) R.color.color_on_surface else R.color.color_on_primary
        )
        val isDarkTheme = isDarkTheme()
        // Status bar icons are darkened only in a light theme, and only when the chosen color is
        // not pure white.
        if (!isDarkTheme) {
            val isDarkFont = color != Color.WHITE
            ImmersionBarCompat.withActivity(this).init { statusBarDarkFont(isDarkFont) }
        }
        val resColor = ContextCompat.getColor(this, R.color.color_surface)
        val red = Color.red(resColor);
        val green = Color.green(resColor);
        val blue = Color.blue(resColor);
        titleBarHelper.run {
            // The toolbar background is the surface color's RGB with alpha as its opacity.
            setToolbarBackgroundColor(Color.argb(alpha, red, green, blue));
            setLeftIconColor(color);
            updateTitle(companyEntity.companyName, true);
            setTitleColor(color);
            setTitleAlpha(if (alpha > 200) alpha else 0);
            setRightView1Text(resources.getString(R.string.icon_icon__e605));
            setRightView1TextColor(color);
            setRightView1TextSize(resources.getDimension(R.dimen.sp_16));
            // The right icon opens the share board built lazily in shareAction.
            setRightView1ClickListener {
                shareAction.open()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    /**
     * Removes both fragments synchronously before handleIntent, so its tag lookups find nothing
     * and new fragments are created for the new company id.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        supportFragmentManager.beginTransaction().remove(gameFragment).remove(commentFragment)
            .commitNowAllowingStateLoss()
        handleIntent(intent)
    }

    /**
     * Re-evaluated on each resume, so returning from LoginActivity switches the bar from the login
     * prompt to reply mode.
     */
    override fun onResume() {
        super.onResume()
        if (AppSettings.isUserIdEmpty()) {
            mBinding.hintView.setGone()
            mBinding.sendView.applyStyle(R.style.ProgressBar_Button_Normal_Gradient)
            mBinding.sendView.text = "登 录 后 回 复"
            mBinding.sendView.setOnClickListener {
                startActivity(Intent(this@CompanyDetailActivity, LoginActivity::class.java))
            }
        } else {
            mBinding.hintView.setVisible()
            mBinding.sendView.applyStyle(R.style.ProgressBar_Button_Light)
            mBinding.sendView.text = "发送"
            updateHintView()
            // The send button forwards to the action layout's click handler, so both go through
            // the same login check and cooldown.
            mBinding.sendView.setOnClickListener { mBinding.actionLayout.performClick() }
            mBinding.actionLayout.setOnClickListener {
                if (AppSettings.isUserIdEmpty()) {
                    startActivity(
                        Intent(
                            mBaseActivity,
                            LoginActivity::class.java
                        )
                    )
                } else {
                    NormalUtil.hideKeyboard(this)
                    val time = AppSettings.getCommentColdTime()
                    // A new comment is allowed only more than 60 000 ms after the stored cold
                    // time. For example, 45 000 ms later shows the too-fast message, and 61 000 ms
                    // later opens the dialog.
                    if (System.currentTimeMillis() - time > 60 * 1000) {
                        showCommentDialog()
                    } else {
                        NormalUtil.showMessage(mBaseActivity, "您的提交速度过快，请稍后再试")
                    }
                }
            }
        }
    }

    /**
     * Reports share outcomes as toasts. After a counted success by a logged-in user, it requests
     * the daily share task at most once per calendar day, as recorded in AppSettings.
     */
    private class ShareResultListener(activity: BaseActivity) : UMShareListener {
        private val activityRef = WeakReference(activity)
        override fun onResult(share_media: SHARE_MEDIA) {
            // WEIXIN_FAVORITE gets its own toast. Every other platform is counted unless it is in
            // the exclusion list below, and excluded platforms show nothing on success.
            if (share_media.name == "WEIXIN_FAVORITE") {
                EventManager.getInstance()
                    .sendToastEvent("$share_media 分享成功，感谢您支持示例应用")
                if (!StringUtil.isNullOrEmpty(AppSettings.getUserKey())) {
                    val dailyShare: String? = AppSettings.getDailyShare()
                    // The request goes out when nothing is stored yet, or when the stored time
                    // falls on a different calendar day from now. A time from earlier today skips
                    // it, whatever the hour.
                    if (StringUtil.isNullOrEmpty(dailyShare)) //用户没签到
                        requestDailyShare() //签到
                    else {
                        // The pattern parses from the start of the stored text, so the seconds
                        // DailyShareCallback writes after the minutes are ignored. An unparsable
                        // value only prints the stack trace and sends nothing.
                        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
                        try {
                            val dt1 = df.parse(dailyShare)
                            val dt2 = Date(System.currentTimeMillis())
                            var year1 = 0
                            var month1 = 0
                            var date1 = 0
                            var year2 = 0
                            var month2 = 0
                            var date2 = 0
                            val cal1: Calendar = Calendar.getInstance()
                            val cal2: Calendar = Calendar.getInstance()
                            cal1.setTime(dt1)
                            cal2.setTime(dt2)
                            year1 = cal1.get(Calendar.YEAR)
                            month1 = cal1.get(Calendar.MONTH)
                            date1 = cal1.get(Calendar.DAY_OF_MONTH)
                            year2 = cal2.get(Calendar.YEAR)
                            month2 = cal2.get(Calendar.MONTH)
                            date2 = cal2.get(Calendar.DAY_OF_MONTH)
                            if ((year1 != year2) || (month1 != month2) || (date1 != date2)) requestDailyShare()
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }
                }
            } else if (share_media != SHARE_MEDIA.MORE
                && share_media != SHARE_MEDIA.EMAIL
                && share_media != SHARE_MEDIA.FLICKR
                && share_media != SHARE_MEDIA.FOURSQUARE
                && share_media != SHARE_MEDIA.TUMBLR
                && share_media != SHARE_MEDIA.POCKET
                && share_media != SHARE_MEDIA.PINTEREST
                && share_media != SHARE_MEDIA.INSTAGRAM
                && share_media != SHARE_MEDIA.GOOGLEPLUS
                && share_media != SHARE_MEDIA.YNOTE
                && share_media != SHARE_MEDIA.EVERNOTE
            ) {
                EventManager.getInstance().sendToastEvent("分享成功，感谢您支持示例应用")
                // Same daily-share check as in the WEIXIN_FAVORITE branch.
                if (!StringUtil.isNullOrEmpty(AppSettings.getUserKey())) {
                    val dailyShare: String? = AppSettings.getDailyShare()
                    if (StringUtil.isNullOrEmpty(dailyShare)) //用户没签到
                        requestDailyShare() //签到
                    else {
                        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
                        try {
                            val dt1 = df.parse(dailyShare)
                            val dt2 = Date(System.currentTimeMillis())
                            var year1 = 0
                            var month1 = 0
                            var date1 = 0
                            var year2 = 0
                            var month2 = 0
                            var date2 = 0
                            val cal1: Calendar = Calendar.getInstance()
                            val cal2: Calendar = Calendar.getInstance()
                            cal1.setTime(dt1)
                            cal2.setTime(dt2)
                            year1 = cal1.get(Calendar.YEAR)
                            month1 = cal1.get(Calendar.MONTH)
                            date1 = cal1.get(Calendar.DAY_OF_MONTH)
                            year2 = cal2.get(Calendar.YEAR)
                            month2 = cal2.get(Calendar.MONTH)
                            date2 = cal2.get(Calendar.DAY_OF_MONTH)
                            if ((year1 != year2) || (month1 != month2) || (date1 != date2)) requestDailyShare()
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
            // Failures on these platforms are silent; any other platform shows a toast with its
            // display name and a failure note.
            if (share_media == SHARE_MEDIA.MORE
                || share_media == SHARE_MEDIA.SMS
                || share_media == SHARE_MEDIA.EMAIL
                || share_media == SHARE_MEDIA.FLICKR
                || share_media == SHARE_MEDIA.FOURSQUARE
                || share_media == SHARE_MEDIA.TUMBLR
                || share_media == SHARE_MEDIA.POCKET
                || share_media == SHARE_MEDIA.PINTEREST
                || share_media == SHARE_MEDIA.INSTAGRAM
                || share_media == SHARE_MEDIA.GOOGLEPLUS
                || share_media == SHARE_MEDIA.YNOTE
                || share_media == SHARE_MEDIA.EVERNOTE
            ) {
                return
            }
            EventManager.getInstance()
                .sendToastEvent(ShareMediaNames.getShareMediaName(share_media) + " 未分享成功")
        }

        override fun onCancel(share_media: SHARE_MEDIA) {
            EventManager.getInstance().sendToastEvent(
                if (share_media == SHARE_MEDIA.WEIXIN_FAVORITE) "您已经取消收藏" else "您已经取消分享"
            )
        }

        override fun onStart(share_media: SHARE_MEDIA) {}

        /**
         * Posts the DailyShare action for the current user key, and DailyShareCallback records the
         * time on success. The activity comes from the weak reference and may be null by then.
         */
        private fun requestDailyShare() {
            HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyTask.aspx", activityRef.get())
                .E("Act", "DailyShare")
                .E("UserId", AppSettings.getUserKey())
                .d(DailyShareCallback())
        }
    }
}

/*
 * Hosts the detail screen of one weekly game recommendation: it takes a recommendation id from an
 * explicit extra or from a VIEW link's "id" query parameter, posts it to the week-detail endpoint,
 * and binds the reply into a collapsing header plus a two-page pager ("详情" details and "评论"
 * comments). The network success path drives bindRecommendData, which builds the header, the
 * pager, the custom tab views and their listeners, while app-bar offset changes feed scrollRatio
 * into updateTitleBar to fade the toolbar. Listeners are kept in fields so a second load from
 * onNewIntent can remove the old ones before adding new ones. onResume switches the bottom reply
 * bar between a login prompt and a send action that opens the comment dialog.
 */
package com.norvinor.market.main.ui.game

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.base.BaseBehaviorFragmentPagerAdapter
import com.norvinor.core.base.FragmentCallback
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.ImmersionBarCompat
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.isVisible
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setInvisible
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.toast
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.entity.WeeklyGameRecommendEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ActivityWeeklyGameRecommendDetailBinding
import com.norvinor.market.main.adapter.AppDetailPagerAdapter
import com.norvinor.market.manager.AppBarStateChangeListener
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.ui.fragment.PostCommentDialogFragment
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import app.callback2.BaseBodyCallback
import net2.HttpRequestFactory
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper
import kotlin.math.roundToInt
import kotlin.math.abs

class WeeklyGameRecommendDetailActivity :
    BaseBindingActivity<ActivityWeeklyGameRecommendDetailBinding>()
    , FragmentCallback, WeeklyGameRecommendReplyFragment.ReplyFocusListener {
    /**
     * Zero means no usable id; handleIntentId clamps negative or missing ids to 0.
     */
    private var recommendId: Long = 0L
    var recommendEntity: WeeklyGameRecommendEntity? = null
    /**
     * Fraction of the app bar collapsed, from 0 when fully expanded to 1 when fully collapsed; it
     * sets the toolbar alpha in updateTitleBar.
     */
    private var scrollRatio = 0f
    private var pagerAdapter: BaseBehaviorFragmentPagerAdapter? = null
    private var appBarAtTop = false
    private var replyTargetUserId = 0L
    private var scrolling: Boolean = false
    private var pageScrolling = false
    private var appBarStateListener: AppBarStateChangeListener? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private lateinit var loadingView: View
    private lateinit var contentView: View
    private val loadingAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(mContext, R.anim.loading_anim)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Order matters here: loadingView and contentView must be assigned before loadData, because
     * showLoading writes to them; a blocked login closes the screen before any view or request is
     * set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation recommendId is still 0, so handleIntentId cannot report a repeated id
        // and returns false here.
        if (handleIntentId(intent)) return
        val blocked = NormalUtil.isLoginBlocked(mContext)
        if (blocked) {
            NormalUtil.showBlockDialog(mContext) {
                finish()
            }
            return
        }
        initWidgets()
        loadingView = mBinding.loadingView.root
        contentView = mBinding.contentView
        initDarkStatusBar()
        loadData()
    }

    /**
     * A fresh intent reloads the page and counts a hit again, unless it repeats the id already
     * shown.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (handleIntentId(intent)) return
        countHits = true
        loadData()
    }

    /**
     * Returns true only when an explicit (non-VIEW) intent carries the same non-zero id already
     * loaded, so the caller can skip reloading. A VIEW intent always reloads: for example, a link
     * with id=15 sets recommendId to 15, and one with a non-numeric id gives 0.
     */
    private fun handleIntentId(intent: Intent?): Boolean {
        if (Intent.ACTION_VIEW == intent?.action) {
            val uri = intent.data
            if (uri == null) {
                this.recommendId = 0
            } else {
                this.recommendId = uri.getQueryParameter("id")?.toLongOrNull() ?: 0L
            }
        } else {
            val id = intent?.getLongExtra(
                INTENT_ID_PARAM_NAME, 0
            ) ?: 0L
            if (recommendId == id && id != 0L) return true
            this.recommendId = id
        }
        if (this.recommendId <= 0) {
            this.recommendId = 0
        }
        return false
    }

    /**
     * Runs after each successful detail request. It copies each synopsis entry's reason onto the
     * app in data whose appId equals its recordId, then rebuilds the header, pager, tabs and
     * listeners from scratch so that a reload does not stack duplicate listeners.
     */
    private fun bindRecommendData() {
        for (model in recommendEntity?.appSynopsis ?: listOf()) {
            for (appModel in recommendEntity?.data!!) {
                if (model.recordId == appModel.appId) {
                    appModel.reason = model.reason
                }
            }
        }
        bindHeader()


        setVisible(mBinding.appBarLayout)
        appBarStateListener?.let { mBinding.appBarLayout.removeOnOffsetChangedListener(it) }
        // Keeps appBarExpanded true unless the bar is fully collapsed; the flexible layout's ready
        // listener reads this flag.
        val stateListener = object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: State?
            ) {
                appBarExpanded = when (state) {
                    State.EXPANDED -> {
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

        }
        appBarStateListener = stateListener
        mBinding.appBarLayout.addOnOffsetChangedListener(stateListener)
        mBinding.mFlexibleLayout
            .setHeader(mBinding.coverHeaderLayout)
            .setReadyListener { appBarExpanded }
        mBinding.tabLayout.removeAllTabs()
        val fm = supportFragmentManager
        val tabTitles: MutableList<String> = ArrayList()
        tabTitles.add("详情")
        tabTitles.add("评论")
        // Page order follows tabTitles: position 0 is the details page and position 1 the comments
        // page, which refreshReplyFragment relies on.
        pagerAdapter = AppDetailPagerAdapter(
            fm, recommendEntity!!.id.toLong(),
            tabTitles.size,
            object : BaseBehaviorFragmentPagerAdapter.PagerCallback {
                override fun createPage(position: Int): BaseBehaviorFragment {
                    return if (tabTitles[position] == "评论") {
                        WeeklyGameRecommendReplyFragment.createInstance(recommendId)
                    } else {
                        WeeklyGameDetailTabInfoFragment.newInstance(recommendEntity!!)
                    }
                }

                override fun getPageName(position: Int): String {
                    return tabTitles[position]
                }
            })
        mBinding.viewPager.adapter = pagerAdapter
        // A limit equal to the page count keeps both pages alive, so getCachedFragment can still
        // find them later.
        mBinding.viewPager.offscreenPageLimit = tabTitles.size
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        pageChangeListener?.let { mBinding.viewPager.removeOnPageChangeListener(it) }
        val pageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The reply action bar is hidden on the details page and shown on any other page.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    setGone(mBinding.actionLayout)
                } else {
                    setVisible(mBinding.actionLayout)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                pageScrolling = (state != ViewPager.SCROLL_STATE_IDLE)
            }
        }
        pageChangeListener = pageListener
        mBinding.viewPager.addOnPageChangeListener(pageListener)

        // 为每个 tab 设置自定义视图
        if (mBinding.tabLayout.tabCount > 0) {
            // setupWithViewPager above creates one tab per page, so this replaces each with the
            // tab_app_detail layout before bindTabView fills it.
            for (i in 0 until mBinding.tabLayout.tabCount) {
                val tab = mBinding.tabLayout.getTabAt(i)
                tab?.customView = layoutInflater.inflate(
                    R.layout.tab_app_detail,
                    null
                )
                bindTabView(tab)
            }
        }

        tabSelectedListener?.let { mBinding.tabLayout.removeOnTabSelectedListener(it) }
        val tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabState(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabState(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                onTabSelected(tab)
            }
        }
        tabSelectedListener = tabListener
        mBinding.tabLayout.addOnTabSelectedListener(tabListener)
        // Hidden and tab 0 selected explicitly, because the page listener does not fire for the
        // page already showing when the adapter is set.
        setGone(mBinding.actionLayout)
        mBinding.tabLayout.getTabAt(0)?.select()
        expandAppBarAndLoadPages()
    }

    /**
     * Fills up to six icons from appSynopsis, using an empty URL for missing slots, and splits
     * timeStr on "至" into a start and end part. The code expects exactly two parts, each of the
     * form year-month-day.
     */
    private fun bindHeader() {
        val itemModel = recommendEntity ?: return
        val appSynopsis = itemModel.appSynopsis
        mBinding.iconView1.loadAppIcon(getIconUrl(appSynopsis, 0))
        mBinding.iconView2.loadAppIcon(getIconUrl(appSynopsis, 1))
        mBinding.iconView3.loadAppIcon(getIconUrl(appSynopsis, 2))
        mBinding.iconView4.loadAppIcon(getIconUrl(appSynopsis, 3))
        mBinding.iconView5.loadAppIcon(getIconUrl(appSynopsis, 4))
        mBinding.iconView6.loadAppIcon(getIconUrl(appSynopsis, 5))

        val splits = itemModel.timeStr.split("至")
        mBinding.time1.text = formatDateStacked(splits[0])
        mBinding.time2.text = formatDate(splits[0])
        mBinding.time3.text = formatDateStacked(splits[1])
        mBinding.time4.text = formatDate(splits[1])
        // The title shows both month.day values, e.g. "每周推荐(MM.DD-MM.DD)" built from time2 and
        // time4.
        getTitleBarHelper().updateTitle(
            "每周推荐(" + mBinding.time2.text + "-" + mBinding.time4.text
                    + ")", false
        )
        mBinding.hotView.text = itemModel.hits.toString()
    }


    /**
     * Returns "month.day" from a part shaped "Y-M-D"; for "ABCD-EF-GH" it returns "EF.GH".
     */
    private fun formatDate(time: String): String {
        val s = time.split("-")
        AppLogger.info("day time=" + s[1] + "." + s[2])
        return s[1] + "." + s[2]
    }

    /**
     * Splits the first four characters of the year onto two lines; for year "ABCD" it returns
     * "AB\nCD".
     */
    private fun formatDateStacked(time: String): String {
        val t = time.split("-")[0].toCharArray()
        return t[0].toString() + t[1] + "\n" + t[2] + "" + t[3]
    }

    private fun getIconUrl(list: List<AppModel>?, index: Int): String {
        return if (list != null && list.size > index) {
            list[index].appIcon?.toString() ?: ""
        } else {
            ""
        }
    }

    private fun closeActivity() {
        finish()
    }


    /**
     * Stores the scroll flag reported by a child fragment through FragmentCallback.
     */
    override fun onScrollChange(isScroll: Boolean) {
        scrolling = isScroll
    }

    /**
     * 页面统计加载数量
     */
    private var countHits = true
    /**
     * The getter of this property is renamed for the JVM because its default name would clash with
     * the explicit getTitleBarHelper() below.
     */
    @get:JvmName("titleBarHelperLazy")
    private val titleBarHelper by lazy {
        TitleBarHelper(this@WeeklyGameRecommendDetailActivity)
    }
    private fun getTitleBarHelper(): TitleBarHelper {
        return titleBarHelper
    }

    /**
     * Resets the title bar to the fully expanded state, hides the app bar until data arrives, and
     * subscribes to the platform app count shown as a badge.
     */
    private fun initWidgets() {
        scrollRatio = 0f
        updateTitleBar()
        val liveCount = AppDataBase.getInstance().appDao.countAppsOnPlatforms()
        // Observed with this activity as lifecycle owner; a null count is treated as 0 and the
        // badge is shown only when the count is above 0.
        liveCount.observe(
            this@WeeklyGameRecommendDetailActivity
        ) { count ->
            val displayCount = count ?: 0L
            getTitleBarHelper().setNotice1Visible(displayCount > 0L)
            getTitleBarHelper().setNotice1Number(displayCount.toString())
        }

        mBinding.appBarLayout.setInvisible()
        mBinding.appBarLayout.addOnOffsetChangedListener { _: AppBarLayout?, verticalOffset: Int ->
            appBarAtTop = verticalOffset >= 0
            // For example, an offset of -150 with a total scroll range of 300 gives 0.5, which
            // updateTitleBar turns into alpha 128.
            scrollRatio = abs(verticalOffset) * 1f / mBinding.appBarLayout.totalScrollRange
            updateTitleBar()
        }
    }

    /**
     * Read by the flexible header's ready listener; set by the state listener built in
     * bindRecommendData.
     */
    private var appBarExpanded = false


    /**
     * Tells every page already cached by the adapter that it is first visible, then expands the
     * app bar without animation; it does nothing before the adapter exists.
     */
    private fun expandAppBarAndLoadPages() {
        if (pagerAdapter == null) return
        // 通知已创建的页面
        for (i in 0..<(pagerAdapter?.count ?: 0)) {
            pagerAdapter?.getCachedFragment(i)?.onFirstVisible()
        }
        mBinding.appBarLayout.setExpanded(true, false)
    }

    private fun loadData() {
        showLoading()
        requestDetail()
    }

    /**
     * HitsTotal asks the server to count a view; countHits is cleared after the first success, so
     * only loads from onCreate or onNewIntent send true.
     */
    private fun requestDetail() {
        HttpRequestFactory.createPostRequest("gameHomeUrl/App/WeekGameDetail.aspx", mContext)
            .params("HitsTotal", countHits).params("Id", recommendId)
            .execute(object : BaseBodyCallback<WeeklyGameRecommendEntity?>() {
                override fun onSuccess(
                    bodyEntity: BaseBodyEntity<WeeklyGameRecommendEntity?>
                ) {
                    countHits = false
                    showContent()
                    val data = bodyEntity.body
                    // A reply without a body is handled as a failure: onResult shows the message
                    // and closes the screen.
                    if (data == null) {
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                        return
                    }
                    // The requested id overrides whatever id the server returned, so the pager and
                    // the reply page use the same id as this activity.
                    data.id = recommendId
                    recommendEntity = data
                    bindRecommendData()
                    updateTitleBar()
                }

                // Any failure shows the server message, or a default text when it is null, and
                // finishes the activity rather than leaving an empty page.
                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<WeeklyGameRecommendEntity?>?
                ) {
                    showContent()
                    NormalUtil.showToast(
                        mContext,
                        message ?: "获取推荐游戏信息失败"
                    )
                    closeActivity()
                }

                // Maps the body object to the entity by re-serialising it to a JSON string and
                // parsing that string.
                override fun parseData(
                    response: JSON?,
                    bodyObject: JSONObject
                ): WeeklyGameRecommendEntity? {
                    return JsonUtils.fromJson(
                        bodyObject.toJSONString(),
                        WeeklyGameRecommendEntity::class.java
                    )
                }
            })
    }

    /**
     * Fills a tab's custom view. The bold title view shows only on the selected tab and the
     * hint-style view only on unselected ones, both with the page title text. The number view
     * shows the app count for details or the reply count for comments, hidden at 0 and capped at
     * "99", so 150 replies display as "99".
     */
    private fun bindTabView(tab: TabLayout.Tab?) {
        if (tab == null) return
        val tittle = pagerAdapter?.getPageTitle(tab.position) ?: ""
        val tabView = tab.customView ?: return
        val tabTitleView =
            tabView.findViewById<TextView>(R.id.tabTitleView)
        tabTitleView?.let {
            it.text = tittle
            if (tab.isSelected) {
                setVisible(it)
            } else {
                setGone(it)
            }
        }
        val tabTitleHintView =
            tabView.findViewById<TextView>(R.id.tabTitleHintView)
        tabTitleHintView?.let {
            it.text = tittle
            if (tab.isSelected) {
                setGone(it)
            } else {
                setVisible(it)
            }
        }
        val tabNumberView =
            tabView.findViewById<TextView>(R.id.tabNumberView)
        tabNumberView?.let {
            it.setTextColor(
                getColorCompat(
                    this,
                    if (tab.isSelected) R.color.color_on_surface
                    else R.color.color_hint
                )
            )
            val maxNumger = "99"
            when (tittle) {
                "详情" -> {
                    it.visibility = View.VISIBLE
                    val count = recommendEntity?.data?.size ?: 0
                    if (count > 0) {
                        it.visibility = View.VISIBLE
                        it.text = if (count > 99) {
                            maxNumger
                        } else {
                            count.toString()
                        }
                    } else {
                        it.visibility = View.GONE
                    }
                }

                "评论" -> {
                    val count = recommendEntity?.replyCount ?: 0
                    if (count > 0) {
                        it.visibility = View.VISIBLE
                        it.text = if (count > 99) {
                            maxNumger
                        } else {
                            count.toString()
                        }
                    } else {
                        it.visibility = View.GONE
                    }
                }

                else -> {
                    it.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Runs on every select and unselect. It reads the title back from tabTitleView, so bindTabView
     * must have set that text first. Selecting details expands the bar and notifies the pages,
     * while selecting any other tab collapses the bar with animation.
     */
    private fun updateTabState(tab: TabLayout.Tab?) {
        if (tab != null) {
            val tabView = tab.customView
            if (tabView != null) {
                val tabTitleView =
                    tabView.findViewById<TextView>(R.id.tabTitleView)
                tabTitleView?.let {
                    val tittle: String = it.text.toString()
                    if (tab.isSelected) {
                        setVisible(it)
                        if (tittle == "详情") {
                            expandAppBarAndLoadPages()
                        } else {
                            mBinding.appBarLayout.setExpanded(false)
                        }
                    } else {
                        setGone(it)
                    }
                }
                val tabTitleHintView =
                    tabView.findViewById<TextView>(R.id.tabTitleHintView)
                tabTitleHintView?.let {
                    if (tab.isSelected) {
                        setGone(it)
                    } else {
                        setVisible(it)
                    }
                }
                val tabNumberView =
                    tabView.findViewById<TextView>(R.id.tabNumberView)
                tabNumberView?.let {
                    it.setTextColor(
                        getColorCompat(
                            this,
                            if (tab.isSelected) R.color.color_on_surface
                            else R.color.color_hint
                        )
                    )
                }

            }
        }
    }

    /**
     * Toolbar alpha follows scrollRatio only while backContentView reports visible; otherwise the
     * toolbar is fully opaque.
     */
    private fun updateTitleBar() {
        val alpha = try {
            if ( mBinding.backContentView.isVisible) (scrollRatio * 255f).roundToInt() else 255
        } catch (exception: java.lang.Exception) {
            0
        }
        val surfaceColor = getColorCompat(this, R.color.color_surface)
        val params = intArrayOf(
            Color.argb(
                alpha,
                Color.red(surfaceColor),
                Color.green(surfaceColor),
                Color.blue(surfaceColor)
            )
        )
        getTitleBarHelper().setToolbarBackgroundColor(params[0])
        getTitleBarHelper().setTitleColor(getColorCompat(this, R.color.color_on_surface))
        getTitleBarHelper().setTitleAlpha(alpha)
        // Above half opacity the status bar is reset to its default; below it, light themes use
        // dark status-bar text only when backContentView is gone.
        if (alpha > 127) {
            if (!isDarkTheme()) {
                ImmersionBarCompat.withActivity(this).init(false)
            }
        } else {
            if (!isDarkTheme()) {
                val isDarkFont = mBinding.backContentView.visibility == View.GONE
                ImmersionBarCompat.withActivity(this)
                    .init { statusBarDarkFont(isDarkFont) }
            }
        }
        getTitleBarHelper().setLeftIconColor(getColorCompat(this, R.color.color_on_surface))
    }

    private fun showLoading() {
        loadingView.visibility = View.VISIBLE
        contentView.visibility = View.GONE
    }

    private fun showContent() {
        loadingView.visibility = View.GONE
        contentView.visibility = View.VISIBLE
    }


    override fun onReplyFocused(targetUserId: Long, targetUserName: String?) {
        replyTargetUserId = targetUserId
        if (targetUserId == 0L) {
            mBinding.hintView.hint = "请输入评论内容"
        } else {
            mBinding.hintView.hint = "@$targetUserName"
        }
    }

    /**
     * Rebuilt on every resume so that returning from LoginActivity switches the bar from the login
     * prompt to the send action.
     */
    override fun onResume() {
        super.onResume()
        if (AppSettings.isUserIdEmpty()) {
            setGone(mBinding.hintView)
            mBinding.sendView.applyStyle(R.style.ProgressBar_Button_Normal_Gradient)
            mBinding.sendView.setText("登录后回复")
            mBinding.sendView.setOnClickListener {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        } else {
            setVisible(mBinding.hintView)
            mBinding.sendView.applyStyle(R.style.ProgressBar_Button_Light)
            mBinding.sendView.setText("发送")
            mBinding.sendView.setOnClickListener {
                // The send button just forwards to the action bar's click handler, so both share
                // the cooldown check below.
                mBinding.actionLayout.performClick()
            }
            mBinding.actionLayout.setOnClickListener {
                val coldTime = AppSettings.getCommentColdTime()
                val currentTime = System.currentTimeMillis()
                // Posting is refused within 60 000 ms of the stored comment time; a value stored
                // 30 seconds ago gives 30 000, which is blocked.
                if (currentTime - coldTime <= 60 * 1000) {
                    NormalUtil.showToast(this, "您的提交速度过快，请稍后再试")
                } else {
                    val fragment = PostCommentDialogFragment.newInstance(
                        12,
                        recommendId,
                        replyTargetUserId.toString(),
                        mBinding.hintView.hint,
                        500
                    )
                    if (fragment.isAdded) {
                        fragment.dismiss()
                    } else {
                        fragment.show(supportFragmentManager, "")
                        // After a successful post the reply target resets to the recommendation
                        // itself and the comments page reloads.
                        fragment.setResultListener(object : PostCommentDialogFragment.ResultListener {
                            override fun onResult(data: Intent?) {
                                "发送评论成功".toast()
                                onReplyFocused(0, null)
                                refreshReplyFragment()
                            }
                        })
                        // The keyboard is hidden 300 ms after the dialog closes, posted on
                        // hintView.
                        fragment.setDismissListener { _: DialogInterface? ->
                            mBinding.hintView.postDelayed(
                                { NormalUtil.hideKeyboard(this) }, 300L
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Index 1 is the comments page given the tabTitles order in bindRecommendData.
     */
    private fun refreshReplyFragment() {
        val replyFragment = pagerAdapter?.getCachedFragment(1)
        (replyFragment as WeeklyGameRecommendReplyFragment).refresh()
    }

    companion object {
        private const val INTENT_ID_PARAM_NAME: String = "intent.id.param.name"
        /**
         * Sends the id as an explicit extra, which handleIntentId reads in its non-VIEW branch.
         */
        fun startActivity(context: Context, id: Long) {
            val intent = Intent(context, WeeklyGameRecommendDetailActivity::class.java)
            intent.putExtra(
                INTENT_ID_PARAM_NAME, id
            )
            context.startActivity(intent)
        }
    }
}

/*
 * Builds the handheld home screen: a collapsible header with a search bar, avatar and a horizontal
 * row of recently played games, above a tab layout driving a four-page ViewPager2. The row is
 * filled from MyEmuGameListViewModel, which onResume reloads; focusing a card loads its image
 * blurred into a ViewSwitcher as the background. The app bar's expanded state is tracked from
 * offset changes and gates the shoulder-button tab switching and the Back handling in onKeyDown.
 * Launch and new intents are routed by an integer extra, and a first launch without network opens
 * the game library directly.
 */
package com.norvinor.market.handheld.ui

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setOnSingleClick
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.AppInitEntity
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.AbcEmptyLayoutHandheldBinding
import com.norvinor.market.databinding.HandheldAbcLayoutHorizontalRecyclerviewMoreBinding
import com.norvinor.market.databinding.HandheldActivityMainBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.ext.setInvisible
import com.norvinor.market.handheld.base.BaseHandheldActivity
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.base.TabFocusable
import com.norvinor.market.handheld.extension.getCurrentFragment
import com.norvinor.market.handheld.helper.EmuGameDownloadingStatusViewStyle
import com.norvinor.market.handheld.ui.adapter.RecentPlayAdapter
import com.norvinor.market.handheld.ui.category.CategoryFragment
import com.norvinor.market.handheld.ui.dialog.AppUpdateDialog
import com.norvinor.market.handheld.ui.dialog.UserInfoDialog
import com.norvinor.market.handheld.ui.fav.FavFragment
import com.norvinor.market.handheld.ui.gamedetail.GameDetailActivity
import com.norvinor.market.handheld.ui.gamelibrary.GameLibraryActivity
import com.norvinor.market.handheld.ui.home.HomeFragment
import com.norvinor.market.handheld.ui.list.ListActivity
import com.norvinor.market.handheld.ui.myemugame.MyEmuGameListFragment
import com.norvinor.market.handheld.ui.myemugame.MyEmuGameListViewModel
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvLinearLayoutManager
import com.norvinor.market.handheld.util.KeyCodeMapper
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAvatar
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import jp.wasabeef.glide.transformations.BlurTransformation
import app.log.logVerbose
import kotlin.math.abs

/**
 * 掌机版主页面
 *
 * 包含TabLayout和ViewPager，展示首页、我的游戏、关注、分类4个Fragment
 */
class MainActivity : BaseHandheldActivity<MainViewModel, HandheldActivityMainBinding>(), TabFocusable {

    companion object {

    }

    /**
     * Starts at 0, so the first Back press always gives a large delta and only shows the toast.
     */
    private var lastBackPressTime = 0L
    /**
     * Exit needs two Back presses within 1000 ms: press at t shows the toast, a press at t+800
     * exits, while a press at t+1500 shows the toast again and restarts the window.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val now = System.currentTimeMillis()
            val delta = now - lastBackPressTime
            lastBackPressTime = now
            if (delta > 1000) {
                EventManager.getInstance().sendToastEvent("连续触发两次返回将退出应用")
            } else {
                // Disabling this callback before re-dispatching lets the dispatcher skip it and
                // run the default Back handling; otherwise the call would come straight back into
                // this method.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * 记录AppBarLayout是否展开
     */
    private var appBarExpanded = true

    /**
     * 我的模块ViewModel
     */
    private val userViewModel by lazy {
        // Shared user view model from the EventManager singleton rather than one scoped to this
        // activity.
        EventManager.getInstance().userViewModel
    }

    /**
     * Scoped to this activity; its pagerLiveData and appModelLiveData feed the recent-play row,
     * and onResume triggers a refresh of its list.
     */
    private val myEmuGameViewModel by lazy {
        ViewModelProvider(this)[MyEmuGameListViewModel::class.java]
    }

    private val recentPlayAdapter by lazy {
        RecentPlayAdapter()
    }

    /**
     * 当前背景模糊图的加载目标
     */
    private var blurBgTarget: CustomTarget<Drawable?>? = null

    /**
     * 是否是第一次加载
     */
    private var isFirstLoad = true

    /**
     * Order must match the positions in createFragment, and onPageSelected finds pages by indexOf
     * on these strings, so renaming a title without updating that check makes indexOf return -1.
     */
    private val tabTitles = arrayOf("首页", "我的游戏", "关注", "分类")

    override fun initEventObserver() {
        super.initEventObserver()

        // Each emission of init data runs handleAppInit, so the update check and row rebind repeat
        // per emission.
        mViewModel.getAppInitLiveData().observe(this) {
            handleAppInit(it)
        }
    }

    private fun handleAppInit(appInitEntity: AppInitEntity) {
        // 检测App更新
        mViewModel.checkAppUpdate(null) {
            AppUpdateDialog.showDialog(this, it)
        }

        // Rebinds the cards already shown so they reflect the freshly loaded init data; with zero
        // items no notify is sent.
        val count = recentPlayAdapter.data.size
        logVerbose("初始化数据后刷新列表:${count}个item")
        if (count > 0) {
            recentPlayAdapter.notifyItemRangeChanged(0, count)
        }
    }

    /**
     * 数据监听初始化
     */
    override fun initDataObserver() {
        super.initDataObserver()
        // A null user, a blank userId or the id "0" are all treated as logged out and get the
        // default avatar.
        userViewModel.userLiveData.observe(this) { userEntity: UserEntity? ->
            if (userEntity != null
                && !userEntity.userId.isNullOrBlank()
                && userEntity.userId != "0"
            ) {
                mBinding.avatarView.loadAvatar(userEntity.avatar, false)
            } else {
                mBinding.avatarView.setImageResource(R.drawable.ic_default_avatar)
            }
        }
        myEmuGameViewModel.pagerLiveData.observe(this) {
            //首页，第一页的情况下才设置最近使用游戏
            if (!it.isFirstPage) {
                return@observe
            }

            // Only the first first-page result moves focus to the row, after a 500 ms delay; later
            // refreshes leave focus alone.
            if (isFirstLoad) {
                //如果是第一次加载
                //将焦点移到Recycler上
                mBinding.recentPlayRecyclerView.let { v ->
                    v.postDelayed({ v.requestFocusFromTouch() }, 500)
                }
            }
            isFirstLoad = false
            // The footer is removed before every rebuild so repeated refreshes never stack a
            // second "more" footer.
            recentPlayAdapter.removeAllFooterView()
            val list = it.data
            // An empty or null list clears the visible blurred background and empties the adapter,
            // which shows the empty view set in initView.
            if (list.isNullOrEmpty()) {
                ((mBinding.blurBgViewSwitcher.currentView as? ImageView)?.setImageDrawable(null))
                recentPlayAdapter.setNewData(null)
                return@observe
            }
            // More than ten games shows the first ten plus a footer that opens the game library:
            // 14 games give 10 cards and the footer, while exactly 10 give 10 cards and no footer.
            if (list.size > 10) {
                recentPlayAdapter.setNewData(list.take(10))
                val binding = HandheldAbcLayoutHorizontalRecyclerviewMoreBinding.inflate(
                    layoutInflater,
                    mBinding.recentPlayRecyclerView,
                    false,
                )
                // The footer gets a fixed height from a dimension resource instead of its inflated
                // height.
                binding.root.layoutParams.height =
                    getDimensionSize(R.dimen.dp_130_handheld)
                binding.root.setOnClickListener {
                    startActivity(Intent(this, GameLibraryActivity::class.java))
                }
                recentPlayAdapter.setFooterView(binding.root, 0, 0)
            } else {
                recentPlayAdapter.setNewData(list)
            }
        }
        // For one updated app, every position holding the same appId is rebound; games cut off
        // past the first ten are not in the adapter and are ignored.
        myEmuGameViewModel.appModelLiveData.observe(this) {
            val datas = recentPlayAdapter.data
            val datasCount = datas.size
            var item: AppModel
            for (i in 0 until datasCount) {
                item = datas[i]
                if (item.appId == it.appId) {
                    recentPlayAdapter.notifyItemChanged(i)
                }
            }
        }
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? = null

    override fun initView(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(backPressedCallback)

        // A null, empty or whitespace-only keyword shows a tip and returns true; any other keyword
        // opens the list screen and returns false.
        mBinding.expandSearchBar.onEditorActionListener = onEditorAction@{
            val key = it.text?.toString()
            if (key.isNullOrBlank()) {
                NormalUtil.showToast(this, R.string.search_key_empty_tip)
                return@onEditorAction true
            }
            ListActivity.startWithKeywords(this, key)
            return@onEditorAction false
        }
        mBinding.recentPlayRecyclerView.layoutManager =
            TvLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // At the row's edges Up goes to the search bar and Down to the tabs; returning true for
        // every direction also consumes left and right border events, keeping focus inside the
        // row.
        mBinding.recentPlayRecyclerView.setOnInBorderKeyEventListener { direction, _ ->
            when (direction) {
                View.FOCUS_UP -> mBinding.expandSearchBar.requestFocus()
                View.FOCUS_DOWN -> focusTab()
            }
            return@setOnInBorderKeyEventListener true
        }
        recentPlayAdapter.let { adapter ->
            val binding = AbcEmptyLayoutHandheldBinding.inflate(
                layoutInflater,
                mBinding.recentPlayRecyclerView,
                false,
            )
            // Shown while the adapter has no data; clicking it opens the list screen with no
            // filters.
            binding.tvEmpty.setText("赶快下载移植游戏吧")
            binding.root.setOnClickListener {
                ListActivity.start(this, null, null)
            }
            adapter.emptyView = binding.root
            // When a card gains focus, its cover, or its icon if the cover is null or empty, is
            // loaded blurred into the switcher's hidden view, which is then shown; losing focus
            // does nothing.
            adapter.focusCallback = { _, hasFocus, position ->
                if (hasFocus) {
                    fun setImageDrawableToBgView(drawable: Drawable?) {
                        (mBinding.blurBgViewSwitcher.nextView as ImageView)
                            .setImageDrawable(drawable)
                    }
                    val item = recentPlayAdapter.getItem(position)
                    if (item != null) {
                        val url = if (item.appCover.isNullOrEmpty()) {
                            item.appIcon
                        } else {
                            item.appCover
                        }
                        // Clearing the previous target cancels a slower load for an earlier card
                        // so it cannot land after the current one.
                        Glide.with(this).clear(blurBgTarget)
                        blurBgTarget = Glide.with(this)
                            .load(url)
                            .placeholder(R.color.transparent)
                            .apply(RequestOptions.bitmapTransform(BlurTransformation(5)))
                            .into(object : CustomTarget<Drawable?>() {
                                override fun onLoadStarted(placeholder: Drawable?) {
                                    super.onLoadStarted(placeholder)
                                    // Empties the hidden view so it holds no image from an earlier
                                    // card while this load runs.
                                    setImageDrawableToBgView(null)
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    // A failed load still switches views, showing whatever error
                                    // drawable Glide passes, which may be null.
                                    setImageDrawableToBgView(errorDrawable)
                                    mBinding.blurBgViewSwitcher.showNext()
                                }

                                // Left empty so that clearing this target on the next focus change
                                // does not blank the background already on screen.
                                override fun onLoadCleared(placeholder: Drawable?) {

                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable?>?
                                ) {
                                    // After showNext the previously visible view becomes the
                                    // hidden one, so the two views alternate on each focus change.
                                    setImageDrawableToBgView(resource)
                                    mBinding.blurBgViewSwitcher.showNext()
                                }
                            })
                    }
                }
            }
            // Requesting focus first fires the focus callback, updating the background before the
            // click is resolved for this game.
            adapter.setOnItemClickListener { _, view, position ->
                view.requestFocusFromTouch()
                val item = recentPlayAdapter.getItem(position)
                if (item != null) {
                    EmuGameDownloadingStatusViewStyle.resolveClickEvent(this, item)
                }
            }
            mBinding.recentPlayRecyclerView.adapter = adapter
            // Posted so the row requests focus after it has been laid out with its adapter.
            mBinding.recentPlayRecyclerView.post {
                mBinding.recentPlayRecyclerView.requestFocusFromTouch()
            }
        }
        // Collapsed only when the offset's magnitude equals the full scroll range: with range 300,
        // offset -300 is collapsed and shows both tip views, while -299 counts as expanded and
        // hides them.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            appBarExpanded = appBarLayout.totalScrollRange != abs(verticalOffset)
            if (appBarExpanded) {
                mBinding.tabLTipView.setInvisible()
                mBinding.tabRTipView.setInvisible()
            } else {
                setVisible(mBinding.tabLTipView)
                setVisible(mBinding.tabRTipView)
            }
        })
        val viewPager = mBinding.viewPager
        // Focus landing on the pager itself is passed on to the current page's default focus
        // target.
        viewPager.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                val fragment =
                    viewPager.getCurrentFragment(supportFragmentManager)
                if (fragment is BaseHandheldFragment<*, *>) {
                    fragment.requestDefaultFocus()
                }
            }
        }
        // Keeping every page offscreen preserves all four fragments, and disabling swipe means
        // pages change only through the tabs.
        viewPager.offscreenPageLimit = tabTitles.size
        viewPager.isUserInputEnabled = false
        viewPager.adapter = object : FragmentStateAdapter(this) {
            // Position 0 and any unlisted position produce the home page; the mapping must follow
            // the order of tabTitles.
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    1 -> MyEmuGameListFragment.newInstance(isInGameLibrary = false)
                    2 -> FavFragment.newInstance()
                    3 -> CategoryFragment.newInstance()
                    else -> HomeFragment.newInstance()
                }
            }

            override fun getItemCount(): Int {
                return tabTitles.size
            }
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions 1 and 3 take the bottom menu from the page; when the page gives both
                // kinds of menus, both updates are applied in this order, and every other page
                // resets the menu on the next frame.
                if (position == tabTitles.indexOf("我的游戏")
                    || position == tabTitles.indexOf("分类")
                ) {
                    //我的游戏和分类，使用当前页面提供的底部菜单
                    val tabFragment = getCurrentFragment()
                    if (tabFragment != null) {
                        tabFragment.getMenuPairsWithAction()?.let {
                            updateMovableMenusWithDefault(
                                *it.first,
                                onInit = it.second
                            )
                        }
                        tabFragment.getMenuPairs()?.let { pairs ->
                            updateMovableMenusWithDefault(
                                *pairs
                            )
                        }
                    }
                } else {
                    //其他页面重置底部菜单
                    viewPager.post {
                        resetMovableMenus()
                    }
                }
            }
        })

        mBinding.tabLayout.setTitles(tabTitles, viewPager)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selecting or reselecting a tab collapses the app bar only while the tab layout
                // holds focus.
                if (mBinding.tabLayout.isFocused) {
                    mBinding.appBarLayout.setExpanded(false)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (mBinding.tabLayout.isFocused) {
                    mBinding.appBarLayout.setExpanded(false)
                }
            }
        })

        // 加载初始化数据
        mViewModel.loadInitData()
        // 刷新全局信息
        refreshGlobalInfo()
        // 处理intent
        handleIntent(intent, false)
    }

    override fun initWidgetClick() {
        super.initWidgetClick()

        //头像点击——登录后打开用户信息弹窗
        mBinding.avatarLayout.setOnSingleClick {
            // The user info dialog opens only once the login check passes.
            LoginUtil.checkLogin(this) {
                UserInfoDialog.show(this)
            }
        }
    }

    /**
     * 处理按键事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key code is normalized first; a case whose condition fails falls through to
        // super.onKeyDown.
        when (KeyCodeMapper.normalizeKeyCode(keyCode)) {
            KeyEvent.KEYCODE_BUTTON_R1 -> {
                // Shoulder buttons switch tabs only while the app bar is collapsed, matching the
                // tip views shown in that state.
                if (!appBarExpanded) {
                    mBinding.tabLayout.selectAdjacentTab(tryPrevious = false)
                    return true
                }
            }

            KeyEvent.KEYCODE_BUTTON_L1 -> {
                if (!appBarExpanded) {
                    mBinding.tabLayout.selectAdjacentTab(tryPrevious = true)
                    return true
                }
            }

            // Up from the tabs re-expands the header and returns focus to the recent-play row.
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (mBinding.tabLayout.isFocused) {
                    mBinding.appBarLayout.setExpanded(true)
                    mBinding.recentPlayRecyclerView.requestFocus()
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (mBinding.tabLayout.isFocused) {
                    mBinding.viewPager.requestFocus()
                    return true
                }
            }

            // With the header collapsed, Back expands it and refocuses the row; only when it is
            // already expanded does the key reach super.onKeyDown.
            KeyEvent.KEYCODE_BACK -> {
                if (!appBarExpanded) {
                    mBinding.appBarLayout.setExpanded(true)
                    mBinding.root.clearFocus()
                    mBinding.recentPlayRecyclerView.requestFocus()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes true so a new intent never triggers the offline redirect meant for the first
        // launch.
        handleIntent(intent, true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen rebuilds the row from a fresh
        // first page.
        myEmuGameViewModel.loadGameList(isRefresh = true)
    }

    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        fitHorizontal: Int
    ) {
        // The top inset pads the whole layout, while the horizontal inset pads the title's left,
        // the avatar's right and both outer edges of the row.
        mBinding.root.updatePadding(
            top = top,
        )
        mBinding.titleLayout.updatePadding(
            left = fitHorizontal,
        )
        mBinding.avatarLayout.updatePadding(
            right = fitHorizontal,
        )
        mBinding.recentPlayRecyclerView.setupOffsetDecoration {
            setMainAxisEdgeSpaceAll(fitHorizontal)
            setMainAxisSpaceRes(R.dimen.dp_10_handheld)
        }
    }

    override fun getPaddedViews(): Array<View> = arrayOf(
        mBinding.recentPlayTitleTv,
        mBinding.tabFloatLayout,
    )

    override fun focusTab() {
        mBinding.tabLayout.requestFocus()
    }

    /**
     * Returns null when the current page is missing or not a BaseHandheldFragment.
     */
    override fun getCurrentFragment(): BaseHandheldFragment<*, *>? {
        return mBinding.viewPager.getCurrentFragment(supportFragmentManager)
                as? BaseHandheldFragment<*, *>
    }

    private fun refreshGlobalInfo() {
        // The silent refresh of necessary data runs in the callback of the user info refresh, so
        // it follows it.
        userViewModel.refreshUserInfo(true) {
            mViewModel.silentRefreshNecessaryData()
        }
    }

    private fun handleIntent(intent: Intent?, onNewIntent: Boolean) {
        if (intent != null) {
            // A missing extra reads as -1 and matches no case; each case that opens a screen
            // returns before the offline check.
            when (intent.getIntExtra("extra_type", -1)) {
                7 -> {
                    startActivity(Intent(this, GameLibraryActivity::class.java))
                    return
                }

                10 -> {
                    val uri = intent.data
                    if (uri != null) {
                        // A missing or non-numeric extra_detail_id gives null, so value 10 then
                        // falls through to the checks below.
                        val gameId = uri.getQueryParameter("extra_detail_id")?.toLongOrNull()
                        if (gameId != null) {
                            GameDetailActivity.startActivity(this, gameId)
                            return
                        }
                    }
                }

                11 -> {
                    ListActivity.start(this, null, null)
                    return
                }
            }
        }
        // Only the launch from initView goes on to the offline check.
        if (onNewIntent) {
            return
        }
        // 未连接网络
        if (!DeviceUtil.isNetworkConnected()) {
            //直接跳转到游戏库
            startActivity(Intent(this, GameLibraryActivity::class.java))
        }
    }

}

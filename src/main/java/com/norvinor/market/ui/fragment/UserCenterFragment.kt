/*
 * Builds the personal center page. The header holds the user's profile, sign-in, VIP, daily task
 * and lottery entries, a menu pager and a banner. Below it sits a list of bottom menu items from
 * the app init data, with a footer. The user part follows the app-wide UserViewModel, which is
 * refreshed on every resume and on pull-to-refresh. The menu and banner come first from the init
 * JSON cached in AppSettings, and then from HomeViewModel when the host is NewHomeActivity. Most
 * header taps go through LoginUtil.checkLogin with an action object to run.
 */
package com.norvinor.market.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.activities.AppSettings
import app.api.UserApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.norvinor.core.base.BaseApplication
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.AppInitEntity
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.databinding.FragmentUserCenterBinding
import com.norvinor.market.databinding.FragmentUserCenterFooterBinding
import com.norvinor.market.databinding.FragmentUserCenterHeadBinding
import com.norvinor.market.main.ui.home.HomeViewModel
import com.norvinor.market.main.ui.user.UserViewModel
import com.norvinor.market.manager.ad.AdConfigManager
import com.norvinor.market.ui.activity.NewHomeActivity
import com.norvinor.market.ui.adapter.UserCenterBannerPagerAdapter
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadMedal
import kotlinx.coroutines.launch

/**
 * 个人中心（"我的"页）：头部为用户信息、签到、VIP、每日任务/抽奖、快捷入口与轮播，
 * 列表为初始化数据下发的底部栏目。
 */
class UserCenterFragment : BaseFragment<BaseViewModel, FragmentUserCenterBinding>() {

    /** The app-wide signed-in user, shared with the other screens. */
    val userViewModel: UserViewModel by lazy {
        BaseApplication.instance().appViewModelProvider[UserViewModel::class.java]
    }

    /**
     * Bound to the list in initViews; its data is the init response's userCenterBottom.
     */
    val mMenuAdapter = MenuAdapterFactory()

    private val mMenuPagerAdapter = MenuPagerAdapterFactory()

    private lateinit var headBinding: FragmentUserCenterHeadBinding

    private lateinit var footerBinding: FragmentUserCenterFooterBinding

    override fun getPagerLayout(): SwipeRefreshPagerLayout? = binding.swipeRefreshLayout

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = mMenuAdapter

    override fun initViews(savedInstanceState: Bundle?) {
        StatusBarInitializer(ImmersionBar.with(this)).init()

        // The header and footer are inflated without a parent and handed to the adapter, so they
        // scroll with the list.
        headBinding = FragmentUserCenterHeadBinding.inflate(layoutInflater)
        footerBinding = FragmentUserCenterFooterBinding.inflate(layoutInflater)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setupOffsetDecoration {
            DecorationConfigurer(this)
            setListener(DataPositionFilter(this@UserCenterFragment))
        }
        mMenuAdapter.bindToRecyclerView(binding.recyclerView)
        mMenuAdapter.addHeaderView(headBinding.root)
        mMenuAdapter.addFooterView(footerBinding.root)
        mMenuAdapter.setOnItemClickListener { _, view, position ->
            val item = mMenuAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            // Only items whose title contains the redeem word react to a tap: login is checked
            // first, then the redeem dialog action runs.
            if (item.title?.contains("兑换") == true) {
                LoginUtil.checkLogin(view.context, alreadyLoginBlock = RedeemCodeDialogAction(view.context, this))
            }
        }

        headBinding.menuViewPager.adapter = mMenuPagerAdapter
        headBinding.menuIndicator.setViewPager(headBinding.menuViewPager)

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Forces a refresh of the shared user. The spinner is stopped by a separate delayed
            // coroutine, not by the refresh result.
            userViewModel.refreshUserInfo(true, lifecycleScope)
            lifecycleScope.launch { stopRefreshAfterDelay(this@UserCenterFragment) }
        }

        // Shows the user already held, so the header is filled without waiting for a refresh.
        showUser(userViewModel.userLiveData.value)
        // Cached init data fills the menu and banner until HomeViewModel delivers fresh data.
        loadCachedInit()
    }

    override fun initEventObserver() {
    }

    override fun initWidgetClick() {
        headBinding.personCenterLayout.setOnClickListener {
            LoginUtil.checkLogin(it.context, afterLoginBlock = OpenMedalAction(it))
        }
        headBinding.attachedMedalRecyclerView.setOnClickListener {
            LoginUtil.checkLogin(it.context, afterLoginBlock = OpenMedalAction(it))
        }
        headBinding.signView.setOnClickListener {
            LoginUtil.checkLogin(it.context, afterLoginBlock = RefreshSignAction(this))
        }
        headBinding.vipLayout.setOnClickListener {
            // isVip is read at tap time, so the chosen action follows the current user rather than
            // the one the header was drawn for.
            LoginUtil.checkLogin(
                it.context,
                afterLoginBlock = if (isVip()) OpenVipEquityAction(it) else OpenVipDefaultAction(it)
            )
        }
        headBinding.vipButtonView.setOnClickListener {
            LoginUtil.checkLogin(
                it.context,
                afterLoginBlock = if (isVip()) OpenVipEquitySecondAction(it) else OpenVipDefaultSecondAction(it)
            )
        }
        headBinding.dailyTaskLayout.setOnClickListener {
            LoginUtil.checkLogin(it.context, afterLoginBlock = OpenMissionAction(this))
        }
        headBinding.dailyLotteryLayout.setOnClickListener {
            LoginUtil.checkLogin(it.context, afterLoginBlock = OpenLuckyDrawAction(this, it))
        }
    }

    override fun initDataObserver() {
        userViewModel.userLiveData.observe(viewLifecycleOwner) { showUser(it) }
        val host = activity
        // Init data is observed only under NewHomeActivity; under any other host the cached copy
        // stays.
        if (host is NewHomeActivity) {
            ViewModelProvider(host)[HomeViewModel::class.java].getAppInitLiveData()
                .observe(viewLifecycleOwner) { showInit(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs a non-forced refresh on every resume.
        userViewModel.refreshUserInfo(false, lifecycleScope)
    }

    /**
     * A missing user counts as vipType 0, and any positive vipType counts as VIP.
     */
    private fun isVip() = (userViewModel.userLiveData.value?.vipType ?: 0) > 0

    private fun showUser(user: UserEntity?) {
        // showUser can be called before initViews has inflated the header, and it does nothing
        // until then.
        if (!::headBinding.isInitialized) return
        // A null user resets the header to the logged-out look.
        if (user == null) {
            headBinding.avatarView.setImageResource(R.drawable.ic_default_avatar)
            headBinding.nameView.text = "点击登录"
            headBinding.levelView.visibility = View.GONE
            headBinding.attachedMedalRecyclerView.visibility = View.GONE
            headBinding.vipSubtitleView.text = ""
            headBinding.vipButtonView.text = "开通会员"
            return
        }
        headBinding.avatarView.loadAvatar(user.avatar)
        headBinding.nameView.text = user.nickName
        headBinding.levelView.visibility = View.VISIBLE
        headBinding.levelView.text = "Lv.${user.level}"
        headBinding.attachedMedalRecyclerView.loadMedal(user.medal, user.medalName, true)
        headBinding.tvMedal.text = "勋章 ${user.totalMedal}"
        // The expiry line is shown only for VIP users, with an empty date when vipExpire is null.
        headBinding.vipSubtitleView.text = if (user.vipType > 0) "有效期至 ${user.vipExpire ?: ""}" else ""
        headBinding.vipButtonView.text = if (user.vipType > 0) "会员权益" else "开通会员"
    }

    /** The last init response the splash stored, until the home screen hands a fresh one. */
    private fun loadCachedInit() {
        // This key holds the init JSON that the splash screen stored.
        val json = AppSettings.getString("local.init.save.data.key")
        if (json.isNullOrEmpty()) return
        // Corrupt cached JSON is only logged, and the menu and banner stay as they were.
        try {
            showInit(JsonUtils.fromJson(json, AppInitEntity::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showInit(init: AppInitEntity?) {
        // Init data that arrives before the header exists is dropped.
        if (init == null || !::headBinding.isInitialized) return
        mMenuAdapter.setNewData(init.userCenterBottom)
        val banners = init.userCenterBanner
        // Null or empty banners hide the block. Otherwise a new pager adapter is built every time
        // init data arrives.
        if (banners.isNullOrEmpty()) {
            headBinding.centerBannerLayout.visibility = View.GONE
        } else {
            headBinding.centerBannerLayout.visibility = View.VISIBLE
            headBinding.centerBannerViewPager.adapter = UserCenterBannerPagerAdapter(requireContext(), banners)
            headBinding.centerBannerIndicator.setViewPager(headBinding.centerBannerViewPager)
        }
    }

    /**
     * 每日签到：签到后强制刷新用户信息，激励广告打开时询问是否观看视频领取额外奖励。
     */
    fun triggerPostSign() {
        // Does nothing once the fragment has no context.
        val context = context ?: return
        LoadingDialog.showLoading(context, "正在签到")
        lifecycleScope.launch {
            try {
                val result = UserApi.dailyLogin().await()
                NormalUtil.showToast(context, result.message)
                // The extra-reward prompt appears only when the sign-in succeeded and the daily
                // mission ad is turned on.
                if (result.isResponseSuccess && AdConfigManager.isDailyMissionAdOpen()) {
                    NormalUtil.showConfirmDialog(
                        context, "签到成功，观看视频可领取额外奖励",
                        OpenDailyMissionAdAction(context), EmptyAction
                    )
                }
            } catch (e: Exception) {
                NormalUtil.showToast(context, "签到失败")
            }
            // Runs after both success and failure, forcing a refresh of the user, with
            // PostSignDismissAction passed as its dismiss step.
            userViewModel.refreshUserInfo(true, lifecycleScope, dismiss = PostSignDismissAction(this@UserCenterFragment))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = UserCenterFragment()
    }
}

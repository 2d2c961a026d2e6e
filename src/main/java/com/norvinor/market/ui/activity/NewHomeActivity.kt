/*
 * Runs the app's home screen: a ViewPager2 holds one fragment per HomeTabMenuEnum entry, and pages
 * change only through the bottom navigation, since swiping is turned off. initView starts the
 * startup work: background directory creation, the installed-app update query, a raw resource
 * copy, network lookups, kid-mode checks and intent routing. Startup dialogs go through
 * showPendingTips, which reads nullable Boolean flags filled in by the kid-mode check, the update
 * check, notice selection and the publicity interval. A null flag means "not known yet", so the
 * method polls every two seconds until the flags are known, then shows at most one dialog per
 * call. The tab list arrives from HomeTabViewModel LiveData and rebuilds the navigation, while
 * page scroll callbacks swap the selected tab's icon for a back-to-top icon.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.runOnMainThread
import com.norvinor.core.base.BaseApplication
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.base.adapter.BaseFragmentPagerAdapter2
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.widget.NavigationView
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.HomeTabMenuEnum
import com.norvinor.market.data.database.IdTypeRecordUtil
import com.norvinor.market.data.entity.AppInitEntity
import com.norvinor.market.data.entity.AppPublicityEntity
import com.norvinor.market.data.entity.ChatMsgEntity
import com.norvinor.market.data.entity.HomeNoticeEntity
import com.norvinor.market.data.entity.MessageEntity
import com.norvinor.market.data.entity.UpdateEntity
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ActivityNewhomeBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.main.data.DisplayTypeEnum
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.main.ui.HomeEmuGameListContainerFragment
import com.norvinor.market.main.ui.HomeWelfareFragment
import com.norvinor.market.main.ui.ModuleGameListContainerFragment
import com.norvinor.market.main.ui.NoticeDialogFragment
import com.norvinor.market.main.ui.UpdateDialogFragment
import com.norvinor.market.main.ui.forum.ForumPagerFragment
import com.norvinor.market.main.ui.home.HomeRankFragment
import com.norvinor.market.main.ui.home.HomeSingleGameFragment
import com.norvinor.market.main.ui.home.HomeTabFragment
import com.norvinor.market.main.ui.home.HomeTabViewModel
import com.norvinor.market.main.ui.home.HomeViewModel
import com.norvinor.market.main.ui.home.PagerScrollListener
import com.norvinor.market.main.ui.search.SearchClassType
import com.norvinor.market.main.ui.user.UserViewModel
import com.norvinor.market.manager.ad.AdConfigManager
import com.norvinor.market.receiver.AppReceiver
import com.norvinor.market.service.KidModeTimeService
import com.norvinor.market.service.MigrationDataService
import com.norvinor.market.ui.adapter.NoticeAdapter
import com.norvinor.market.ui.fragment.KidModeDialogFragment
import com.norvinor.market.ui.fragment.MyEmuGameListFragment
import com.norvinor.market.ui.fragment.PublicityDialogFragment
import com.norvinor.market.ui.fragment.UserCenterFragment
import com.norvinor.market.util.CacheDirUtils
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.ClipboardInviteHelper
import com.norvinor.market.util.ShortcutUtils
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.NotificationHelper
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.core.utils.storage.PermissionHelper
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.baidu.techain.ac.Callback
import com.baidu.techain.ac.TH
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.lxj.xpopup.core.BasePopupView
import com.tencent.bugly.crashreport.CrashReport
import api.ApiUrls
import appinfo.AppInfo
import app.callback2.BaseBodyCallback
import app.callback2.BaseCallback
import app.activities.InstalledAppCache
import app.activities.AppSettings
import com.norvinor.core.utils.KeyValueManagers
import app.activities.BackgroundExecutor
import gamepad.GamePadHelper
import gamepad.GamePadListener
import gamepad.GamePadManager
import com.lxj.xpopup.interfaces.SimpleCallback
import app.log.AppLog
import net2.HttpRequestFactory
import model.HttpResponse
import scheduler.TaskScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Listens for AppReceiver messages, page scroll reports from the tab fragments, and gamepad
 * connection changes. The gamepad listener is registered in onCreate and released in onDestroy.
 */
class NewHomeActivity : BaseActivity<HomeViewModel, ActivityNewhomeBinding>(),
    AppReceiver.OnMessageListener, PagerScrollListener, GamePadListener {

    /**
     * Time of the last back press that showed the "press again" toast. onBackPressed compares it
     * against a 2000 ms window.
     */
    private var lastBackPressTime = 0L
    /**
     * Set only when kid mode is off. It is true on the first open of the day, which triggers a
     * reminder dialog. showPendingTips resets it to null after showing that dialog.
     */
    private var mIsKidModeFirstDay: Boolean? = null
    /**
     * Set only when kid mode is on. It is true when the current time is in the forbidden window or
     * today's play time has reached the limit. showPendingTips resets it to null after showing the
     * dialog.
     */
    private var mIsKidModeUpTime: Boolean? = null
    /**
     * Becomes true once any startup dialog or receiver message has been shown. After that,
     * showPendingTips shows no further update, notice or publicity dialog.
     */
    private var mHasShowOneTip: Boolean? = null
    /**
     * Result of the update check: null means pending or already consumed, false means no update,
     * and true means mAppUpdateEntity holds the update to show.
     */
    private var mHasTwoTipData: Boolean? = null
    private var mAppUpdateEntity: UpdateEntity? = null
    /**
     * Result of selectNoticeToShow, using the same null/false/true convention. When true,
     * mNoticeEntity holds the notice.
     */
    private var mHasThreeTipData: Boolean? = null
    private var mNoticeEntity: HomeNoticeEntity? = null
    /**
     * Result of the publicity interval check in onAppInitLoaded. When true, mAppPublicityEntity
     * holds the entity to show.
     */
    private var mHasFourTipData: Boolean? = null
    private var mAppPublicityEntity: AppPublicityEntity? = null
    /**
     * Taken from the application-wide ViewModel provider rather than this activity's own provider,
     * so user state is shared with other screens and outlives this activity.
     */
    private val userViewModel by lazy {
        BaseApplication.instance().appViewModelProvider.get(UserViewModel::class.java)
    }
    /**
     * Comes from the same application-wide provider, so every observer of the tab list sees the
     * same list.
     */
    private val tabViewModel by lazy {
        BaseApplication.instance().appViewModelProvider.get(HomeTabViewModel::class.java)
    }

    /**
     * Stays true until the user selects a tab. setupBottomNavigation reads it to decide whether a
     * rebuilt menu should snap back to the first tab.
     */
    private var mIsTabSelectAfterInit = true

    companion object {
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_FROM = "extra_from"

        const val EXTRA_FORAPPUPDATE = "extra_forappupdate"
        const val EXTRA_DETAIL_ID = "extra_detail_id"
        const val EXTRA_PLATFORM = "extra_platform"
        const val FROM_EMULATOR = 1

        const val TYPE_DOWNLOAD = 1
        const val TYPE_APP_UPDATE = 2
        const val TYPE_NEW_GAME = 3
        const val TYPE_SORT = 5
        const val TYPE_COMPANY = 6
        const val TYPE_EMU_GAME = 4
        const val TYPE_EMULATOR_LIST_OF_MINE = 7
        const val TYPE_NEW_CHAT = 8
        const val TYPE_TRADE = 9
        const val TYPE_DETAIL = 10
        const val TYPE_SEARCH_FOR_EMULATOR = 11
        const val TYPE_EMULATOR_LIST_OF_MINE_FOR_SHORTCUT = 12
        const val TYPE_EMULATOR_GAME_LAUNCHER_BY_SHORTCUT = 13
        const val TYPE_GOTO_VIP_DEFAULT = 14

        /**
         * Only these jump types are accepted by isLaunchableType. TYPE_EMU_GAME, TYPE_DETAIL and
         * the emulator-related types are handled by dispatchIntentType but are absent from this
         * list.
         */
        private val mJumpTypeArray = arrayOf(
            TYPE_DOWNLOAD,
            TYPE_APP_UPDATE,
            TYPE_NEW_GAME,
            TYPE_SORT,
            TYPE_COMPANY,
            TYPE_NEW_CHAT,
            TYPE_TRADE
        )

        /**
         * Finishes any other caller activity, then starts this one with EXTRA_TYPE. handleIntent
         * routes that type, either on creation or through onNewIntent.
         */
        fun launch(activity: Activity, type: Int) {
            if (activity !is NewHomeActivity) {
                activity.finish()
            }
            val intent = Intent(activity, NewHomeActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            activity.startActivity(intent)
        }

        /**
         * Membership test against mJumpTypeArray. For example, TYPE_TRADE (9) returns true and
         * TYPE_DETAIL (10) returns false.
         */
        fun isLaunchableType(jumpType: Int): Boolean {
            return jumpType in mJumpTypeArray
        }

    }

    /**
     * Shows the unread indicator on the MINE tab's navigation item.
     */
    fun displayReadNumVisible() {
        mBinding.bottomNavigationView.showReadNum(HomeTabMenuEnum.MINE.menuId)
    }

    override fun isSupportGrayModeLevel(): Boolean {
        return true;
    }

    /**
     * The pager adapter is installed first, because later steps such as handleIntent →
     * refreshHomeTab look up page fragments through it. initKidModeState runs before the network
     * results, so the kid-mode dialog can be decided without waiting for them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initViewPager()
        InstalledAppCache.getInstance();
        setupDirectories();
        requestChannelInfo();
        updateHomeTabTitle();
        scheduleInstalledAppCheck();
        mViewModel.loadInitData();
        initKidModeState();
        updateGlobalInfo();
        requestNotificationPermission();
        scheduleUpdateCheck();
        handleIntent(intent);
    }

    /**
     * Sets exactly one kid-mode flag. With kid mode on, it sets mIsKidModeUpTime: at 23:00 this is
     * true (forbidden time); on a later open with the day's count at or above the limit it is
     * true; otherwise it is false and the timer service starts. With kid mode off, it sets only
     * mIsKidModeFirstDay. Either non-null flag lets showPendingTips move past its first check.
     */
    private fun initKidModeState() {
            if (AppSettings.isKidModeOpen())
        {
            AppLogger.info("打开了青少年模式");
           // The arguments describe a window from 22:00 to 06:00. That window crosses midnight.
           val isForbiddenTime = DateUtils.isTimeInRange(22, 0, 6, 0);
            //处于禁止使用时间
            if (isForbiddenTime) {
                mIsKidModeUpTime = true;
            }
            else  {
                if (AppSettings.isFirstOpenToday()) {
                    AppLogger.info("打开了青少年模式  第一天打开了");
                    // The daily counter is zeroed before the timer service starts, so the first
                    // session of a new day starts counting from 0.
                    AppSettings.setDayPlayTimeCount(0);
                    //开启计时service
                    KidModeTimeService.startService(this);
                    mIsKidModeUpTime = false;
                } else//不是第一天
                {
                    // The stored count is compared with the service's limit using >=. Reaching the
                    // limit exactly therefore already counts as used up, and no timer service is
                    // started.
                    if (AppSettings.getDayPlayTimeCount() >= KidModeTimeService.LIMIT_MINUTES) {
                        AppLogger.info("打开了青少年模式  已经超过了40分钟 展示弹框");
                        mIsKidModeUpTime = true;
                    }
                    else  {
                        AppLogger.info("打开了青少年模式 还没超过40分钟");
                        //开启计时service
                        KidModeTimeService.startService(this);
                        mIsKidModeUpTime = false;
                    }
                }
            }
        }else  {
            AppLogger.info("没打开青少年模式");

            if (AppSettings.isFirstOpenToday())
            {
                //第一天
                mIsKidModeFirstDay = true;
                AppLogger.info("没打开青少年模式  第一天打开了 提醒一下");
            }
            else  {
                mIsKidModeFirstDay = false;
            }
        }
        // The open time is stored after the isFirstOpenToday checks above, so those checks saw the
        // value from the previous launch.
        AppSettings.setAppOpenTimeForEveryDay(System.currentTimeMillis());
        // First attempt at showing tips. The kid-mode dialog can appear here, because it does not
        // depend on the network-driven flags.
        showPendingTips()

    }

    /**
     * Builds one page per enum value. offscreenPageLimit equals the page count, so every page
     * fragment stays alive once created. isUserInputEnabled is false, so pages change only through
     * setCurrentItem calls from the navigation listeners.
     */
    private fun initViewPager() {
        val viewPager = mBinding.viewPager
        val count = HomeTabMenuEnum.values().size
        viewPager.offscreenPageLimit = count
        viewPager.isUserInputEnabled = false
        viewPager.adapter = object : BaseFragmentPagerAdapter2(this, count) {
            override fun createPageFragment(position: Int): Fragment {
                AppLogger.info("newhonmeactivity position=$position");
                var fragment: Fragment
                when (position) {
                    HomeTabMenuEnum.MAIN.pagerIndex -> {
                        fragment = HomeTabFragment.newInstance().apply {
                            // When the main tab asks for a refresh, the shared user info is
                            // reloaded.
                            setOnRefreshUserListener {
                                userViewModel.refreshUserInfo(true)
                            }
                        }
                    }
                    HomeTabMenuEnum.EMULATOR.pagerIndex -> {
                        fragment = HomeEmuGameListContainerFragment.newInstance(
                            "",
                            2,
                            DisplayTypeEnum.DISPLAY_TYPE_STANDARD, null
                        )
                    }
                    HomeTabMenuEnum.WELFARE.pagerIndex -> {
                        fragment = HomeWelfareFragment.newInstance()

                    }
                    HomeTabMenuEnum.FORUM.pagerIndex -> {
                        fragment = ForumPagerFragment.newInstance()
                    }
                    HomeTabMenuEnum.GAME.pagerIndex -> {
                        fragment = MyEmuGameListFragment.newInstance()
                    }
                    HomeTabMenuEnum.SINGLE.pagerIndex -> {
                        fragment = HomeSingleGameFragment.newInstance()
                    }
                    HomeTabMenuEnum.RANK.pagerIndex -> {
                        fragment = HomeRankFragment.newInstance()
                    }
                    else -> {
                        fragment = UserCenterFragment.newInstance()
                    }
                }
                return fragment
            }

            override fun getTitleText(position: Int): String {
                // The page title is the menu name of the enum entry mapped from this pager index.
                return HomeTabMenuEnum.fromPagerIndex(position).menuName
            }
        }
    }

    /**
     * Runs directory creation on the background executor, so file system work stays off the main
     * thread during initView.
     */
    private fun setupDirectories() {
        BackgroundExecutor.getInstance().execute {
            createDirectories()
        }
    }

    /**
     * Creates each cache directory that does not exist yet. A failure on one path is swallowed
     * inside the loop, so the remaining paths are still tried. An empty list returns at once.
     */
    private fun createDirectories() {
        val dirs = CacheDirUtils.getCacheDirs(this)
        if (dirs.size == 0) {
            return
        }
        for (path in dirs) {
            try {
                val file = File(path)
                if (file.exists()) {
                    continue
                }
                file.mkdirs()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Only RESULT_OK results are handled. Request code 1 reruns scheduleUpdateCheck when the
     * record check is not set; code 3 reads a "page" extra, where "home" reselects the main tab
     * with its default sub-tab; code 1250 always returns to the main tab.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            1 -> {
                if (!Settings.isRecordChecked()) {
                    scheduleUpdateCheck()
                }
            }
            3 -> {
                val page = data!!.getStringExtra("page")
                if (page != null) {
                    when (page) {
                        "home" -> {
                            refreshHomeTab(null)
                        }
                        "" -> {
                            setPageIndex(HomeTabMenuEnum.FORUM)
                        }
                    }
                }
            }
            1250 -> {
                setPageIndex(HomeTabMenuEnum.MAIN)
            }
        }
    }

    /**
     * Returns true only when the focused view is an EditText and the down event lies outside its
     * window-relative bounds or on their edge. For example, an EditText at left 100 with width 200
     * gives right = 300, so a tap at x = 350 returns true. Any other focused view returns false.
     */
    private fun isEditTextTouched(view: View?, event: MotionEvent): Boolean {
        try {
            if (view is EditText) {
                val location = intArrayOf(0, 0)
                view.getLocationInWindow(location)
                val left = location[0]
                val top = location[1]
                val bottom = top + view.height
                val right = left + view.width
                return (event.x <= left || event.x >= right || event.y <= top || event.y >= bottom)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    /**
     * Hides the soft keyboard when a touch starts outside the focused EditText. The event is
     * always passed on to super, so the tapped view still receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isEditTextTouched(v, ev)) {
                NormalUtil.hideKeyboardForView(v!!.context, v)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Routing order: for an intent with a data URI that passes the prefix check, either the
     * extra_type query parameter or notification extras decide, and handling stops there. Next, a
     * positive EXTRA_FORAPPUPDATE id opens that app's detail with platform 1. Otherwise EXTRA_TYPE
     * (default 0) is dispatched, and 0 matches no branch.
     */
    private fun handleIntent(intent: Intent) {
        val data: Uri? = intent.data
        if (data != null && data.toString().startsWith("")) {
            val parameterNames = data.queryParameterNames
            if (parameterNames.contains(EXTRA_TYPE)) {
                try {
                    // A missing or non-numeric extra_type parameter throws here. The exception is
                    // caught, so nothing is opened.
                    val typeStr = data.getQueryParameter(EXTRA_TYPE)!!
                    val type = typeStr.toInt()
                    dispatchIntentType(type, intent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                //通知栏消息
                try {
                    // Both notification ids arrive as strings. A missing value becomes -1 and
                    // skips the jump. Null extras or unparsable numbers throw and are swallowed.
                    val typeStr = intent.extras!!.getString("noticeType")
                    val fromIdStr = intent.extras!!.getString("fromId")
                    val type = typeStr?.toInt() ?: -1
                    val fromId = fromIdStr?.toLong() ?: -1L
                    if (type != -1 && fromId != -1L) {
                        NoticeAdapter.jumpByNoticeType(type, fromId, this)
                    }
                } catch (ex: Exception) {
                }
            }
            return
        }
        val appId = intent.getIntExtra(
            EXTRA_FORAPPUPDATE,
            0
        )
        if (appId > 0) {
            JumpTypeUtil.jumpByJumpId(
                this,
                appId.toLong(),
                1
            )
            return
        }
        val type = intent.getIntExtra(EXTRA_TYPE, 0)
        dispatchIntentType(type, intent)
    }

    /**
     * Maps a jump type to an action. Some types open another activity on top, and others only move
     * the bottom navigation to a tab. Unknown types do nothing.
     */
    private fun dispatchIntentType(type: Int, intent: Intent) {
        when (type) {
            TYPE_DOWNLOAD -> {
                DownloadNewActivity.startActivity(this@NewHomeActivity)
            }
            TYPE_APP_UPDATE -> {
                AppManagerNewActivity.startActivity(this@NewHomeActivity, AppManagerNewActivity.TYPE_UPDATE)
            }
            TYPE_NEW_GAME -> {
                ModuleGameListContainerFragment.startList(
                    this@NewHomeActivity,
                    "", 1,
                    DisplayTypeEnum.DISPLAY_TYPE_STANDARD, null
                )
            }
            TYPE_EMU_GAME -> {
                setPageIndex(HomeTabMenuEnum.EMULATOR)
            }
            TYPE_SORT -> {
                refreshHomeTab(type)
            }
            TYPE_COMPANY -> {
                refreshHomeTab(type)
            }
            TYPE_EMULATOR_LIST_OF_MINE -> {
                MyEmuGameListFragment.launch(this@NewHomeActivity)
            }
            TYPE_NEW_CHAT -> {
                // Picks the other party of the chat. For example, if the current user id is 42, a
                // message with userId 42 and toUserId 7 opens a chat with user "7", while a
                // message from user 7 opens the same chat through userId.
                val entity = intent.getSerializableExtra("data") as ChatMsgEntity?
                val userEntity = UserEntity()
                userEntity.nickName = entity!!.nickName
                if (entity.userId == AppSettings.getUserIdNumber()) {
                    userEntity.userId = "" + entity.toUserId
                } else {
                    userEntity.userId = "" + entity.userId
                }
                userEntity.avatar = entity.avatar
                ChatDetailActivity.startActivity(this@NewHomeActivity, userEntity)
            }
            TYPE_TRADE -> {
                showTradePage()
            }
            // Both the detail id and the platform must be present and numeric in the URI query.
            // Otherwise the exception is printed and nothing opens.
            TYPE_DETAIL -> try {
                val detailId = intent.data!!.getQueryParameter(
                    EXTRA_DETAIL_ID
                )!!.toLong()
                val platform = intent.data!!.getQueryParameter(
                    EXTRA_PLATFORM
                )!!.toInt()
                JumpTypeUtil.jumpByJumpId(
                    this@NewHomeActivity,
                    detailId,
                    platform
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            TYPE_SEARCH_FOR_EMULATOR -> {
                NewSearchActivity.startActivity(
                    this@NewHomeActivity,
                    SearchClassType.EMULATOR, null
                )
            }
            else -> {
            }
        }
    }

    /**
     * Prompts only while the stored preference is still true and the system reports notifications
     * as disabled. The trailing callback stores false, so once it has run, the prompt is not
     * offered on later launches.
     */
    private fun requestNotificationPermission() {
        AppLogger.info("notificationPermission =" + AppSettings.isNotificationPermission()  );
        if (!AppSettings.isNotificationPermission()) {
            return
        }
        val notificationService = PermissionHelper.isNotificationEnabled(this)
        if (!notificationService) {
            NormalUtil.showCustomDialog(
                this@NewHomeActivity,
                "",
                "检测到您没有打开通知权限，是否去打开？",
                "",
                {
                    DeviceUtil.openNotificationSettings(this@NewHomeActivity)
                },
                "",
                {
                },
                true,
                true,
                ""
            ) {
                AppLogger.info("notificationPermission =false" );
                AppSettings.setNotificationPermission( false );
            }
        }
    }

    /**
     * Called with null when the init request fails, so each dependent flag still receives a
     * definite value and showPendingTips can stop polling. It starts the update check, selects a
     * notice, computes the publicity flag, syncs the server tab filter, and then starts the data
     * migration.
     */
    private fun onAppInitLoaded(result: AppInitEntity?) {
        //app更新
        checkAppUpdate();
        //公告相关
        selectNoticeToShow(if (result == null) null else result.noticeList);
        //弹开通知dialog
        showPendingTips();
        //公示弹窗
        mAppPublicityEntity = result?.publicityEntity;
        // A publicity entity is due only when more than intervalDays have passed since it was last
        // shown. A missing intervalDays defaults to 1 day.
        mHasFourTipData = if (mAppPublicityEntity == null) {
            false
        } else {
            val last = AppSettings.getHomePublicityTipTime()
            val nowSpace = System.currentTimeMillis() - last

            val intervalDay = mAppPublicityEntity?.intervalDays ?: 1

            // For example, intervalDays = 3 gives 3 × 86,400,000 = 259,200,000 ms. If the last tip
            // was 200,000,000 ms ago, the flag is false.
            nowSpace > intervalDay.toLong()  * 24 * 60 * 60 * 1000
        };
        showPendingTips();

        result?.let {
            // A null filter list from the server is passed on as an empty list, so the tab sync
            // still runs.
            tabViewModel.syncTabCode(it.marketTabFilterList?.toMutableList() ?: ArrayList())
        }
        runMigration()
    }

    /**
     * Any exception from starting the migration service is printed and ignored, so it cannot break
     * the init callback.
     */
    private fun runMigration() {
        try {
            MigrationDataService.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Intents delivered to an existing instance are routed the same way as the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Marks a tip as shown before displaying the message. Any startup dialog not yet shown is
     * therefore suppressed for the rest of this activity's life.
     */
    override fun onReceived(messageEntity: MessageEntity) {
        mHasShowOneTip = true
        NormalUtil.showAppReceiverMessageForGameOrder(this, messageEntity)
    }

    /**
     * After the user info refresh completes, the callback triggers a silent refresh of the home
     * data.
     */
    private fun updateGlobalInfo() {
        userViewModel.refreshUserInfo(true){
            mViewModel.silentRefreshNecessaryData()
        }
    }

    /**
     * Redraws the top shadow, then compares the current menu ids in order against tabList and
     * rebuilds the menu only when they differ. It reinstalls the selection and reselection
     * listeners, attaches long-press handlers to the item views, and finally chooses which tab to
     * select.
     */
    private fun setupBottomNavigation(tabList: List<HomeTabMenuEnum>) {
        AppLogger.info("updateNavigation tabList=${JsonUtils.toJson(tabList)}")
        ShadowDrawable.ShadowDrawableBuilder(this)
            .setShapeColor(getColorCompat(R.color.color_surface))
            .setShadowColorWithAlpha(Color.BLACK, 0.1f)
            .setShadowRadius(resources.getDimensionPixelSize(R.dimen.dp_5).toFloat())
            .setShadowDiffY(-resources.getDimensionPixelSize(R.dimen.dp_5).toFloat())
            .setShapeType(ShadowDrawable.ShapeType.RECTANGLE)
            .applyTo(mBinding.shadowView)
        val bottomNavigationView = mBinding.bottomNavigationView
        // Captured before any rebuild, so the final block can compare the previously selected
        // navigation item with the pager's page.
        val current = bottomNavigationView.currentItemId
        AppLogger.info("menu.size=${bottomNavigationView.menu.size}")
        // Order matters: a menu with ids [A, B, C] against a tabList of [A, C, B] counts as
        // different and is rebuilt, even though it holds the same items.
        val isContentSame =
            if (bottomNavigationView.menu.size == tabList.size) {
                var i = 0
                var result = true
                bottomNavigationView.menu.forEach {
                    if (it.itemId != tabList[i].menuId) {
                        result = false
                    }
                    i++
                }
                result
            } else {
                false
            }
        AppLogger.info("isContentSame=${isContentSame}")

        if (!isContentSame) {
            bottomNavigationView.clearMenuItems()
            AppLogger.info("!isContentSame tabList=${JsonUtils.toJson(tabList)}")

            tabList.forEach {
                bottomNavigationView.addMenuItem(
                    it.menuId,
                    it.menuIconId,
                    it.menuName
                )
            }
        }
        // On a user selection, the previous page's icon is restored (not selected) and the pager
        // jumps without animation. The new page is then asked whether it is at the top; pages that
        // do not implement HomeTabScrollable, and any lookup failure, count as at the top, so they
        // keep their normal icon.
        bottomNavigationView.setOnItemSelectedListener {
            AppLogger.info("setOnItemSelectedListener")
            mIsTabSelectAfterInit = false
            val originPageIndex = mBinding.viewPager.currentItem
            val originMenuEnum = HomeTabMenuEnum.fromPagerIndex(originPageIndex)
            val originTabMenuItem = mBinding.bottomNavigationView.findMenuItem(originMenuEnum.menuId)
            if (originTabMenuItem != null) {
                updateTabStyle(originMenuEnum, originTabMenuItem, false, true)
            }

            val currentMenuEnum = HomeTabMenuEnum.fromMenuId(it.itemId)
            try {
                mBinding.viewPager.setCurrentItem(currentMenuEnum.pagerIndex, false)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            val currentScrollToTop = try {
                val fragment = (mBinding.viewPager.adapter as? BaseFragmentPagerAdapter2)?.getFragment(
                    currentMenuEnum.pagerIndex
                )
                if (fragment is HomeTabScrollable) fragment.isAtTop() else true
            } catch (_: Exception) {
                true
            }
            updateTabStyle(currentMenuEnum, it, true, currentScrollToTop)
        }
        // On reselection, the pager is realigned if needed. The page is scrolled to the top only
        // when the navigation passes needScrollToTop and the page implements HomeTabScrollable.
        bottomNavigationView.setOnItemReselectedListener { menuItem, needScrollToTop ->
            AppLogger.info("setOnItemReselectedListener")
            val current = mBinding.viewPager.currentItem
            val pagerIndex =
                HomeTabMenuEnum.fromMenuId(menuItem.itemId).pagerIndex
            if (current != pagerIndex) {
                try {
                    mBinding.viewPager.setCurrentItem(pagerIndex, false)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            if (needScrollToTop) {
                try {
                    ((mBinding.viewPager.adapter as? BaseFragmentPagerAdapter2)?.getFragment(
                        pagerIndex
                    ) as? HomeTabScrollable)?.scrollToTop()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        // Walks the navigation's child views to clear item animations and attach a long-press
        // handler. onTabLongClick returns true, so every long press on an item is consumed there.
        try {
            for (i in 0 until bottomNavigationView.childCount) {
                val child = bottomNavigationView.getChildAt(i)
                if (child is BottomNavigationMenuView) {
                    child.clearAnimation()
                    for (j in 0 until child.childCount) {
                        val item = child.getChildAt(j)
                        if (item is BottomNavigationItemView) {
                            item.clearAnimation()
                            item.setOnLongClickListener(View.OnLongClickListener { view: View ->
                                onTabLongClick(
                                    view
                                )
                            })
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            val originPageIndex = mBinding.viewPager.currentItem
            val originMenuEnum = HomeTabMenuEnum.fromPagerIndex(originPageIndex)
            val currentMenuEnum = HomeTabMenuEnum.fromMenuId(current)
            // needToMainTab is true only while no tab has been chosen by the user and neither the
            // old nor the new selection is MINE. Example: on first init with both on MAIN, it is
            // true, so tabList[0] is selected. After a user choice, a matching page that is still
            // listed is kept. An empty tabList throws at tabList[0], and that exception is caught.
            val needToMainTab = !(!mIsTabSelectAfterInit || currentMenuEnum == HomeTabMenuEnum.MINE || originMenuEnum == HomeTabMenuEnum.MINE)
            if (!needToMainTab
                && currentMenuEnum == originMenuEnum
                && tabList.contains(originMenuEnum)
            ) {
                AppLogger.info("setPageIndex(currentMenuByNavigation)")
                setPageIndex(currentMenuEnum)
            } else {
                AppLogger.info("setPageIndex(tabList[0]")

                setPageIndex(tabList[0])
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun onTabLongClick(view: View): Boolean {
        return true;
    }

    /**
     * The back-to-top icon appears only on the selected tab when its page is scrolled away from
     * the top. In every other case the tab shows its own menu icon.
     */
    private fun updateTabStyle(
        menu: HomeTabMenuEnum,
        menuItem: NavigationView.NavigationMenuItem,
        isSelected: Boolean,
        isScrollToTop: Boolean
    ) {
        if (isSelected && !isScrollToTop) {
            menuItem.setIcon(R.drawable.ic_nav_back_top)
        } else {
            menuItem.setIcon(menu.menuIconId)
        }
    }

    /**
     * Changes only the navigation's selected id; it does not touch the pager directly.
     */
    fun setPageIndex(homeTabMenuEnum: HomeTabMenuEnum) {
        AppLogger.info("setPageIndex->menu=$homeTabMenuEnum")
        mBinding.bottomNavigationView.setCurrentItemId(homeTabMenuEnum.menuId)
        AppLog.logDebug("setPageIndex->menu=$homeTabMenuEnum");
    }

    /**
     * Shows at most one startup dialog per call, in priority order: kid mode first, then nothing
     * if a tip was already shown, then waiting until all three network flags are known, then
     * update, notice and publicity. Each dialog resets its own flag to null before returning, and
     * the update, notice and publicity branches set mHasShowOneTip, so one launch shows at most
     * one of those three.
     */
    fun showPendingTips() {
        if (mIsKidModeUpTime == null && mIsKidModeFirstDay == null) {
            AppLog.logDebug("");

            return;
        }
        if (mIsKidModeFirstDay == true || mIsKidModeUpTime == true) {
            // true selects the first-day reminder; false means time is up (forbidden hours or the
            // daily limit).
            val flag = (mIsKidModeFirstDay == true); //只是为了提醒一下
            mIsKidModeUpTime = null;
            mIsKidModeFirstDay = null;
            KidModeDialogFragment.show(this, flag);
            AppLog.logDebug("");
            return;
        }
        if (mHasShowOneTip == true) {
            AppLog.logDebug("passTip->mHasShowOneTip == true");

            return;
        }
        // Polls instead of waiting on callbacks: it sleeps 2 seconds off the main thread, then
        // reruns on the main thread. The job belongs to lifecycleScope, so it is cancelled when
        // the activity is destroyed.
        if (mHasTwoTipData == null || mHasThreeTipData == null || mHasFourTipData == null) {
            // 数据未全部返回时，延迟后再检查
            lifecycleScope.launch(Dispatchers.IO) {
                delay(2000);
                runOnMainThread {
                    showPendingTips()
                }
            }
            AppLog.logDebug("");
            return;
        }
        // If the flag is true but the entity is null, the check falls through to the next tip type
        // instead of returning.
        if (mHasTwoTipData == true) {
            val entity = mAppUpdateEntity
            if (entity != null) {
                mHasShowOneTip = true
                mHasTwoTipData = null
                showUpdateDialog(entity)
                AppLog.logDebug("passTip->mHasTwoTipData == true");
                return
            }
        }
        if (mHasThreeTipData == true) {
            val entity = mNoticeEntity
            if (entity != null) {
                mHasShowOneTip = true
                mHasThreeTipData = null
                showNoticeDialog(entity)
                AppLog.logDebug("passTip->mHasThreeTipData == true");
                return
            }
        }
        if (mHasFourTipData == true) {
            val entity = mAppPublicityEntity
            if (entity != null) {
                mHasShowOneTip = true
                mHasFourTipData = null
                // The publicity flag is consumed, and the one-tip guard is set, even when
                // publicity ads are disabled. In that case no dialog appears, but later tips are
                // still blocked.
                if (AdConfigManager.isPublicityAdEnabled()) {
                    PublicityDialogFragment.show(this, entity)
                }
                AppLog.logDebug("passTip->mHasFourTipData == true");
                return
            }
        }
    }

    /**
     * No list adapter is supplied to the base activity for this screen.
     */
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    /**
     * No swipe-refresh pager layout is supplied to the base activity either.
     */
    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    /**
     * A change in user data triggers a tab sync with no server list. Each new tab list is stored
     * on the user ViewModel and rebuilds the navigation. The init result reaches onAppInitLoaded
     * with either itself or null, and exceptions from that path are swallowed.
     */
    override fun initDataObserver() {
        super.initDataObserver()
        userViewModel.userLiveData.observe(this) {
            tabViewModel.syncTabCode(null, true)
        }
        tabViewModel.getTabList().observe(this
            , Observer<List<HomeTabMenuEnum>> {
                AppLogger.info("mTabCodeLiveData tabList=${JsonUtils.toJson(it)}")
                userViewModel.setTabList(it)
                setupBottomNavigation(it)
            })

        mViewModel.getAppInitLiveData().observe(this) {
            if (it.isResponseSuccess) {
                try {
                    onAppInitLoaded(it)
                } catch (e: Exception) {
                }
            } else {
                try {
                    onAppInitLoaded(null)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Exit needs two presses within 2000 ms. For example, presses at t = 10,000 and t = 11,500
     * close the screen, while a second press at t = 12,500 only shows the toast again and resets
     * the timer.
     */
    override fun onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis()
            EventManager.getInstance().sendToastEvent(R.string.back_again);
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The first callback means no update and the second delivers the update entity. Both set
     * mHasTwoTipData to a definite value and retry the pending tips.
     */
    private fun checkAppUpdate() {
        mViewModel.checkAppUpdate(
            {
                mHasTwoTipData = false
                mAppUpdateEntity = null
                showPendingTips()
            }, {
                mHasTwoTipData = true
                mAppUpdateEntity = it
                showPendingTips()
            })
    }

    /**
     * The copy runs on the background executor only when the stored resource version is older than
     * 1.
     */
    private fun updateHomeTabTitle() {
        if (AppSettings.isAppNameDbOutdated(1)) {
            BackgroundExecutor.getInstance().execute {
                copyAppNameResource()
            }
        }
    }

    /**
     * 将raw中的appname资源复制到数据目录
     */
    private fun copyAppNameResource() {
        val appnamePath = "" + Environment.getDataDirectory().absolutePath + ""
        try {
            resources.openRawResource(R.raw.appname).use { inputStream ->
                FileOutputStream(appnamePath).use { fos ->
                    val buffer = ByteArray(1024)
                    var length = 0
                    // Copies in 1024-byte chunks until read returns zero or -1 at end of stream.
                    while (inputStream.read(buffer).also { length = it } > 0) {
                        fos.write(buffer, 0, length)
                    }
                }
                // The version is recorded only after the copy finishes without an exception. A
                // failed copy is therefore retried on a later launch.
                AppSettings.setAppNameDbVersionCode(1)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * When nothing is stored under the user's key for the app-named store, a scheduled task is
     * registered that writes to that same key.
     */
    private fun scheduleUpdateCheck() {
        val appname = AppInfo.getName()
        val key = AppSettings.getUserKey()
        val lastValue = KeyValueManagers.openManager(appname).getString(key)
        if (StringUtil.isNullOrEmpty(lastValue)) {
            TaskScheduler.schedule(25, this) { _, _, _ ->
                KeyValueManagers.openManager(appname).putString(key, "");
            }
        }
    }

    /**
     * Each resume rechecks the clipboard for invites, refreshes shortcuts and reinitializes the
     * emulator preferences.
     */
    override fun onResume() {
        super.onResume()
        ClipboardInviteHelper.checkClipboard(this)
        ShortcutUtils.updateShortcut()
        EmulatorSharePreference.init()
    }

    private fun scheduleInstalledAppCheck() {
        BackgroundExecutor.getInstance().execute {
            checkInstalledAppUpdateInfo()
        }
    }

    /**
     * Cuts the response body from the first "{" to the first "}" inclusive before parsing. For
     * example, a body of `x = {"cname":"A"};` yields `{"cname":"A"}`. A missing value stores an
     * empty string, and any failure, including a body without braces, resets both settings to
     * empty.
     */
    private fun requestChannelInfo() {
        HttpRequestFactory.createGetRequest("", this)
            .execute(object : BaseCallback<String>() {
                override fun convertResponse(response: Response): String? {
                    return response.body()?.string()
                }

                override fun onSuccess(response: HttpResponse<String>) {
                    try {
                        var result: String? = response.body()
                        if (result != null) {
                            result = result.substring(
                                result.indexOf("{"),
                                result.indexOf("}") + 1
                            )
                        }
                        val obj = JSON.parseObject(result)
                        val mId = obj[""] as String?
                        val cName = obj["cname"] as String?
                        if (!StringUtil.isNullOrEmpty(mId)) {
                            AppSettings.setMobileIp(mId)
                        } else {
                            AppSettings.setMobileIp("")
                        }
                        if (!StringUtil.isNullOrEmpty(cName)) {
                            AppSettings.setMobileArea(cName)
                        } else {
                            AppSettings.setMobileArea("")
                        }
                    } catch (ex: Exception) {
                        AppSettings.setMobileIp("")
                        AppSettings.setMobileArea("")
                    }
                }
            })
    }

    /**
     * Uses a marker flag: it is stored as true before the scan and reset to false after the
     * request is issued. Finding it already true means the previous run did not reach the end, so
     * the stored error text is sent to the crash reporter and then cleared. Runs on the background
     * executor.
     */
    private fun checkInstalledAppUpdateInfo() {
        //新逻辑第一次发生了异常
        val flag_2423_error =
            AppSettings.getBooleanPrefOrDefault("2.4.2.3flag.install.request.error.key", false)
        //将标记位更新为true
        AppSettings.saveBoolean("2.4.2.3flag.install.request.error.key", true)
        if (flag_2423_error) {
            //拿到的旧缓存，进行上报
            val old_value = AppSettings.getAppInfoErrors()
            if (!old_value.isNullOrEmpty()) {

                //发现不为空值，就进行上报然后进行清空
                CrashReport.postCatchedException(Throwable("checkInstalledAppUpdateInfoNew->" + old_value))
                AppSettings.clearAppInfoError()
            }
        }
        val apps = DeviceUtil.getUserAppModels(this)
        // The installed-app cache is refreshed before the update query, so it reflects the current
        // device list even if the request fails.
        InstalledAppCache.refreshApps(apps)
        requestAppUpdateList(buildInstalledAppParams(apps))
        // 设置第一次发生异常标记位 false
        AppSettings.saveBoolean("2.4.2.3flag.install.request.error.key", false)
    }

    /**
     * Builds a "package,versionCode" list joined by "|"; for example, apps a (1) and b (2) give
     * "a,1|b,2". Apps with a blank package name are skipped. A package is left out when the update
     * filter contains "|package|". A null or empty input gives an empty string.
     */
    private fun buildInstalledAppParams(installedApps: List<AppModel>?): String {
        if (installedApps.isNullOrEmpty()) {
            return ""
        }
        val appsParams = StringBuilder()
        for (app in installedApps) {
            val packageName = app.packageName
            if (packageName.isNullOrBlank()) {
                continue
            }
            if (!appsParams.isNullOrBlank()) {
                appsParams.append("|")
            }
            val rejectAppList = AppSettings.getAppUpdateFilter()
            if (!rejectAppList.contains("|$packageName|")) {
                appsParams.append(packageName).append(",").append(app.versionCode)
            }
        }
        return appsParams.toString()
    }

    /**
     * Posts the installed-app list. parseData marks every returned model with platform 1. onResult
     * resets the cached update info, and onSuccess stores the returned list. onSuccess then counts
     * the apps that are not marked ignored under record type 3, and notifies when that count is
     * positive and update notifications are enabled.
     */
    private fun requestAppUpdateList(installedAppsParams: String) {
        HttpRequestFactory.createPostRequest(
            ApiUrls.BASE_URL, this
        ).params("Act", "GetAppNewVersion").params("AppList", installedAppsParams)
            .execute(object :
                BaseBodyCallback<List<AppModel>>() {
                override fun parseData(dataArray: JSON?, jsonObject: JSONObject): List<AppModel>? {
                    if (dataArray == null) {
                        return null
                    }

                    val appModels = JsonUtils.fromJsonList(
                        dataArray.toJSONString(),
                        AppModel::class.java
                    )
                    // An empty or unparsable data array returns null, which onSuccess then treats
                    // as "no updates" and resets the cache.
                    if (appModels == null || appModels.size == 0) {
                        return null
                    }
                    for (appInfo in appModels) {
                        appInfo.platformDefault = 1
                    }
                    return appModels
                }

                override fun onResult(errorCode: Int, error: String?, entityData: BaseBodyEntity<List<AppModel>>?) {
                    InstalledAppCache.resetUpdateInfo()
                }

                override fun onSuccess(entityData: BaseBodyEntity<List<AppModel>>) {
                    val data = entityData.body
                    if (data == null || data.isEmpty()) {
                        InstalledAppCache.resetUpdateInfo()
                        return
                    }
                    InstalledAppCache.setUpdateInfo(data)
                    val appList = ArrayList<AppModel>()
                    try {
                        for (appModel in data) {
                            val isIgnore = IdTypeRecordUtil.hasRecord(
                                this@NewHomeActivity,
                                appModel.appId, 3
                            )
                            if (!isIgnore) {
                                appList.add(appModel)
                            }
                        }
                        if (appList.size > 0) {
                            InstalledAppCache.setUpdateCount(appList.size)
                            if (AppSettings.isAppUpdate()) {
                                NotificationHelper.showUpdateNotification(
                                    appList, this@NewHomeActivity
                                )
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })
    }

    /**
     * Returns early when the MAIN tab is not in the current menu. Otherwise it selects that tab
     * and tells its HomeTabFragment which sub-tab to show: company, sort, or the default for any
     * other type, including null.
     */
    private fun refreshHomeTab(type: Int?) {
        val mainTabMenuItem =
            mBinding.bottomNavigationView.findMenuItem(HomeTabMenuEnum.MAIN.menuId)
                ?: return
        mBinding.bottomNavigationView.setCurrentItemId(mainTabMenuItem.itemId)
        try {
            (mBinding.viewPager.adapter as? BaseFragmentPagerAdapter2)?.getFragment(
                HomeTabMenuEnum.fromMenuId(mainTabMenuItem.itemId).pagerIndex
            )?.apply {
                when (type) {
                    TYPE_COMPANY -> {
                        if (this is HomeTabFragment) {
                            showCompanyTab()
                        }
                    }
                    TYPE_SORT -> {
                        if (this is HomeTabFragment) {
                            showSortTab()
                        }
                    }
                    else -> {
                        if (this is HomeTabFragment) {
                            showDefaultTab()
                        }
                    }
                }
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Only the first notice in the list is considered. It is dropped if its id is the ignored one
     * or notice dialogs are turned off. Otherwise it is shown only while now lies between the
     * release and end times. Forced notices skip the display count; other notices stop once the
     * per-notice counter reaches displaySum.
     */
    private fun selectNoticeToShow(noticeList: List<HomeNoticeEntity?>?) {
        if (noticeList == null || noticeList.isEmpty()) {
            mHasThreeTipData = false;
            mNoticeEntity = null;
            return
        }

        val notice = noticeList[0]

        if (AppSettings.getIgnoreNoticeId() != notice!!.noticeId) {
            if (!AppSettings.isNoNoticeDialog()) {
                val dateFormat: DateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
                val now = System.currentTimeMillis()
                var time = now
                try {
                    // Slashes become dashes so the date format can parse it. A missing or
                    // unparsable release time leaves time at now, which makes the notice count as
                    // already released.
                    val releaseTime = notice.releaseTime?.replace("/", "-")
                    if (releaseTime != null) {
                        val t = dateFormat.parse(releaseTime)
                        time = t?.time ?: time
                    }
                } catch (ex: ParseException) {
                    ex.printStackTrace()
                }
                var endTime: Long
                try {
                    val endT = notice.endTime?.replace("/", "-")
                    val t = dateFormat
                        .parse(if (StringUtil.isNullOrEmpty(endT)) "" else endT)
                    if (t != null) {
                        endTime = t.time
                    } else {
                        endTime = now + 24 * 60 * 60 * 1000
                    }
                } catch (ex: ParseException) {
                    ex.printStackTrace()
                    val calendar = Calendar.getInstance()
                    // Sets year 2099, month index 1 (February) and day 1.
                    calendar[2099, 1] = 1
                    endTime = calendar.time.time
                }
                if (time <= now && now <= endTime) {
                    if (notice.isForce) {
                        mHasThreeTipData = true;
                        mNoticeEntity = notice;
                        return
                    } else {
                        var count = AppSettings.getNoticeAlertNum()
                        // A new notice id resets the stored alert count to 0, so each notice gets
                        // its own display budget.
                        if (notice.noticeId != AppSettings.getNoticeAlertId()) {
                            count = 0
                            AppSettings.setNoticeAlertNum(count);
                        }
                        // A non-positive displaySum is raised to 1. For example, with displaySum 0
                        // and a stored count of 1, the notice is not shown.
                        if (notice.displaySum <= 0) {
                            notice.displaySum = 1
                        }
                        if (count >= notice.displaySum) {
                            mHasThreeTipData = false;
                            mNoticeEntity = null;
                            return
                        }
                        mHasThreeTipData = true;
                        mNoticeEntity = notice;
                        return
                    }
                } else {
                    mHasThreeTipData = false;
                    mNoticeEntity = null;
                    return
                }
            }
        }
        mHasThreeTipData = false;
        mNoticeEntity = null;

    }

    /**
     * Also sets the shown and consumed flags, so calling it outside showPendingTips still blocks
     * later tips.
     */
    private fun showNoticeDialog(noticeEntity: HomeNoticeEntity) {
        mHasShowOneTip = true;
        mHasThreeTipData = null;

        NoticeDialogFragment.create(noticeEntity).show(
            this@NewHomeActivity.supportFragmentManager, ""
        )
    }

    private fun showUpdateDialog(updateEntity: UpdateEntity) {
        // Passes the update's app model and its forced-mode flag on to the dialog fragment.
        UpdateDialogFragment.newInstance(updateEntity.appModel,updateEntity.modeIsForce).show(
            this@NewHomeActivity.supportFragmentManager, ""
        )
    }

    /**
     * 以下是手柄回调
     */
    override fun onGamePadConnectChanged(isInitChange: Boolean, isConnect: Boolean) {
        // Offers the handheld-mode tip only on a connect event, and only when both settings allow
        // it. Dismissing the popup records that it was shown, and the trailing callback turns the
        // tip off for good.
        if (isConnect && AppSettings.isTipOpenHandheldModel() && AppSettings.shouldShowHandheldModelDialog()) {
            //提示切换模式
            ModelUtil.showTipOpenHandheldModelDialog(
                getStringSafe(R.string.switch_handheld_model_tip),
                {
                    setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            super.onDismiss(popupView)
                            AppSettings.markHandheldModelDialogShown()
                        }
                    })
                }
            ) {
                AppSettings.setTipOpenHandheldModel(false);
            }
        }
    }

    override fun onGamePadConnected(inputDevice: InputDevice) {
        // Connect and disconnect handling for individual devices is handed off to GamePadHelper.
        GamePadHelper.onConnected(this, inputDevice)
    }

    override fun onGamePadDisConnected(inputDevice: InputDevice) {
        GamePadHelper.onDisconnected(this, inputDevice)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate, and paired with unregister in onDestroy, so the manager
        // does not keep a listener for a destroyed screen.
        GamePadManager.getInstance().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        GamePadManager.getInstance().unregister()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs each time the window regains focus, not only once per launch.
        if (hasFocus) {
            TH.tinvoke(100019, "isPushEnabled", object : Callback() {});
        }
    }

    /**
     * Page fragments report their scroll state here, keyed by their pager index.
     */
    override fun onScroll(pagerIndex: Int, isScrollToTop: Boolean) {
        updateTabMenuItem(pagerIndex, isScrollToTop)
    }

    /**
     * A tab counts as selected only when its index equals the pager's current page. A report from
     * a page in the background therefore always leaves that tab with its normal icon.
     */
    private fun updateTabMenuItem(pagerIndex: Int, isScrollToTop: Boolean) {
        val originMenuEnum = HomeTabMenuEnum.fromPagerIndex(pagerIndex)
        val originTabMenuItem =
            mBinding.bottomNavigationView.findMenuItem(originMenuEnum.menuId)
        if (originTabMenuItem != null) {
            updateTabStyle(
                originMenuEnum,
                originTabMenuItem,
                mBinding.viewPager.currentItem == pagerIndex,
                isScrollToTop
            )
        }
    }

    /**
     * Selects the WELFARE tab, and does nothing when that tab is not in the current menu.
     */
    fun showTradePage() {
        val item = mBinding.bottomNavigationView.findMenuItem(HomeTabMenuEnum.WELFARE.menuId) ?: return
        mBinding.bottomNavigationView.setCurrentItemId(item.itemId)
    }

    override fun onRestart() {
        super.onRestart()
        // Returning to this screen from the background reloads the shared user info.
        userViewModel.refreshUserInfo(true)
    }

    /**
     * Implemented by page fragments that support returning to the top. isAtTop decides between the
     * back-to-top icon and the tab's normal icon, and scrollToTop is called when the selected tab
     * is tapped again.
     */
    interface HomeTabScrollable {

        fun scrollToTop()

        fun isAtTop(): Boolean
    }
}

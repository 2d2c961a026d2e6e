/*
 * Shows a vertical list of debug menu entries and sends each tap to a screen, a fragment launcher
 * or an in-place action. The companion object holds two parallel lists: menuTitles gives the label
 * at each position and targetClasses gives the class used at that same position, so both must keep
 * the same order and length. The click listener stores the tapped position, looks up its class,
 * checks it against the special cases and otherwise starts it as an activity. The archive-upload
 * entries continue in onActivityResult as a chain: app picker, then an optional image pick, then a
 * directory pick, filling the selected fields step by step.
 */
package com.norvinor.market.test

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.BaseCallback
import com.norvinor.ToShareCheatBean
import com.norvinor.core.inspect.InspectForLogActivity
import com.norvinor.core.sample.ImageTransformSampleActivity
import com.norvinor.core.sample.ShadowSampleActivity
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.TestActivityMainBinding
import com.norvinor.market.handheld.ui.MainActivity
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.main.data.DisplayTypeEnum
import com.norvinor.market.main.ui.AppListWithTabActivity
import com.norvinor.market.main.ui.VoucherAdActivity
import com.norvinor.market.main.ui.archive.ArchiveUploadActivity
import com.norvinor.market.main.ui.emulator.EmulatorListFragment
import com.norvinor.market.main.ui.game.GameDownloadAdvertBottomDialog
import com.norvinor.market.main.ui.information.OutsideInformationListActivity
import com.norvinor.market.main.ui.module.ModuleTestFragment
import com.norvinor.market.main.ui.sharing.SharingHomeActivity
import com.norvinor.market.synthesisGame.activity.SynthesisGameMainActivity
import com.norvinor.market.ui.activity.ApplicationRegisterAbroadAccountActivity
import com.norvinor.market.ui.activity.BatchImportEmuGameResultActivity
import com.norvinor.market.ui.activity.ChatListActivity
import com.norvinor.market.ui.activity.CheatCodesShareActivity
import com.norvinor.market.ui.activity.ContainerWithTitleBarActivity
import com.norvinor.market.ui.activity.EditReviewTopicActivity
import com.norvinor.market.ui.activity.EditTopicActivity
import com.norvinor.market.ui.activity.EmuFileExplorerActivity
import com.norvinor.market.ui.activity.KidModePWDActivity
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.ui.activity.LuckyDrawActivity
import com.norvinor.market.ui.activity.LuckyDrawVipActivity
import com.norvinor.market.ui.activity.MonthCardAddPackageBuyActivity
import com.norvinor.market.ui.activity.MonthCardNewActivity
import com.norvinor.market.ui.activity.PersonalInfoCollectionListActivity
import com.norvinor.market.ui.activity.RealNameAuthenticationForGameActivity
import com.norvinor.market.ui.activity.TestHomeModuleActivity
import com.norvinor.market.ui.activity.TopicListOfMineActivity
import com.norvinor.market.ui.activity.WebTestActivity
import com.norvinor.market.ui.activity.WeeklyGameRecommendListActivity
import com.norvinor.market.util.IPHelper
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import settings.SettingsKeys
import java.io.File
import app.log.logInfo
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper

/**
 * 测试
 */
class TestActivity : BaseBindingActivity<TestActivityMainBinding>() {
    /**
     * Set by the 21505 result; openAppPicker clears it before each new pick so a previous run's
     * choice does not carry over.
     */
    private var selectedAppModel: AppModel? = null
    /**
     * Path returned under 21506; it is only checked for presence and existence before the chain
     * moves on.
     */
    private var selectedFilePath: String? = null
    /**
     * Path returned under 21507, the last step of the pick chain.
     */
    private var selectedDirPath: String? = null
    /**
     * Position of the last tapped row, kept so onActivityResult can read that row's title; it
     * starts at 0, so before any tap it points at the first entry.
     */
    private var clickedPosition: Int? = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.setTitle("测试")
        printIP()

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter is given menuTitles itself, so a row's position in that list is the index
        // later used in targetClasses.
        mBinding.recyclerView.adapter =
            object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, menuTitles) {

                override fun convert(holder: BaseViewHolder, item: String?) {
                    holder.getView<TextView>(android.R.id.text1)?.apply {
                        // getDimension already returns pixels, so the size is applied as PX;
                        // applying it as SP would scale it a second time.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_14))
                        setTextColor(Color.BLACK)
                        text = item
                    }
                }

            }.apply {
                // Branches compare class identity, so every position mapped to the same class
                // takes the same branch. For example, positions 31, 33 and 36 all map to
                // WebTestActivity, and each sends one init request instead of opening that screen.
                setOnItemClickListener { adapter, view, position ->
                    clickedPosition = position
                    // Throws if targetClasses has fewer entries than menuTitles; both lists
                    // currently have 50 entries.
                    val cls = targetClasses[clickedPosition!!]

                    // Position 6 matches here, so the fallback startActivity is never reached for
                    // the dialog class.
                    if (cls == GameDownloadAdvertBottomDialog::class.java) {
                        // 该项不做处理
                    } else if (cls == TestActivity::class.java) {

                        // Position 21 sends 16 init requests back to back without waiting for
                        // replies; each log line carries its loop index.
                        for (i in 1..16) {
                            AppLogger.info("点击了INIT_URL$i")
                            requestInitUrl()
                        }
                    } else if (cls == CheatCodesShareActivity::class.java) {
                        // Builds four top-level entries. For i = 0, 2 and 3 it makes flat entries
                        // with a code and status 1. For i = 1 it makes a group with status 1,
                        // isChildRadioMode false and 11 children (j from 0 to 10). The continue
                        // keeps i = 1 from also adding a flat entry.
                        val shareCheatBeans = ArrayList<ToShareCheatBean>()
                        for (i in 0..3) {
                            if (i == 1) {
                                if (i == 1) {
                                    val cheatBean = ToShareCheatBean().apply {
                                        title = "title-$i"
                                        status = 1
                                        isChildRadioMode = false

                                        val subCheatBeans= ArrayList<ToShareCheatBean>()
                                        for (j in 0..10) {
                                            val subCheat = ToShareCheatBean().apply {
                                                title = "title-$j"
                                                code = "XXXXXDDDDDDD-FFFFFFFS$j,DFHGFVVVVVVVVVVVVVVVVVVVVVVVVVSD"
                                            }
                                            subCheatBeans.add(subCheat)
                                        }
                                        childList = subCheatBeans
                                    }
                                    shareCheatBeans.add(cheatBean)
                                }
                                continue
                            }
                            val cheatBean = ToShareCheatBean().apply {
                                title = "title-$i"
                                code = "XXXXXXXXXDDDDDDD-FFFFFFFS$i,DFHGFVVVVVVVVVVVVVVVVVVVVVVVVVSD"
                                status = 1
                            }
                            shareCheatBeans.add(cheatBean)
                        }

                        // Passes a fixed numeric id, the title "Test", an empty string and the
                        // four entries built above.
                        CheatCodesShareActivity.startActivity(
                            this@TestActivity,
                            33487L,
                            "Test",
                            "",
                            shareCheatBeans
                        )
                    } else if (cls == ArchiveUploadActivity::class.java) {
                        // Positions 13 and 14 both land here; what happens next is decided in
                        // onActivityResult under 21505.
                        openAppPicker()
                    } else if (cls == EditTopicActivity::class.java) {
                        // Request code 21508 makes onActivityResult open the user's topic list
                        // once the editor returns RESULT_OK.
                        mBaseActivity.startActivityForResult(
                            EditTopicActivity.getStartIntentForLocal(
                                mBaseActivity, "",
                                10, "闲"
                            ), 21508
                        );
                    } else if (cls == ContainerWithTitleBarActivity::class.java) {
                        // Position 26 starts the emulator list through the fragment's own launcher
                        // rather than opening the container class directly.
                        EmulatorListFragment.launch(this@TestActivity)
                    } else if (cls == TestProgressBarFragment::class.java) {
                        // Fragment classes cannot be started through the fallback Intent, so each
                        // of them goes through its own start helper.
                        TestProgressBarFragment.start(this@TestActivity)
                    } else if (cls == EditReviewTopicActivity::class.java) {
                        EditReviewTopicActivity.startActivity(mBaseActivity, 9811L);

                    } else if (cls == WebTestActivity::class.java) {
                        requestInitUrl()
                    } else if (cls == BatchImportEmuGameResultActivity::class.java) {
                        // Opens the result screen with a fixed count and a fixed test directory
                        // path.
                        BatchImportEmuGameResultActivity.startActivity(
                            mBaseActivity,
                            12,
                            "/storage/emulated/0/25game/test"
                        )
                    } else if (cls == RealNameAuthenticationForGameActivity::class.java) {
                        RealNameAuthenticationForGameActivity.startActivity(mBaseActivity)
                    } else if (cls == StorageTestFragment::class.java) {
                        StorageTestFragment.start(this@TestActivity)
                    } else if(cls== ModuleTestFragment::class.java){
                        ModuleTestFragment.start(this@TestActivity)
                    }else if (cls == SynthesisGameMainActivity::class.java) {
                        // With no stored user id, only a toast is shown and the labelled return
                        // leaves the click handler.
                        if (AppSettings.isUserIdEmpty()) {
                            NormalUtil.showToast(mBaseActivity, "请先登录")
                            return@setOnItemClickListener
                        }

                        startActivity(Intent(mBaseActivity,SynthesisGameMainActivity::class.java))
                    } else if(cls==MainActivity::class.java){
                        // Position 48 switches mode through ModelUtil with true instead of
                        // starting MainActivity.
                        ModelUtil.switchMode(this@TestActivity,true);
                    } else {
                        // Fallback for every other class. For example, position 0 starts
                        // LuckyDrawVipActivity with an explicit Intent.
                        startActivity(Intent(mBaseActivity, cls))
                    }
                }
            }
    }

    /**
     * Logs each stored IP with its index and the city IPHelper returns for it; it only writes to
     * the log.
     */
    private fun printIP() {
        IPHelper.getStoredIps().forEachIndexed { index, ipAddress ->
            logInfo("printIP->[$index]=ipAddress=$ipAddress;city=${IPHelper.getCityByIp(ipAddress)}")
        }
    }

    /**
     * Posts to the init path with the activity as context; the reply goes to InitRequestCallback.
     */
    private fun requestInitUrl() {
        HttpRequestFactory.createPostRequest("gameHomeUrlMethod/Init.aspx", mBaseActivity)
            .E("Channel", SettingsKeys.cachedValue)
            .execute(InitRequestCallback())
    }

    /**
     * A nested rather than inner class, so it holds no reference to the activity; all it does with
     * the reply is log it.
     */
    class InitRequestCallback : BaseCallback<String>() {
        override fun onSuccess(response: HttpResponse<String>) {
            var body = response.body()
            // Keeps log lines short: a 100-character body is logged as its first 30 characters,
            // and a null body is logged as "null".
            if (body != null && body.length > 30) {
                body = body.substring(0, 30)
            }
            AppLogger.info("返回了$body")
        }

        override fun convertResponse(response: Response): String {
            // Reads the whole body as text, and a missing body becomes an empty string.
            return response.body()?.string() ?: ""
        }

    }

    /**
     * The empty extension array and request code 21507 send the result to the directory step of
     * onActivityResult.
     */
    private fun openFileExplorer() {
        val extensions = emptyArray<String>()
        EmuFileExplorerActivity.startActivityForResult(mBaseActivity, 21507, 0, extensions)
    }

    /**
     * Resets all three selections, then opens the app list under request code 21505, which is the
     * first step of the archive-upload chain.
     */
    private fun openAppPicker() {
        selectedAppModel = null
        selectedFilePath = null
        selectedDirPath = null
        val intent = AppListWithTabActivity.createIntent(mBaseActivity, 3, 2, 1,
            DisplayTypeEnum.DISPLAY_TYPE_STANDARD)
        startActivityForResult(intent, 21505)
    }

    /**
     * Opens the URL in whichever app handles ACTION_VIEW; any exception thrown while building or
     * starting the Intent is printed and not rethrown.
     */
    fun gotoShop(activity: Activity, url: String?) { //浏览器跳转
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result stops here, so no step of any chain moves on.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            21505 -> {
                // A missing or null extra ends the flow with no toast.
                val appModel = data?.getSerializableExtra("data") as AppModel?
                    ?: return
                selectedAppModel = appModel
                // Tells the two archive-upload rows apart by exact title. Position 13 ("存档上传")
                // first picks a png or jpg file under 21506. Position 14 goes straight to the
                // directory pick. A null position counts as 0.
                if ("存档上传" == menuTitles[clickedPosition ?: 0]) {
                    val extensions = arrayOf("png", "jpg")
                    EmuFileExplorerActivity.startActivityForResult(mBaseActivity, 21506, 0, extensions)
                } else {
                    openFileExplorer()
                }
            }
            21506 -> {
                // A missing or empty path shows a toast and ends the chain here.
                selectedFilePath = data?.getStringExtra("path")
                if (selectedFilePath.isNullOrEmpty()) {
                    NormalUtil.showToast(mBaseActivity, "文件路径获取失败")
                    return
                }
                val selectedFile =
                    File(selectedFilePath ?: "")
                // The path must point to an existing file before the directory pick is opened.
                if (!selectedFile.exists()) {
                    NormalUtil.showToast(mBaseActivity, "读取文件失败")
                    return
                }
                openFileExplorer()
            }
            21507 -> {
                // Last step of the chain: the directory path is stored and checked, and nothing
                // else follows in this activity.
                selectedDirPath = data?.getStringExtra("path")
                if (selectedDirPath.isNullOrEmpty()) {
                    NormalUtil.showToast(mBaseActivity, "文件路径获取失败")
                    return
                }
                val selectedDir =
                    File(
                        selectedDirPath ?: ""
                    )
                if (!selectedDir.exists()) {
                    NormalUtil.showToast(mBaseActivity, "读取文件失败")
                    return
                }
            }
            21508 -> {
                // Opens the topic list with the current user's nickname, avatar and medal values
                // from AppSettings, the title "我的帖子" and 0L.
                TopicListOfMineActivity.startActivity(
                    mBaseActivity, AppSettings.getUserNickName(),
                    AppSettings.getUserAvatar(),
                    AppSettings.getUserMedalIconName(),
                    AppSettings.getUserMedalNames(), "我的帖子", 0L
                )

            }
            else -> {

            }
        }


    }

    companion object {

        /**
         * Row labels by position; onActivityResult also matches "存档上传" by exact text, so renaming
         * it changes the archive-upload flow.
         */
        private val menuTitles = arrayListOf(
            "VIP抽奖",
            "新游推荐列表页面",
            "月卡新页面",
            "月卡加量包",
            "测试首页加载问题",
            "个人信息采集清单页面",
            "dialogFragment",
            "badge",
            "checkbox",
            "金手指分享",
            "UBB解析",
            "最近游戏",
            "统一样式弹框",
            "存档上传",
            "存档上传无封面",
            "聊天",
            "废弃版块发帖",
            "资源主页",
            "阴影",
            "切换图标",
            "查看日志",
            "重复请求",
            "图片加载",
            "滚动效果",
            "抽奖",
            "滚动效果",
            "模拟器列表",
            "评分测试",
            "评测帖子",
            "测试登录",
            "富文本测试",
            "INIT接口",
            "实名认证",
            "获取移植游戏列表",
            "批量导入",
            "视频资讯",
            "测试跳转微信小程序",
            "测试密码",
            "代金券广告页面",
            "存储测试",
            "模块化列表",
            "合成游戏",
            "测试字体库",
            "测试动画",
            "测试loading",
            "测试服务器",
            "进度条ProgressBar",
            "nasLookUP",
            "进入掌机模式",
            "港澳台注册"
        )
        /**
         * Class for each row, at the same index as its title; repeated classes are allowed because
         * the click branches select by class, but the list length must stay equal to menuTitles.
         */
        private val targetClasses = arrayListOf<Class<*>>(
            LuckyDrawVipActivity::class.java,
            WeeklyGameRecommendListActivity::class.java,
            MonthCardNewActivity::class.java,
            MonthCardAddPackageBuyActivity::class.java,
            TestHomeModuleActivity::class.java,
            PersonalInfoCollectionListActivity::class.java,
            GameDownloadAdvertBottomDialog::class.java,
            TestBadgeDrawableActivity::class.java,
            TestSmoothCheckBoxActivity::class.java,
            CheatCodesShareActivity::class.java,
            UBBParseTestActivity::class.java,
            GameLaunchTestActivity::class.java,
            AlertDialogTestActivity::class.java,
            ArchiveUploadActivity::class.java,
            ArchiveUploadActivity::class.java,
            ChatListActivity::class.java,
            EditTopicActivity::class.java,
            SharingHomeActivity::class.java,
            ShadowSampleActivity::class.java,
            LauncherTestActivity::class.java,
            InspectForLogActivity::class.java,
            TestActivity::class.java,
            ImageTransformSampleActivity::class.java,
            ViewPagerDemo::class.java,
            LuckyDrawActivity::class.java,
            ViewPagerDemo::class.java,
            ContainerWithTitleBarActivity::class.java,
            StarRatingBarTestActivity::class.java,
            EditReviewTopicActivity::class.java,
            LoginActivity::class.java,
            EditorTestActivity::class.java,
            WebTestActivity::class.java,
            RealNameAuthenticationForGameActivity::class.java,
            WebTestActivity::class.java,
            BatchImportEmuGameResultActivity::class.java,
            OutsideInformationListActivity::class.java,
            WebTestActivity::class.java,
            KidModePWDActivity::class.java,
            VoucherAdActivity::class.java,
            StorageTestFragment::class.java,
            ModuleTestFragment::class.java,
            SynthesisGameMainActivity::class.java,
            TestTxtActivity::class.java,
            TestGifActivity::class.java,
            TestLoadingActivity::class.java,
            TestServerActivity::class.java,
            TestProgressBarFragment::class.java,
            TestNasLookActivity::class.java,
            MainActivity::class.java,
            ApplicationRegisterAbroadAccountActivity::class.java
        )
    }
}

/*
 * Shows a two-tab download manager whose pages are DownloadFragment instances, and fills both
 * pages with a recommendation list fetched from the server. On start, initView builds the pager
 * and the tab listeners. requestRecommendAd then picks a seed game from the local download
 * database on an IO coroutine, requestHobbyGames posts it to the server, and dispatchData drops
 * games already in the download tables before handing the rest to each cached fragment. The
 * editMode flag is shared between the button handlers, the back key and the fragments, which also
 * report item counts through a listener that drives automatic tab selection and button visibility.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.callback2.BaseBodyCallback
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.base.BaseBehaviorFragmentPagerAdapter
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ActivityDownloadNewBinding
import com.norvinor.market.ui.fragment.DownloadFragment
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.norvinor.market.work.util.getVersionKey
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.android.material.tabs.TabLayout
import com.lzy.okgo.request.PostRequest
import net2.HttpRequestFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.PlatformChecker
import api.ApiEndpoints
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper

class DownloadNewActivity : BaseBindingActivity<ActivityDownloadNewBinding>() {

    /**
     * Mirrors the edit state of the visible fragment; it is set by updateModifyButtons and
     * setIsEditMode, and it decides which button onModifyEvent clicks and whether the back key
     * leaves the screen.
     */
    private var editMode = false   // 是否处于编辑模式
    // 新版下载页面
    private val tabTitles = arrayListOf("下载中", "已下载")
    /**
     * Assigned only in initView, so every method that reads it must run after onCreate has called
     * initView.
     */
    lateinit var pagerAdapter: BaseBehaviorFragmentPagerAdapter

    /**
     * Read from the launch intent in onCreate before initView, because createPage passes it to
     * every DownloadFragment it builds.
     */
    private var hideAd: Boolean = false

    private fun onBackArrowClicked(view: View) {
        onBackPressed()
    }

    /**
     * Only fragments the adapter has already created are touched; if the current page is not
     * cached yet, the click does nothing.
     */
    private fun onModifyClicked(view: View) {
        val currentPos = mBinding.viewPager.currentItem
        val fragment = pagerAdapter.getCachedFragment(currentPos)
        if (fragment != null) {
            val downloadFragment = fragment as DownloadFragment
            downloadFragment.toggleEditMode() // 切换编辑状态
            updateModifyButtons(downloadFragment) // 更新按钮状态
        }
    }

    /**
     * Takes the same path as the modify button: it toggles the current fragment's edit state and
     * then swaps which of the two buttons is shown.
     */
    private fun onDeleteClicked(view: View) {
        val currentPos = mBinding.viewPager.currentItem
        val fragment = pagerAdapter.getCachedFragment(currentPos)
        if (fragment != null) {
            val downloadFragment = fragment as DownloadFragment
            downloadFragment.toggleEditMode() // 切换编辑状态
            updateModifyButtons(downloadFragment) // 更新按钮状态
        }
    }

    private fun requestRecommendAd() {
        // The window is 1000 * 60 * 30 = 1,800,000 ms, measured from the time dispatchData last
        // stored. If that was 10 minutes ago, no request is made and the fragments keep whatever
        // recommendation data they already have.
        if (System.currentTimeMillis().minus(AppSettings.getDownloadAdvertRecommendTime()) < 1000 * 60 * 30) {
            //推荐广告频率限制（30分钟）内就不去请求数据了
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val dao = AppDataBase.getInstance().appDao
            var tempAppModel: AppModel? = null
            // The seed is searched in three stages. The newest incomplete download is used if its
            // platform is not 2 and its tag is not blank, even though this first entry is not
            // checked for isImported, isVisible or platform support. Otherwise every incomplete
            // download that passes those three checks is scanned, and after that every visible
            // completed download. The first entry with a usable tag wins.
            dao.queryLatestIncompleteDownload()?.let { downloadAppEntity ->
                val appModel = AppModel()
                appModel.parseFromDownloadEntity(downloadAppEntity)
                if (appModel.platform != 2 && !appModel.tag.isNullOrBlank()) {
                    tempAppModel = appModel
                } else {
                    for (downloadEntity in dao.queryIncompleteDownloads()) {
                        if (!downloadEntity.isImported && downloadEntity.isVisible && PlatformChecker.PlatformSupport.isSupported(downloadEntity.platform)) {
                            val appModel = AppModel()
                            appModel.parseFromDownloadEntity(downloadEntity)
                            if (appModel.platform != 2 && !appModel.tag.isNullOrBlank()) {
                                tempAppModel = appModel
                                break
                            }
                        }
                    }
                }
            }
            if (tempAppModel == null) {
                for (downloadEntity in dao.queryVisibleCompletedDownloads()) {
                    if (!downloadEntity.isImported && downloadEntity.isVisible && PlatformChecker.PlatformSupport.isSupported(downloadEntity.platform)) {
                        val appModel = AppModel()
                        appModel.parseFromDownloadEntity(downloadEntity)
                        if (appModel.platform != 2 && !appModel.tag.isNullOrBlank()) {
                            tempAppModel = appModel
                            break
                        }
                    }
                }
            }
            // Runs on the IO coroutine, and a null seed still leads to a request, just without tag
            // parameters.
            requestHobbyGames(tempAppModel)
        }

    }

    //请求热门推荐
    private fun requestHobbyGames(appModel: AppModel?) {
        if (appModel != null) {
            AppLogger.info(JsonUtils.toJson(appModel))
        } else {
            AppLogger.info("appModel==null")
        }
        (HttpRequestFactory.createPostRequest(ApiEndpoints.HOST, mContext)
            .params("Act", "getHobbyGame") as PostRequest<BaseBodyEntity<MutableList<AppModel>>>)
            .apply {
                appModel?.let {
                    // Both parameters are given the same tag value.
                    params("Tag", appModel.tag)
                    params("ClassType", appModel.tag)
                }
            }
            .execute(object : BaseBodyCallback<MutableList<AppModel>>() {

                override fun parseData(
                    dataArray: JSON?,
                    dataObject: JSONObject
                ): MutableList<AppModel>? {
                    // A missing array, an empty list or a parse exception all yield null, so an
                    // empty body is handled the same way as a bad one.
                    if (dataArray == null) return null
                    return try {
                        val list: MutableList<AppModel>? =
                            JsonUtils.fromJsonList(dataArray.toJSONString(), AppModel::class.java)
                        if (list == null || list.isEmpty()) {
                            return null
                        }
                        list
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        null
                    }
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<MutableList<AppModel>>) {
                    // The body is force-unwrapped, so this path depends on parseData having
                    // produced a non-empty list.
                    dispatchData(bodyEntity.body!!)
                }

                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<MutableList<AppModel>>?
                ) {
                    // Passes a fresh empty list, which dispatchData treats as "no recommendations"
                    // and forwards to the cached fragments.
                    dispatchData(ArrayList())
                }
            })
    }

    /**
     * Copies the fragment's edit state into editMode. In edit mode tvModify is shown and
     * deleteView hidden; outside edit mode it is the other way round.
     */
    private fun updateModifyButtons(currentFragment: DownloadFragment) {
        if (currentFragment.isEditMode()) {
            editMode = true
            mBinding.tvModify.visibility = View.VISIBLE
            mBinding.deleteView.visibility = View.GONE
        } else {
            editMode = false
            mBinding.tvModify.visibility = View.GONE
            mBinding.deleteView.visibility = View.VISIBLE
        }
    }

    /**
     * Cleared by any tab callback. initView sets it back to true at its end, so only selections
     * made after setup end the automatic choice.
     */
    private var autoSelectTab: Boolean = true //只是第一次进入时自动选中，手动选了就不管了

    private fun initView() {
        mBinding.backArrowView.setOnClickListener(this::onBackArrowClicked)
        mBinding.tvModify.setOnClickListener(this::onModifyClicked)
        mBinding.deleteView.setOnClickListener(this::onDeleteClicked)
        mBinding.tabLayout.removeAllTabs()
        mBinding.viewPager.removeAllViews()
        pagerAdapter = BaseBehaviorFragmentPagerAdapter(
            supportFragmentManager,
            tabTitles.size,
            object : BaseBehaviorFragmentPagerAdapter.PagerCallback {
                override fun createPage(position: Int): BaseBehaviorFragment {
                    // Page 0 is created with data type 1 and page 1 with data type 0, so
                    // onDataLoaded reports type 1 for the first tab.
                    return DownloadFragment.create(if (position == 1) 0 else 1, hideAd).also {
                        it.setDataListener(object : DownloadFragment.DataLoadListener {
                            override fun onDataLoaded(dataType: Int, size: Int) {
                                if (dataType == 1) {
                                    val oldCount = downloadingCount
                                    downloadingCount = size
                                    // Both counts start at -1, so the first report cannot take
                                    // this branch. The branch fires only when the first tab goes
                                    // from a reported 0 to a positive count, for example 0 then 2.
                                    // It then selects the first tab even after a manual choice and
                                    // skips the auto-select block below.
                                    if (oldCount == 0 && downloadingCount > 0) {
                                        // 当oldCount为0且downloadingCount大于0时，选中第一个tab
                                        mBinding.tabLayout.getTabAt(0)?.select()
                                        updateDeleteViewVisibility()
                                        return
                                    }
                                }
                                if (autoSelectTab) { // 只在第一次进入时自动选中
                                    if (dataType == 1) {
                                        downloadingCount = size
                                    } else {
                                        downloadedCount = size
                                    }
                                    // Example: the first tab reports 0 and the second reports 3,
                                    // giving counts 0 and 3, so the second tab is selected. While
                                    // the other tab has not reported, its count is still -1 and no
                                    // switch happens.
                                    if (downloadingCount == 0 && downloadedCount > 0) {
                                        mBinding.tabLayout.getTabAt(1)?.select()
                                    }
                                }
                                updateDeleteViewVisibility()
                            }
                        })
                    }
                }

                override fun getPageName(position: Int): String {
                    return tabTitles[position]
                }

            })
        // The pager must be adapted before setupWithViewPager, which builds one tab per page
        // title.
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 当Tab被选中时，设置字体为粗体
                tab?.let {
                    val spannableString =
                        SpannableStringBuilder(it.text?.toString().orEmpty())
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Replacing the text with a bold span is the only styling used;
                    // onTabUnselected undoes it by setting the plain string again.
                    tab.text = spannableString
                }
                updateDeleteViewVisibility()
                autoSelectTab = false
                // Re-syncs editMode and the two buttons with the fragment now shown, if the
                // adapter has created it.
                tab?.let {
                    val position = tab.position
                    (pagerAdapter.getCachedFragment(position) as DownloadFragment?)?.let {
                        updateModifyButtons(it)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 当Tab未被选中时，恢复字体为正常
                tab?.let {
                    it.text = it.text?.toString().orEmpty()
                }
                autoSelectTab = false
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselecting runs the full selection path again, re-applying bold and refreshing
                // the buttons.
                onTabSelected(tab)
                autoSelectTab = false
            }
        })
        // The listener is added after the pager sets up the tabs, so the tab selected by default
        // is styled bold here instead.
        mBinding.tabLayout.getTabAt(0)?.let { // 默认加粗第一个Tab
            val spannableString = SpannableStringBuilder(it.text?.toString().orEmpty())
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.text = spannableString
        }
        requestRecommendAd()
        autoSelectTab = true
    }

    var downloadingCount = -1
    var downloadedCount = -1

    /**
     * When the fragment is not cached nothing changes. An empty list hides both buttons, even in
     * edit mode. A non-empty list shows deleteView only outside edit mode, so buttons set by
     * updateModifyButtons during editing stay as they are.
     */
    fun updateDeleteViewVisibility() {
        val currentTab = mBinding.tabLayout.selectedTabPosition
        val currentAdapter = pagerAdapter.getCachedFragment(currentTab)
        currentAdapter?.let {
            val currentDownladFragment: DownloadFragment = currentAdapter as DownloadFragment
            if (currentDownladFragment.itemCount > 0) {
                if (!editMode) { // 在非编辑状态下才更新删除按钮
                    mBinding.deleteView.visibility = View.VISIBLE
                    mBinding.tvModify.visibility = View.GONE
                }
            } else {
                mBinding.deleteView.visibility = View.GONE
                mBinding.tvModify.visibility = View.GONE
            }
        }

    }


    //分发数据结果
    private fun dispatchData(data: MutableList<AppModel>?) {
        // The null or empty value itself is passed to setRecommendList, and no time is stored, so
        // the 30-minute throttle does not start on an empty result.
        if (data == null || data.isEmpty()) {
            if (pagerAdapter.getCachedFragment(0) != null) {
                (pagerAdapter.getCachedFragment(0) as DownloadFragment).setRecommendList(data)
            }
            if (pagerAdapter.getCachedFragment(1) != null) {
                (pagerAdapter.getCachedFragment(1) as DownloadFragment).setRecommendList(data)
            }
        } else {
            // Filled on the IO coroutine with the server items whose getVersionKey matches a
            // download entry that is not imported, is visible and is on a supported platform.
            val hadList = ArrayList<AppModel>()
            //过滤已下载和下载中的游戏
            lifecycleScope.launch(Dispatchers.IO) {
                AppDataBase.getInstance().appDao.apply {
                    val list = queryIncompleteDownloads() + queryVisibleCompletedDownloads()
                    if (list.isNotEmpty()) {
                        list.forEach {
                            if (!it.isImported && it.isVisible && PlatformChecker.PlatformSupport.isSupported(it.platform)) {
                                val appModel = AppModel()
                                appModel.parseFromDownloadEntity(it)
                                if (!data.isNullOrEmpty()) {
                                    data.forEach {
                                        if (it.getVersionKey() == appModel.getVersionKey()) {
                                            hadList.add(it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Removal happens after the scan so the list is not changed while it is being
                // iterated. Example: if the server returned A, B and C and B is already in the
                // download tables, hadList is [B] and data becomes [A, C].
                for (appModel in hadList) {
                    data.remove(appModel)
                }
                // The time and the filtered list are saved even when every item was removed.
                // Fragments are only updated on the main thread when some items remain.
                AppSettings.markDownloadAdvertRecommendTime()
                AppSettings.setDownloadAdvertRecommendData(data)
                if (data.size > 0) withContext(Dispatchers.Main) {
                    if (pagerAdapter.getCachedFragment(0) != null) {
                        (pagerAdapter.getCachedFragment(0) as DownloadFragment).setRecommendList(
                            data
                        )
                    }
                    if (pagerAdapter.getCachedFragment(1) != null) {
                        (pagerAdapter.getCachedFragment(1) as DownloadFragment).setRecommendList(
                            data
                        )
                    }
                }
            }
        }
    }

    /**
     * Only pages the adapter has already created are told to close their ad.
     */
    fun closeBusinessAd() {
        if (pagerAdapter.getCachedFragment(0) != null) {
            (pagerAdapter.getCachedFragment(0) as DownloadFragment).closeAd()
        }
        if (pagerAdapter.getCachedFragment(1) != null) {
            (pagerAdapter.getCachedFragment(1) as DownloadFragment).closeAd()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this)
        // The key matches the extra written by the second startActivity overload; it defaults to
        // false when the first overload is used.
        hideAd = intent.getBooleanExtra("HIDE_AD", false)

        findViewById<View>(R.id.includeTitleBarStatusPlaceView)
            .setBackgroundColor(resources.getColor(R.color.color_surface))
        initView()
    }

    /**
     * Clicks the button that updateModifyButtons made visible for the current state. Both handlers
     * toggle the fragment's edit mode, so either click switches the state.
     */
    fun onModifyEvent() {
        if (editMode) {
            mBinding.tvModify.performClick()
        } else {
            mBinding.deleteView.performClick()
        }
    }

    //供fragment设置
    fun setIsEditMode(isEditMode: Boolean) {
        this.editMode = isEditMode
    }

    override fun onBackPressed() {
        // While editing, the back key leaves edit mode instead of closing the screen.
        if (editMode) {
            onModifyEvent()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, DownloadNewActivity::class.java)
            // With CLEAR_TOP and SINGLE_TOP together, an existing instance in the task has the
            // activities above it cleared and is reused instead of a new instance being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }

        fun startActivity(context: Context, isHideAd: Boolean) {
            val intent = Intent(context, DownloadNewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("HIDE_AD", isHideAd)
            context.startActivity(intent)
        }
    }
}

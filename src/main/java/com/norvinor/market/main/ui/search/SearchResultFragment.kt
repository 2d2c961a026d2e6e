/*
 * Hosts a tabbed pager with one search result page per SearchClassType and pushes the current
 * search key and session onto those pages. jumpToSearch stores the key, session and target type,
 * then refreshCurrentTab does one of two things: it refreshes the visible page directly, or it
 * hands the parameters to the target page and selects that page's tab. Tab selection comes back
 * through the tab setup callback, which bolds the selected title and, once pendingTabSelect is
 * set, records the type and reports it through tabSelectCallback. Each refresh also checks whether
 * the daily search task was already requested today, and DailyTaskCallback saves the request time
 * in AppSettings.
 */
package com.norvinor.market.main.ui.search

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.fragment.app.Fragment
import app.callback2.BaseCallback
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.adapter.BaseFragmentPagerAdapter2
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.setupWithViewPager
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.data.entity.MissionEntity
import com.norvinor.market.databinding.SearchFragmentContentBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import config.SearchConfig
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import org.json.JSONException
import app.activities.AppSettings
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Hosts one pager page per type in SearchClassType.DEFAULT.getAllTypes(). The list order fixes each
 * page's position, tab index and title.
 */
class SearchResultFragment : BaseFragment<BaseViewModel, SearchFragmentContentBinding>() {

    /**
     * The list order is the mapping between pager position and type; indexOf turns a type back
     * into a position.
     */
    private val tabTypeList by lazy {
        SearchClassType.DEFAULT.getAllTypes()
    }

    /**
     * This is the type whose tab should be shown. It is changed by jumpToSearch, by a tab
     * selection once pendingTabSelect is set, and by the multi-type page's callback.
     */
    private var searchType = SearchClassType.DEFAULT
    /**
     * The tab callback only records the selected type and fires tabSelectCallback after
     * selectTabOfSearchType has set this. In the shown code it is never reset to false.
     */
    private var pendingTabSelect = false
    /**
     * The session id and name go to the topic and multi-type pages when they are created, and to
     * any page through setSearchParams.
     */
    private var sessionId = 0
    private var sessionName: String? = ""

    /**
     * Pages read this when they are created, so a page built after jumpToSearch starts with the
     * latest key.
     */
    private var searchKey: String = ""

    private var pagerAdapter: BaseFragmentPagerAdapter2? = null

    private var tabSelectCallback: ((SearchClassType) -> Unit)? = null

    /**
     * Returning null means this host has no swipe-refresh layout of its own.
     */
    override fun getPagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        val pagerAdapter = object : BaseFragmentPagerAdapter2(this, tabTypeList.size) {
            override fun createPageFragment(position: Int): Fragment {
                // The type at this position decides which page class is built.
                val searchClassType = tabTypeList[position]
                return when (searchClassType) {
                    SearchClassType.SHARING -> {
                        SearchResultTabSharingFragment.createInstance(searchKey)
                    }
                    SearchClassType.NATIVE -> {
                        SearchResultTabAndroidFragment.newInstance(searchKey)
                    }
                    SearchClassType.EMULATOR -> {
                        SearchResultTabEmulatorFragment.newInstance(searchKey)
                    }
                    SearchClassType.ARTICLE -> {
                        SearchResultTabArticleFragment.newInstance(searchKey)
                    }
                    SearchClassType.TOPIC -> {
                        SearchResultTabTopicFragment.newInstance(searchKey, sessionId, sessionName)
                    }
                    SearchClassType.USERS -> {
                        SearchResultTabUserFragment.newInstance(searchKey)
                    }
                    else -> {
                        // The else branch covers DEFAULT and any type not listed above. This page
                        // can ask the host to switch tabs: its callback fires tabSelectCallback,
                        // stores the type, then selects that type's tab.
                        SearchResultTabMultipleFragment.newInstance(searchKey, sessionId, sessionName).apply {
                            setClassTypeCallback { classType ->
                                this@SearchResultFragment.tabSelectCallback?.invoke(classType)
                                this@SearchResultFragment.searchType = classType
                                this@SearchResultFragment.selectTabOfSearchType()
                            }
                        }
                    }
                }
            }

            override fun getTitleText(position: Int): String {
                return tabTypeList[position].typeName
            }
        }
        // A limit equal to the page count keeps every page created instead of destroying pages
        // that are off screen.
        mBinding.viewPager.offscreenPageLimit = tabTypeList.size
        mBinding.viewPager.adapter = pagerAdapter
        // The field lets refreshCurrentTab look up pages later; inside initViews, the local
        // variable shadows it.
        this.pagerAdapter = pagerAdapter
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager) { tab, position ->
            val searchClassType = tabTypeList[position]
            val title = searchClassType.typeName
            if (tab.isSelected) {
                // Without this guard, a selection made before any programmatic select would not
                // update searchType or notify the listener.
                if (pendingTabSelect) {
                    this@SearchResultFragment.searchType = searchClassType
                    this@SearchResultFragment.tabSelectCallback?.invoke(searchClassType)
                }
                val spannableStringBuilder = SpannableStringBuilder()
                val styleSpan = StyleSpan(Typeface.BOLD)
                // The builder is empty here, so start is 0 and the bold span covers the whole
                // title.
                val start = spannableStringBuilder.length
                spannableStringBuilder.append(title)
                spannableStringBuilder.setSpan(
                    styleSpan, start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tab.text = spannableStringBuilder
            } else {
                tab.text = title
            }

        }

        // Selects the tab for the current searchType, which is DEFAULT unless jumpToSearch ran
        // first.
        selectTabOfSearchType()
    }

    override fun initDataObserver() {

    }

    override fun initEventObserver() {

    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
       return null
    }

    override fun initWidgetClick() {

    }

    override fun initData() {
        refreshCurrentTab()
    }

    fun jumpToSearch(
        searchJumpType: SearchClassType,
        searchKey: String,
        sessionId: Int,
        sessionName: String?
    ) {
        // These fields must be set before refreshCurrentTab, because it reads all four.
        this.searchType = searchJumpType
        this.searchKey = searchKey
        this.sessionId = sessionId
        this.sessionName = sessionName
        refreshCurrentTab()
    }

    fun setTabSelectCallback(callback: (SearchClassType) -> Unit) {
        this.tabSelectCallback = callback
    }

    // Requests the daily search task at most once per calendar day
    private fun checkDailyTask() {
        // When the default search key is blank, the check stops here and no task is ever
        // requested.
        if (SearchConfig.defaultSearchKey.isBlank()) {
            return
        }
        val dailySearchGame = AppSettings.getDailySearchGame()
        // A missing or blank stored time means no request was ever recorded, so the task is
        // requested right away.
        if (dailySearchGame.isNullOrBlank()) {
            requestDailyTask()
        } else {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
            try {
                // parse reads only the leading "yyyy-MM-dd HH:mm" part of the text. The seconds
                // that DailyTaskCallback writes are ignored instead of causing a failure.
                val date1 = simpleDateFormat.parse(dailySearchGame)
                val date2: Date = Date(System.currentTimeMillis())
                val calendar1 = Calendar.getInstance()
                val calendar2 = Calendar.getInstance()
                // If parse returns null, calendar1 keeps the current time, so the day comparison
                // matches and nothing is requested.
                if (date1 != null) {
                    calendar1.time = date1
                }
                calendar2.time = date2

                val preYear = calendar1.get(Calendar.YEAR)
                val preMonth = calendar1.get(Calendar.MONTH)
                val preDay = calendar1.get(Calendar.DAY_OF_MONTH)

                val year = calendar2.get(Calendar.YEAR)
                val month = calendar2.get(Calendar.MONTH)
                val day = calendar2.get(Calendar.DAY_OF_MONTH)

                // Only the calendar day counts, not the time. Stored 23:50 and now 00:10 on the
                // next day differ in day, so the task is requested. Stored 08:00 and now 22:00 on
                // the same day match, so it is skipped.
                if (preYear != year || preMonth != month || preDay != day) {
                    requestDailyTask()
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }

    private fun requestDailyTask() {
        // The response is handled by DailyTaskCallback, which updates the stored time only when
        // the result code is 0.
        HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyTask.aspx", context)
            .params("Act", "DailySearchGame")
            .execute(DailyTaskCallback())
    }

    private fun refreshCurrentTab() {
        try {
            val currentItem = mBinding.viewPager.currentItem
            val fragment = pagerAdapter?.getFragment(currentItem)
            // The visible page always receives the new parameters, even when another tab is about
            // to be selected.
            if (fragment is SearchResultTabAbstractFragment<*, *>) {
                fragment.setSearchParams(searchKey, sessionId, sessionName)
            }
            // If the visible page is already the target type, it refreshes at once. Otherwise the
            // target page gets the parameters and its tab is selected.
            if (searchType == tabTypeList[currentItem]) {
                if (fragment is SearchResultTabAbstractFragment<*, *>) {
                    fragment.refreshData()
                }
            } else {
                // The target page refreshes itself in onResume when its key changed.
                val target = pagerAdapter?.getFragment(tabTypeList.indexOf(searchType))
                if (target is SearchResultTabAbstractFragment<*, *>) {
                    target.setSearchParams(searchKey, sessionId, sessionName)
                }
                selectTabOfSearchType()
            }
        } catch (e: Exception) {

        }
        // This sits in its own try block, so the daily check still runs when the tab refresh above
        // throws.
        try {
            checkDailyTask()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun selectTabOfSearchType() {
        try {
            // indexOf returns -1 for a type not in the list. In that case getTabAt returns null,
            // and the ?. skips select.
            val index = tabTypeList.indexOf(searchType)
            // The flag is set before select so that the tab callback records searchType and
            // notifies the listener.
            pendingTabSelect = true
            mBinding.tabLayout.getTabAt(index)?.select()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This is a nested class, not an inner one, so it holds no reference to the fragment. It only
     * writes to AppSettings.
     */
    class DailyTaskCallback : BaseCallback<MissionEntity>() {
        override fun onSuccess(response: HttpResponse<MissionEntity>) {
            val entity = response.data
            // Any other code leaves the stored time unchanged, so the next check requests the task
            // again.
            if (entity.code == 0) {
                val date = Date(System.currentTimeMillis())
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
                AppSettings.setDailySearchGame(simpleDateFormat.format(date))
            }
        }

        @Throws(IOException::class, JSONException::class)
        override fun convertResponse(response: Response): MissionEntity? {
            // The body is read fully into a string. If there is no body, the result is null.
            val body = response.body()?.string()
            return if (body != null) {
                // parseResult fills the new entity from the raw body text.
                val entity = MissionEntity().also { it.parseResult(body) }
                entity
            } else {
                null
            }
        }
    }


}

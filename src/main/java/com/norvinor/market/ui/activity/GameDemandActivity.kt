/*
 * Shows a two-tab screen of game requests: a public list and the user's own requests, each a
 * GameDemandFragment in a swipeable pager. A search bar can replace the tabs and sends its keyword
 * to the list tab's fragment. The add button opens a notice dialog whose confirm button stays
 * locked for a five-second countdown. Confirming either opens DemandGameActivity directly or,
 * before 8 a.m. or when no requests remain, offers to save a draft first. The remaining count, its
 * message and the notice text arrive through the public setters, which need onCreate to have run
 * first.
 */
package com.norvinor.market.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.DemandGameEntity
import com.norvinor.market.ui.adapter.BaseFragmentAdapter
import com.norvinor.market.ui.fragment.GameDemandFragment
import com.norvinor.market.ui.widget.ScrollViewPager
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseFragment
import com.norvinor.market.util.ui.activity.BaseWhiteThemeActivity
import com.alibaba.fastjson.JSON
import com.google.android.material.tabs.TabLayout
import app.activities.AppSettings
import java.util.Calendar
import java.util.Date

class GameDemandActivity : BaseWhiteThemeActivity() {
    private lateinit var mTabLayout: TabLayout
    private lateinit var mViewPager: ScrollViewPager
    private lateinit var mSearchEditText: EditText
    private lateinit var alertDialog: AlertDialog
    private var checkButton: ProgressBar? = null

    private lateinit var demandNoticeView: View
    private var surplus = 0
    private val tabTitles = mutableListOf("点播列表", "我的点播")
    private val fragments: MutableList<BaseFragment> = ArrayList()
    private var message: String = ""
    private var subjectExplain: String = ""
    /**
     * Runs for 5000 ms with 1000 ms ticks. onTick shows whole seconds left plus one, so roughly
     * 4980 ms left becomes 4 + 1 = 5 and the label reads five seconds. onFinish re-enables the
     * button.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            var timeCount: Long = 0
            timeCount = try {
                millisUntilFinished / 1000
            } catch (e: Exception) {
                0
            }
            timeCount++
            checkButton?.let {
                it.text = if (timeCount > 0) "确认(${timeCount}秒)" else "确认"
                // Disabled on every tick, so a button reused from an earlier dialog stays locked
                // until onFinish.
                it.isEnabled = false
            }
        }

        override fun onFinish() {
            checkButton?.let {
                it.text = "确认"
                it.isEnabled = true
            }
        }
    }

    /**
     * One shared listener, attached to each check button found in onAddClick.
     */
    private val onClickListener = View.OnClickListener { view -> onCheckClick(view) }
    /**
     * Clears tabs, pager views and the fragment list before rebuilding them, so repeated calls do
     * not pile up pages. Index 0 gets newInstance(false) for the public list and index 1 gets
     * newInstance(true) for the user's own list.
     */
    private fun setupTabs(tabLayout: TabLayout, viewPager: ViewPager, selectedIndex: Int) {
        tabLayout.removeAllTabs()
        viewPager.removeAllViews()
        fragments.clear()
        tabTitles.forEachIndexed { index, tab ->
            when (index) {
                0 -> {
                    val fragment = GameDemandFragment.newInstance(false)
                    fragments.add(fragment)
                }
                1 -> {
                    val fragment1 = GameDemandFragment.newInstance(true)
                    fragments.add(fragment1)
                }
            }
        }
        val homeFragmentAdapter = BaseFragmentAdapter(supportFragmentManager, fragments)
        homeFragmentAdapter.setTitles(tabTitles)
        viewPager.adapter = homeFragmentAdapter
        tabLayout.setupWithViewPager(viewPager)
        // setupWithViewPager creates the tabs, but they start with plain titles, so each is styled
        // here once.
        if (tabLayout.tabCount > 0) {
            for (i in 0 until tabLayout.tabCount) {
                updateTabStyle(tabLayout.getTabAt(i))
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab)
            }

            // Reselecting restyles the tab the same way a fresh selection does.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                onTabSelected(tab)
            }
        })
        // Clamps the requested tab to the valid range. An extra of 5 becomes 1 and -3 becomes 0,
        // so getTabAt never gets an out-of-range position.
        var realIndex = selectedIndex
        if (realIndex < 0) {
            realIndex = 0
        } else if (realIndex > tabTitles.size - 1) {
            realIndex = tabTitles.size - 1
        }
        val tab1 = tabLayout.getTabAt(realIndex)
        tab1?.select()
    }

    /**
     * Builds the dialog and inflates its content view once. Each later show reuses this view, so
     * text set through setSubjectExplain and setSurplus stays in place. The notice text scrolls
     * inside its own view, and its scrollbar stays visible.
     */
    private fun initNoticeDialog() {
        alertDialog = AlertDialog.Builder(this).create()
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        demandNoticeView = inflater.inflate(R.layout.layout_demand_notice, null)
        val tvNotice = demandNoticeView.findViewById<TextView>(R.id.noticeContent)
        tvNotice.movementMethod = ScrollingMovementMethod.getInstance()
        tvNotice.isScrollbarFadingEnabled = false
    }

    private fun onCheckClick(view: View) {
        if (view.id == R.id.btn_check) {
            val currentTime = Date(System.currentTimeMillis())
            val calendar = Calendar.getInstance()
            calendar.time = currentTime
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val amPm = calendar.get(Calendar.AM_PM)
            // A request becomes a draft in two cases: the clock is in the early hours, or surplus
            // is zero or less.
            var isDraft = false
            var dialogTitle = ""
            var msg = ""
            // The minute bound covers every minute, so this holds for the whole of hours 0–7.
            if (hour in 0..7 && minute in 0..59 && amPm == Calendar.AM) {
                isDraft = true
                //是否在每日0点到8点之间,是则弹简单说明并让预保存
                dialogTitle = "点播未开始"
                msg = "点播游戏时间为每日8点开始 您可以预先保存点播信息"
            }
            // Runs after the time check, so when both cases hold, this title and the
            // server-supplied message replace the early-hours text.
            if (surplus <= 0) {
                isDraft = true
                dialogTitle = "温馨提示"
                msg = message
            }
            if (isDraft) {
                NormalUtil.showConfirmDialog(mBaseActivity, dialogTitle, msg, "预存", {
                    // Drafts are kept per user as a JSON array under "dianbo_" plus the user key.
                    // A missing or empty value counts as an empty list.
                    val str_dianbo = AppSettings.getString("dianbo_" + AppSettings.getUserKey())
                    val list: MutableList<DemandGameEntity?>?
                    list = if (StringUtil.isNullOrEmpty(str_dianbo)) {
                        ArrayList()
                    } else {
                        JSON.parseArray(str_dianbo, DemandGameEntity::class.java)
                    }
                    // Five or more stored drafts blocks saving another; otherwise the request
                    // screen opens in draft mode.
                    if (list != null && list.size >= 5) {
                        NormalUtil.showTextToast(mBaseActivity, "您已有5条预存点播信息，请删除后再预存")
                    } else {
                        val intent = Intent(mBaseActivity, DemandGameActivity::class.java)
                        intent.putExtra("extra_demanddraft", true)
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        mBaseActivity.startActivity(intent)
                    }
                    if (alertDialog.isShowing) {
                        alertDialog.cancel()
                    }
                }, "取消", null)
                return
            }
            if (alertDialog.isShowing) {
                alertDialog.cancel()
            }
            // Normal path: the notice dialog closes and the request screen opens, with no draft
            // extra.
            val intent = Intent(mBaseActivity, DemandGameActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            mBaseActivity.startActivity(intent)
        }
    }

    /**
     * Search mode hides the tabs and locks paging, so results stay on the list tab that
     * searchDemands feeds.
     */
    private fun onSearchClick(view: View) {
        mTabLayout.visibility = View.GONE
        mViewPager.setCanScroll(false)
        findViewById<View>(R.id.btn_search).visibility = View.GONE
        findViewById<View>(R.id.tv_cancel).visibility = View.VISIBLE
        findViewById<View>(R.id.rl_search).visibility = View.VISIBLE
    }

    /**
     * Leaving search mode restores tabs and paging. It searches with an empty key so the list goes
     * back to unfiltered.
     */
    private fun onCancelSearchClick(view: View) {
        mTabLayout.visibility = View.VISIBLE
        mViewPager.setCanScroll(true)
        findViewById<View>(R.id.btn_search).visibility = View.VISIBLE
        findViewById<View>(R.id.tv_cancel).visibility = View.GONE
        findViewById<View>(R.id.rl_search).visibility = View.GONE
        searchDemands("")
    }


    /**
     * Locks any existing check button before the timer restarts. A user with no key gets a login
     * prompt, and choosing login closes this screen before LoginActivity starts.
     */
    private fun onAddClick(view: View) {
        if (checkButton != null) {
            if (checkButton!!.isEnabled) {
                checkButton!!.isEnabled = false
            }
        }
        if (StringUtil.isNullOrEmpty(AppSettings.getUserKey())) {
            NormalUtil.showConfirmDialog(mBaseActivity, "登录提醒", "您还未登录，请登录后再点播", "登录", {
                mBaseActivity.finish()
                val intentLogin = Intent(mBaseActivity, LoginActivity::class.java)
                mBaseActivity.startActivity(intentLogin)
            }, "取消", null)
        } else {
            alertDialog.show()
            val window = alertDialog.window
            // The content view is set after show(). The transparent background lets the custom
            // layout's own shape show through.
            window?.setContentView(demandNoticeView)
            window?.setBackgroundDrawable(ColorDrawable(0))
            // The confirm button is looked up again on every open and gets the shared listener.
            checkButton = window?.findViewById<ProgressBar>(R.id.btn_check)!!
            checkButton!!.setOnClickListener(onClickListener)
            alertDialog.setCanceledOnTouchOutside(true)
            countDownTimer.start()
        }
    }

    /**
     * Only the keyboard's search action is handled. An empty key shows a hint and returns false.
     * Every other action, and each successful search, returns true.
     */
    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val key = mSearchEditText.text.toString()
            if (StringUtil.isNullOrEmpty(key)) {
                NormalUtil.showToast(mBaseActivity, R.string.search_prompt)
                return false
            }
            NormalUtil.hideSoftInput(mBaseActivity, mSearchEditText)
            searchDemands(key)
        }
        return true
    }

    private fun onClearClick(view: View) {
        mSearchEditText.setText("")
    }

    private fun onSearchIconClick(view: View) {
        // Unlike the keyboard path, the icon trims characters up to and including space before the
        // empty check.
        val key = mSearchEditText.text.toString().trim { it <= ' ' }
        if (StringUtil.isNullOrEmpty(key)) {
            NormalUtil.showToast(mBaseActivity, R.string.search_prompt)
            return
        }
        NormalUtil.hideSoftInput(mBaseActivity, mSearchEditText)
        searchDemands(key)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Every search, including the reset with "", goes to the first fragment only, the public list.
     */
    private fun searchDemands(searchKey: String) {
        val lastFrag = fragments[0] as GameDemandFragment
        lastFrag.search(searchKey)
    }

    /**
     * The selected tab's title is rebuilt as a bold span, and other tabs get the plain string. Any
     * tab change hides the search row. The operate row shows on tab 0 and becomes INVISIBLE
     * elsewhere, which keeps its layout space.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?) {
        if (tab != null) {
            val cs: CharSequence
            if (tab.isSelected) {
                cs = SpannableStringBuilder(tabTitles[tab.position])
                cs.setSpan(StyleSpan(Typeface.BOLD), 0, cs.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                cs = tabTitles[tab.position]
            }
            tab.text = cs
            when (tab.position) {
                0 -> {
                    findViewById<View>(R.id.rl_search).visibility = View.GONE
                    findViewById<View>(R.id.rl_operate).visibility = View.VISIBLE
                    mTabLayout.visibility = View.VISIBLE
                }
                else -> {
                    findViewById<View>(R.id.rl_search).visibility = View.GONE
                    findViewById<View>(R.id.rl_operate).visibility = View.INVISIBLE
                    mTabLayout.visibility = View.VISIBLE
                }
            }
        }
    }
override fun onCreate(savedInstanceState: Bundle?)  {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_demand)
        initToolbar()
        mTabLayout = findViewById(R.id.tab_Layout)
        mViewPager = findViewById(R.id.view_pager)
        mViewPager.setCanScroll(true)
        this.findViewById<View>(R.id.btn_search).setOnClickListener { view -> onSearchClick(view) }
        findViewById<View>(R.id.tv_cancel).setOnClickListener { view -> onCancelSearchClick(view) }
        findViewById<View>(R.id.rl_add).setOnClickListener { view -> onAddClick(view) }
        mSearchEditText = findViewById(R.id.et_search)
        //软键盘搜索按钮监听
        mSearchEditText.setOnEditorActionListener { view, actionId, event ->
            onSearchEditorAction(view, actionId, event)
        }
        //清除搜索文本
        findViewById<View>(R.id.action_clear).setOnClickListener { view -> onClearClick(view) }
        findViewById<View>(R.id.iv_search).setOnClickListener { view -> onSearchIconClick(view) }
        mSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The clear button shows only while the field holds text.
            override fun afterTextChanged(s: Editable?) {
                if (mSearchEditText.text == null || StringUtil.isNullOrEmpty(mSearchEditText.text.toString())
                ) {
                    findViewById<View>(R.id.action_clear).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.action_clear).visibility = View.VISIBLE
                }
            }
        })
        findViewById<View>(R.id.includeTitleBarLeftTextView).setOnClickListener{ view -> onBackClick(view) }
        // The tab index comes from the "index" extra set by startActivity, defaulting to 0.
        // setupTabs clamps it.
        setupTabs(mTabLayout, mViewPager, intent?.getIntExtra("index",0) ?: 0)
        // Runs last in onCreate. Until then alertDialog and demandNoticeView are uninitialised
        // lateinit fields, and the setters below would throw if called earlier.
        initNoticeDialog()
    }

    override fun onResume() {
        super.onResume()
        // Coming back to this screen while on the user's own tab reloads that list with an empty
        // key.
        if(mViewPager.currentItem == 1){
            val lastFrag = fragments[1] as GameDemandFragment
            lastFrag.search("")
        }
    }

    /**
     * Stored for onCheckClick, which shows it when surplus is zero or less.
     */
    fun setMessage(message: String) {
        this.message = message
    }

    /**
     * The text is parsed as HTML into the notice dialog's scrolling content view.
     */
    fun setSubjectExplain(subjectExplain: String) {
        this.subjectExplain = subjectExplain
        (demandNoticeView.findViewById<TextView>(R.id.noticeContent)).text = Html.fromHtml(subjectExplain)
    }

    /**
     * Sets the draft threshold used by onCheckClick and writes the count into the notice dialog's
     * title.
     */
    fun setSurplus(surplus: Int) {
        this.surplus = surplus
        val tv_title = demandNoticeView.findViewById<TextView>(com.beizi.ad.R.id.tv_title)
        tv_title.text = ("今日剩余$surplus")
    }


    companion object {
        /**
         * Opens the screen on the first tab.
         */
        fun startActivity(
            context: Context
        ) {
            startActivity(context,0)
        }
        /**
         * The index travels as the "index" extra and is clamped in setupTabs, so any int is
         * accepted.
         */
        fun startActivity(
            context: Context,
            selectedTabIndex: Int
        ) {
            val intent = Intent(context, GameDemandActivity::class.java)
            intent.putExtra("index", selectedTabIndex)
            context.startActivity(intent)
        }
    }

}

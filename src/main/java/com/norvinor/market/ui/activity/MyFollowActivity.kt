/*
 * Shows seven follow and favourite lists in a tabbed pager, for the signed-in user or for another
 * user given by id. The companion starters pack the user_id, title and type extras. onCreate reads
 * those extras, creates the title bar helper and then calls initView, which builds the fragments
 * in a fixed order that matches the tab titles. Every page change reruns configureSearchBar. On
 * pages 0 and 1, and on page 2 when the user is viewing their own follows, it turns the title bar
 * into a search box bound to that page's fragment; on the other pages it shows a plain title.
 * TabBoldListener bolds the text of the selected tab.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.norvinor.gamebox.R
import com.norvinor.market.main.ui.sharing.SharingListFragment
import com.norvinor.market.main.ui.thematic.ThematicListFragment
import com.norvinor.market.ui.adapter.MainTabAdapter
import com.norvinor.market.ui.fragment.FavEmuGameFragment
import com.norvinor.market.ui.fragment.FavGameFragment
import com.norvinor.market.ui.fragment.MyFollowCpListFragment
import com.norvinor.market.ui.fragment.MyNoticeUserListFragment
import com.norvinor.market.ui.fragment.TopicListFragment
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseActivity
import com.google.android.material.tabs.TabLayout
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper
import java.util.ArrayList

class MyFollowActivity : BaseActivity() {

    private var title: String? = null
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: androidx.viewpager.widget.ViewPager
    private lateinit var searchEdit: EditText
    private lateinit var tabTitles: ArrayList<String>
    private lateinit var fragments: ArrayList<Fragment>
    private lateinit var favGameFragment: FavGameFragment
    private lateinit var favEmuGameFragment: FavEmuGameFragment
    private lateinit var thematicFragment: ThematicListFragment
    private lateinit var topicFragment: TopicListFragment
    private lateinit var sharingFragment: SharingListFragment
    /**
     * Stays 0 when no user_id extra is given, and initView then treats the lists as the signed-in
     * user's own.
     */
    private var userId: Long = 0
    /**
     * The pager index to open at start, read from the type extra; -1 means none was given.
     */
    private var pendingType: Int = -1
    private lateinit var searchBar: TitleBarHelper
    private var isOtherUser: Boolean = false

    /**
     * The index is a pager position. Each call fetches the search EditText again and attaches new
     * editor and clear listeners, replacing the ones set by an earlier call.
     */
    private fun configureSearchBar(index: Int) {
        if (index == 0 || index == 1) {
            // Each page keeps its own query in its fragment, so returning to page 0 or 1 puts that
            // page's last search back into the box.
            val searchKey = if (index == 0) favGameFragment.keyword else favEmuGameFragment.searchKey
            searchBar.setSearchMode(true)
            searchBar.setRightView1Text(activity.resources.getString(R.string.icon_shanchu_e6c6))
            searchBar.setRightView1TextSize(activity.resources.getDimension(R.dimen.sp_20))
            // The click handler keeps the index passed to this call, so the right button drives
            // the edit or delete toggle of whichever page was current when the bar was configured.
            searchBar.setRightView1ClickListener {
                if (index == 0) {
                    favGameFragment.toggleEditMode()
                } else {
                    favEmuGameFragment.updateDeleteState()
                }
            }
            searchEdit = searchBar.getSearchEditView()!!
            searchEdit.setText(searchKey)
            searchEdit.hint = "搜索应用"
            // On the IME search action the typed text, or an empty string if there is none,
            // becomes the fragment's query. Returning false leaves the event unconsumed, so the
            // default handling still runs.
            searchEdit.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val key = searchEdit.text?.toString().orEmpty()
                    if (index == 0) {
                        favGameFragment.keyword = key
                    } else {
                        favEmuGameFragment.searchKey = key
                    }
                }
                false
            }
            searchBar.setClearListener { searchEdit.setText("") }
            // The keyboard opens and the box takes focus only when a saved query is being
            // restored; with no saved query, a visible keyboard is hidden.
            if (StringUtil.isNullOrEmpty(searchKey)) {
                if (NormalUtil.isKeyboardVisible(this)) {
                    NormalUtil.hideKeyboard(this.activity)
                }
            } else {
                NormalUtil.showKeyboard(this.activity, searchEdit)
                searchEdit.hint = "搜索应用"
                searchEdit.requestFocus()
                searchEdit.isFocusable = true
            }
        } else if (index == 2) {
            // When another user's follows are shown, page 2 has no search and gets the same plain
            // title setup as pages 3 to 6.
            if (isOtherUser) {
                searchBar.updateTitle(title, false)
                searchBar.setSearchMode(false)
                searchBar.setRightView1Text("")
                if (NormalUtil.isKeyboardVisible(this)) {
                    NormalUtil.hideKeyboard(this.activity)
                }
                searchBar.legacyNoOp()
            } else {
                // In the user's own view, page 2 searches posts through topicFragment's getter and
                // setter, following the same pattern as pages 0 and 1.
                val searchKey = topicFragment.getSearchKey()
                searchBar.setSearchMode(true)
                searchBar.setRightView1Text("")
                searchEdit = searchBar.getSearchEditView()!!
                searchEdit.setText(searchKey)
                searchEdit.hint = "搜索帖子"
                searchEdit.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        val key = searchEdit.text?.toString().orEmpty()
                        topicFragment.setSearchKey(key)
                    }
                    false
                }
                searchBar.setClearListener { searchEdit.setText("") }
                if (StringUtil.isNullOrEmpty(searchKey)) {
                    if (NormalUtil.isKeyboardVisible(this)) {
                        NormalUtil.hideKeyboard(this.activity)
                    }
                } else {
                    NormalUtil.showKeyboard(this.activity, searchEdit)
                    searchEdit.hint = "搜索帖子"
                    searchEdit.requestFocus()
                    searchEdit.isFocusable = true
                }
            }
        } else {
            // Pages 3 to 6, and any other index, show the plain title with an empty right button.
            searchBar.updateTitle(title, false)
            searchBar.setSearchMode(false)
            searchBar.setRightView1Text("")
            if (NormalUtil.isKeyboardVisible(this)) {
                NormalUtil.hideKeyboard(this.activity)
            }
            searchBar.legacyNoOp()
        }
    }

    companion object {
        /**
         * Passes user id 0 and a null title, so the lists are the signed-in user's and onCreate
         * falls back to the default title.
         */
        fun startActivity(context: Context, type: Int) {
            startActivity(context, 0, null, type)
        }

        @JvmStatic
        fun startActivity(context: Context, targetUserId: Long, title: String?, type: Int) {
            val intent = Intent(context, MyFollowActivity::class.java)
            intent.putExtra("user_id", targetUserId)
            intent.putExtra("title", title)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Reads the current pager position so the bar always matches the page that is showing.
     */
    private fun refreshSearchBar() {
        configureSearchBar(viewPager.currentItem)
    }

    private fun initView() {
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.view_pager)
        // Viewing the follows of a user other than the signed-in one
        isOtherUser = userId > 0 && userId.toString() != AppSettings.getUserKey()
        // These fragments are created before the branch; when another user is shown, the branch
        // gives them that user's id.
        val myNoticeUserListFragment = MyNoticeUserListFragment()
        val myFollowCpListFragment = MyFollowCpListFragment()
        favGameFragment = FavGameFragment()
        thematicFragment = ThematicListFragment.newInstance(4)
        favEmuGameFragment = FavEmuGameFragment()
        if (isOtherUser) {
            myNoticeUserListFragment.setTargetUserId(userId)
            myFollowCpListFragment.setTargetUserId(userId)
            favGameFragment.setTargetUserId(userId)
            thematicFragment = ThematicListFragment.newUserInstance(userId)
            favEmuGameFragment.setTargetUserId(userId)
            topicFragment = TopicListFragment.newForUser(userId)
            // The first argument of each sharing factory call is the same fixed type, 13, in both
            // branches.
            sharingFragment = SharingListFragment.createByUser(13, userId)
        } else {
            thematicFragment = ThematicListFragment.newUserInstance(0)
            topicFragment = TopicListFragment.newForSelf()
            sharingFragment = SharingListFragment.createByType(13)
        }
        // The order of the fragments fixes each pager index. It must stay in step with tabTitles
        // and with the index checks in configureSearchBar and onActivityResult.
        fragments = ArrayList()
        fragments.add(favGameFragment)
        fragments.add(favEmuGameFragment)
        fragments.add(topicFragment)
        fragments.add(thematicFragment)
        fragments.add(myNoticeUserListFragment)
        fragments.add(myFollowCpListFragment)
        fragments.add(sharingFragment)
        tabTitles = ArrayList()
        tabTitles.add("关注游戏")
        tabTitles.add("移植游戏")
        tabTitles.add("关注帖子")
        tabTitles.add("关注专题")
        tabTitles.add("关注的人")
        tabTitles.add("关注厂商")
        tabTitles.add("关注资源")
        // The adapter receives the fragment and title lists in parallel, so entry i of each
        // belongs to the same tab.
        val adapter = MainTabAdapter(supportFragmentManager, fragments, tabTitles)
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
        val tabBoldListener = TabBoldListener()
        tabLayout.addOnTabSelectedListener(tabBoldListener)
        // The listener is added after the tab that starts selected has already been chosen, so it
        // is called once by hand to bold that tab.
        tabBoldListener.onTabSelected(tabLayout.getTabAt(tabLayout.selectedTabPosition))
        viewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                refreshSearchBar()
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Selecting the pending page goes through onPageSelected, which configures the search bar;
        // any exception here is ignored. Without a pending type, or for page 0, page 0 is configured directly.
        if (pendingType > 0) {
            try {
                viewPager.currentItem = pendingType
            } catch (ignored: Exception) {
            }
        } else {
            configureSearchBar(0)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The isInitialized check makes sure initView has run. With requestCode 1, a user key that
        // is empty or null moves the pager to page 2; otherwise it moves to page 3.
        if (requestCode == 1 && ::thematicFragment.isInitialized) {
            if (StringUtil.isNullOrEmpty(AppSettings.getUserKey())) {
                viewPager.currentItem = 2
            } else {
                viewPager.currentItem = 3
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_notice)
        // A missing extra yields 0, which isOtherUser treats as the user's own follows.
        userId = intent.getLongExtra("user_id", 0)
        val fromIntent = intent.getStringExtra("title")
        // A null or empty title extra falls back to the fixed default title.
        title = if (StringUtil.isNullOrEmpty(fromIntent)) "我的关注" else fromIntent
        pendingType = intent.getIntExtra("type", -1)
        // searchBar has to exist before initView, because initView configures the bar directly or
        // through the page listener.
        searchBar = TitleBarHelper(this)
        initView()
    }

    /** Shows the selected tab's title in bold. */
    class TabBoldListener internal constructor() : TabLayout.OnTabSelectedListener {
        /**
         * Reselecting a tab applies the bold span again, so the text stays bold.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
            onTabSelected(tab)
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) {
                return
            }
            val text = tab.text?.toString().orEmpty()
            val spannableStringBuilder = SpannableStringBuilder(text)
            // The span covers the whole text. For a title of 4 characters it runs from 0 to 4, and
            // EXCLUSIVE_EXCLUSIVE keeps it from growing over text inserted at either end.
            spannableStringBuilder.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tab.text = spannableStringBuilder
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            if (tab == null) {
                return
            }
            // Converting to a String drops the spans, so the tab goes back to plain text with the
            // same characters.
            tab.text = tab.text?.toString().orEmpty()
        }
    }
}

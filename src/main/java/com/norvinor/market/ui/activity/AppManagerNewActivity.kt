/*
 * Hosts a five-page app-manager screen in which a ViewPager of fragments is paired with a
 * TabLayout whose tabs use a custom view. Callers launch it through the companion startActivity,
 * which passes a page index in the "param.type" extra that initView later uses to preselect a tab.
 * onCreate locks the screen to portrait, then runs initToolbar and initView. initView wires the
 * search bar, the back and download buttons, and the edit action view, and builds the pager with
 * its tabs. The fragments list, tabTitles, and the page indices that the when branches cast
 * against all share one order, so reordering one means reordering all three.
 */
package com.norvinor.market.ui.activity

import analytics.EventTracker
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.activities.InstalledAppCache
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityAppManagerNewBinding
import com.norvinor.market.ui.adapter.BaseFragmentAdapter
import com.norvinor.market.ui.fragment.AMFileExplorerFragment
import com.norvinor.market.ui.fragment.AMInstalledAppFragment
import com.norvinor.market.ui.fragment.AMLocalApkFragment
import com.norvinor.market.ui.fragment.AMOrderGameFragment
import com.norvinor.market.ui.fragment.AMUpdateAppFragment
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.norvinor.market.util.ui.activity.BaseFragment
import com.google.android.material.tabs.TabLayout

class AppManagerNewActivity : BaseBindingActivity<ActivityAppManagerNewBinding>() {

    companion object {

        /**
         * Page indices passed as the type extra: 0 selects the first tab, 1 the second and 2 the
         * third, matching positions in fragments.
         */
        const val TYPE_DEFAULT = 0
        const val TYPE_UPDATE = 1
        const val TYPE_PACKAGE = 2

        @JvmStatic
        fun startActivity(context: Context) =
            startActivity(context, TYPE_DEFAULT)

        @JvmStatic
        fun startActivity(context: Context, type: Int) {
            // Builds an explicit intent carrying the page index under "param.type", the same key
            // the type property reads back.
            Intent(context, AppManagerNewActivity::class.java).apply {
                putExtra("param.type", type)
            }.run {
                context.startActivity(this)
            }
        }
    }

    /**
     * Read lazily on first use at the end of initView, and defaults to TYPE_DEFAULT when the extra
     * is absent. An out-of-range value such as 7 makes getTabAt return null, so no tab is selected
     * explicitly.
     */
    private val type by lazy { getIntent().getIntExtra("param.type", TYPE_DEFAULT) }


    // Tab titles
    private val tabTitles: ArrayList<String> = arrayListOf(
        "\u5df2\u5b89\u88c5",
        "\u53ef\u66f4\u65b0",
        "\u5b89\u88c5\u5305",
        "\u672c\u5730\u5b89\u88c5",
        "\u9884\u7ea6\u6e38\u620f"
    )

    /**
     * Bound from the layout in initView; as lateinit fields, reading them before initView runs
     * throws.
     */
    private lateinit var tabLayout: TabLayout
    private lateinit var deleteView: TextView
    private lateinit var searchParentView: View
    private lateinit var searchEditText: EditText
    private lateinit var searchClearView: ImageButton

    /**
     * Filled by initView in page order, so index i is the fragment for pager page i and tab i;
     * applySearch relies on index 0 being the installed-app fragment.
     */
    private val fragments: ArrayList<BaseFragment> = ArrayList()

    /**
     * Filters the installed apps list by [searchStr].
     */
    private fun applySearch(searchStr: String) {
        (fragments[0] as AMInstalledAppFragment).filterApps(searchStr)
    }


    /**
     * Updates the style of a tab's custom view for its selection state.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?) {
        // The nullable listener parameter can deliver null, and there is then nothing to style.
        if (tab == null) {
            return
        }
        // A selected tab shows the title view and hides the hint view, and an unselected tab does
        // the reverse. The number view's colour follows the same selection state.
        tab.customView?.let { view ->
            val textView = view.findViewById<TextView?>(R.id.tabTitleView)
            textView?.let {
                if (tab.isSelected) {
                    setVisible(it)
                } else {
                    setGone(it)
                }
            }
            val titleHintTextView = view.findViewById<TextView>(R.id.tabTitleHintView)
            titleHintTextView?.let {
                if (tab.isSelected) {
                    setGone(it)
                } else {
                    setVisible(it)
                }
            }
            val numberView = view.findViewById<TextView>(R.id.tabNumberView)
            numberView?.let {
                numberView.setTextColor(
                    getColorCompat(
                        this,
                        if (tab.isSelected) R.color.color_on_surface else R.color.color_hint
                    )
                )
            }
        }
    }

    /**
     * Fills a tab's custom view with its title and, for the update tab, the update count.
     */
    private fun updateTabViews(tab: TabLayout.Tab?) {
        // Same null guard as updateTabStyle.
        if (tab == null) {
            return
        }
        // tab.position indexes tabTitles, so the list needs at least as many entries as there are
        // tabs; five fragments and five titles satisfy this.
        val title = tabTitles[tab.position]
        // Tabs without a custom view are left untouched, which is the case for any tab before
        // initView inflates tab_app_detail into it.
        tab.customView?.let { view ->
            val titleTextView = view.findViewById<TextView>(R.id.tabTitleView)
            titleTextView?.let {
                it.text = title
                if (tab.isSelected) {
                    setVisible(it)
                } else {
                    setGone(it)
                }
            }
            val titleHintTextView = view.findViewById<TextView>(R.id.tabTitleHintView)
            titleHintTextView?.let {
                it.text = title
                if (tab.isSelected) {
                    setGone(it)
                } else {
                    setVisible(it)
                }
            }

            val numberView = view.findViewById<TextView>(R.id.tabNumberView)
            numberView?.let {
                numberView.setTextColor(
                    getColorCompat(
                        this,
                        if (tab.isSelected) R.color.color_on_surface else R.color.color_hint
                    )
                )
                // The badge appears only on the tab whose title equals the second tabTitles entry,
                // matched by text rather than by position. For example, 150 updates shows "99", 7
                // shows "7", and a null or empty list hides the badge.
                if (title == "\u53ef\u66f4\u65b0") {
                    // Number of installed apps that have updates
                    val updateList = InstalledAppCache.getUpdateInfoList()
                    if (updateList != null && updateList.size > 0) {
                        val size = updateList.size
                        if (size > 0) {
                            it.visibility = View.VISIBLE
                            it.text = if (size > 99) "99" else size.toString()
                        } else {
                            it.visibility = View.GONE
                        }
                    } else {
                        it.visibility = View.GONE
                    }
                } else {
                    // Every other tab keeps its number view hidden.
                    it.visibility = View.GONE
                }
            }
        }


    }


    private fun initView() {
        tabLayout = findViewById(R.id.tab_Layout)
        deleteView = findViewById(R.id.tv_operation)
        searchParentView = findViewById(R.id.rl_search)
        searchEditText = findViewById(R.id.et_search)
        searchClearView = findViewById(R.id.action_clear)
        // Empties the field and passes an empty string to filterApps on the installed-app
        // fragment; the text watcher then hides this button.
        searchClearView.setOnClickListener {
            searchEditText.setText("")
            applySearch("")
        }
        searchEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard search action is handled here, and any other action returns
                // false so default handling proceeds. Empty input shows the prompt toast and also
                // returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Search key pressed on the soft keyboard
                    val searchStr = searchEditText.text.toString().trim { it <= ' ' }
                    // The trim drops every leading and trailing character at or below a space,
                    // control characters included, so "  abc\t" becomes "abc", while input of only
                    // spaces is treated as empty.
                    if (StringUtil.isNullOrEmpty(searchStr)) {
                        NormalUtil.showToast(mBaseActivity, R.string.search_prompt)
                        return false
                    } else {
                        NormalUtil.hideSoftInput(mBaseActivity, searchEditText)
                        applySearch(searchStr)
                    }
                    return true
                }
                return false
            }
        })
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, including setText("") from the clear button, so the clear
            // button is visible only while the field holds text.
            override fun afterTextChanged(s: Editable) {
                if (searchEditText.text != null && !StringUtil.isNullOrEmpty(searchEditText.text.toString())) {
                    searchClearView.visibility = View.VISIBLE
                } else {
                    searchClearView.visibility = View.GONE
                }
            }
        })
        // Search button
        findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            // Same trim, empty check and search as the keyboard path, triggered by the search
            // icon.
            val searchStr = searchEditText.text.toString().trim { it <= ' ' }
            if (StringUtil.isNullOrEmpty(searchStr)) {
                NormalUtil.showToast(mBaseActivity, R.string.search_prompt)
            } else {
                NormalUtil.hideSoftInput(mBaseActivity, searchEditText)
                applySearch(searchStr)
            }
        }

        // Back
        findViewById<View>(R.id.backArrowView).setOnClickListener(View.OnClickListener {
            finish()
        })
        // Download manager
        findViewById<View>(R.id.downloadIconView).setOnClickListener(View.OnClickListener {
            DownloadNewActivity.startActivity(mBaseActivity)
        })

        // Edit / delete action of the current page
        deleteView.setOnClickListener {
            // Guards clicks that arrive before initView has filled fragments.
            if (fragments.isEmpty()) {
                return@setOnClickListener
            }
            // The current page picks both the fragment and the cast. Pages 3 and 4 have no branch,
            // so a click there does nothing; onPageSelected also hides the view on those pages.
            val fragment = fragments.get(mBinding.viewPager.currentItem)
            when (mBinding.viewPager.currentItem) {
                0 -> {
                    (fragment as AMInstalledAppFragment).toggleDeleteMode(deleteView)
                }

                1 -> {
                    (fragment as AMUpdateAppFragment).toggleEditMode(deleteView)
                }

                2 -> {
                    (fragment as AMLocalApkFragment).toggleDeleteLayout(deleteView)
                }
            }
        }


        // Resetting tabs, pager views and fragments before rebuilding means a repeated initView
        // does not stack duplicate pages.
        tabLayout.removeAllTabs()
        mBinding.viewPager.removeAllViews()
        fragments.clear()
        // Installed apps
        val installedAppFragment = AMInstalledAppFragment.newInstance()
        // Updatable apps
        val updateAppFragment = AMUpdateAppFragment.newInstance()
        // Local APK files
        val localApkFragment = AMLocalApkFragment()
        // File explorer
        val explorerFragment = AMFileExplorerFragment()
        // Reserved games
        val gameFragment = AMOrderGameFragment()


        fragments.add(installedAppFragment)
        fragments.add(updateAppFragment)
        fragments.add(localApkFragment)
        fragments.add(explorerFragment)
        fragments.add(gameFragment)

        // The adapter gets tabTitles, which setupWithViewPager later copies into the tab texts.
        val baseFragmentAdapter = BaseFragmentAdapter(supportFragmentManager, fragments)
        baseFragmentAdapter.setTitles(tabTitles)
        mBinding.viewPager.setAdapter(baseFragmentAdapter)

        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Pages 3 and 4 hide the action view and the other pages show it, after which
            // updateDeleteViewVisibility may hide it again when the page has no items. The search
            // bar belongs to page 0 only, and leaving that page also hides the keyboard.
            override fun onPageSelected(position: Int) {
                when (position) {
                    3, 4 -> {
                        deleteView.visibility = View.GONE
                    }

                    else -> {
                        deleteView.visibility = View.VISIBLE
                    }
                }

                if (position == 0) {
                    searchParentView.visibility = View.VISIBLE
                } else {
                    searchParentView.visibility = View.GONE
                    NormalUtil.hideSoftInput(mBaseActivity, searchEditText)
                }
                updateDeleteViewVisibility()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Creates one tab per adapter page, titled from the adapter. Tabs exist only after this
        // call, so the listener, the bolding and the custom views below must come after it.
        tabLayout.setupWithViewPager(mBinding.viewPager)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab)
                tab?.let {
                    // Rewraps the tab's current text in a bold StyleSpan covering every character;
                    // for empty text the span covers 0 to 0.
                    val original = it.text?.toString().orEmpty()
                    val spannable = SpannableStringBuilder(original)
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        spannable.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    it.text = spannable
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselecting reapplies the style and the bold span.
                onTabSelected(tab)
            }

        })

        // The first tab starts out bold
        tabLayout.getTabAt(0)?.let { firstTab ->
            val original = firstTab.text?.toString().orEmpty()
            // Bolds the first tab directly, because the selection listener was added after
            // setupWithViewPager and so received no callback for the tab it selected first.
            val spannable = SpannableStringBuilder(original)
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            firstTab.text = spannable
        }
        // Gives each tab a fresh tab_app_detail view inflated without a parent and fills it
        // through updateTabViews. This runs after the bolding above, so the custom view's own
        // title and hint views carry the text shown.
        if (mBinding.tabLayout.tabCount > 0) {
            for (i in 0..<mBinding.tabLayout.tabCount) {
                mBinding.tabLayout.getTabAt(i)?.let { tab ->
                    tab.customView = layoutInflater.inflate(R.layout.tab_app_detail, null)
                    updateTabViews(tab)
                }

            }
        }

        // First read of the lazy type property; selecting that tab also moves the pager, which
        // fires onPageSelected.
        tabLayout.getTabAt(type)?.select()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class must finish its onCreate before the orientation, the toolbar and the
        // views are set up.
        super.onCreate(savedInstanceState)
        EventTracker.track("\u6587\u4ef6\u7ba1\u7406", "")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // initToolbar runs before initView, in this order.
        initToolbar()
        initView()
    }

    /**
     * Derives the action view's visibility and label from the current page: pages 0 to 2 ask their
     * fragment for an item count and a label, and any other page yields a count of 0, which hides
     * the view. For example, page 2 with three files shows getEditActionText, and with none hides
     * the view. It is public, so it can be called from outside this class.
     */
    fun updateDeleteViewVisibility() {
        // Requires initView to have filled fragments; the current pager item indexes the list
        // directly.
        val fragment = fragments.get(mBinding.viewPager.currentItem)
        val count: Int
        val text: String
        when (mBinding.viewPager.currentItem) {
            0 -> {
                count = (fragment as AMInstalledAppFragment).getDataCount()
                text = fragment.getEditLabel()
            }

            1 -> {
                count = (fragment as AMUpdateAppFragment).getDataCount()
                text = fragment.getEditLabel()
            }

            2 -> {
                count = (fragment as AMLocalApkFragment).getListSize()
                text = fragment.getEditActionText()
            }

            else -> {
                count = 0
                text = ""
            }
        }

        if (count > 0) {
            deleteView.visibility = View.VISIBLE
            deleteView.text = text
        } else {
            deleteView.visibility = View.GONE
        }

    }


}

/*
 * Hosts two ThematicListOfMineFragment pages, created with true and false, in a ViewPager linked
 * to a TabLayout titled from tabTitles. onCreate finds the views and passes the "index" extra to
 * setupTabs, which rebuilds the fragments, the adapter and the tab listener, then selects the
 * clamped index. The selected tab's title is drawn bold through a span and the others as plain
 * text, kept in step by the tab listener. An upload callback from the first page switches to the
 * second tab.
 */
package com.norvinor.market.main.ui.thematic

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.norvinor.gamebox.R
import com.norvinor.market.ui.adapter.BaseFragmentAdapter
import com.norvinor.market.util.ui.activity.BaseActivity
import com.norvinor.market.util.ui.activity.BaseFragment
import com.google.android.material.tabs.TabLayout

class ThematicListOfMineActivity : BaseActivity() {

    /**
     * 选项卡
     */
    private var tabLayout: TabLayout? = null

    /**
     * ViewPager
     */
    private var viewPager: ViewPager? = null

    /**
     * 选项卡标题
     */
    private val tabTitles = mutableListOf("本地专题", "已上传专题")

    /**
     * 各页面的Fragment对象
     */
    private val pageFragments: MutableList<BaseFragment> = ArrayList()

    /**
     * 设置选项卡
     */
    private fun setupTabs(
        tabLayout: TabLayout,
        viewPager: ViewPager,
        selectedIndex: Int
    ) {
        // Clears the tabs, the pager views and the fragment list first, so a repeated call does
        // not stack duplicate pages.
        tabLayout.removeAllTabs()
        viewPager.removeAllViews()

        pageFragments.clear()

        val localFragment = ThematicListOfMineFragment.Factory.newInstance(true)
        // Selecting tab 1 after an upload moves the pager to the second page through the
        // setupWithViewPager link.
        localFragment.setUploadListener(object : ThematicListOfMineFragment.UploadListener {
            override fun onUpload() {
                this@ThematicListOfMineActivity.tabLayout?.getTabAt(1)?.select()
            }
        })
        pageFragments.add(localFragment)

        val uploadedFragment = ThematicListOfMineFragment.Factory.newInstance(false)
        pageFragments.add(uploadedFragment)

        val pagerAdapter = BaseFragmentAdapter(
            supportFragmentManager,
            pageFragments
        )
        pagerAdapter.setTitles(tabTitles)

        viewPager.adapter = pagerAdapter
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the title styling
        // below has to run after it.
        tabLayout.setupWithViewPager(viewPager)
        // 按选中状态设置各标签标题样式
        if (tabLayout.tabCount > 0) {
            for (i in 0 until tabLayout.tabCount) {
                updateTabTitle(tabLayout.getTabAt(i))
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabTitle(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabTitle(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselecting a tab applies the same styling as selecting it.
                onTabSelected(tab)
            }
        })
        // Clamps the requested index to the range of tabTitles; for example, an extra of 5 selects
        // tab 1 and -2 selects tab 0.
        var selectedIndexActual = selectedIndex
        if (selectedIndexActual < 0) {
            selectedIndexActual = 0
        } else if (selectedIndexActual > tabTitles.size - 1) {
            selectedIndexActual = tabTitles.size - 1
        }

        tabLayout.getTabAt(selectedIndexActual)?.select()

    }

    /**
     * 返回按钮
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Looks up the title by the tab's position in tabTitles, so tab order must match that list; a
     * selected title gets a bold StyleSpan over its full length.
     */
    private fun updateTabTitle(tab: TabLayout.Tab?) {
        if (tab != null) {
            tab.text = if (tab.isSelected) {
                val spannableStringBuilder = SpannableStringBuilder(tabTitles[tab.position])
                spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    spannableStringBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder
            } else {
                tabTitles[tab.position]
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_thematic_list_of_mine)

        initToolbar()

        tabLayout = findViewById(R.id.tab_Layout)
        viewPager = findViewById(R.id.view_pager)
        findViewById<View>(R.id.backArrowView).setOnClickListener { onBackClick(it) }

        tabLayout?.let { tab ->
            viewPager?.let { vp ->
                val index = intent?.getIntExtra("index", 0) ?: 0
                setupTabs(tab, vp, index)
            }
        }
    }

    companion object {
        /**
         * JvmOverloads gives Java callers a one-argument form that opens tab 0 as well as the
         * two-argument form.
         */
        @JvmOverloads
        fun startActivity(context: Context, selectedTabIndex: Int = 0) {
            val intent = Intent(context, ThematicListOfMineActivity::class.java)
            intent.putExtra("index", selectedTabIndex)
            context.startActivity(intent)
        }
    }
}

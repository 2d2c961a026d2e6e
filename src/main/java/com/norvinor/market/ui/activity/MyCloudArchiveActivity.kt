/*
 * Shows a title bar, a four-tab pager of archive list fragments, and a floating circular button
 * that opens the upload screen. onCreate sets the layout and title, then initView builds one
 * MyCloudArchiveListFragment per tab title and binds the tabs to the pager. setupAttachLayout then
 * styles, positions and wires the button. TabBoldingListener keeps the selected tab's title bold.
 * onActivityResult forwards results to the fragment on the current page, relying on the fragments
 * list matching the order of tabTitles and the pager positions.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.HideAttachLayout
import com.norvinor.gamebox.R
import com.norvinor.market.ui.adapter.BaseFragmentAdapter
import com.norvinor.market.ui.fragment.MyCloudArchiveListFragment
import com.norvinor.market.util.ui.activity.BaseActivity
import com.norvinor.market.util.ui.activity.BaseFragment
import com.google.android.material.tabs.TabLayout
import ui.titlebar.TitleBarHelper

class MyCloudArchiveActivity : BaseActivity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MyCloudArchiveActivity::class.java))
        }
    }

    /**
     * The order here sets each tab's position and the argument its fragment receives, so adding a
     * title adds both a tab and a fragment.
     */
    private val tabTitles = arrayListOf("全部", "未发布", "已发布", "审核中")
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var attachLayout: HideAttachLayout
    private val fragments: MutableList<BaseFragment> = ArrayList()
    /**
     * Set on the first layout pass; the layout listener reads it to unregister itself on a later
     * pass.
     */
    private var layoutPositioned = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_cloud_archive)
        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.updateTitle("我的云存档", true)
        titleBarHelper.legacyNoOp()
        // initView must run first, because setupAttachLayout uses the attachLayout field that
        // initView assigns.
        initView()
        setupAttachLayout()
    }

    private fun initView() {
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        attachLayout = findViewById(R.id.attachLayout)

        tabLayout.removeAllTabs()
        viewPager.removeAllViews()

        fragments.clear()
        // Tab index i yields create(i - 1), so the four tabs get -1, 0, 1 and 2, with the first
        // tab getting -1.
        for (i in tabTitles.indices) {
            val fragment: MyCloudArchiveListFragment =
                MyCloudArchiveListFragment.create(i - 1)
            fragments.add(fragment)
        }

        val adapter = BaseFragmentAdapter(supportFragmentManager, fragments)
        adapter.setTitles(tabTitles)

        viewPager.adapter = adapter
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the listener and the
        // manual bolding below must come after it.
        tabLayout.setupWithViewPager(viewPager)

        tabLayout.addOnTabSelectedListener(TabBoldingListener())

        // The listener only reacts to later selection changes, so the initially selected first tab
        // is bolded here by hand.
        val tab = tabLayout.getTabAt(0)
        tab?.let {
            val originalText = it.text?.toString() ?: ""
            val spannable = SpannableStringBuilder(originalText)
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.text = spannable
        }
    }

    private fun setupAttachLayout() {
        val shadowDrawable = ShadowDrawable.ShadowDrawableBuilder(mBaseActivity).setShapeColor(
            ContextCompat.getColor(
                mBaseActivity, R.color.theme_color_ffffff_323f52
            )
        ).setShapeType(ShadowDrawable.ShapeType.CIRCLE).setShadowColorWithAlpha(
            Color.BLACK, (if (isDarkTheme()) 0.3f else 0.2f)
        ).setShadowRadius(getResources().getDimension(R.dimen.dp_5)).setBorderColor(
            ContextCompat.getColor(
                mBaseActivity, R.color.theme_color_f2f3f4_323f52
            )
        ).setBorderWidth(
            getResources().getDimension(R.dimen.dp_1)
        )
        shadowDrawable.applyTo(attachLayout)
        // Positioning waits for a layout pass; on every pass until the listener is removed, it
        // applies the same Y again.
        attachLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // On the first pass the flag is still false, so the listener stays registered and
                // is removed only on the next pass. For example, a 1920 px screen gives 1920 * 2 /
                // 3 = 1280.
                if (layoutPositioned) {
                    attachLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                // Integer division first, then converted to float
                attachLayout.setY(ScreenUtils.getScreenHeight() * 2 / 3 * 1f)
                layoutPositioned = true
            }
        })
        attachLayout.setOnClickListener {
            // 上传游戏云存档
            startActivity(Intent(mBaseActivity, SelectNativeArchiveGameToUploadActivity::class.java))
        }
    }

    class TabBoldingListener : TabLayout.OnTabSelectedListener {
        /**
         * The whole title is wrapped in one bold StyleSpan; onTabUnselected swaps it back to a
         * plain String, which drops the span.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                val originalText = it.text?.toString() ?: ""
                val spannable = SpannableStringBuilder(originalText)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.text = spannable
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let {
                val originalText = it.text?.toString() ?: ""
                it.text = originalText
            }
        }

        /**
         * Reselecting rebuilds the same bold span, so the title stays bold.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
            onTabSelected(tab)
        }
    }


    /**
     * The result goes only to the page now shown. The cast holds because initView adds only
     * MyCloudArchiveListFragment entries.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (fragments[viewPager.currentItem] as MyCloudArchiveListFragment).onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }
}

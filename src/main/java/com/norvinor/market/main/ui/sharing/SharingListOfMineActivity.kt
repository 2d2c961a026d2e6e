/*
 * Builds the screen that lists the user's own shared resources. It makes one SharingListFragment
 * per title from the resource arrays and pages them in a ViewPager2. A TabLayoutMediator links the
 * pager to the tab layout, and the selected tab's title is shown in bold. A floating upload button
 * with a shadow sits at two thirds of the screen height and opens the upload screen. The mediator
 * is kept so that onDestroy can detach it.
 */
package com.norvinor.market.main.ui.sharing

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.base.BaseBehaviorFragmentPagerAdapter2
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.kotlin.applyBoldSpan
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.SharingActivityListOfMineBinding
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ui.titlebar.TitleBarHelper

class SharingListOfMineActivity : BaseBindingActivity<SharingActivityListOfMineBinding>() {

    /**
     * The titles set the tab count, and tabCodeList is read at the same index, so the two arrays
     * are paired by order.
     */
    private val tabTitleList by lazy {
        this.resources.getStringArray(R.array.sharing_tab_name_list)
    }

    private val tabCodeList by lazy {
        this.resources.getStringArray(R.array.sharing_tab_code_list)
    }

    /**
     * Kept so onDestroy can detach the mediator from the tab layout and the pager.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarHelper(this).updateTitle("我的资源", true)

        val fragments = ArrayList<BaseBehaviorFragment>()
        for ((index, title) in tabTitleList.withIndex()) {
            // A missing code for a title falls back to an empty code
            val code = try {
                tabCodeList[index]
            } catch (e: Exception) {
                ""
            }
            fragments.add(SharingListFragment.FACTORY.createByTab(title, code))
        }

        // Gives the floating upload button a circular shadow with alpha 0.2 in the dark theme and
        // 0.1 otherwise.
        ShadowDrawable.ShadowDrawableBuilder(mBaseActivity)
            .setShapeColor(ContextCompat.getColor(mBaseActivity, R.color.theme_color_ffffff_323f52))
            .setShapeType(ShadowDrawable.ShapeType.CIRCLE)
            .setShadowColorWithAlpha(Color.BLACK, if (this.isDarkTheme) 0.2f else 0.1f)
            .setShadowRadius(this.resources.getDimension(R.dimen.dp_5))
            .setBorderColor(ContextCompat.getColor(mBaseActivity, R.color.theme_color_f2f3f4_323f52))
            .setBorderWidth(this.resources.getDimension(R.dimen.dp_1))
            .applyTo(mBinding.attachLayout)
        // Places the upload button at two thirds of the screen height; the listener is removed on the next layout pass
        var hasLaidOut = false
        mBinding.attachLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (hasLaidOut) {
                    mBinding.attachLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                // Integer math: on a 1920 px screen, the top of the button sits at 1920 * 2 / 3 =
                // 1280 px.
                mBinding.attachLayout.y =
                    (ScreenUtils.getScreenHeight() * 2 / 3).toFloat()
                hasLaidOut = true
            }
        })
        mBinding.attachLayout.setOnClickListener { view -> this.onAttachLayoutClick(view) }

        val adapter = BaseBehaviorFragmentPagerAdapter2(this, fragments)
        mBinding.viewPager.adapter = adapter

        val mediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                this.onTabConfigured(tab, position)
            }
        )
        mediator.attach()
        tabMediator = mediator

        // Every selection change restyles the tab involved, so the newly selected tab turns bold
        // and the old one goes back to plain text.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                this@SharingListOfMineActivity.updateTabText(tab, tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                this@SharingListOfMineActivity.updateTabText(tab, tab?.position ?: 0)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                this@SharingListOfMineActivity.updateTabText(tab, tab?.position ?: 0)
            }
        })

        // Opens on the first tab without a scroll animation.
        mBinding.viewPager.setCurrentItem(0, false)
    }

    override fun onDestroy() {
        tabMediator?.detach()
        super.onDestroy()
    }

    private fun onAttachLayoutClick(view: View) {
        // A tap is ignored while isClickInterval() is true.
        if (isClickInterval()) {
            return
        }
        // Started for a result with request code 37120.
        SharingUploadActivity.Launcher.startActivityForResult(
            mBaseActivity, 37120
        )
    }

    private fun onTabConfigured(tab: TabLayout.Tab, position: Int) {
        updateTabText(tab, position)
    }

    private fun updateTabText(tab: TabLayout.Tab?, position: Int) {
        if (tab == null) {
            return
        }
        // A position outside the title array yields an empty title instead of throwing.
        val text = try {
            tabTitleList[position]
        } catch (e: Exception) {
            ""
        }
        // Bold marks the selected tab. Before any tab is selected, selectedTabPosition is negative
        // and tab 0 is treated as selected, for example during the mediator's first configuration
        // pass.
        if ((mBinding.tabLayout.selectedTabPosition < 0 && position == 0)
            || mBinding.tabLayout.selectedTabPosition == position
        ) {
            val builder = SpannableStringBuilder(text)
            builder.applyBoldSpan()
            tab.text = builder
        } else {
            tab.text = text
        }
    }

    companion object {
        /**
         * A plain launch with no extras; the screen reads no arguments.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, SharingListOfMineActivity::class.java)
            context.startActivity(intent)
        }
    }
}

/*
 * Hosts the sharing home screen: a title bar whose search field only opens the search list, a
 * three-tab pager, and a floating round upload button. onCreate wires the title bar, binds the
 * pager to the tabs through FragmentProvider, styles and positions the upload button, and posts
 * onLayoutReady. That call starts a chain of two walkthrough overlays: the home guide, then on its
 * button the uploader guide. The first overlay is skipped once the flag "flag_sharing_home_guide"
 * is saved.
 */
package com.norvinor.market.main.ui.sharing

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.base.BaseBehaviorFragmentPagerAdapter
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.kotlin.applyBoldSpan
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.SharingActivityHomeBinding
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.google.android.material.tabs.TabLayout
import com.guideview.GuideView
import com.guideview.LightType
import com.guideview.GuideBuilder
import guide.GuideHomeEntity
import guide.RecordEventEntity
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper

class SharingHomeActivity : BaseBindingActivity<SharingActivityHomeBinding>() {

    companion object {

        /**
         * Index order matches FragmentProvider's pages 0 to 2, and the list size sets the pager's
         * page count.
         */
        private val tabTitles = arrayListOf("推荐", "关注", "排行榜")

        /**
         * JvmOverloads also gives Java callers a one-argument overload that uses class type 1.
         */
        @JvmOverloads
        fun startActivity(context: Context, classType: Int = 1) {
            val intent = Intent(context, SharingHomeActivity::class.java)
            intent.putExtra("class_type", classType)
            context.startActivity(intent)
        }

    }

    /**
     * Falls back to 1 when there is no intent or it carries no "class_type" extra. It is read
     * lazily, on the first page-0 creation.
     */
    private val selectedClassType: Int by lazy {
        intent?.getIntExtra("class_type", 1) ?: 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleBar = TitleBarHelper(this)
        titleBar.setRightView1Icon(R.drawable.icon_sharing_file)
        titleBar.setRightView1ClickListener { onMineClick(it) }
        titleBar.setSearchMode(true)
        titleBar.setSearchHint("搜索关键词")
        // With no key listener the field cannot be edited, so a tap opens SharingListActivity
        // instead of starting input.
        titleBar.getSearchEditView()?.keyListener = null
        titleBar.getSearchEditView()?.setOnClickListener {
            openSharingList(it)
        }

        val fragmentProvider = FragmentProvider()
        mBinding.viewPager.adapter =
            BaseBehaviorFragmentPagerAdapter(supportFragmentManager, tabTitles.size, fragmentProvider)

        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // All three callbacks restyle the tab so that the selected title turns bold and the
        // deselected one turns plain again.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                updateTabText(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabText(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabText(tab)
            }
        })
        // The listener is added after setupWithViewPager, so this select fires onTabSelected or
        // onTabReselected and bolds the first title on entry.
        mBinding.tabLayout.getTabAt(0)?.select()

        val shadowBackgroundBuilder = ShadowDrawable.ShadowDrawableBuilder(mBaseActivity)
            .setShapeColor(ContextCompat.getColor(mBaseActivity, R.color.theme_blue_1872e6))
            .setShapeType(ShadowDrawable.ShapeType.CIRCLE)
            .setShadowColorWithAlpha(
                Color.BLACK,
                if (isDarkTheme) {
                    0.2f
                } else {
                    0.1f
                }
            )
            .setShadowRadius(resources.getDimension(R.dimen.dp_5))
            .setBorderColor(ContextCompat.getColor(mBaseActivity, R.color.theme_color_f2f3f4_323f52))
            .setBorderWidth(resources.getDimension(R.dimen.dp_1))
        shadowBackgroundBuilder.applyTo(mBinding.attachLayout)

        // Places the upload button at two thirds of the screen height, then stops listening on the next layout
        val ready = Ref.BooleanRef()
        mBinding.attachLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The first pass only positions the button and sets the flag. The next pass
                // removes the listener but still repositions the button.
                if (ready.element) {
                    mBinding.attachLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                // Integer math on the screen height: 1920 gives 1920 * 2 / 3 = 1280 px as the
                // view's y.
                mBinding.attachLayout.y = (ScreenUtils.getScreenHeight() * 2 / 3).toFloat()
                ready.element = true
            }
        })
        // Posting lets the guide run after onCreate returns, when the target views are attached.
        mBinding.attachLayout.post {
            onLayoutReady()
        }
        mBinding.attachLayout.setOnClickListener { view ->
            onUploadClick(view)
        }
    }

    private fun onLayoutReady() {
        showHomeGuide()
    }

    private fun showHomeGuide() {
        // The flag is saved only in onHomeGuideButtonClick, so both guides return on every launch
        // until the home guide's button is tapped.
        if(AppSettings.getFlag("flag_sharing_home_guide")) {
            return
        }
        val rootLayout = window.decorView as ViewGroup
        val view = layoutInflater.inflate(R.layout.sharing_layout_guid_for_home, rootLayout, false)
        // Circles the view with id includeTitleBarRightTextView1 and shows the inflated layout as
        // the guide content.
        GuideBuilder(mBaseActivity).setAlpha(204f.roundToInt())
            .addTarget(R.id.includeTitleBarRightTextView1, GuideHomeEntity(view))
            .setLightType(LightType.Circle)
            .show()
        // The button lives in the layout handed to GuideHomeEntity, so its click handler is
        // attached after show.
        view.findViewById<View>(R.id.buttonView)
            ?.setOnClickListener {
                onHomeGuideButtonClick(rootLayout, it)
            }
    }

    private fun onHomeGuideButtonClick(rootLayout: ViewGroup, view: View?) {
        AppSettings.saveBoolean("flag_sharing_home_guide", true)
        // Clears GuideView overlays from the decor view so the home guide is gone before the
        // uploader guide targets attachLayout.
        for(index in 0 until rootLayout.childCount) {
            val child = rootLayout.getChildAt(index)
            if (child is GuideView) {
                rootLayout.removeViewAt(index)
            }
        }
        showUploaderGuide()
    }

    private fun showUploaderGuide() {
        val rootLayout = window.decorView as ViewGroup
        val view = layoutInflater.inflate(R.layout.sharing_layout_guid_for_uploader, rootLayout, false)
        GuideBuilder(mBaseActivity).setAlpha(204f.roundToInt())
            .addTarget(mBinding.attachLayout, RecordEventEntity(view))
            .setLightType(LightType.Circle)
            .show()
        view.findViewById<View>(R.id.buttonView)
            ?.setOnClickListener {
                onUploaderGuideButtonClick(rootLayout, it)
            }
    }

    private fun onUploaderGuideButtonClick(rootLayout: ViewGroup, view: View?) {
        for(index in 0 until rootLayout.childCount) {
            val child = rootLayout.getChildAt(index)
            if (child is GuideView) {
                rootLayout.removeViewAt(index)
            }
        }
    }

    private fun onMineClick(view: View) {
        // Signed-out users go to login instead of their own list.
        if (AppSettings.isUserIdEmpty()) {
            gotoLogin()
            return
        }
        SharingListOfMineActivity.startActivity(mBaseActivity)
    }

    private fun openSharingList(view: View) {
        SharingListActivity.startActivity(mBaseActivity, 1)
    }

    private fun onUploadClick(view: View) {
        // Returns early when isClickInterval reports true, so the upload screen is not opened.
        if (isClickInterval()) {
            return
        }
        SharingUploadActivity.startActivityForResult(mBaseActivity, 37120)
    }

    private fun updateTabText(tab: TabLayout.Tab?) {
        // A tab position outside tabTitles leaves the title empty rather than throwing.
        tab ?: return
        val position = tab.position
        var title = ""
        try {
            title = tabTitles[position]
        } catch (e: Exception) {
            // ignored
        }
        // The selected tab gets a bold span over the whole title; other tabs get the plain string.
        if (tab.isSelected) {
            val builder = SpannableStringBuilder(title)
            builder.applyBoldSpan()
            tab.text = builder
        } else {
            tab.text = title
        }
    }

    /**
     * Supplies pages for the adapter. Position 1 is follow and 2 is ranking; 0 and any other
     * position get SharingDefaultFragment with the intent's class type.
     */
    private inner class FragmentProvider : BaseBehaviorFragmentPagerAdapter.PagerCallback {

        override fun createPage(position: Int): BaseBehaviorFragment {
            return when(position) {
                1 -> {
                    SharingFollowDefaultFragment.newInstance()
                }
                2 -> {
                    SharingRankDefaultFragment.createInstance()
                }
                else -> {
                    SharingDefaultFragment.create(selectedClassType)
                }
            }
        }

        /**
         * Indexes tabTitles directly, so it relies on the adapter asking only for positions below
         * tabTitles.size.
         */
        override fun getPageName(position: Int): String {
            return tabTitles[position]
        }

    }

}

package com.norvinor.market.main.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.WindowManager
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.base.BaseBehaviorFragmentPagerAdapter
import com.norvinor.core.kotlin.applyBoldSpan
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ActivitySelectUserAppBinding
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.google.android.material.tabs.TabLayout
import ui.titlebar.TitleBarHelper

class SelectUserAppActivity : BaseBindingActivity<ActivitySelectUserAppBinding>() {

    companion object {
        fun startActivityForResult(context: Activity, requestCode: Int) {
            val intent = Intent(context, SelectUserAppActivity::class.java)
            context.startActivityForResult(intent, requestCode)
        }
    }

    interface AppSelectListener {
        fun onAppSelected(appModel: AppModel)
    }

    private var pagerAdapter: BaseBehaviorFragmentPagerAdapter? = null
    private val tabTitles = ArrayList<String>()

    private fun onSearchClick(titleBar: TitleBarHelper, activity: SelectUserAppActivity, view: View) {
        val keyword = titleBar.getSearchEditView()?.text?.toString()?.trim()
        val selectedPosition = activity.mBinding.tabLayout.selectedTabPosition
        val fragment = activity.pagerAdapter?.getCachedFragment(selectedPosition)
        // Position 0 is the installed-app page and every other position is the download page, the
        // same mapping used in createPage. A page that has not been created yet returns no cached
        // fragment, so the search is skipped.
        if (selectedPosition == 0) {
            (fragment as? SelectUserAppInstalledFragment)?.searchApps(keyword)
        } else {
            (fragment as? SelectUserAppDownloadFragment)?.searchApps(keyword)
        }
    }

    private fun updateTabTitle(tab: TabLayout.Tab?) {
        tab ?: return
        // A tab position outside tabTitles produces an empty title instead of a crash.
        var title: CharSequence = try {
            tabTitles[tab.position]
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // Only the selected tab is bold. The unselected callback rebuilds the previous tab's title
        // without the span, which clears its bold.
        if (tab.isSelected) {
            title = SpannableStringBuilder(title).apply { applyBoldSpan(this) }
        }

        tab.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = this.window
        if (window != null) {
            window.attributes
            // Keeps the soft keyboard from resizing the layout while the search field is in use.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }

        val titleBar = TitleBarHelper(this)
        titleBar.setSearchMode(true)
        titleBar.setSearchHint("搜索应用")
        titleBar.setSearchActionListener {
            onSearchClick(titleBar, this, it)
        }

        tabTitles.add("本地应用")
        tabTitles.add("本地安装包")

        // The page count is read after both titles are added, so the adapter and getPageName cover
        // the same positions.
        val tabCount = tabTitles.size
        val pagerCallback = object : BaseBehaviorFragmentPagerAdapter.PagerCallback {
            override fun createPage(position: Int): BaseBehaviorFragment {
                return when (position) {
                    1 -> SelectUserAppDownloadFragment.newInstance().apply {
                        listener = object : AppSelectListener {
                            override fun onAppSelected(appModel: AppModel) {
                                val data = Intent()
                                // Picking a local install package returns its file under "path".
                                // Picking an installed app returns "package_name" instead, so the
                                // caller must check which extra is present.
                                data.putExtra("path", appModel.fileLink)
                                setResult(Activity.RESULT_OK, data)
                                finish()
                            }

                        }
                    }
                    else -> SelectUserAppInstalledFragment.createInstance().apply {
                        setSelectListener(object : AppSelectListener {
                            override fun onAppSelected(appModel: AppModel) {
                                val data = Intent()
                                data.putExtra("package_name", appModel.packageName)
                                setResult(Activity.RESULT_OK, data)
                                finish()
                            }

                        })
                    }
                }
            }

            override fun getPageName(position: Int): String {
                return tabTitles[position]
            }

        }
        this.pagerAdapter = BaseBehaviorFragmentPagerAdapter(this.supportFragmentManager, tabCount, pagerCallback)
        mBinding.viewPager.adapter = this.pagerAdapter
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                updateTabTitle(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabTitle(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabTitle(tab)
            }

        })
        // Tab 0 may already be selected before the listener was added. Selecting it again fires
        // onTabReselected, which bolds its initial title.
        mBinding.tabLayout.getTabAt(0)?.select()
    }
}

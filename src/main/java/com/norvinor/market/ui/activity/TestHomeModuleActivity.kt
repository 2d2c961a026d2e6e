/*
 * Shows a HomeModuleFragment under a search-style title bar, passing the search type, data source
 * and chat-share flag from the intent into the fragment arguments. onCreate sets the layout, then
 * initView configures the title bar, captures its edit field, schedules the soft keyboard and adds
 * the fragment through switchFragment. Submitting a search only hides the keyboard, and the
 * keyboard is also hidden on pause.
 */
package com.norvinor.market.ui.activity

import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityThematicSearchBinding
import com.norvinor.market.main.ui.home.HomeModuleFragment
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import ui.titlebar.TitleBarHelper

/**
 * 首页模块测试界面
 */
class TestHomeModuleActivity : BaseBindingActivity<ActivityThematicSearchBinding>() {

    /**
     * Defaults to SEARCH_TYPE_SUBJECT when the intent carries no type.
     */
    private var searchType = SEARCH_TYPE_SUBJECT
    private lateinit var searchEditText: EditText

    private var currentFragment: Fragment? = null
    /**
     * Created on first use with the current time as its data key, so each activity instance gets a
     * different key.
     */
    private val homeModuleFragment by lazy {
        HomeModuleFragment.newInstanceWithDataKey(System.currentTimeMillis())
    }

    private fun initView() {
        searchType = intent.getIntExtra(SEARCH_TYPE, SEARCH_TYPE_SUBJECT)
        // Arguments are set before switchFragment adds the fragment, so the fragment can read them
        // once it is attached.
        homeModuleFragment.arguments = Bundle().apply {
            putInt(SEARCH_TYPE, searchType)
            putInt(SEARCH_SUBJECT_DATA_FROM, intent.getIntExtra(SEARCH_SUBJECT_DATA_FROM, 0))
            putBoolean(IS_SHARE_FOR_CHAT, intent.getBooleanExtra(IS_SHARE_FOR_CHAT, false))
        }
        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.setSearchMode(true)
        titleBarHelper.setClearListener { view ->
            searchEditText.setText("")
        }
        titleBarHelper.setSearchActionListener { view ->
            search()
        }
        titleBarHelper.setSearchHint("请输入专题名")
        titleBarHelper.legacyNoOp()
        // Throws if the title bar has no search field; the field must exist because onPause and
        // the listeners use it.
        searchEditText = titleBarHelper.getSearchEditView()!!

        // Waits 500 ms before showing the keyboard, giving the field time to be laid out and
        // focusable.
        searchEditText.postDelayed({
            NormalUtil.showSoftInput(this, searchEditText)
        }, 500)
        switchFragment()
    }

    private fun search() {
        NormalUtil.hideSoftInput(this, searchEditText)
    }

    /**
     * Hides any other current fragment, then shows the home module fragment if the manager already
     * holds it or adds it into R.id.frameLayout otherwise.
     */
    private fun switchFragment() {
        val ft = supportFragmentManager.beginTransaction()
        if (currentFragment != null && currentFragment != homeModuleFragment) {
            ft.hide(currentFragment!!)
        }
        if (supportFragmentManager.fragments.contains(homeModuleFragment)) {
            ft.show(homeModuleFragment).commit()
        } else {
            ft.add(R.id.frameLayout, homeModuleFragment).commit()
        }
        currentFragment = homeModuleFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because the fragment is placed into
        // R.id.frameLayout from this layout.
        setContentView(R.layout.activity_thematic_search)
        initView()
    }

    override fun onPause() {
        super.onPause()
        // searchEditText is assigned in onCreate, so it is initialized by the time any pause
        // occurs.
        NormalUtil.hideSoftInput(this, searchEditText)
    }

    companion object {
        const val IS_SHARE_FOR_CHAT: String = "IS_SHARE_FOR_CHAT"
        const val SEARCH_SUBJECT_DATA_FROM = "search_subject_data_from"
        const val SEARCH_TYPE = "search_type"

        const val SEARCH_TYPE_SUBJECT = 1 //专题
    }
}

/*
 * Shows the games of one game menu on a single-page ViewPager, using the menu id, platform and app
 * id read from the intent. A platform of 1 selects FavGameFragment, and any other value selects
 * FavEmuGameFragment. The title bar works as a search bar that talks to that one fragment. Its
 * right icon toggles the fragment's delete or edit mode, and the IME search action writes the
 * typed text into the fragment's keyword or searchKey. The order of calls matters: the extras are
 * read first, then initView creates the fragment, and only then does setupTitleBar dereference it
 * with !!.
 */
package com.norvinor.market.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityGamemenuDetailBinding
import com.norvinor.market.ui.adapter.BaseFragmentAdapter
import com.norvinor.market.ui.fragment.FavEmuGameFragment
import com.norvinor.market.ui.fragment.FavGameFragment
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.norvinor.market.util.ui.activity.BaseFragment
import ui.titlebar.TitleBarHelper

class GameMenuDetailActivity : BaseBindingActivity<ActivityGamemenuDetailBinding>() {

    private var titleBarHelper: TitleBarHelper? = null
    /**
     * Starts as "" but is replaced by getStringExtra, which yields null if the extra is absent.
     */
    private var appId: String? = ""
    private var favGameFragment: FavGameFragment? = null
    private var favEmuGameFragment: FavEmuGameFragment? = null
    private val fragmentList: MutableList<BaseFragment> = ArrayList()

    /**
     * 清单Id
     */
    private var menuId = 0

    /**
     * 平台
     */
    private var platform = 0
    /**
     * Null until setupTitleBar takes it from the title bar.
     */
    private var searchEditText: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gamemenu_detail)
        titleBarHelper = TitleBarHelper(this)
        // The extra keys must match those the starting screen puts in. A missing Id or Platform
        // falls back to 0.
        menuId = intent.getIntExtra("gameMenu.Id", 0)
        platform = intent.getIntExtra("gameMenu.Platform", 0)
        appId = intent.getStringExtra("gameMenu.AppId")
        initView()
    }

    private fun initView() {
        // Only a value of 1 picks FavGameFragment. A value of 0 (a missing extra) or any other
        // number picks FavEmuGameFragment. The two classes take the same "act_game_menu" value
        // through differently named setters.
        if (platform == 1) {
            favGameFragment = FavGameFragment().apply {
                setAct("act_game_menu")
                setAppIds(appId)
                setGameMenuId(menuId)
            }
            // The list holds exactly one fragment, so the pager has one page.
            fragmentList.add(favGameFragment!!)
        } else {
            favEmuGameFragment = FavEmuGameFragment().apply {
                setMode("act_game_menu")
                setAppIds(appId)
                setGameMenuId(menuId)
            }
            fragmentList.add(favEmuGameFragment!!)
        }
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = BaseFragmentAdapter(supportFragmentManager, fragmentList)
        // Must come after the fragment is assigned, because setupTitleBar reads it with !!.
        setupTitleBar()
    }

    /**
     * 设置标题栏
     */
    private fun setupTitleBar() {
        // The keyword comes from the freshly created fragment, so it holds whatever starting value
        // that fragment has.
        val keyword: String
        if (platform == 1) {
            keyword = favGameFragment!!.keyword
        } else {
            keyword = favEmuGameFragment!!.searchKey
        }
        titleBarHelper!!.let {
            it.setSearchMode(true)
            val deleteIcon = mBaseActivity.resources.getString(R.string.icon_shanchu_e6c6)
            it.setRightView1Text(deleteIcon)
            val deleteIconSize = mBaseActivity.resources.getDimension(R.dimen.sp_20)
            it.setRightView1TextSize(deleteIconSize)
            // The same icon is routed by platform, the same way as in initView.
            it.setRightView1ClickListener { view: View ->
                if (platform == 1) {
                    favGameFragment!!.toggleEditMode()
                } else {
                    favEmuGameFragment!!.updateDeleteState()
                }
            }
            searchEditText = it.getSearchEditView()
            searchEditText!!.setText(keyword)
            searchEditText!!.hint = "搜索应用"
            // The search text reaches the fragment only on the IME search action, not on each
            // keystroke.
            searchEditText!!.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (platform == 1) {
                        // Null text is stored as "".
                        favGameFragment!!.keyword = if (searchEditText!!.text != null) searchEditText!!.text
                            .toString() else ""
                    } else {
                        favEmuGameFragment!!.searchKey = if (searchEditText!!.text != null) searchEditText!!.text
                            .toString() else ""
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                false
            }
            // This only empties the field; the fragment's keyword changes only on the next search
            // action.
            it.setClearListener { view: View? ->  searchEditText?.setText("") }
        }
        // An empty keyword hides the keyboard if it is showing. Otherwise the keyboard is shown
        // and the field is focused so the search can be edited.
        if (StringUtil.isNullOrEmpty(keyword)) {
            if (NormalUtil.isKeyboardVisible(this)) {
                NormalUtil.hideSoftInput(mBaseActivity)
            }
        } else {
            NormalUtil.showSoftInput(mBaseActivity, searchEditText)
            searchEditText!!.hint = "搜索应用"
            searchEditText!!.requestFocus()
            searchEditText!!.isFocusable = true
        }
    }
}

/*
 * Shows a tabbed game library: each tab is a platform supplied by GameLibraryViewModel, and one
 * MyEmuGameListFragment, found by a fixed tag, lists the games for the selected tab. onResume asks
 * the ViewModel to reload. The tabTitles observer then rebuilds the tab strip. onTabSelected maps
 * the tab position to an emu type for the fragment, and adds the fragment if none exists yet.
 * Gamepad keys move focus between the tabs, the fragment and the bottom menu, switch tabs, and
 * toggle a delete mode whose flag lives in the ViewModel and is mirrored to the fragment and the
 * bottom menu.
 */
package com.norvinor.market.handheld.ui.gamelibrary

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldActivityGameLibraryBinding
import com.norvinor.market.handheld.base.BaseHandheldActivity
import com.norvinor.market.handheld.base.TabFocusable
import com.norvinor.market.handheld.ui.myemugame.MyEmuGameListFragment
import com.norvinor.market.handheld.util.KeyCodeMapper
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout

/**
 * 游戏库 Activity
 * 嵌入 MyEmuGameListFragment 按平台显示游戏
 */
class GameLibraryActivity : BaseHandheldActivity<GameLibraryViewModel, HandheldActivityGameLibraryBinding>(),
    TabFocusable, TabLayout.OnTabSelectedListener {

    /**
     * The same tag is used to add the fragment and to look it up, so every currentFragment call
     * depends on it.
     */
    private val fragmentTag = MyEmuGameListFragment::class.java.canonicalName

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? = null

    override fun initDataObserver() {
        super.initDataObserver()

        mViewModel.tabTitles.observe(this) { tabs ->
            mBinding.tabLayout.apply {
                // Clearing before adding keeps each reload, which happens on every resume, from
                // stacking duplicate selection listeners.
                clearOnTabSelectedListeners()
                addOnTabSelectedListener(this@GameLibraryActivity)
                setTabs(tabs, null, false)
                requestFocus()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Fires on the IME search action or on an Enter key-up. Returning false leaves default
        // editor handling in place. Nothing happens if the fragment has not been added yet.
        mBinding.searchEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)) {
                val keyword = v.text?.toString()
                currentFragment()?.setKeyword(keyword)
            }
            false
        }

        // Builds the initial bottom menu from the ViewModel's current flag.
        updateBottomMenu(mViewModel.isDeleteMode)
    }

    override fun onResume() {
        super.onResume()
        // Each reload posts new tabTitles, and the observer above rebuilds the tabs from them.
        mViewModel.loadPlatformList()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab ?: return
        // A position past the loaded entries returns null, so the selection is ignored; the All
        // tab maps to -1.
        val emuType = mViewModel.getEmuTypeAt(tab.position) ?: return
        val fragment = supportFragmentManager.findFragmentByTag(fragmentTag) as? MyEmuGameListFragment
        // An existing fragment is retargeted; otherwise a new one is added and shown.
        fragment?.setEmuType(emuType)
            ?: replaceMyEmuFragment(MyEmuGameListFragment.newInstance(true))
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun focusTab() {
        mBinding.tabLayout.requestFocus()
        mBinding.appBarLayout.setExpanded(true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the normalized code picks the branch; super still receives the raw keyCode.
        val normalizedKeyCode = KeyCodeMapper.normalizeKeyCode(keyCode)
        when (normalizedKeyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // Only intercepted while the tab strip has focus; otherwise down falls through to
                // default handling.
                if (mBinding.tabLayout.isFocused) {
                    mBinding.appBarLayout.setExpanded(false)
                    focusFragment()
                    return true
                }
            }
            KeyEvent.KEYCODE_BUTTON_L1 -> {
                // L1 passes true and R1 passes false; both expand the app bar so the tabs stay
                // visible.
                mBinding.tabLayout.selectAdjacentTab(true)
                mBinding.appBarLayout.setExpanded(true)
                return true
            }
            KeyEvent.KEYCODE_BUTTON_R1 -> {
                mBinding.tabLayout.selectAdjacentTab(false)
                mBinding.appBarLayout.setExpanded(true)
                return true
            }
            KeyEvent.KEYCODE_BUTTON_X -> {
                toggleDeleteMode()
                return true
            }
            KeyEvent.KEYCODE_BUTTON_Y -> {
                // Y is consumed only in delete mode.
                return if (mViewModel.isDeleteMode) {
                    deleteSelectedItems()
                    true
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                val bottomMenuBar = findBottomMenuBar()
                bottomMenuBar?.let {
                    // Only when focus is inside the bottom menu bar does up return to the
                    // fragment.
                    if (it.findFocus() != null) {
                        focusFragment()
                        return true
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun handleBottomMenuKey(keyCode: Int) {
        super.handleBottomMenuKey(keyCode)
        // Bottom menu clicks arrive here with the same key codes, so X and Y match their onKeyDown
        // behaviour.
        when (keyCode) {
            KeyEvent.KEYCODE_BUTTON_X -> toggleDeleteMode()
            KeyEvent.KEYCODE_BUTTON_Y -> {
                if (mViewModel.isDeleteMode) {
                    deleteSelectedItems()
                }
            }
        }
    }

    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        fitHorizontal: Int
    ) {
        // Only the top inset is applied; the other sides keep their current padding.
        mBinding.root.setPadding(
            mBinding.root.paddingLeft,
            top,
            mBinding.root.paddingRight,
            mBinding.root.paddingBottom
        )
    }

    override fun getPaddedViews(): Array<View> = arrayOf(mBinding.appBarLayout)

    // ==================== Internal ====================

    private fun focusFragment() {
        currentFragment()?.requestDefaultFocus()
    }

    private fun currentFragment(): MyEmuGameListFragment? {
        return supportFragmentManager.findFragmentByTag(fragmentTag) as? MyEmuGameListFragment
    }

    private fun toggleDeleteMode() {
        // The ViewModel flips first and returns the new state, which is then pushed to the
        // fragment and the menu so all three agree; for example, true shows a toast with the
        // delete_mode string.
        val isDeleteMode = mViewModel.toggleDeleteMode()
        currentFragment()?.setDeleteMode(isDeleteMode)
        updateBottomMenu(isDeleteMode)
        NormalUtil.showToast(this, "切换为${getStringSafe(if (isDeleteMode) R.string.delete_mode else R.string.view_mode)}")
    }

    private fun deleteSelectedItems() {
        currentFragment()?.deleteSelectedItems()
    }

    private fun updateBottomMenu(isDeleteMode: Boolean) {
        // Delete mode offers Y (delete selected) and X (back to view mode); view mode offers only
        // X. This activity handles the clicks.
        if (isDeleteMode) {
            updateMovableMenusWithDefault(
                KeyEvent.KEYCODE_BUTTON_Y to getStringSafe(R.string.delete_select_items),
                KeyEvent.KEYCODE_BUTTON_X to getStringSafe(R.string.view_mode)
            ) {
                it.findMenuView(KeyEvent.KEYCODE_BUTTON_Y)?.setOnMenuClickListener(this)
                it.findMenuView(KeyEvent.KEYCODE_BUTTON_X)?.setOnMenuClickListener(this)
            }
        } else {
            updateMovableMenusWithDefault(
                KeyEvent.KEYCODE_BUTTON_X to getStringSafe(R.string.delete_mode)
            ) {
                it.findMenuView(KeyEvent.KEYCODE_BUTTON_X)?.setOnMenuClickListener(this)
            }
        }
    }

    private fun replaceMyEmuFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Adding only when not yet added avoids a duplicate add.
        if (!fragment.isAdded) {
            transaction.add(R.id.fragmentContainerView, fragment, fragmentTag)
        }
        transaction.show(fragment)
        // The synchronous commit makes the fragment findable by tag right away and does not throw
        // once state is saved.
        transaction.commitNowAllowingStateLoss()
    }
}

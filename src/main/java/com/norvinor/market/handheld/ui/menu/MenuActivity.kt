/*
 * Shows a translucent menu over the current handheld screen, reached only through the two
 * companion launchers, whose intent carries a flag and the type of the screen that opened it.
 * initParams rejects any launch without that flag. In initView, a tab selection does one of three
 * things: it opens another top-level activity and finishes the menu, toggles the download fragment
 * inside the container, or asks to confirm touch mode or exiting the app. showFragment and
 * closeCurrentFragment keep the visible fragment, the tab selection, focus and the movable menus
 * in step.
 */
package com.norvinor.market.handheld.ui.menu

import app.activities.ActivityStack
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.intent.addExtra
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldActivityMainMenuBinding
import com.norvinor.market.handheld.base.BaseHandheldActivity
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.ui.MainActivity
import com.norvinor.market.handheld.ui.download.DownloadFragment
import com.norvinor.market.handheld.ui.emulator.EmulatorManagerListActivity
import com.norvinor.market.handheld.ui.gamelibrary.GameLibraryActivity
import com.norvinor.market.handheld.ui.settings.SettingsActivity
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.system.exitProcess

class MenuActivity : BaseHandheldActivity<BaseViewModel, HandheldActivityMainMenuBinding>() {
    companion object {
        /**
         * These labels serve as identifiers. They are compared with currentMenuType, looked up in
         * menuItems by tab index, and used as fragment tags in showFragment.
         */
        const val MENU_MAIN = "主页"
        const val MENU_GAME_LIBRARY = "游戏库"
        const val MENU_EMULATOR_MANAGER = "模拟器管理"
        const val MENU_SETTINGS = "设置"
        const val MENU_DOWNLOAD_MANAGER = "下载"
        const val MENU_TOUCH_MODE = "触屏模式"
        const val MENU_EXIT_APPLICATION = "退出APP"

        /**
         * Both extras are needed, because initParams finishes the activity when the flag is
         * missing. With FLAG_ACTIVITY_SINGLE_TOP, a menu already on top of the task gets the
         * intent through onNewIntent instead of a second instance.
         */
        private fun createMenuIntent(context: Context, type: String): Intent {
            val intent = Intent(context, MenuActivity::class.java)
            intent.addExtra(
                "extra.is_by_show_menu" to true,
                "extra.current_menu_type" to type,
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return intent
        }

        /**
         * Anything that is not one of the four listed activity types maps to "". No menu label is
         * empty, so in that case no tab counts as the current screen.
         */
        private fun getMenuTypeOf(any: Any): String {
            return when (any) {
                is MainActivity -> MENU_MAIN
                is EmulatorManagerListActivity -> MENU_EMULATOR_MANAGER
                is SettingsActivity -> MENU_SETTINGS
                is GameLibraryActivity -> MENU_GAME_LIBRARY
                else -> ""
            }
        }

        fun launchFromActivity(activity: BaseHandheldActivity<*, *>) {
            activity.startActivity(
                createMenuIntent(
                    activity,
                    getMenuTypeOf(activity)
                )
            )
        }

        /**
         * The caller type comes from the fragment itself, not its host activity, so it resolves to
         * "" unless the fragment is one of the listed types.
         */
        fun launchFromFragment(fragment: BaseHandheldFragment<*, *>) {
            fragment.startActivity(
                createMenuIntent(
                    fragment.requireContext(),
                    getMenuTypeOf(fragment)
                )
            )
        }

    }

    /**
     * Selected tab indices index straight into this array, so its order decides which action each
     * tab runs. An index past the seventh entry would throw.
     */
    private val menuItems = arrayOf(
        MENU_MAIN, MENU_GAME_LIBRARY, MENU_EMULATOR_MANAGER, MENU_SETTINGS, MENU_DOWNLOAD_MANAGER, MENU_TOUCH_MODE,
        MENU_EXIT_APPLICATION
    )

    /**
     * 当前执行的菜单
     */
    private var currentMenuType = ""

    /**
     * This menu has no paged list or swipe-refresh layout, so both hooks return null.
     */
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        fitHorizontal: Int
    ) {

    }

    /**
     * A download fragment that closeCurrentFragment has hidden stays added but returns null here.
     * The menu then treats itself as having no open page.
     */
    override fun getCurrentFragment(): BaseHandheldFragment<*, *>? {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
        return if (fragment is BaseHandheldFragment<*, *> && fragment.isVisible) {
            fragment
        } else {
            null
        }
    }

    /**
     * currentMenuType is read before the flag is checked. Any intent without the flag, or a null
     * intent, shows the parameter error, finishes, and returns false.
     */
    override fun initParams(savedInstanceState: Bundle?): Boolean {
        intent?.let {
            val isByShowMenu = it.getBooleanExtra("extra.is_by_show_menu", false)
            currentMenuType = it.getStringExtra("extra.current_menu_type") ?: ""
            if (isByShowMenu) {
                return true
            }
        }
        NormalUtil.showToast(this,R.string.param_error)
        finish()
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        // 没有打开的页面时，点击空白区域关闭菜单
        mBinding.fragmentContainerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // A press on the container only closes the menu when no visible fragment is
                // showing. The listener returns true, so the container consumes every touch that
                // reaches it.
                if (getCurrentFragment() == null) {
                    finish()
                }
            }
            true
        }
        mBinding.tabLayout.apply {
            // Up, down and left are intercepted here; right is not set.
            focusInterceptHelper?.let {
                it.setInterceptUp(true)
                it.setInterceptDown(true)
                it.setInterceptLeft(true)
            }
            // A minimum selection of 0 lets every tab be deselected. That empty selection is the
            // branch that closes the open fragment.
            dslSelector.dslSelectorConfig.dslMinSelectLimit = 0
            configTabLayoutConfig {
                // Only the final selection state is acted on, not intermediate changes.
                onSelectIndexChange = { _, selectIndexList, _, isFinish ->
                    if (isFinish) {
                        if (selectIndexList.isEmpty()) {
                            closeCurrentFragment()
                        } else {
                            val selectItem = menuItems[selectIndexList.first()]
                            // For example, when opened from SettingsActivity, currentMenuType is
                            // the settings label, so picking that tab again just closes the menu.
                            if (selectItem == currentMenuType) {
                                finish()
                            } else if (selectItem == MENU_MAIN) {
                                // Each navigation branch starts its target without extra flags and
                                // then finishes the menu.
                                startActivity(Intent(this@MenuActivity, MainActivity::class.java))
                                finish()
                            } else if (selectItem == MENU_GAME_LIBRARY) {
                                startActivity(
                                    Intent(
                                        this@MenuActivity,
                                        GameLibraryActivity::class.java
                                    )
                                )
                                finish()
                            } else if (selectItem == MENU_EMULATOR_MANAGER) {
                                startActivity(
                                    Intent(
                                        this@MenuActivity,
                                        EmulatorManagerListActivity::class.java
                                    )
                                )
                                finish()
                            } else if (selectItem == MENU_SETTINGS) {
                                startActivity(Intent(this@MenuActivity, SettingsActivity::class.java))
                                finish()
                            } else if (selectItem == MENU_DOWNLOAD_MANAGER) {
                                // The download page opens inside this activity, so the menu stays
                                // open.
                                showFragment(selectItem)
                            } else if (selectItem == MENU_TOUCH_MODE) {
                                // Passes false for the current index before the dialog opens, as
                                // onFragmentClosed does after hiding a fragment.
                                dslSelector.selector(currentItemIndex, false)
                                NormalUtil.showConfirmDialog(
                                    this@MenuActivity,
                                    this@MenuActivity.getString(R.string.emu_go_touch_mode_confirm),
                                    getString(R.string.text_confirm),
                                    {
                                        ModelUtil.switchMode(this@MenuActivity, false)
                                    },
                                    getString(R.string.cancel),
                                    null
                                )
                            } else if (selectItem == MENU_EXIT_APPLICATION) {
                                dslSelector.selector(currentItemIndex, false)
                                NormalUtil.showConfirmDialog(
                                    this@MenuActivity,
                                    this@MenuActivity.getString(R.string.emu_exit_app_confirm),
                                    getString(R.string.exit),
                                    {
                                        // All activities in the stack are finished first, and then
                                        // the process is ended with status 0.
                                        ActivityStack.finishAll()
                                        exitProcess(0)
                                    },
                                    getString(R.string.cancel),
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The select button closes the menu; every other key keeps the base handling.
     */
    override fun handleBottomMenuKey(keyCode: Int) {
        if (keyCode == KeyEvent.KEYCODE_BUTTON_SELECT) {
            finish()
        } else {
            super.handleBottomMenuKey(keyCode)
        }
    }

    /**
     * Removes the transition animation from every finish path in this class.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies when the window and views are
        // created.
        setTheme(R.style.AppTheme_Translucent)
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
    }

    private fun showFragment(type: String) {
        // An existing fragment is reused by tag. Only the download type can be created; any other
        // type with no existing fragment returns without a transaction.
        val fragment: Fragment = supportFragmentManager.findFragmentByTag(type) ?: run {
            if (type == MENU_DOWNLOAD_MANAGER) {
                DownloadFragment.createInstance()
            } else {
                null
            }
        } ?: return

        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_left,
            R.anim.slide_out_left
        )
        if (!fragment.isAdded) {
            transaction.add(R.id.fragmentContainerView, fragment, type)
        }
        transaction.show(fragment)
        // onFragmentOpened runs before the commit, but its posted callback runs afterwards, once
        // the fragment is shown.
        onFragmentOpened(fragment)
        // commitNow applies the add/show at once, so getCurrentFragment sees the fragment as soon
        // as this returns. The state-loss variant does not throw after state has been saved.
        transaction.commitNowAllowingStateLoss()
    }

    private fun onFragmentOpened(openedFragment: Fragment) {
        // Posting defers onShownInMenu to a later pass of the main thread, after the synchronous
        // commit in showFragment.
        mBinding.root.post {
            if (openedFragment is BaseHandheldFragment<*, *>) {
                openedFragment.onShownInMenu()
            }
        }

        if (openedFragment is DownloadFragment) {
            // The download fragment's menu pairs are spread into the vararg to replace the movable
            // menus until onFragmentClosed resets them.
            updateMovableMenusWithDefault(*openedFragment.getMenuPairs())
        }
    }

    /**
     * Returns focus and the tab state to the strip, and restores the default movable menus.
     */
    private fun onFragmentClosed(closedFragment: Fragment) {
        focusCurrentTab()
        mBinding.tabLayout.apply {
            dslSelector.selector(currentItemIndex, false)
        }
        resetMovableMenus()
    }

    fun focusCurrentTab() {
        mBinding.tabLayout.currentItemView?.requestFocus()
    }

    /**
     * The fragment is hidden, not removed, so a later showFragment finds it by tag and shows the
     * same instance. Nothing happens when no fragment is visible.
     */
    fun closeCurrentFragment() {
        getCurrentFragment()?.also {
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left)
                hide(it)
                commitNowAllowingStateLoss()
            }
            onFragmentClosed(it)
        }
    }
}

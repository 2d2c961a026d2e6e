/*
 * Shows a centered popup with four tabbed filter pages that are driven by game-controller buttons.
 * show() builds the XPopup, applies the caller's optional config last, and attaches a new dialog.
 * onCreate then fills the pager and puts focus on the tab row. In processKeyEvent, X refreshes the
 * visible page, Y dismisses the dialog and reports a filter change, and L1/R1 step through the
 * tabs. Focus moves from the dialog to the pager and then to the current page's default focus;
 * three of the pages get a callback that sends focus back to the tabs.
 */
package com.norvinor.market.handheld.ui.list

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldDialogListFilterBinding
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.extension.getCurrentFragment
import com.norvinor.market.handheld.ui.dialog.BaseHandheldCenterPopupView
import com.norvinor.market.handheld.util.KeyCodeMapper
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class ListFilterDialog(
    private val activity: AppCompatActivity,
    private val onChangedFilter: () -> Unit
) : BaseHandheldCenterPopupView(activity) {

    /**
     * Bound to popupImplView, so it must not be touched before the implementation layout is
     * inflated; its first use is in onCreate.
     */
    private val binding: HandheldDialogListFilterBinding by lazy {
        HandheldDialogListFilterBinding.bind(popupImplView)
    }

    /**
     * One lambda instance is shared by the three pages that need it, so they can hand focus back
     * to the tab row.
     */
    private val focusTabProvider: () -> Unit by lazy<() -> Unit> {
        { binding.tabLayout.requestFocus() }
    }

    /**
     * Only ACTION_DOWN events are handled, after the key code is normalized; ACTION_UP for the
     * same buttons and every other key fall through to super.
     */
    override fun processKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            when (KeyCodeMapper.normalizeKeyCode(keyCode)) {
                KeyEvent.KEYCODE_BUTTON_X -> {
                    refreshCurrentFragment()
                    return true
                }

                KeyEvent.KEYCODE_BUTTON_Y -> {
                    notifyFilterChanged()
                    return true
                }

                KeyEvent.KEYCODE_BUTTON_L1 -> {
                    // The shoulder buttons are the only tab navigation besides the tab row itself,
                    // because swiping in the pager is disabled.
                    binding.tabLayout.selectAdjacentTab(true)
                    return true
                }

                KeyEvent.KEYCODE_BUTTON_R1 -> {
                    binding.tabLayout.selectAdjacentTab(false)
                    return true
                }
                else -> {}
            }
        }
        return super.processKeyEvent(keyCode, event)
    }

    override fun getMaxWidth(): Int {
        // 0 leaves the popup without a maximum width.
        return 0
    }

    /**
     * If no popup height was configured (0), the dialog takes 80% of the available height; an
     * explicit height, or a null popupInfo, defers to super.
     */
    override fun getPopupHeightRatio(): Float? {
        return if (popupInfo?.popupHeight == 0) {
            0.8f
        } else {
            super.getPopupHeightRatio()
        }
    }

    /**
     * When the dialog gains focus, focus is passed to the pager, whose listener then forwards it
     * to the current page.
     */
    override fun onFocusChanged(hasFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(hasFocus, direction, previouslyFocusedRect)
        if (hasFocus) {
            binding.viewPager.requestFocus()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.handheld_dialog_list_filter
    }

    override fun onCreate() {
        super.onCreate()
        setupTabs()
        binding.tabLayout.requestFocus()
    }

    private fun setupTabs() {
        // The order of the titles must match the positions in createFragment, 0 to 3.
        val tabList = arrayOf("搜索", "默认", "常用", "标签")
        binding.viewPager.apply {

            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    val fragment = getCurrentFragment(activity.supportFragmentManager)
                    (fragment as? BaseHandheldFragment<*, *>)?.requestDefaultFocus()
                }
            }

            // A limit of 4 is at least the tab count, so every page stays created and keeps its
            // state while the user switches tabs.
            offscreenPageLimit = 4
            isUserInputEnabled = false
            // Pages live in the activity's fragment manager, which is why the current page is
            // looked up through activity.supportFragmentManager.
            adapter = object : FragmentStateAdapter(activity) {
                override fun getItemCount(): Int = tabList.size

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> ListFilterTabKeywordsFragment.createFragment()
                        1 -> ListFilterTabDefaultFragment.newInstance(focusTabProvider)
                        2 -> ListFilterTabNormalFragment.create(focusTabProvider)
                        3 -> ListFilterTabTagFragment.create(focusTabProvider)
                        else -> ListFilterTabKeywordsFragment.createFragment()
                    }
                }
            }
        }
        // Links the titles to the pager; this runs after the adapter is set.
        binding.tabLayout.setTitles(tabList, binding.viewPager)
    }

    /**
     * A page that does not implement Refreshable ignores the X button.
     */
    private fun refreshCurrentFragment() {
        // 只刷新当前Fragment
        val fragment = binding.viewPager.getCurrentFragment(activity.supportFragmentManager)
        (fragment as? Refreshable)?.refresh()
    }

    /**
     * onChangedFilter runs in dismissWith's completion callback, so the caller reacts only after
     * the popup has closed.
     */
    private fun notifyFilterChanged() {
        // 过滤条件已更改的回调交给弹窗的 q 执行
        dismissWith { onChangedFilter() }
    }

    companion object {
        fun show(
            activity: AppCompatActivity,
            customConfig: (XPopup.Builder.() -> Unit)?,
            onChangedFilter: () -> Unit
        ): BasePopupView  {
            // The width is 85% of the app width; customConfig runs after these defaults and can
            // override any of them.
            return XPopup.Builder(activity)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .autoDismiss(false)
                .popupWidth((XPopupUtils.getAppWidth(activity) * 0.85f).toInt())
                .apply { customConfig?.invoke(this) }
                .asCustom(ListFilterDialog(activity, onChangedFilter))
                .show()
        }
    }

}

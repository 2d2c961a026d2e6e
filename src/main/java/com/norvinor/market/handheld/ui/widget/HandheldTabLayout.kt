/*
 * A tab strip for D-pad use in which the layout itself holds focus and its tab views never do.
 * Left and right keys move the selection one tab at a time, and both ends consume the key. Tabs
 * are built from title and count pairs, either through a TabLayoutMediator tied to a ViewPager2 or
 * added directly when there is no pager. Each tab uses an inflated custom view. Its background,
 * text colour and boldness are recomputed whenever the tab is selected, unselected or reselected,
 * and when the layout's focus changes.
 */
package com.norvinor.market.handheld.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldItemMainTabBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.max
import kotlin.math.min

class HandheldTabLayout : TabLayout, TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * Each index matches a tab position, and the mediator callback reads it by position, so it
     * must be filled before the mediator attaches.
     */
    private val tabTitles: MutableList<Pair<String, Int?>> = ArrayList()

    private var tabLayoutMediator: TabLayoutMediator? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        isFocusable = true
        isFocusableInTouchMode = true
        // Blocking descendants keeps focus on the layout, so tab changes come from onKeyDown and
        // not from focus moving between tab views.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        tabRippleColor = null
    }

    private fun bindTab(tab: Tab, titlePair: Pair<String, Int?>) {
        // The pair is kept on the tab as its tag.
        tab.tag = titlePair
        val binding = HandheldItemMainTabBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        tab.customView = binding.root
        binding.tabTitleView.text = titlePair.first
        // A null or zero count hides the badge, a count of 150 shows "99+", and a count of 7 shows
        // "7".
        if (titlePair.second.run { this == null || this == 0 }) {
            binding.tabCountView.setGone()
        } else {
            binding.tabCountView.setVisible()
            titlePair.second?.let {
                if (it > 99) {
                    binding.tabCountView.text = "99+"
                } else {
                    binding.tabCountView.text = it.toString()
                }
            }
        }
        // A click on a tab view also requests focus for the layout through onClick.
        tab.view.setOnClickListener(this)
    }

    private fun bindTabAt(tab: Tab, position: Int) {
        bindTab(tab, tabTitles[position])
    }

    fun setTitles(titleArray: Array<String>, viewPager2: ViewPager2, clearOnTabSelectedListeners: Boolean = true) {
        // Plain titles become pairs with no count, so no badge is shown.
        val list = titleArray.map { it to null }
        setTabs(list, viewPager2, clearOnTabSelectedListeners)
    }

    fun setTabs(titleList: List<Pair<String, Int?>>, viewPager2: ViewPager2?, clearOnTabSelectedListeners: Boolean = true) {
        // The list is replaced before the new mediator is built, because its callback indexes into
        // tabTitles.
        tabTitles.clear()
        tabTitles.addAll(titleList)
        // The old mediator is detached before the tabs are removed, so it stops rebuilding tabs
        // from the pager.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        removeAllTabs()
        if (clearOnTabSelectedListeners) {
            clearOnTabSelectedListeners()
        }
        addOnTabSelectedListener(this)
        viewPager2?.let {
            // With autoRefresh true and smoothScroll false, the tabs follow adapter changes and
            // the pager jumps without scrolling.
            tabLayoutMediator = TabLayoutMediator(this, it, true, false) { tab, position ->
                bindTabAt(tab, position)
            }.apply { attach() }
        } ?: kotlin.run {
            tabTitles.forEach {
                val newTab = newTab()
                bindTab(newTab, it)
                addTab(newTab)
            }
        }
    }

    fun selectAdjacentTab(tryPrevious: Boolean) {
        // Selection is clamped to the ends: with 5 tabs, asking for the previous tab at 0 stays at
        // 0, and asking for the next tab at 4 stays at 4.
        val position = if (tryPrevious) max(0, selectedTabPosition - 1) else min(selectedTabPosition + 1, tabCount - 1)
        selectTabAt(position)
    }

    fun selectTabAt(position: Int, requestFocus: Boolean = true) {
        if (requestFocus) {
            // Focus is requested before selecting, so the style update triggered by the selection
            // sees the focused state.
            requestFocus()
        }
        selectTab(getTabAt(position))
    }

    private fun updateTabStyle(tab: Tab) {
        val customView = tab.customView
        // Binding throws if the custom view is not this tab layout, and then the style update is
        // skipped.
        var binding: HandheldItemMainTabBinding? = try {
            customView?.let {
                HandheldItemMainTabBinding.bind(it)
            }
        } catch (e: Exception) {
            null
        }
        binding?.let {
            val focused = isFocused
            val selected = tab.isSelected
            // A selected tab gets a background that is brighter when focused, and an unselected
            // tab gets colour 0.
            it.root.helper.setBackgroundColorNormal(
                if (selected) getColorCompat(it.root,
                    if (focused) R.color.color_on_background_handheld
                    else R.color.color_surface_unfocused_handheld
                ) else 0
            )
            it.tabTitleView.apply {
                setTextColor(
                    getColorCompat(
                        this, if (selected) {
                            // Selected text contrasts with that background, and unselected text
                            // uses the hint colour.
                            if (focused) R.color.color_background_handheld else R.color.color_on_background_handheld
                        } else R.color.color_hint_handheld
                    )
                )
                paint.isFakeBoldText = selected
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is added on attach and removed on detach.
        addOnTabSelectedListener(this)
    }

    override fun onClick(v: View?) {
        if (v is TabView) {
            requestFocusFromTouch()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnTabSelectedListener(this)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // The current tab is reselected without requesting focus, so onTabReselected restyles it
        // for the new focus state.
        selectTabAt(selectedTabPosition, false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The first and last tabs consume the key toward the outer edge, so nothing changes there.
        if (selectedTabPosition == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            return true
        } else if (selectedTabPosition == tabCount - 1 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return true
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            selectAdjacentTab(keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onTabReselected(tab: Tab) {
        updateTabStyle(tab)
    }

    override fun onTabSelected(tab: Tab) {
        updateTabStyle(tab)
    }

    override fun onTabUnselected(tab: Tab) {
        updateTabStyle(tab)
    }

}

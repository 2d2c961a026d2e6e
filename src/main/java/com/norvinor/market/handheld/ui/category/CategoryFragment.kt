/*
 * Drives a category screen whose recycler view is filled by a vlayout DelegateAdapter. The child
 * adapters come from the view model's adapters LiveData, and data is requested once in initData
 * and again whenever the error page is tapped. refreshTrigger rebinds the whole list, and
 * expandEvent rebinds only the tag grids, then may move the selection. Gamepad X resets the
 * selection and Y submits the filter; both arrive through handleKeyEvent, handleKeyCode and the
 * bottom menu bar.
 */
package com.norvinor.market.handheld.ui.category

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.view.updatePadding
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.HandheldFragmentCategoryBinding
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.base.TabFocusable
import com.norvinor.market.handheld.ui.widget.BottomMenuBar
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.createDelegateAdapter
import com.norvinor.market.handheld.util.KeyCodeMapper
import com.alibaba.android.vlayout.DelegateAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 分类页面
 */
class CategoryFragment : BaseHandheldFragment<CategoryViewModel, HandheldFragmentCategoryBinding>() {

    /**
     * Null until initViews creates it from the recycler view; until then, each observer call on it
     * is skipped by the safe calls.
     */
    private var delegateAdapter: DelegateAdapter? = null

    override fun initViews(savedInstanceState: Bundle?) {
        val root = binding.root

        // Every intercepted focus move is consumed by returning true. Only an upward move goes
        // somewhere: to the activity's tab bar, and only when the activity is a TabFocusable.
        root.focusInterceptHelper?.setFocusInterceptor { _, direction ->
            if (direction == View.FOCUS_UP && activity is TabFocusable) {
                (activity as TabFocusable).focusTab()
            }
            true
        }

        // 错误状态点击监听
        root.setOnPageErrorClickListener {
            // Uses the same argument as initData, so a retry repeats the first request.
            viewModel?.loadData(6)
        }

        delegateAdapter =
            binding.recyclerView.createDelegateAdapter()
    }

    override fun initData() {
        viewModel?.loadData(6)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initDataObserver() {
        viewModel?.adapters?.observe(this) {
            // A null or empty list is ignored, so the adapters already shown stay in place instead
            // of the list being cleared.
            val adapters = it ?: return@observe
            if (adapters.isEmpty()) {
                return@observe
            }
            delegateAdapter?.setAdapters(adapters)
        }
        viewModel?.refreshTrigger?.observe(this) {
            // The emitted value is not read; any emission rebinds every child adapter.
            delegateAdapter?.notifyDataSetChanged()
        }
        // The event is a pair whose first value is a position and whose second is a flag. Only
        // CategoryTagAdapter children are notified, so each re-reads its expand status in
        // getItemCount.
        viewModel?.expandEvent?.observe(this) {
            delegateAdapter?.let { delegateAdapter ->
                for (i in 0 until delegateAdapter.adaptersCount) {
                    (delegateAdapter.findAdapterByIndex(i) as? CategoryTagAdapter)?.notifyDataSetChanged()
                }
            }
            // With the flag false, for example (12, false), position 12 is selected and focus is
            // refreshed; with the flag true, focus stays where it is.
            if (!it.second) {
                binding.recyclerView.setSelectedPosition(it.first)
                binding.recyclerView.refreshFocus()
            }
        }
    }

    override fun initEventObserver() {}

    override fun initWidgetClick() {}

    /**
     * The first value pairs X and Y with their labels. The block registers this fragment as the
     * click listener of both menu views.
     */
    override fun getMenuPairsWithAction(): Pair<Array<Pair<Int, String>>, BottomMenuBar.() -> Unit> =
        Pair(
            arrayOf(
                KeyEvent.KEYCODE_BUTTON_X to "重置",
                KeyEvent.KEYCODE_BUTTON_Y to "确定筛选"
            ),
            {
                this.findMenuView(KeyEvent.KEYCODE_BUTTON_X)
                    ?.setOnMenuClickListener(this@CategoryFragment)
                this.findMenuView(KeyEvent.KEYCODE_BUTTON_Y)
                    ?.setOnMenuClickListener(this@CategoryFragment)
            }
        )

    /**
     * Only ACTION_DOWN is handled, after the key code is normalized. Y consumes the event only
     * when a context exists; otherwise, and for key-up or other keys, it falls through to super.
     */
    override fun handleKeyEvent(event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            when (KeyCodeMapper.normalizeKeyCode(event.keyCode)) {
                KeyEvent.KEYCODE_BUTTON_X -> {
                    viewModel?.resetSelection()
                    return true
                }

                KeyEvent.KEYCODE_BUTTON_Y -> {
                    val context = this.context
                    if (context != null) {
                        viewModel?.submitFilter(context)
                        return true
                    }
                }
            }
        }
        return super.handleKeyEvent(event)
    }

    /**
     * Unlike handleKeyEvent, super always runs first and the code is not normalized. The same X
     * and Y actions follow.
     */
    override fun handleKeyCode(keyCode: Int) {
        super.handleKeyCode(keyCode)
        when (keyCode) {
            KeyEvent.KEYCODE_BUTTON_X -> {
                viewModel?.resetSelection()
            }

            KeyEvent.KEYCODE_BUTTON_Y -> {
                this.context?.let { context ->
                    viewModel?.submitFilter(context)
                }
            }
        }
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return binding.root
    }

    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        fitHorizontal: Int
    ) {
        super.onWindowInsetsChanged(left, top, right, bottom, fitHorizontal)
        // Only left and right padding are set, both to fitHorizontal; top and bottom padding are
        // left unchanged.
        binding.root.updatePadding(
            left = fitHorizontal,
            right = fitHorizontal
        )
    }

    /**
     * The recycler view receives focus when no other target is available.
     */
    override fun getFallbackFocusView(): View = binding.recyclerView

    companion object {
        fun newInstance(): CategoryFragment {
            return CategoryFragment()
        }
    }

}

/*
 * Shows a horizontally laid-out list of module styles inside a swipe-refresh pager, fed by the
 * styles LiveData of ModuleTestViewModel. Both initData and pull-to-refresh call resetStyles, and
 * the observer hands each emitted list to ModuleAdapter through setMixData. The item decoration
 * asks the adapter, position by position, whether to draw, so decoration and adapter read the same
 * data. onResume sets the title bar's right icon from the current dark-mode state. Launcher.start
 * opens ContainerActivity and passes this class's canonical name under the key "fragment".
 */
package com.norvinor.market.main.ui.module

import android.content.Context
import android.os.Bundle
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.base.adapter.BaseMixAdapter
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.disableNightModeSetting
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.isDarkMode
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.core.widget.decoration.ItemDecorationListener
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.AbcLayoutTitleListWithSwipeBinding
import com.norvinor.market.main.ui.module.adapter.ModuleAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import ui.titlebar.TitleBarHelper

/**
 * 模块化测试碎片
 */
class ModuleTestFragment : BaseFragment<ModuleTestViewModel, AbcLayoutTitleListWithSwipeBinding>() {

    /**
     * Lazy, so one adapter instance is shared by the decoration listener, getPagerAdapter, the
     * data observer and the binding in initViews.
     */
    private val mModuleAdapter: ModuleAdapter by lazy { ModuleAdapter() }
    private val mTitleBarCompatHelper: TitleBarHelper by lazy { TitleBarHelper(this) }

    override fun getPagerLayout(): SwipeRefreshPagerLayout = binding.swipeRefreshPagerLayout

    override fun initViews(savedInstanceState: Bundle?) {
        mTitleBarCompatHelper.updateTitle("模块化测试", false)
        getPagerLayout().setEnabled(true)
        binding.recyclerView.setHorizontalLayout()
        binding.recyclerView.setupOffsetDecoration {
            setMainStartEdgeSpaceRes(R.dimen.dp_15)
            setMainEndEdgeSpaceRes(R.dimen.dp_30)
            setMainAxisSpaceRes(R.dimen.dp_10)
            setStartColorRes(R.color.orange_fab91e)
            setEndColorRes(R.color.green_22ca65)
            setPaddingRes(R.dimen.dp_15)
            setShowDividers(7)
            setListener(object : ItemDecorationListener {
                override fun isDecorated(position: Int): Boolean {
                    // Positions whose divide-space type is SPACE_NONE get no decoration; the
                    // adapter is queried at draw time, so the answer follows whatever data
                    // setMixData last installed.
                    return mModuleAdapter.getDivideSpaceType(position) != BaseMixAdapter.MixDivideSpaceType.SPACE_NONE
                }
            })
        }
        // The adapter is bound only after the layout and decoration are configured, so the first
        // bound items are laid out with those settings.
        mModuleAdapter.bindToRecyclerView(binding.recyclerView)
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *> {
        return mModuleAdapter
    }

    override fun initDataObserver() {
        // Null or empty data clears the list; anything else replaces what the adapter
        // already holds.
        viewModel?.styles?.observe(this) { data ->
            if (data == null || data.isEmpty()) {
                mModuleAdapter.setMixData(null)
            } else {
                mModuleAdapter.setMixData(data)
            }
        }
    }

    override fun initEventObserver() {
        // 无事件观察者需要重写项
    }

    override fun initWidgetClick() {
        // Refresh uses the same resetStyles call as initData, so the first load and a refresh
        // follow one path.
        binding.swipeRefreshPagerLayout.setOnRefreshListener {
            viewModel?.resetStyles()
        }
    }

    override fun onResume() {
        super.onResume()
        mTitleBarCompatHelper.apply {
            // icon_day is shown while dark mode is on and icon_night otherwise.
            val nightModeRes = if (isDarkMode()) R.drawable.icon_day else R.drawable.icon_night
            setRightView1Icon(nightModeRes)
            // Set in onResume rather than initViews, so the icon is checked again each time the
            // fragment resumes; the clicked view is ignored and only disableNightModeSetting runs.
            setRightView1ClickListener { v ->
                disableNightModeSetting()
            }
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        viewModel?.resetStyles()
    }

    companion object Launcher {

        /**
         * 启动模块测试Activity
         */
        fun start(context: Context) {
            ActivityMessenger.startActivity(
                context,
                ContainerActivity::class.java,
                "fragment" to ModuleTestFragment::class.java.canonicalName
            )
        }
    }
}

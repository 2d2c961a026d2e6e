/*
 * Shows emulator search results in a paged list, filtered by a row of type tabs built from the
 * stored emulators, with an "all" tab of type 0 placed first. Each tab's custom view wraps a
 * checkbox whose tag holds the type id. Selecting a tab with a new type stores it in emuType and
 * reloads from the first page. Observed pager data replaces the list on the first page and appends
 * on later pages, and whether another page exists turns load-more on or off.
 */
package com.norvinor.market.main.ui.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.SearchFragmentSearchContentGamePagerBinding
import com.norvinor.market.ext.isVisible
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.data.EmulatorSharePreference
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.ruffian.library.widget.RCheckBox

/**
 * 搜索结果---Tab 之 模拟器
 */
class SearchResultTabEmulatorFragment :
    SearchResultTabAbstractFragment<SearchResultTabEmulatorViewModel, SearchFragmentSearchContentGamePagerBinding>() {

    companion object {
        fun newInstance(searchKey: String): SearchResultTabEmulatorFragment {
            return SearchResultTabEmulatorFragment().apply {
                arguments = Bundle().apply {
                    this.putString("KEY", searchKey)
                }
            }
        }
    }

    /**
     * Created in initViews. Until then, the observer and the load-more setup use safe calls and do
     * nothing.
     */
    private var adapter: ModuleStyleListItemAdapter? = null

    /**
     * Sent with every load. It starts at 0, which matches the "全部" tab.
     */
    private var emuType: Int = 0

    override fun getPagerLayout(): SwipeRefreshPagerLayout = mBinding.swipeRefreshPagerLayout

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.apply {
            swipeRefreshPagerLayout.isEnabled = true
            recyclerView.setVerticalLayout()
            adapter = ModuleStyleListItemAdapter(root.context)
            adapter!!.bindToRecyclerView(recyclerView)
        }
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = adapter

    override fun initDataObserver() {
        viewModel?.pagerLiveData?.observe(this@SearchResultTabEmulatorFragment) {
            adapter?.apply {
                // A later page whose data is null appends nothing.
                if (it.isFirstPage) {
                    setNewData(it.data)
                } else {
                    it.data?.let { data -> addData(data) }
                }

                // When no page follows, load-more is disabled, and the true argument asks the
                // adapter to hide its end footer.
                if (it.hasNextPage()) {
                    setEnableLoadMore(true)
                    loadMoreComplete()
                } else {
                    setEnableLoadMore(false)
                    loadMoreEnd(true)
                }
            }
        }
    }

    override fun initEventObserver() {
    }

    override fun initWidgetClick() {
        mBinding.apply {
            swipeRefreshPagerLayout.setOnRefreshListener {
                refreshData()
            }

            adapter?.setOnLoadMoreListener({
                // Passes false, so the view model keeps its page position and continues the
                // current key and type.
                viewModel?.loadData(false, searchKey, emuType)
            }, recyclerView)
        }
    }

    override fun initData() {
        updateType()

        // 默认选中第一个
        mBinding.typeTabLayout.getTabAt(0)?.select()

    }

    override fun refreshData() {
        viewModel?.loadData(true, searchKey, emuType)
    }

    /**
     * 首次调用时添加标签，并监听标签切换
     */
    private fun updateType() {
        // Tabs are added only on the first call, but setupTabs runs on every call.
        if (mBinding.typeTabLayout.tabCount == 0) {
            // 添加模拟器标签
            addEmulatorTabs()
        }
        setupTabs()
    }

    /**
     * 添加模拟器标签
     */
    private fun addEmulatorTabs() {
        mBinding.typeTabLayout.setVisible()

        val emulatorList = EmulatorSharePreference.getEmulators()
        // The "全部" tab with type 0 comes first, then each stored emulator in list order. For
        // example, two emulators give three tabs at indices 0 to 2.
        val tabs = buildList {
            add(Pair("全部", 0))
            emulatorList.forEach { add(Pair(it.emuName, it.emuType)) }
        }

        tabs.forEachIndexed { index, pair ->
            mBinding.typeTabLayout.addTab(mBinding.typeTabLayout.newTab().apply {
                // isLast requires index > 0, so a lone "全部" tab (no emulators) counts only as
                // first: it gets 15dp start padding and 5dp end padding.
                customView = buildChildrenView(
                    pair = pair,
                    isFirst = index == 0,
                    isLast = index > 0 && index == tabs.lastIndex
                )
            })
        }

        // 调整 Margin
        mBinding.recyclerView.setupOffsetDecoration {
            // The list gets no leading gap when the tab row is visible, and 15dp otherwise.
            setMainAxisStartEdgeSpace(if (mBinding.typeTabLayout.isVisible()) 0 else getDimensionSize(R.dimen.dp_15))
        }
    }

    /**
     * 构建标签样式
     *
     * @param pair 数据（名称，类型ID）
     * @param isFirst 是否为第一个
     * @param isLast 是否为最后一个
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun buildChildrenView(
        pair: Pair<String, Int>,
        isFirst: Boolean,
        isLast: Boolean
    ): FrameLayout {
        // Padding is 15dp on the outer edge of the first and last tabs and 5dp elsewhere, so
        // neighbouring checkboxes sit 10dp apart.
        val frameLayout = FrameLayout(mBinding.root.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val edgeValue = this@SearchResultTabEmulatorFragment.getDimensionSize(R.dimen.dp_5)
            setPadding(
                if (isFirst) this@SearchResultTabEmulatorFragment.getDimensionSize(R.dimen.dp_15) else edgeValue,
                0,
                if (isLast) this@SearchResultTabEmulatorFragment.getDimensionSize(R.dimen.dp_15) else edgeValue,
                0
            )
        }
        val checkBox = RCheckBox(frameLayout.context).apply {
            // The checkbox does not take clicks itself, so its checked state changes only through
            // onTabChanged.
            isClickable = false
            buttonDrawable = null
            text = pair.first
            // The type id is stored as a string, and onTabChanged parses it back with toIntOrNull.
            tag = pair.second.toString()
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this@SearchResultTabEmulatorFragment.getDimensionFloat(R.dimen.textSizeBodyMedium)
            )
            gravity = Gravity.CENTER
            setPadding(
                this@SearchResultTabEmulatorFragment.getDimensionSize(R.dimen.dp_7),
                0, this@SearchResultTabEmulatorFragment.getDimensionSize(R.dimen.dp_7),
                0
            )
            // The separate normal and checked colours make the checked state the visible marker of
            // the selected tab.
            helper.apply {
                setBackgroundColorNormal(getColorCompat(R.color.color_surface))
                setBackgroundColorChecked(getColorCompat(R.color.color_filter_on))
                setTextColorNormal(getColorCompat(R.color.color_on_surface))
                setTextColorChecked(getColorCompat(R.color.color_on_primary))
                setCornerRadius(getDimensionFloat(R.dimen.dp_5))
            }
        }
        frameLayout.addView(checkBox, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            getDimensionSize(R.dimen.dp_27)
        ).apply {
            gravity = Gravity.CENTER
        })

        return frameLayout
    }

    /**
     * 标签切换回调
     */
    private fun onTabChanged(tab: TabLayout.Tab) {
        // Any failed cast or parse returns early, so a tab without this exact view structure is
        // ignored.
        val frameLayout = tab.customView as? FrameLayout ?: return
        val checkBox = frameLayout.getChildAt(0).let { it as? RCheckBox } ?: return
        val type = (checkBox.tag as? String)?.toIntOrNull() ?: return
        // Selected, unselected and reselected events all arrive here, and isSelected decides
        // whether the checkbox is checked or cleared.
        if (tab.isSelected) {
            checkBox.isChecked = true
            // Only a change of type triggers a reload. For example, when initData selects tab 0
            // while emuType is already 0, the checkbox is checked but nothing is loaded.
            if (emuType != type) {
                emuType = type
                // The tabs already exist at this point, so this call only runs setupTabs.
                updateType()
                // 刷新数据
                refreshData()
            }
        } else {
            checkBox.isChecked = false
        }
    }

    /**
     * 处理标签切换
     */
    private fun setupTabs() {
        // All three callbacks forward to onTabChanged, which reads the tab's own selected state.
        mBinding.typeTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply { onTabChanged(this) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.apply { onTabChanged(this) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.apply { onTabChanged(this) }
            }

        })
    }

}

/*
 * Shows topic search results as a paged list, with an optional two-tab type filter above it.
 * initData builds the tabs through updateType and selects one; the tab listener turns that
 * selection into typeId, and each load here, from a tab change, pull-to-refresh or load-more,
 * sends searchKey and typeId to the view model. The result observer replaces or appends adapter
 * data and sets the load-more state from whether another page exists. typeId is the only filter
 * state and starts at 0, the first tab's id.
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
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.SearchFragmentSearchContentGamePagerBinding
import com.norvinor.market.ext.isVisible
import com.norvinor.market.ui.adapter.SearchResultUiTopicListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.ruffian.library.widget.RCheckBox

class SearchResultTabTopicFragment :
    SearchResultTabAbstractFragment<SearchResultTabTopicViewModel, SearchFragmentSearchContentGamePagerBinding>() {

    private var adapter: SearchResultUiTopicListAdapter? = null
    /**
     * Type id sent with each request; it starts equal to the first tab's id 0, so selecting that
     * tab while typeId is still 0 triggers no reload.
     */
    private var typeId: Int = 0

    companion object {
        /**
         * Packs the three values into the arguments bundle, which Android keeps across fragment
         * recreation.
         */
        fun newInstance(searchKey: String, sessionId: Int, sessionName: String?): SearchResultTabTopicFragment {
            return SearchResultTabTopicFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY", searchKey)
                    putInt("SESSION_ID", sessionId)
                    putString("SESSION_NAME", sessionName)
                }
            }
        }
    }

    /**
     * Builds one tab view: a FrameLayout padded 15dp on the outer edge of the first and last tabs
     * and 5dp elsewhere, holding a centred 27dp-high checkbox used only as a styled label. With
     * the two tabs built here, the first gets 15 start and 5 end, the second 5 start and 15 end,
     * leaving 10dp between them.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun buildChildrenView(
        pair: Pair<String, Int>,
        isFirst: Boolean,
        isLast: Boolean
    ): FrameLayout {
        val context = mBinding.root.context
        val contentView = FrameLayout(context)
        contentView.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.MATCH_PARENT)
        val spaceWidth = getDimensionSize(R.dimen.dp_5)
        val startSpaceWidth = if (isFirst) {
            getDimensionSize(R.dimen.dp_15)
        } else {
            spaceWidth
        }
        val endSpaceWidth = if (isLast) {
            getDimensionSize(R.dimen.dp_15)
        } else {
            spaceWidth
        }
        contentView.setPadding(startSpaceWidth, 0, endSpaceWidth, 0)
        val box = RCheckBox(context)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            getDimensionSize(R.dimen.dp_27)
        )
        layoutParams.gravity = Gravity.CENTER
        contentView.addView(box, layoutParams)
        // Not clickable, so touches reach the tab itself and only onTypeTabChanged changes the
        // checked state.
        box.isClickable = false
        box.buttonDrawable = null
        box.text = pair.first
        // tag 记录该 Tab 对应的类型 id
        box.tag = pair.second.toString()
        box.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionFloat(R.dimen.textSizeBodyMedium))
        box.gravity = Gravity.CENTER
        val padding = getDimensionSize(R.dimen.dp_7)
        box.setPadding(padding, 0, padding, 0)
        box.helper.apply {
            backgroundColorNormal = getColorCompat(R.color.color_surface)
            backgroundColorChecked = getColorCompat(R.color.color_filter_on)
            textColorNormal = getColorCompat(R.color.color_on_surface)
            textColorChecked = getColorCompat(R.color.color_on_primary)
            cornerRadius = getDimensionFloat(R.dimen.dp_5)
        }
        return contentView
    }

    /**
     * The bar is shown only with a non-zero sessionId and a non-empty sessionName; it then holds
     * the first tab with id 0 and a second tab labelled sessionName that carries sessionId.
     */
    private fun addTypeTabs() {
        val typeName = sessionName
        if (sessionId == 0 || typeName.isNullOrEmpty()) {
            mBinding.typeTabLayout.setGone()
            return
        }
        mBinding.typeTabLayout.setVisible()
        mBinding.typeTabLayout.addTab(
            mBinding.typeTabLayout.newTab()
                .setCustomView(buildChildrenView(Pair("全部", 0), true, false))
        )
        mBinding.typeTabLayout.addTab(
            mBinding.typeTabLayout.newTab()
                .setCustomView(buildChildrenView(Pair(typeName, sessionId), false, true))
        )
    }

    private fun onTypeTabChanged(tab: TabLayout.Tab) {
        // Any tab whose view does not match the layout from buildChildrenView is ignored.
        val view = tab.customView as? FrameLayout ?: return
        val box = view.getChildAt(0) as? RCheckBox ?: return
        val tag = box.tag as? String ?: return
        val intTag = tag.toIntOrNull() ?: return
        if (tab.isSelected) {
            box.isChecked = true
            // 切换 TabLayout Tab 需要判断当前选择的值和之前是否一样
            if (typeId != intTag) {
                typeId = intTag
                updateType()
                refreshData()
            }
        } else {
            // Unchecking unselected tabs leaves the checked colours on the selected tab alone.
            box.isChecked = false
        }
    }

    private fun updateType() {
        // Tabs and list spacing are set up only while the bar is still empty; with tabs visible
        // the list gets no extra start space, otherwise 15dp.
        if (mBinding.typeTabLayout.tabCount == 0) {
            addTypeTabs()
            val recyclerView = mBinding.recyclerView
            recyclerView.setupOffsetDecoration {
                setMainAxisStartEdgeSpace(
                    if (mBinding.typeTabLayout.isVisible()) 0 else getDimensionSize(R.dimen.dp_15))
            }
        }
        // Selection, reselection and unselection all go to onTypeTabChanged, which tells them
        // apart by tab.isSelected.
        mBinding.typeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab ?: return
                onTypeTabChanged(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                onTypeTabChanged(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                onTypeTabChanged(tab)
            }
        })
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshPagerLayout
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.swipeRefreshPagerLayout.setEnabled(true)
        mBinding.recyclerView.setVerticalLayout()
        adapter = SearchResultUiTopicListAdapter()
        adapter?.bindToRecyclerView(mBinding.recyclerView)
    }

    override fun refreshData() {
        // isRefresh true makes the view model restart at page 1 and drop replies to older
        // requests.
        viewModel?.loadData(true, searchKey, typeId)
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return adapter
    }

    override fun initDataObserver() {
        viewModel?.getResultLiveData()?.observe(this) {
            adapter?.apply {
                // A first page replaces the list; later pages are appended, and a null data list
                // adds nothing.
                if (it.isFirstPage) {
                    setNewData(it.data)
                } else {
                    it.data?.let { newData ->
                        addData(newData)
                    }
                }
                // With another page the adapter stays ready for load-more; otherwise load-more is
                // switched off and loadMoreEnd(true) ends paging for this result set.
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
        // 下拉刷新
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener {
            refreshData()
        }
        adapter?.setOnLoadMoreListener({
            // Passing false keeps the view model's page counter unless the key or type changed.
            viewModel?.loadData(false, searchKey, typeId)
        }, mBinding.recyclerView)
    }

    override fun initData() {
        updateType()
        // With two tabs the type tab at index 1 is selected first, so typeId becomes the non-zero
        // sessionId and the first load is filtered by it.
        if (mBinding.typeTabLayout.tabCount > 1) {
            mBinding.typeTabLayout.getTabAt(1)?.select()
        } else {
            mBinding.typeTabLayout.getTabAt(0)?.select()
        }
    }
}

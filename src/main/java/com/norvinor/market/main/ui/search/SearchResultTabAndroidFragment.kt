/*
 * Shows search results for a keyword as a paged list of module items, filtered by a row of type
 * tabs. initViews creates the adapter, initWidgetClick wires pull-to-refresh and load-more to the
 * view model, and initDataObserver feeds each posted page into the adapter. selectedType is shared
 * by the tab row and every load call, so picking a tab rebuilds the tabs and reloads from the
 * first page. The adapter must exist before initWidgetClick runs, because the load-more listener
 * is set through a null-safe call.
 */
package com.norvinor.market.main.ui.search

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.view.children
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.ItemSearchResultAndroidP2rlvRBinding
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ruffian.library.widget.RCheckBox

class SearchResultTabAndroidFragment :
    SearchResultTabAbstractFragment<SearchResultTabAndroidViewModel, ItemSearchResultAndroidP2rlvRBinding>() {

    companion object {
        fun newInstance(searchKey: String): SearchResultTabAndroidFragment {
            return SearchResultTabAndroidFragment().apply {
                arguments = Bundle().apply {
                    // The keyword travels in the fragment arguments under "KEY".
                    putString("KEY", searchKey)
                }
            }
        }
    }

    private var moduleAdapter: ModuleStyleListItemAdapter? = null
    /**
     * Starts at 0, so the tab whose tag reads "0" is checked on first display.
     */
    private var selectedType: Int = 0

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return binding.swipeRefreshPagerLayout
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.swipeRefreshPagerLayout.isEnabled = true
        binding.recyclerView.apply {
            setHorizontalLayout()
            setupOffsetDecoration {

            }
        }
        moduleAdapter = ModuleStyleListItemAdapter(binding.root.context)
        moduleAdapter!!.bindToRecyclerView(binding.recyclerView)
    }

    override fun refreshData() {
        // Passing true makes the view model start again at page 1 with the current type.
        viewModel?.loadSearchResults(true, searchKey, selectedType)
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return moduleAdapter
    }

    override fun initDataObserver() {
        viewModel?.pagerLiveData?.observe(this) { entity ->
            moduleAdapter?.let { adapter ->
                if (entity.isFirstPage) {
                    adapter.setNewData(entity.data)
                } else {
                    entity.data?.let(adapter::addData)
                }
                if (entity.hasNextPage()) {
                    adapter.setEnableLoadMore(true)
                    adapter.loadMoreComplete()
                } else {
                    adapter.setEnableLoadMore(false)
                    adapter.loadMoreEnd(true)
                }
            }
        }
    }

    override fun initEventObserver() {

    }

    override fun initWidgetClick() {
        binding.swipeRefreshPagerLayout.setOnRefreshListener {
            refreshData()
        }

        moduleAdapter?.setOnLoadMoreListener({
            // Passing false keeps the view model's page counter, so each load-more asks for the
            // next page.
            viewModel?.loadSearchResults(false, searchKey, selectedType)
        }, binding.recyclerView)
    }

    override fun initData() {
        updateTypeTabs()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun updateTypeTabs() {
        // Tabs are matched by an integer string in their tag; children that are not RCheckBox, or
        // whose tag does not parse, are skipped.
        binding.llTypeContent.children
            .forEachIndexed { index, view ->
                if (view is RCheckBox) {
                    val intValue = (view.tag as? String)?.toIntOrNull() ?: return@forEachIndexed
                    if (intValue == selectedType) {
                        // the selected tab swallows touches so it cannot be unchecked
                        view.isChecked = true
                        view.setOnTouchListener { _, _ -> true }
                        // Posted so the scroll runs after layout, when view.left holds the tab's
                        // real position.
                        binding.hsvType.post {
                            binding.hsvType.scrollTo(view.left, 0)
                        }
                    } else {
                        view.isChecked = false
                        // Restores normal touch handling on a tab that was selected before.
                        view.setOnTouchListener { v, event ->
                            false
                        }
                        view.setOnCheckedChangeListener { buttonView, isChecked ->
                            if (buttonView.isPressed) {
                                selectedType = intValue
                                updateTypeTabs()
                                refreshData()
                            }
                        }
                    }
                }
            }
    }

}

/*
 * Shows the default search page as a vertical list of keyword groups (history, recommended, hot)
 * fed by SearchDefaultViewModel. initData asks the view model to load, and each map it posts on
 * hotLiveData goes to the group adapter in full. The host wires two callbacks: hintCallback
 * receives each new search hint, and searchCallback receives a tapped keyword. Clearing history
 * wipes the stored record and drops that group from the adapter, while refreshHistory reloads so
 * newly stored history shows again.
 */
package com.norvinor.market.main.ui.search

import android.os.Bundle
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.SearchFragmentDefaultBinding
import com.norvinor.market.main.adapter.SearchDefaultGroupAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import app.activities.AppSettings

class SearchDefaultFragment : BaseFragment<SearchDefaultViewModel, SearchFragmentDefaultBinding>() {

    /**
     * Null until the host calls setSearchCallback, so keyword taps before that are dropped by the
     * safe call.
     */
    private var searchCallback: ((String) -> Unit)? = null

    /**
     * Hints posted before setHintCallback is called are dropped, though a later observer
     * notification can still deliver the latest one.
     */
    private var hintCallback: ((String) -> Unit)? = null

    private val groupAdapter: SearchDefaultGroupAdapter by lazy { SearchDefaultGroupAdapter() }

    override fun getPagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val searchDefaultRecyclerView = binding.searchDefaultRecyclerView
        searchDefaultRecyclerView.setVerticalLayout()
        // Puts 15dp around the list edges and between groups.
        searchDefaultRecyclerView.setupOffsetDecoration {
            setMainEdgeSpaceAllRes(R.dimen.dp_15)
            setMainAxisSpaceRes(R.dimen.dp_15)
        }
        groupAdapter.bindToRecyclerView(searchDefaultRecyclerView)
    }

    fun setHintCallback(callback: (String) -> Unit) {
        this.hintCallback = callback
    }

    /** Reloads the groups, so the stored history shows again. */
    fun refreshHistory() {
        viewModel?.loadData()
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    fun setSearchCallback(search: (String) -> Unit) {
        this.searchCallback = search
    }

    override fun initDataObserver() {
        viewModel?.hintLiveData?.observe(this) { hintCallback?.invoke(it) }
        viewModel?.hotLiveData?.observe(this) {
            groupAdapter.setGroupedHotData(it)
        }
    }

    override fun initEventObserver() {

    }

    override fun initWidgetClick() {
        groupAdapter.setOnClearClickListener {
            // The stored record is cleared first, so a later loadData reads no history even if the
            // removal below throws and is only logged.
            try {
                AppSettings.setHistoryRecord("")
                val indexOf = groupAdapter.data.indexOf(SearchDefaultType.HISTORY.ordinal)
                groupAdapter.remove(indexOf)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        groupAdapter.setOnKeyClickListener {
            searchCallback?.invoke(it)
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        viewModel?.loadData()
    }

}

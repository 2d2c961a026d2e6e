/*
 * Shows search hints as one vertical list: matching apps form a nested list in the header, and the
 * rows below it hold search options and history matches. The search method stores the key and
 * emulator flag, then asks the view model to load both parts. Observers then feed the module
 * results into the header and the domain results into the adapter. Clicking a row passes its
 * domain to the callback registered by the host.
 */
package com.norvinor.market.main.ui.search

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.SearchFragmentHintBinding
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.adapter.SearchHintDomainAdapter
import com.norvinor.market.main.model.ModuleItemModel
import com.chad.library.adapter.base.BaseQuickAdapter
import hint.SearchDomain

/**
 * 搜索提示Fragment
 * 负责显示搜索的提示信息，包括应用列表推荐和域名列表
 */
class SearchHintFragment : BaseFragment<SearchHintViewModel, SearchFragmentHintBinding>() {
    /**
     * The key and flag are kept so that initData can repeat the last search. domainCallback stays
     * null until setDomainCallback is called, and clicks made before then are ignored.
     */
    private var searchKey: String? = null
    private var searchByEmulator: Boolean = false
    private var domainCallback: ((SearchDomain) -> Unit)? = null
    
    private val mHintAdapter: SearchHintDomainAdapter by lazy {
        SearchHintDomainAdapter()
    }
    
    /**
     * 更新模块头部视图
     */
    private fun updateModuleHeader(modelList: List<ModuleItemModel>?) {
        // A null or empty result clears every header view, so apps from an earlier search do not
        // stay above the new rows.
        if (modelList == null || modelList.isEmpty()) {
            val header: ViewGroup = mHintAdapter.headerLayout
            for (i in 0 until header.childCount) {
                mHintAdapter.removeHeaderView(header.getChildAt(i))
            }
            binding.recyclerView.scrollToPosition(0)
            return
        }
        // Nested scrolling is turned off so that the outer list alone scrolls the header's app
        // list together with the rows.
        val recyclerView = RecyclerView(binding.recyclerView.context).apply {
            isNestedScrollingEnabled = false
            setVerticalLayout()
        }
        ModuleStyleListItemAdapter(recyclerView.context).apply {
            bindToRecyclerView(recyclerView)
        }.setNewData(modelList)
        // The header is rebuilt from a fresh RecyclerView on every non-empty result, and the view
        // jumps back to the top so the new apps are visible.
        mHintAdapter.setHeaderView(recyclerView)
        binding.recyclerView.scrollToPosition(0)
    }
    
    override fun getPagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }
    
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }
    
    override fun onRestoreState(savedInstanceState: Bundle?) {
    }
    
    override fun initViews(savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            setVerticalLayout()
            setupOffsetDecoration{
                setMainAxisSpaceRes(R.dimen.dp_1)
                setStartColorRes(R.color.color_divide)
                setDividerSizeRes(R.dimen.dp_1)
            }
        }
        // The hint adapter is bound only after the layout and divider are set, so its rows use
        // this configuration.
        mHintAdapter.bindToRecyclerView(binding.recyclerView)
    }
    
    override fun initData() {
        viewModel?.search(searchKey, searchByEmulator)
    }
    
    override fun initDataObserver() {
        // 观察模块数据
        viewModel?.modules?.observe(this) { modelList ->
            updateModuleHeader(modelList)
        }
        
        // 观察域名列表数据
        viewModel?.domains?.observe(this) { domains ->
            mHintAdapter.setNewData(domains)
        }
    }

    override fun initEventObserver() {
    }

    override fun initWidgetClick() {
        mHintAdapter.setDomainClickListener { domain ->
            domainCallback?.invoke(domain)
        }
    }
    
    /**
     * 设置搜索关键词
     */
    fun search(key: String?, isSearchByEmulator: Boolean) {
        this.searchKey = key
        this.searchByEmulator = isSearchByEmulator
        // If viewModel is still null, this call does nothing, but the stored key and flag remain
        // for the next initData call.
        initData()
    }
    
    /**
     * 设置域名点击回调
     */
    fun setDomainCallback(callback: (SearchDomain) -> Unit) {
        this.domainCallback = callback
    }
}

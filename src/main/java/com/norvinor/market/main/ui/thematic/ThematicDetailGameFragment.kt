/*
 * Shows a paged list of games for a thematic detail page, picking the adapter class from the style
 * argument. newInstance stores the style in the arguments, and initViews builds the list and the
 * adapter. initWidgetClick hooks load-more to the view model, and initDataObserver applies each
 * page emitted by detailLiveData. Because shouldShareViewModel returns true, the page data and the
 * synopsis map come from a shared ThematicDetailViewModel. initData is empty, so this fragment
 * itself only requests the pages after the first.
 */
package com.norvinor.market.main.ui.thematic

import android.os.Bundle
import androidx.core.os.bundleOf
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.intent.fragmentArgWithDefault
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.main.adapter.ThematicCoverGameListAdapter
import com.norvinor.market.main.adapter.ThematicGameListAdapter
import com.norvinor.market.main.adapter.ThematicStandardGameListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class ThematicDetailGameFragment : BaseFragment<ThematicDetailViewModel, AbcLayoutListWithSwipeBinding>(){

    companion object  ThematicGameFragmentFactory{
        fun newInstance(style: Int):ThematicDetailGameFragment{
            return ThematicDetailGameFragment().apply {
                arguments= bundleOf("extra.style" to style)
            }
        }
    }

    /**
     * This falls back to 0 when the argument is absent, which selects
     * ThematicStandardGameListAdapter.
     */
    private val mStyle by fragmentArgWithDefault(0,"extra.style")

    private var adapter: ThematicGameListAdapter<*>?=null

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return binding.swipeRefreshPagerLayout
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Pull-to-refresh is turned off, so new rows arrive only through load-more.
        binding.swipeRefreshPagerLayout.isEnabled=false
        val recyclerView=binding.recyclerView
        recyclerView.setVerticalLayout()
        recyclerView.addItemDecoration(
            SuperOffsetDecoration.Builder()
                .setMainEndEdgeSpaceRes(R.dimen.dp_15)
                .setMainAxisSpaceRes(R.dimen.dp_15)
                .setCrossAxisEdgeSpaceRes(R.dimen.dp_15).build()
        )
        // Styles 1 and 2 share the cover adapter. Every other style, such as 0 or 3, goes to the
        // standard adapter, which is also given the style value.
        adapter=if(mStyle==1||mStyle==2){
            ThematicCoverGameListAdapter()
        }else{
            ThematicStandardGameListAdapter(mStyle)
        }
        adapter?.bindToRecyclerView(recyclerView)
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return adapter
    }

    override fun initDataObserver() {
        // The synopsis map is handed to the adapter on every emission, before that page's items
        // are set or added.
        viewModel?.detailLiveData?.observe(this){
            adapter?.run {
                setDescriptionMap(viewModel?.appSynopsisMap)
                // The first page replaces the whole list, while later pages are appended. A later
                // page whose data is null adds nothing.
                if(it.isFirstPage){
                    setNewData(it.data)
                }else{
                    it.data?.let {d->
                        addData(d)
                    }
                }
                // When more pages remain, load-more stays enabled and the current load is marked
                // complete. On the last page, load-more is disabled and loadMoreEnd(true) is
                // called.
                if(it.hasNextPage()){
                    setEnableLoadMore(true)
                    loadMoreComplete()
                }else{
                    setEnableLoadMore(false)
                    loadMoreEnd(true)
                }
            }
        }
    }

    override fun initEventObserver() {
    }

    override fun initData() {
    }
    override fun initWidgetClick() {
        // adapter is null until initView runs, and no listener is set in that case. Load-more
        // requests the next page with loadDetailData(false).
        adapter?.setOnLoadMoreListener({
            viewModel?.loadDetailData(false)
        },binding.recyclerView)
    }


    override fun shouldShareViewModel(): Boolean=true

    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

}

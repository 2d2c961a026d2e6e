/*
 * Shows ranking lists as a horizontally snapping strip under a title bar that tracks the rank the
 * user has scrolled to. createHeadEntity pairs a cloned module with its rankData. bindContent sets
 * up the recycler view with a RankRollAdapter and a snap helper. bindHead relies on that setup:
 * without a LinearLayoutManager it returns early, and without a RankRollAdapter no data is set.
 * When scrolling settles, updateTitleSelection switches the title and "更多" link to the first fully
 * visible rank and dims the other items.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.kotlin.isAlphaBuild
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.market.data.entity.NewRankClassifyDataListEntity
import com.norvinor.market.databinding.ItemHomeRecentlyBinding
import com.norvinor.market.databinding.ModuleItemTitleViewBinding
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.ui.module.adapter.RankRollAdapter
import com.norvinor.market.ui.activity.RankListActivity
import com.norvinor.market.ui.widget.LeftLinearSnapHelper
import moduleadapter.HeadItem
import moduleadapter.HeadItem.HeadOnlyEntity
import app.gamelist.ModuleTitleBinder

class RankProvider : HeadItem<List<NewRankClassifyDataListEntity>, ItemHomeRecentlyBinding>() {

    override fun createHeadEntity(moduleStyleEntity: ModuleStyleEntity): HeadOnlyEntity<List<NewRankClassifyDataListEntity>> {
        // In alpha builds each rank list longer than five entries is cut to its first five, so a
        // list of 8 shows 5. The entity is changed in place.
        moduleStyleEntity.rankData.forEach {
            if (isAlphaBuild()){
                it.list?.takeIf { list -> list.size > 5 }?.let { dataList ->
                    it.list = dataList.subList(0, 5)
                }
            }
        }
        // The head data is a clone with dataJsonObject cleared; the head value is the same
        // rankData list, not a copy.
        return HeadOnlyEntity(moduleStyleEntity.clone().apply {
            dataJsonObject = null
        }, moduleStyleEntity.rankData)
    }

    override fun bindHead(binding: ItemHomeRecentlyBinding, headEntity: HeadOnlyEntity<List<NewRankClassifyDataListEntity>>?) {
        ModuleTitleBinder.bind(
            binding.titleLayout,
            headEntity?.headData,
            false,
        )
        // 滑动监听
        headEntity?.headValue?.let { list ->
            binding.contentInclude.recyclerView.let {
                // The previous bind's listener is stored in the view tag so it can be removed.
                // Without this, a recycled view would keep listeners bound to older lists.
                val oldListener = it.tag as? RecyclerView.OnScrollListener
                if (oldListener != null) {
                    it.removeOnScrollListener(oldListener)
                }
                // Returning here leaves the old listener removed and the adapter data unchanged.
                val manager = it.layoutManager as? LinearLayoutManager ?: return
                val onScrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val position = manager.findFirstCompletelyVisibleItemPosition()
                            // findFirstCompletelyVisibleItemPosition returns -1 when no item is
                            // fully visible; that case, and any index past the list, is ignored.
                            if(position < 0 || position >= list.size) return
                            updateTitleSelection(binding.titleLayout, list, position, manager)
                        }
                    }
                }
                it.tag = onScrollListener
                it.addOnScrollListener(onScrollListener)
                val adapter = it.adapter as? RankRollAdapter
                adapter?.setNewData(list)
                // Posting waits until after layout, so findViewByPosition can find the item views.
                // The initial selection is always index 0, whatever the current scroll offset.
                it.post {
                    updateTitleSelection(binding.titleLayout, list, 0, manager)
                }
            }
        }
    }

    /**
     * 将标题切换到指定位置的榜单，并高亮对应条目
     */
    private fun updateTitleSelection(
        binding: ModuleItemTitleViewBinding,
        rankData: List<NewRankClassifyDataListEntity>,
        position: Int,
        layoutManager: LinearLayoutManager
    ) {
        // An out-of-range position returns before any view or text is touched.
        val rankEntity = try {
            rankData[position]
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val size = rankData.size
        // The selected item gets full opacity and every other item 0.6; positions with no laid-out
        // view return null and are skipped.
        for (i in 0 until size) {
            val alpha = if (i == position) 1f else 0.6F
            try {
                val itemView = layoutManager.findViewByPosition(i)
                itemView?.alpha = alpha
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.titleView.setVisible()
        binding.moreView.setVisible()
        binding.moreTextView.setVisible()
        binding.moreLayout.setVisible()

        binding.titleView.text = rankEntity.title
        binding.moreTextView.text = "更多"
        // Each call replaces the click listener, so "更多" opens the rank selected most recently.
        binding.moreLayout.setOnClickListener { v: View ->
            val activity = v.context
            // jumpType 6 and every other value not matched make the same call; only 36 uses the
            // boolean overload.
            when(rankEntity.jumpType){
                6 -> {
                    RankListActivity.startActivity(activity, 0, rankEntity.rankType)
                }
                36 -> {
                    RankListActivity.startActivity(activity, true)
                }
                else -> {
                    RankListActivity.startActivity(activity, 0, rankEntity.rankType)
                }
            }
        }
    }


    override fun bindContent(binding: ItemHomeRecentlyBinding) {
        val recyclerView = binding.contentInclude.recyclerView
        recyclerView.setHorizontalLayout() // 水平布局
        recyclerView.isNestedScrollingEnabled = false // 禁用嵌套滚动
        RankRollAdapter().bindToRecyclerView(recyclerView)
        // The check avoids attaching a second snap helper when the view already has a fling
        // listener.
        if(recyclerView.onFlingListener == null){
            LeftLinearSnapHelper().attachToRecyclerView(recyclerView)
        }
    }
}

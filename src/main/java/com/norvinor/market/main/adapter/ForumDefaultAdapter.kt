/*
 * Binds each forum section entity into a card with an optional title and one nested RecyclerView.
 * The nested list's layout, spacing and adapter come from the first non-empty list it finds,
 * checked in the order top, advert, hot, session. A loadMoreEnded flag, set by the paging
 * callbacks, changes only the bottom spacing of the hot list. dispatchActivityResult walks the
 * currently visible cards and forwards activity results to any nested TopicAdapter.
 */
package com.norvinor.market.main.adapter

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ForumItemDefaultListBinding
import com.norvinor.market.main.entity.ForumDefaultEntity
import com.norvinor.market.ui.adapter.TopicAdapter

/**
 * 论坛默认适配器
 */
class ForumDefaultAdapter(private val topicSupporter: TopicAdapter.TopicSupporter) : BaseBindingAdapter<ForumDefaultEntity, ForumItemDefaultListBinding>() {

    /**
     * 加载更多是否已结束
     */
    private var loadMoreEnded: Boolean = false

    /**
     * 加载更多完成
     */
    override fun loadMoreComplete() {
        // The flag is cleared here because more pages may still follow. It is read only when
        // convert runs, so cards that are already bound keep their old spacing until they are
        // rebound.
        super.loadMoreComplete()
        loadMoreEnded = false
    }

    /**
     * 加载更多结束
     */
    override fun loadMoreEnd(gone: Boolean) {
        super.loadMoreEnd(gone)
        loadMoreEnded = true
    }

    override fun convert(
        holder: BaseBindingViewHolder<ForumItemDefaultListBinding>,
        itemEntity: ForumDefaultEntity?
    ) {
        // A null entity leaves the recycled holder exactly as it was last bound.
        val entity = itemEntity ?: return
        // 查找对应布局里面的控件
        val cardView = holder.getView<TextView>(R.id.titleView)
        cardView?.run {
            val title = entity.title
            // A null or empty title hides the view entirely, so no blank space is left for it.
            if (title.isNullOrEmpty()) {
                setGone()
            } else {
                setVisible()
                text = entity.title
            }
        }
        // If the layout has no nested list, the card shows only its title.
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView) ?: return

        // 禁用RecyclerView滑动，使滚动事件自动传给父控件
        recyclerView.isNestedScrollingEnabled = false

        val topList = entity.topList ?: emptyList()
        if (topList.isNotEmpty()) {
            // The span count is 3 for more than three items, 2 for exactly three, and 1 otherwise.
            // For example, 5 items give 3, 3 items give 2, and 2 items give 1.
            val spanCount = if (topList.size > 3) 3 else if (topList.size > 2) 2 else 1
            recyclerView.setHorizontalLayout(spanCount = spanCount)

            recyclerView.setupOffsetDecoration {
                setMainAxisSpaceRes(R.dimen.dp_10)
                setCrossAxisSpaceRes(R.dimen.dp_10)
                setMainEdgeSpaceAllRes(R.dimen.dp_15)
            }
            // A fresh adapter is created on every bind and replaces whatever adapter the recycled
            // nested list held before.
            val topicAdapter = TopicAdapter(true)
            topicAdapter.bindToRecyclerView(recyclerView)
            topicAdapter.setNewData(topList.toMutableList())
            // Returning here means any advert, hot or session lists on the same entity are
            // ignored, even when they are non-empty.
            return
        }

        // 推荐
        val advertList = entity.advertList ?: emptyList()
        if (advertList.isNotEmpty()) {
            recyclerView.setVerticalLayout(spanCount = 2)
            recyclerView.setupOffsetDecoration {
                setMainAxisSpaceRes(R.dimen.dp_10)
                setCrossAxisSpaceRes(R.dimen.dp_10)
                setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
            }
            val recommendAdapter = ForumAdvertAdapter()
            recommendAdapter.bindToRecyclerView(recyclerView)
            recommendAdapter.setNewData(advertList)
            return
        }

        // 热帖
        val hotList = entity.hotList ?: emptyList()
        if (hotList.isNotEmpty()) {
            recyclerView.setVerticalLayout()
            recyclerView.setupOffsetDecoration {
                setMainAxisSpaceRes(R.dimen.dp_15)
                setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
                // Once paging has ended, a 30dp gap is added after the last hot post. Otherwise
                // the end gap is zero.
                if (loadMoreEnded) {
                    setMainEndEdgeSpaceRes(R.dimen.dp_30)
                } else {
                    setMainAxisEndEdgeSpace(0)
                }
            }
            // Only the hot list receives topicSupporter. Both topic lists stay reachable from
            // dispatchActivityResult.
            val topicAdapter = TopicAdapter(topicSupporter, fromType = 200)
            topicAdapter.bindToRecyclerView(recyclerView)
            topicAdapter.setNewData(hotList.toMutableList())
            return
        }

        // 热门圈子
        val sessionList = entity.sessionList ?: emptyList()
        if (sessionList.isNotEmpty()) {
            recyclerView.setHorizontalLayout()
            recyclerView.setupOffsetDecoration {
                setMainAxisSpaceRes(R.dimen.dp_10)
                setMainEdgeSpaceAllRes(R.dimen.dp_15)
            }
            // The sessions are passed in through the constructor, so no setNewData call is needed.
            val sessionAdapter = ForumHotSessionAdapter(sessionList)
            sessionAdapter.bindToRecyclerView(recyclerView)
        }
    }

    /**
     * 页结果转发
     */
    fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The outer layout manager must be a LinearLayoutManager or a subclass of it. Any other
        // type makes this cast throw.
        val layoutManager = recyclerView?.layoutManager?.let { it as LinearLayoutManager }
        layoutManager?.run {
            val first = findFirstVisibleItemPosition()
            // One is added because until excludes its end, so the last visible position is still
            // visited.
            val last = findLastVisibleItemPosition() + 1
            for (index in first until last) {
                val itemView = findViewByPosition(index) ?: continue
                val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView) ?: continue
                // Only nested TopicAdapters, that is the top and hot lists, receive the result.
                // Advert and session lists are skipped.
                val topicAdapter = recyclerView.adapter as? TopicAdapter
                topicAdapter?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}

/*
 * Adds load-more footer rows to a TvRecyclerView whose adapter is a vlayout DelegateAdapter. The
 * loading, error and end rows are lazily created child adapters, which are appended or removed
 * through delegateAdapter. The base class's load callbacks decide which footer is visible. A
 * wrapped load-more listener shows the loading row before it forwards to the caller's listener. An
 * AdapterDataObserver moves to each new adapter in setAdapter and swapAdapter and clears every
 * footer when the data set reports a full change.
 */
package com.norvinor.market.handheld.ui.widget.tvrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.market.handheld.ui.adapter.LoadingEndAdapter
import com.norvinor.market.handheld.ui.adapter.LoadingErrorAdapter
import com.norvinor.market.handheld.ui.adapter.LoadingMoreAdapter
import com.alibaba.android.vlayout.DelegateAdapter

/**
 * 掌机版本使用的 TV RecyclerView 实现，通过 DelegateAdapter 展示加载中、加载失败和加载结束状态
 */
class HandheldRecyclerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : TvRecyclerView(context, attrs, defStyle) {

    /**
     * The caller's listener is kept here, and the base class receives a wrapper instead. A null
     * value here makes resetLoadMoreState do nothing.
     */
    var loadMoreListener: OnLoadMoreListener? = null

    // 使用 Lazy 延迟初始化，首次使用时创建
    private val mLoadingMoreAdapter: LoadingMoreAdapter by lazy { LoadingMoreAdapter() }
    private val mLoadingErrorAdapter: LoadingErrorAdapter by lazy { LoadingErrorAdapter() }
    private val mLoadingEndAdapter: LoadingEndAdapter by lazy { LoadingEndAdapter() }
    /**
     * The observer is created once, so the same instance can be unregistered from the old adapter
     * and registered on the new one.
     */
    private val mDataObserver by lazy {
        // 数据观察者，监听数据变化以重置加载状态
        object : RecyclerView.AdapterDataObserver() {
            /**
             * Only full onChanged notifications reset the state; item-range notifications are not
             * overridden.
             */
            override fun onChanged() {
                resetLoadMoreState()
            }
        }
    }

    /**
     * 数据发生变化时，重置加载更多状态
     */
    private fun resetLoadMoreState() {
        // 仅在开启了加载更多功能时处理
        if (loadMoreListener != null) {
            // Clears the base class's loading flag and allows loading again before all three
            // footers are removed.
            isLoading = false
            setHasMoreData(true)
            removeLoadingMoreAdapter()
            removeLoadingErrorAdapter()
            removeLoadingEndAdapter()
        }
    }

    /**
     * 获取 DelegateAdapter（仅在使用 DelegateAdapter 时有效）
     */
    val delegateAdapter: DelegateAdapter?
        get() = adapter as? DelegateAdapter

    override fun onLoadStart() {
        super.onLoadStart()
        removeLoadingMoreAdapter()
        removeLoadingErrorAdapter()
        removeLoadingEndAdapter()
        // After clearing the footers, focus is requested again on the focused row once the list is
        // idle.
        setHasMoreData(true)
        restoreFocusDelayed()
    }

    override fun onNoMoreData() {
        super.onNoMoreData()
        removeLoadingMoreAdapter()
        removeLoadingErrorAdapter()
        showLoadingEndAdapter()
        restoreFocusDelayed()
    }

    override fun onLoadError() {
        super.onLoadError()
        // Marks that there is no more data and leaves the error row as the only footer. Unlike the
        // other two states, this one does not restore focus.
        setHasMoreData(false)
        removeLoadingMoreAdapter()
        removeLoadingEndAdapter()
        showLoadingErrorAdapter()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // The observer must move before super replaces the adapter, because getAdapter() still
        // returns the old adapter at this point.
        updateDataObserver(adapter)
        super.setAdapter(adapter)
    }

    override fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener?) {
        loadMoreListener = onLoadMoreListener
        if (onLoadMoreListener == null) {
            // 不需要加载更多时，清理自定义加载项并直接应用空回调
            removeLoadingMoreAdapter()
            removeLoadingErrorAdapter()
            removeLoadingEndAdapter()
            // With no listener, the base class gets null rather than the wrapper that calls
            // loadNextPage.
            super.setOnLoadMoreListener(null)
        } else {
            // 包装一层回调，先展示加载中再通知监听器
            super.setOnLoadMoreListener(OnLoadMoreListener { loadNextPage() })
        }
    }

    override fun swapAdapter(adapter: Adapter<*>?, removeAndRecycleExistingViews: Boolean) {
        updateDataObserver(adapter)
        super.swapAdapter(adapter, removeAndRecycleExistingViews)
    }

    private fun updateDataObserver(newAdapter: Adapter<*>?) {
        val currentAdapter = getAdapter()
        currentAdapter?.unregisterAdapterDataObserver(mDataObserver)
        newAdapter?.registerAdapterDataObserver(mDataObserver)
    }

    private fun showLoadingMoreAdapter() {
        // 展示“加载中”前先移除已存在的加载中适配器
        removeLoadingMoreAdapter()
        // Exceptions from adding or removing a footer are printed and swallowed, so a failed
        // footer change does not stop the load flow.
        try {
            delegateAdapter?.addAdapter(mLoadingMoreAdapter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun removeLoadingMoreAdapter() {
        try {
            delegateAdapter?.removeAdapter(mLoadingMoreAdapter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showLoadingErrorAdapter() {
        removeLoadingErrorAdapter()
        try {
            delegateAdapter?.addAdapter(mLoadingErrorAdapter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun removeLoadingErrorAdapter() {
        try {
            delegateAdapter?.removeAdapter(mLoadingErrorAdapter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showLoadingEndAdapter() {
        removeLoadingEndAdapter()
        try {
            delegateAdapter?.addAdapter(mLoadingEndAdapter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun removeLoadingEndAdapter() {
        try {
            delegateAdapter?.removeAdapter(mLoadingEndAdapter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This is also the base class's load-more callback, installed by setOnLoadMoreListener. If
     * loadMoreListener is null, the loading row is shown but no load starts.
     */
    fun loadNextPage() {
        // 无论之前处于何种状态，都需要重置 UI 再启动新的加载流程
        removeLoadingErrorAdapter()
        removeLoadingEndAdapter()
        showLoadingMoreAdapter()
        loadMoreListener?.onLoadMore()
    }

    private fun restoreFocusDelayed() {
        // 如果启用了焦点恢复机制，则在列表空闲时延迟一段时间后恢复焦点
        if (isFocusRestoreEnabled &&
            !isInTouchMode &&
            getSelectedPosition() != -1 &&
            getScrollState() == SCROLL_STATE_IDLE
        ) {
            val focusedChild = getFocusedChild()
            if (focusedChild != null) {
                // The position is captured now. After 100 ms, whatever view sits at that layout
                // position receives focus.
                val position = getChildLayoutPosition(focusedChild)
                postDelayed({ requestFocusAtPosition(this@HandheldRecyclerView, position) }, 100)
            }
        }
    }

    companion object {
        /**
         * The view is passed in explicitly because this function lives in the companion object.
         * Layout managers that are not LinearLayoutManager are ignored.
         */
        private fun requestFocusAtPosition(recyclerView: HandheldRecyclerView, position: Int) {
            val layoutManager = recyclerView.getLayoutManager()
            if (layoutManager is LinearLayoutManager) {
                val view = layoutManager.findViewByPosition(position)
                if (view != null) {
                    view.requestFocus()
                }
            }
        }
    }
}

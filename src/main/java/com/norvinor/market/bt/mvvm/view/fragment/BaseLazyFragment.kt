/*
 * Defers a fragment's data load until its view exists and userVisibleHint reports it visible. Both
 * onViewCreated and setUserVisibleHint call lazyLoadIfVisible, which uses two flags: viewCreated2
 * and dataLoaded. onDestroyView clears both flags, so a recreated view loads again. initData is
 * emptied, so subclasses do their loading in lazyLoad.
 */
package com.norvinor.market.bt.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.norvinor.market.bt.mvvm.viewmodel.BaseViewModel

abstract class BaseLazyFragment<V, VM>:BaseFragment<V, VM>() where V : ViewDataBinding,VM:BaseViewModel{
    /**
     * Set once super.onCreateView returns, so visibility changes that arrive before the view
     * exists are ignored.
     */
    private var viewCreated2 = false
    private var dataLoaded = false
    /**
     * 如果子类需要根据一定的条件才考虑是否在 Fragment 可见时才进行数据加载，即懒加载时，
     * 可以重写此函数返回 true 先跳过数据加载。
     */
    open fun shouldSkipLazyLoad(): Boolean {
        return false
    }

    override fun initData() {
    }

    /**
     * 如果 {@link #shouldSkipLazyLoad()} 返回 true, 则 {@link #onLazyInvisible()} 不会被调用，
     * 因为数据始终没有被标记为已加载，即子类认为数据始终没有加载。
     */
    protected open fun onLazyInvisible() {
    }

    private fun lazyLoadIfVisible() {
        if (!viewCreated2) {//view 没有初始化成功
            return
        }
        //如果可见
        if (userVisibleHint) {
            if (!dataLoaded) {
                lazyLoad()
            }
            // If shouldSkipLazyLoad returns true, dataLoaded stays false, so lazyLoad runs again
            // on every visible call. For example, two true hints cause two loads.
            if (!shouldSkipLazyLoad()) {
                dataLoaded = true
            }
        } else {
            //不可见
            if (dataLoaded) {
                // Called each time the hint turns false while dataLoaded is set, not only the
                // first time.
                onLazyInvisible()
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        viewCreated2 = true
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated2 = false
        // Reset so the next view creation triggers lazyLoad again.
        dataLoaded = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lazyLoadIfVisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        lazyLoadIfVisible()
    }

    /**
     * 只有在 {@link #onViewCreated} 后，或者从不可见变成可见时，才调用。
     */
    protected abstract fun lazyLoad()
}

/*
 * Attaches a focus animator to each view holder this adapter creates, and passes the holder back
 * to the animator on detach. The animator is built lazily with the subclass's scale and target
 * view. On each focus change it converts the adapter position to a data position, calls
 * focusChangeListener, then calls onItemFocused or onItemUnfocused.
 */
package com.norvinor.market.handheld.base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.handheld.helper.BindingFocusAnimator

/**
 * 一个统一使用 [BindingFocusAnimator] 实现列表焦点缩放动画的 Adapter。
 *
 * 适用于“列表只有一个会获取焦点的子 View”的场景，
 * 或者“需要为一个特定的子 View 添加焦点动画”的场景。
 *
 * @param T 列表项数据类型
 * @param VB [ViewBinding] 子类型
 * @param data 数据源
 */
abstract class BaseSingleFocusAdapter<T, VB : ViewBinding>(
    data: List<T>? = null
) : BaseHandheldBindingAdapter<T, VB>(data){

    /**
     * Lazy so the open getFocusScale is first read on use, after a subclass has finished
     * constructing, rather than inside this class's constructor.
     */
    private val listFocusHelper: BindingFocusAnimator<VB> by lazy {
        // Positions exclude header rows: with one header, the item at adapter position 3 reaches
        // the listener and the hooks as position 2.
        BindingFocusAnimator(
            getFocusScale(),
            {
                getBindingRoot(it)
            },
            { adapterPosition ->
                adapterPosition - headerLayoutCount
            },
            { view, vh, hasFocus, position ->
                focusChangeListener?.invoke(view, hasFocus, position)
                if (hasFocus) {
                    onItemFocused(vh.binding, position)
                } else {
                    onItemUnfocused(vh.binding, position)
                }
            }
        )
    }

    protected open fun getBindingRoot(binding: VB): View = binding.root

    /**
     * Read only once, when the animator is first created, so a value that changes later has no
     * effect.
     */
    protected open fun getFocusScale(): Float = 1f

    var focusChangeListener: ((View, Boolean, Int) -> Unit)? = null

    override fun onCreateDefViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseBindingViewHolderAdapter.BaseBindingViewHolder<VB> {
        val vh = super.onCreateDefViewHolder(parent, viewType)
        // The first call here also constructs the lazy animator, because focusHelper reads
        // listFocusHelper.
        focusHelper.bindViewHolder(vh)
        return vh
    }

    protected val focusHelper
        get() = listFocusHelper

    protected open fun onItemFocused(binding: VB, position: Int) {
        // 可以重写此方法，来在焦点发生变化时，改变子布局binding中焦点子view的UI风格
    }

    protected open fun onItemUnfocused(binding: VB, position: Int) {
    }

    override fun onViewDetachedFromWindow(holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<VB>) {
        super.onViewDetachedFromWindow(holder)
        focusHelper.recycleViewHolder(holder)
    }

}

/*
 * Scales a chosen view inside each RecyclerView item up when the item gains focus and back down
 * when it loses focus, keeping one animator per view in a view tag. bindViewHolder must run on
 * every bind: it stores the holder in a tag on the item view, resets the scale at once and
 * registers this object as the focus listener. onFocusChange reads that tag back, maps the adapter
 * position through convertPosition, notifies the optional listener and then animates. A zoom scale
 * of exactly 1f turns all animation off.
 */
package com.norvinor.market.handheld.helper

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.gamebox.R
import com.norvinor.market.handheld.ui.widget.SelectScaleAnimator

// ViewBinding 体系下的焦点动画：维护 tag、缓存 Animator，
// 并通过 convertPosition 转换 position。
class BindingFocusAnimator<VB : ViewBinding>(
    private val focusAnimaZoomScale: Float,
    private val getFocusAnimaView: (VB) -> View,
    private val convertPosition: (Int) -> Int,
    onItemFocusedListener: ((
        view: View,
        holder: BaseBindingViewHolder<VB>,
        hasFocus: Boolean,
        position: Int
    ) -> Unit)?
) : View.OnFocusChangeListener {
    /**
     * Called on every focus change of a bound item, before the scale animation starts.
     */
    private var onItemFocusedListener = onItemFocusedListener
    /**
     * Returns null when the scale is 1f, so nothing is created or stored and setFocusState does
     * nothing; otherwise it reuses the SelectScaleAnimator in the view's tag, creating one with
     * 150 as its third argument on first use.
     */
    private fun getOrCreateAnimator(view: View): SelectScaleAnimator? {
        if (focusAnimaZoomScale == 1f) {
            return null
        }
        val tag = view.getTag(R.id.handheld_focus_animator)
        var animator: SelectScaleAnimator? = null
        if (tag is SelectScaleAnimator) {
            animator = tag
        }
        if (animator == null) {
            animator = SelectScaleAnimator(
                view, focusAnimaZoomScale, 150
            )
            // Keeping the animator in the tag means a recycled view keeps the same animator across
            // binds.
            view.setTag(R.id.handheld_focus_animator, animator)
        }
        return animator
    }

    private fun setFocusState(binding: VB, select: Boolean, immediate: Boolean) {
        val view = getFocusAnimaView(binding)
        val animator = getOrCreateAnimator(view)
        animator?.animateTo(select, immediate)
    }

    private fun focusItem(binding: VB) {
        setFocusState(binding, true, false)
    }

    private fun unfocusItem(binding: VB) {
        setFocusState(binding, false, false)
    }

    private fun cancelAnimations(view: View?) {
        // Only views that report transient state are processed, and children are visited depth
        // first.
        if (view == null || !view.hasTransientState()) return
        view.animate().cancel()
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                if (!view.hasTransientState()) {
                    break
                }
                cancelAnimations(view.getChildAt(i))
            }
        }
    }

    private fun unfocusImmediately(binding: VB) {
        setFocusState(binding, false, true)
    }

    fun bindViewHolder(viewHolder: BaseBindingViewHolder<VB>) {
        val itemView = viewHolder.itemView
        itemView.isFocusable = true
        itemView.setTag(R.id.handheld_focus_vh_tag, viewHolder)
        // Resets the view before the listener is attached, so a recycled view left scaled up
        // starts at its unselected size without animating.
        unfocusImmediately(viewHolder.binding)
        itemView.setOnFocusChangeListener(this)
    }

    fun recycleViewHolder(viewHolder: BaseBindingViewHolder<VB>) {
        cancelAnimations(viewHolder.itemView)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val tag = v.getTag(R.id.handheld_focus_vh_tag)
        // The tag is only set in bindViewHolder, so focus events from views that were never bound
        // here are ignored.
        val viewHolder = (if (tag is BaseBindingViewHolder<*>) {
            tag as? BaseBindingViewHolder<VB>
        } else {
            null
        }) ?: return

        val bindingAdapterPosition = viewHolder.bindingAdapterPosition
        // Positions are NO_POSITION while the holder is not bound to an adapter item, so such
        // events are dropped before convertPosition is called.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        // For example, a mapping of p - 1 reports position 4 for adapter position 5.
        val targetPosition = convertPosition(bindingAdapterPosition)
        // 所有焦点变化都转发给上层监听
        onItemFocusedListener?.invoke(v, viewHolder, hasFocus, targetPosition)

        if (hasFocus) {
            focusItem(viewHolder.binding)
        } else {
            unfocusItem(viewHolder.binding)
        }
    }

    companion object
}

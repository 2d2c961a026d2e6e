/*
 * Turns the shared swipe-refresh pager into a D-pad friendly layout with its own loading, empty
 * and error pages. Each page is a holder over a view binding, and the empty and error pages get
 * equal margins on all four sides, taken from one dimension. Focus searches first pass through a
 * FocusInterceptHelper, with the normal search as fallback. When the page status changes while the
 * layout holds focus, focus moves to the container first and then to the new status view.
 */
package com.norvinor.market.handheld.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.getFormattedString
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.AbcEmptyLayoutHandheldBinding
import com.norvinor.market.databinding.AbcErrorLayoutHandheldBinding
import com.norvinor.market.databinding.HandheldAbcLoadingLayoutBinding

class HandheldSwipeRefreshPagerLayout(context: Context, attributeSet: AttributeSet?) :
    SwipeRefreshPagerLayout(context, attributeSet) {

    /**
     * When this is set to null, focusSearch simply uses the normal search.
     */
    var focusInterceptHelper: FocusInterceptHelper<HandheldSwipeRefreshPagerLayout>? = null

    /**
     * These margins are read only in inflateView, so a change reaches a page only if it is made
     * before that page is inflated.
     */
    var emptyErrorMarginLeft: Int
    var emptyErrorMarginTop: Int
    var emptyErrorMarginRight: Int
    var emptyErrorMarginBottom: Int

    init {
        focusInterceptHelper = FocusInterceptHelper(context, this, attributeSet)
        emptyErrorMarginLeft = getDimensionSize(R.dimen.dp_30_handheld).toInt()
        emptyErrorMarginTop = emptyErrorMarginLeft
        emptyErrorMarginRight = emptyErrorMarginLeft
        emptyErrorMarginBottom = emptyErrorMarginLeft
        // FOCUS_AFTER_DESCENDANTS lets children take focus first, while the container can still
        // hold focus by itself during a page switch.
        mMainLayout.isFocusable = true
        mMainLayout.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    }

    override fun registerStateViews() {
        super.registerStateViews()
        // These three are registered after the parent's own registrations.
        registerStateView(
            SwipeRefreshPagerLayout.PageStatus.LOADING,
            LoadingPage()
        )
        registerStateView(
            SwipeRefreshPagerLayout.PageStatus.EMPTY,
            EmptyPage()
        )
        registerStateView(
            SwipeRefreshPagerLayout.PageStatus.NET_ERROR,
            ErrorPage()
        )
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        focusInterceptHelper?.let {
            // The lambda hands the helper a way to fall back to the normal search.
            return it.interceptFocusSearch(focused, direction) { focused, direction ->
                super.focusSearch(focused, direction)
            }
        }
        return super.focusSearch(focused, direction)
    }

    override fun shouldToggleTargetVisibility(): Boolean = true

    override fun onPageStatusChanged(newPageStatus: SwipeRefreshPagerLayout.PageStatus, hasFocus: Boolean) {
        super.onPageStatusChanged(newPageStatus, hasFocus)
        // Only a layout that already had focus moves it, so a status change elsewhere does not
        // steal focus.
        if (hasFocus) {
            getStateView(newPageStatus)?.let { view ->
                // Focus the container first, then move focus to the status view once it is laid out
                mMainLayout.requestFocus()
                view.post { view.requestFocus() }
            }
        }
    }

    inner class LoadingPage: PageStateViewHolder<HandheldAbcLoadingLayoutBinding>() {

        override fun bindTip(tip: CharSequence?, isTransparent: Boolean) {
            getBinding().ivLoading.startAnimation(null)
        }

        override fun onHide() {
            super.onHide()
            // The animation is stopped when the page hides, so it does not keep running while
            // unseen.
            getBinding().ivLoading.clearAnimation()
        }

    }

    inner class EmptyPage: PageStateViewHolder<AbcEmptyLayoutHandheldBinding>() {

        override fun inflateView(parent: ViewGroup): View {
            val view = super.inflateView(parent)
            (view.layoutParams as? FrameLayout.LayoutParams)?.setMargins(emptyErrorMarginLeft, emptyErrorMarginTop, emptyErrorMarginRight, emptyErrorMarginBottom)
            return view
        }

        override fun bindTip(tip: CharSequence?, isTransparent: Boolean) {
            getBinding().tvEmpty.text = tip
        }

    }

    inner class ErrorPage: PageStateViewHolder<AbcErrorLayoutHandheldBinding>() {

        /**
         * This text is used when no tip is supplied.
         */
        override fun getDefaultTip(): CharSequence = getFormattedString(R.string.bad_network)

        override fun getClickableIds(): MutableList<Int> {
            // The whole error layout is the single clickable target.
            return mutableListOf(getBinding().root.id)
        }

        override fun inflateView(parent: ViewGroup): View {
            val view = super.inflateView(parent)
            (view.layoutParams as? FrameLayout.LayoutParams)?.setMargins(emptyErrorMarginLeft, emptyErrorMarginTop, emptyErrorMarginRight, emptyErrorMarginBottom)
            return view
        }

        override fun bindTip(tip: CharSequence?, isTransparent: Boolean) {
            getBinding().tvError.text = tip
        }

    }

}

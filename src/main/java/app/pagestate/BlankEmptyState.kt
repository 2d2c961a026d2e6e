/*
 * Page state that shows only a plain background, with the text and image hidden.
 */
package app.pagestate

import android.view.View
import com.norvinor.core.databinding.AbcEmptyLayoutBinding
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.widget.SwipeRefreshPagerLayout

class BlankEmptyState : SwipeRefreshPagerLayout.PageStateViewHolder<AbcEmptyLayoutBinding>() {

    /**
     * Ignores both tip and isTransparent. The root gets a no-op click listener, so taps stop at
     * this layer.
     */
    override fun bindTip(tip: CharSequence?, isTransparent: Boolean) {
        getBinding().root.setOnClickListener(::ignoreClick)
        getBinding().root.setBackgroundColor(getBackgroundColor())
        getBinding().tvEmpty.setGone()
        getBinding().ivEmpty.setGone()
    }

    private companion object {
        // 空实现：仅拦截点击，不传递到下层内容
        private fun ignoreClick(view: View) {

        }
    }

}

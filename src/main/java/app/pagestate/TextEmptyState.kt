/*
 * Empty-page state that shows a tip text over the base background color. Only the text is reported
 * as clickable.
 */
package app.pagestate

import android.view.View
import com.norvinor.core.R
import com.norvinor.core.databinding.AbcEmptyLayoutBinding
import com.norvinor.core.kotlin.getFormattedString
import com.norvinor.core.widget.SwipeRefreshPagerLayout

class TextEmptyState : SwipeRefreshPagerLayout.PageStateViewHolder<AbcEmptyLayoutBinding>() {

    override fun getDefaultTip(): CharSequence = getFormattedString(R.string.text_page_status_empty_default)

    override fun getClickableIds(): MutableList<Int> = mutableListOf(getBinding().tvEmpty.id)

    override fun bindTip(tip: CharSequence?, isTransparent: Boolean) {
        getBinding().root.setBackgroundColor(getBackgroundColor())
        // The no-op listener makes the root consume taps outside the text, so the content beneath
        // receives none.
        getBinding().root.setOnClickListener(::ignoreClick)
        getBinding().tvEmpty.text = tip
    }

    private companion object {
        // 空实现：仅拦截点击，不传递到下层内容
        private fun ignoreClick(view: View) {

        }
    }

}

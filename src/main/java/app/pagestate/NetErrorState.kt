/*
 * Network-error page state that shows a tip text. Its default tip comes from the bad-network
 * string.
 */
package app.pagestate

import android.view.View
import com.norvinor.core.R
import com.norvinor.core.databinding.AbcNetErrorLayoutBinding
import com.norvinor.core.kotlin.getFormattedString
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.SwipeRefreshPagerLayout

class NetErrorState : SwipeRefreshPagerLayout.PageStateViewHolder<AbcNetErrorLayoutBinding>() {

    override fun getDefaultTip(): CharSequence = getFormattedString(R.string.bad_network)

    /**
     * Only the text is reported as clickable. The root's no-op listener absorbs taps everywhere
     * else, so they never reach the content behind.
     */
    override fun getClickableIds(): MutableList<Int> = mutableListOf(getBinding().contentText.id)

    override fun bindTip(tip: CharSequence?, isTransparent: Boolean) {
        getBinding().root.apply {
            setVisible()
            setOnClickListener(::ignoreClick)
        }
        getBinding().contentText.text = tip
    }

    private companion object {
        // 空实现：仅拦截点击，不传递到下层内容
        private fun ignoreClick(view: View) {

        }
    }

}

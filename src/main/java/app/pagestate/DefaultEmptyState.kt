/*
 * Empty-page state that shows an image and a tip text over the base background color. The whole
 * root is reported as clickable.
 */
package app.pagestate

import androidx.constraintlayout.widget.ConstraintLayout
import com.norvinor.core.R
import com.norvinor.core.databinding.AbcEmptyLayoutBinding
import com.norvinor.core.kotlin.getFormattedString
import com.norvinor.core.widget.SwipeRefreshPagerLayout

class DefaultEmptyState :SwipeRefreshPagerLayout.PageStateViewHolder<AbcEmptyLayoutBinding>() {

    override fun getDefaultTip(): CharSequence = getFormattedString(R.string.text_page_status_empty_default)

    override fun getClickableIds(): MutableList<Int> = mutableListOf(getBinding().root.id)

    override fun bindTip(tip: CharSequence?, isTransparent: Boolean) {
        getBinding().root.setBackgroundColor(getBackgroundColor())
        getBinding().tvEmpty.text = tip
    }

    /**
     * After the base behavior, also applies the bias to the image when its layout params are
     * ConstraintLayout params. Otherwise the safe cast gives null and nothing more happens.
     */
    override fun setVerticalBias(bias: Float) {
        super.setVerticalBias(bias)
        (getBinding().ivEmpty.layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias = bias
    }

}

/*
 * Loading page state whose spinner animation runs from bindTip until onHide. While shown, the root
 * also swallows taps.
 */
package app.pagestate

import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import com.norvinor.core.R
import com.norvinor.core.databinding.AbcLoadingLayoutBinding
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.SwipeRefreshPagerLayout

class LoadingState : SwipeRefreshPagerLayout.PageStateViewHolder<AbcLoadingLayoutBinding>() {

    override fun bindTip(tip: CharSequence?, isTransparent: Boolean) {
        getBinding().root.apply {
            setVisible()
            setOnClickListener(::ignoreClick)
            // When isTransparent is true, the background is see-through so the content below stays
            // visible. Otherwise the surface color covers it.
            if (isTransparent) {
                setBackgroundColor(Color.TRANSPARENT)
            } else {
                setBackgroundColor(getColorCompat(R.color.color_surface))
            }
        }
        getBinding().ivLoading.apply {
            // A fresh animation starts on each bind. onHide clears it so it does not keep running
            // after the state is hidden.
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_anim))
        }
    }

    override fun onHide() {
        super.onHide()
        getBinding().ivLoading.clearAnimation()
    }

    private companion object {
        // 空实现：仅拦截点击，不传递到下层内容
        private fun ignoreClick(view: View) {

        }
    }

}

/*
 * Shows a centered loading popup with a message and a progress view that spins without end while
 * the popup is on screen. The rotation is built once, started in beforeShow() and cleared in
 * onDismiss(); the message is applied in onCreate() and can be replaced later through
 * setMessage(). show() builds the popup with a dimmed background, keeps it after dismiss, and,
 * when isForce is true, blocks closing by outside touch or back press.
 */
package com.norvinor.market.handheld.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldDialogLoadingBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup

/**
 * 加载动画弹窗
 */
@SuppressLint("ViewConstructor")
class HandheldLoadingDialog(context: Context, private var msg: CharSequence?) :
    BaseHandheldCenterPopupView(context) {

    private val binding by lazy { HandheldDialogLoadingBinding.bind(popupImplView) }

    /*加载动画*/
    private val animation by lazy {
        // Pivot 0.5/0.5 relative to self spins the view around its own center; one full turn takes
        // 800 ms with a linear interpolator, so speed stays constant and each repeat joins the
        // last without a pause.
        val anInProgress = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        anInProgress.duration = 800
        anInProgress.repeatCount = Animation.INFINITE
        anInProgress.interpolator = LinearInterpolator()
        anInProgress
    }

    override fun getImplLayoutId(): Int {
        return R.layout.handheld_dialog_loading
    }

    override fun onCreate() {
        super.onCreate()
        // The constructor message is applied once the layout is bound.
        binding.msgTv.text = msg
    }

    /**
     * Clears the endless rotation started in beforeShow(), so it does not keep running.
     */
    override fun onDismiss() {
        super.onDismiss()
        binding.progressBar.clearAnimation()
    }

    override fun beforeShow() {
        super.beforeShow()
        // Started on each show and cleared in onDismiss, so the two calls must stay paired.
        binding.progressBar.startAnimation(animation)
    }

    /**
     * 设置提示文字
     * @param msg 文字内容
     */
    fun setMessage(msg: CharSequence?) {
        // Keeps the field in step with the shown text.
        this.msg = msg
        binding.msgTv.text = msg
    }

    companion object LoadingDialogFactory {

        fun show(
            context: Context,
            msg: CharSequence = getStringSafe(R.string.loading_default_message),
            isForce: Boolean = false,
            customConfig: (XPopup.Builder.() -> Unit)? = null
        ): BasePopupView {
            // isDestroyOnDismiss(false) keeps the view after dismiss; customConfig runs last
            // inside apply, so it can override the isForce flags.
            return XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .shadowBgColor(getColorCompat(R.color.black_alpha_20))
                .apply {
                    // A forced dialog passes false to both dismissOnTouchOutside and dismissOnBackPressed; otherwise both get true.
                    dismissOnTouchOutside(!isForce)
                    dismissOnBackPressed(!isForce)
                    if (customConfig != null) {
                        customConfig(this)
                    }
                }
                .asCustom(HandheldLoadingDialog(context, msg))
                .show()
        }
    }
}

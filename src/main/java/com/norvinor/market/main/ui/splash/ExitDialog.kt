/*
 * Shows a centred XPopup confirmation whose title contains the app name and whose message comes
 * from a string resource. Back press and outside taps cannot close it, so only the cancel and
 * ensure buttons end it. Each button runs its caller callback and then dismisses the popup.
 */
package com.norvinor.market.main.ui.splash

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.getFormattedString
import com.norvinor.core.kotlin.getIntegerRes
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.market.databinding.SplashDialogExitBinding
import com.lxj.xpopup.core.CenterPopupView
import com.qq.e.R
import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class ExitDialog(context: Context, private val onCancelBlock: () -> Unit, private val onEnsureBlock: () -> Unit) : CenterPopupView(context) {

    companion object{

        fun show(context: Context, onCancelBlock: () -> Unit, onEnsureBlock: () -> Unit){
            // Because of `isDestroyOnDismiss`, every `show` call creates a new `ExitDialog`
            // instead of reusing one.
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(ExitDialog(context, onCancelBlock, onEnsureBlock))
                .show()
        }
    }

    private fun onCancelClick(view: View?){
        // The callback runs before `dismiss()`, so any work the caller starts happens while the
        // popup is still visible.
        onCancelBlock()
        dismiss()
    }

    private fun onEnsureClick(view: View?){
        onEnsureBlock()
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        // Binds to the inner view inflated from `splash_dialog_exit`, which `getImplLayoutId`
        // returns.
        val binding = SplashDialogExitBinding.bind(popupImplView)
        val appName = getFormattedString(R.string.app_name)
        binding.titleView.text = getFormattedString(com.norvinor.gamebox.R.string.text_splash_dialog_exit_title, appName)
        binding.messageView.text = resources.getString(com.norvinor.gamebox.R.string.text_splash_dialog_exit_message)
        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }
        binding.ensureButton.setOnClickListener {
            onEnsureClick(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return com.norvinor.gamebox.R.layout.splash_dialog_exit
    }

    // Four columns of the screen width without the side margins
    override fun getMaxWidth(): Int {
        val marginSize = getDimensionSize(com.norvinor.gamebox.R.dimen.margin_size)
        // The width available between the two margins is divided by the column count and then
        // multiplied by 4. Example: 720 − 2×20 = 680, divided by 4 columns gives 170, times 4 =
        // 680.
        return (ScreenUtils.getScreenWidth() - marginSize - marginSize) / getIntegerRes(com.norvinor.gamebox.R.integer.column_size) * 4
    }
}

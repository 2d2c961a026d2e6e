/*
 * Shows a centered popup with phone-number and password fields and a bind button, and passes
 * whatever the user typed to a callback supplied by the caller. The static showDialog builds the
 * popup with its default options, applies the optional customConfig, and shows a new dialog
 * instance. In onCreate, the button is wired through setOnSingleClick to the companion's
 * onBindClick, which reads both fields and invokes the dialog's onBindAction.
 */
package com.norvinor.market.handheld.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.norvinor.core.kotlin.setOnSingleClick
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldDialogBindAccountBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class BindAccountDialog(
    context: Context,
    private val onBindAction: (phoneNum: String?, password: String?) -> Unit
) : BaseHandheldCenterPopupView(context) {
    /**
     * Bound lazily to popupImplView, so it is first read in onCreate, after the implementation
     * layout named by getImplLayoutId exists.
     */
    private val binding: HandheldDialogBindAccountBinding by lazy {
        HandheldDialogBindAccountBinding.bind(popupImplView)
    }

    companion object {
        /**
         * Passes the raw field contents with no trimming or validation, so the callback can
         * receive empty strings, or null when a field's text is null.
         */
        private fun onBindClick(binding: HandheldDialogBindAccountBinding, dialog: BindAccountDialog, v: View) {
            val phoneNum = binding.phoneNumEt.text?.toString()
            val password = binding.passwordEt.text?.toString()
            dialog.onBindAction.invoke(phoneNum, password)
        }

        /**
         * customConfig runs after the defaults, so a caller can override the destroy-on-dismiss
         * and status or navigation bar settings.
         */
        fun showDialog(
            context: Context,
            customConfig: (XPopup.Builder.() -> Unit)? = null,
            onBindAction: (phoneNum: String?, password: String?) -> Unit
        ): BasePopupView {
            val builder = XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .hasStatusBar(false)
                .hasNavigationBar(false)
            
            // 应用自定义配置（如果有）
            customConfig?.let { builder.it() }
            
            // 构建并显示对话框
            return builder.asCustom(
                BindAccountDialog(context, onBindAction)
            ).show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding.bindBtn.setOnSingleClick { onBindClick(binding, this, it) }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.handheld_dialog_bind_account
    }
}

/*
 * Center popup that explains the app's permissions before use. onCreate puts the app name into the
 * title and the opening text, and turns a fixed phrase in the closing text into a link that opens
 * AgreementActivity. Each button dismisses the popup first and then runs its callback, but only if
 * that callback was assigned. The popup's width is capped at four grid columns of the screen.
 */
package com.norvinor.market.main.ui.splash

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.getFormattedString
import com.norvinor.core.kotlin.getIntegerRes
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.SplashDialogPermissionBinding
import com.norvinor.market.ui.activity.AgreementActivity
import com.lxj.xpopup.core.CenterPopupView
import app.activities.AppSettings

@SuppressLint("ViewConstructor")
class PermissionDialog protected constructor(context: Context) :
    CenterPopupView(context) {

    /**
     * A callback that has not been set is skipped when its button is clicked.
     */
    private lateinit var onCancel: () -> Unit
    private lateinit var onEnsure: () -> Unit

    override fun getImplLayoutId() =
        R.layout.splash_dialog_permission

    override fun onCreate() {
        super.onCreate()

        val binding = SplashDialogPermissionBinding.bind(popupImplView)

        val appName = getFormattedString(com.qq.e.R.string.app_name)
        binding.titleView.text = getFormattedString(
            R.string.text_splash_dialog_permission_title,
            appName
        )
        binding.messageStartView.text = getFormattedString(
            R.string.text_splash_dialog_permission_start,
            appName
        )
        val text = getFormattedString(
            R.string.text_splash_dialog_permission_end,
            "查看权限应用场景"
        )
        val lowText = "查看权限应用场景"
        val spannableString = SpannableStringBuilder(text)
        // The formatted end text must contain lowText, because its index marks where the clickable
        // span starts and ends.
        val start = spannableString.indexOf(lowText)
        spannableString.setSpan(
            AgreementSpan(),
            start,
            start + lowText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.messageEndView.text = spannableString
        // LinkMovementMethod is what lets the ClickableSpan receive taps in this text view.
        binding.messageEndView.movementMethod = LinkMovementMethod.getInstance()

        binding.cancelView.setOnClickListener {
            dismiss()
            if (::onCancel.isInitialized) onCancel()
        }
        binding.ensureButton.setOnClickListener {
            dismiss()
            if (::onEnsure.isInitialized) onEnsure()
        }
    }

    override fun getMaxWidth(): Int {
        val margin = getDimensionSize(R.dimen.margin_size)
        // The division is integer math done before the multiply. With a 1080 px screen, a 30 px
        // margin and 12 columns, (1080 - 60) / 12 = 85, and times 4 gives 340 px.
        return (ScreenUtils.getScreenWidth() - margin * 2) / getIntegerRes(R.integer.column_size) * 4
    }

    class AgreementSpan : ClickableSpan() {

        override fun onClick(widget: View) {
            AgreementActivity.startActivity(widget.context, true)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Set after super so the primary color replaces the default link color.
            ds.color = AppSettings.getPrimaryColor()
            // 去掉下划线
            ds.linkColor = Color.TRANSPARENT
            ds.isUnderlineText = false
        }
    }

    companion object {

    }
}

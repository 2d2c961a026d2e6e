/*
 * Shows a centred XPopup agreement dialog whose four paragraphs come from string resources, with
 * the app name filled in and chosen phrases made tappable. `show` builds the popup. The popup is
 * inflated from `getImplLayoutId`, and `getMaxWidth` caps its width. `onCreate` then binds the
 * views, attaches a `ActionClickableSpan` to each linked phrase so a tap opens
 * `AgreementActivity`, and wires the two buttons. Each button runs the matching caller callback
 * and then dismisses the popup.
 */
package com.norvinor.market.main.ui.splash

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.activities.AppSettings
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.getFormattedString
import com.norvinor.core.kotlin.getIntegerRes
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.market.databinding.SplashDialogAgreementBinding
import com.norvinor.market.ui.activity.AgreementActivity
import com.lxj.xpopup.core.CenterPopupView
import com.qq.e.R
import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class AgreementDialog(context: Context, private val onCancelBlock: () -> Unit, private val onEnsureBlock: () -> Unit) : CenterPopupView(context) {

    /**
     * Runs a context-taking action when tapped. After `super` applies the default link look, it
     * recolours the phrase to the app's primary colour and removes the underline, so these
     * overrides win.
     */
    private class ActionClickableSpan(
        private val action: (Context) -> Unit) : ClickableSpan() {

        override fun onClick(widget: View) {
            // The action gets the tapped widget's context, which is what the `AgreementActivity`
            // starters below receive.
            action(widget.context)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = AppSettings.getPrimaryColor()
            ds.linkColor = Color.TRANSPARENT
            ds.isUnderlineText = false
        }
    }

    companion object{

        fun show(context: Context, onCancelBlock: () -> Unit, onEnsureBlock: () -> Unit){
            // Back press and outside taps are disabled, so only the two buttons close the popup.
            // It is destroyed on dismiss, so each call creates a fresh instance.
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(AgreementDialog(context, onCancelBlock, onEnsureBlock))
                .show()
        }
    }

    private fun onCancelClick(view: View?){
        // The callback runs before `dismiss()`, so the caller acts while the popup is still
        // showing; the view argument is not used.
        onCancelBlock()
        dismiss()
    }

    private fun onEnsureClick(view: View?){
        onEnsureBlock()
        dismiss()
    }

    private fun setClickableSpan(builder: SpannableStringBuilder , text: String, onClickBlock: (Context) -> Unit){
        // Only the first occurrence of `text` gets the span. `text` must appear in `builder`;
        // otherwise `indexOf` gives -1 and `setSpan` receives a negative start.
        val start = builder.indexOf(text)
        val end = start + text.length
        builder.setSpan(
            ActionClickableSpan(onClickBlock),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun onCreate() {
        super.onCreate()
        // Binds to the inner view inflated from the layout returned by `getImplLayoutId`.
        val binding = SplashDialogAgreementBinding.bind(popupImplView)
        val appName = getFormattedString(R.string.app_name)
        binding.titleView.text = getFormattedString(com.norvinor.gamebox.R.string.text_splash_dialog_agreement_title, appName)
        // The app name is passed twice, one argument per placeholder in that format string.
        binding.startTextView.text = resources.getString(com.norvinor.gamebox.R.string.text_splash_dialog_agreement_start, appName, appName)
        // These exact strings serve as both format arguments and search keys for
        // `setClickableSpan`, so each span lands on the text that was inserted.
        val userAgreement = "《${appName}用户协议》"
        val privacyPolicy = "《${appName}隐私政策》"
        val partOneTextBuilder = SpannableStringBuilder(resources.getString(com.norvinor.gamebox.R.string.text_splash_dialog_agreement_part_one,  userAgreement, privacyPolicy))
        setClickableSpan(partOneTextBuilder, userAgreement){
            AgreementActivity.startActivity(it, false)
        }
        setClickableSpan(partOneTextBuilder, privacyPolicy){
            AgreementActivity.startActivity(it, true)
        }
        binding.partOneView.text = partOneTextBuilder
        // Without `LinkMovementMethod`, taps never reach `ClickableSpan.onClick` and the phrases
        // would be inert; each paragraph view below sets it for the same reason.
        binding.partOneView.movementMethod = LinkMovementMethod.getInstance()
        // The privacy-policy phrase is linked again in this paragraph, opening the same page as in
        // part one.
        val partTwoTextBuilder = SpannableStringBuilder(resources.getString(com.norvinor.gamebox.R.string.text_splash_dialog_agreement_part_two, privacyPolicy))
        setClickableSpan(partTwoTextBuilder,  privacyPolicy){
            AgreementActivity.startActivity(it, true)
        }
        binding.partTwoView.text = partTwoTextBuilder
        binding.partTwoView.movementMethod = LinkMovementMethod.getInstance()
        val partThreeRule = "《儿童隐私保护声明》"
        val partThreeTextBuilder = SpannableStringBuilder(resources.getString(com.norvinor.gamebox.R.string.text_splash_dialog_agreement_part_three,  partThreeRule))
        setClickableSpan(partThreeTextBuilder,  partThreeRule){
            AgreementActivity.startKidPrivacyPolicy(it)
        }
        binding.partThreeView.text = partThreeTextBuilder
        binding.partThreeView.movementMethod = LinkMovementMethod.getInstance()
        val partFourRule = "查看权限应用场景"
        val partFourTextBuilder = SpannableStringBuilder(resources.getString(com.norvinor.gamebox.R.string.text_splash_dialog_agreement_part_four,  partFourRule))
        setClickableSpan(partFourTextBuilder,  partFourRule){
            AgreementActivity.startActivity(it, false)
        }
        binding.partFourView.text = partFourTextBuilder
        binding.partFourView.movementMethod = LinkMovementMethod.getInstance()
        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }
        binding.ensureButton.setOnClickListener {
            onEnsureClick(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return com.norvinor.gamebox.R.layout.splash_dialog_agreement
    }

    // Four columns of the screen width without the side margins
    override fun getMaxWidth(): Int {
        val marginSize = getDimensionSize(com.norvinor.gamebox.R.dimen.margin_size)
        // The division happens before the multiplication, so the result is truncated. Example: a
        // width of 1080 with a margin of 40 gives 1000; with a column size of 8 that is 125 per
        // column, times 4 = 500.
        return (ScreenUtils.getScreenWidth() - marginSize - marginSize) / getIntegerRes(com.norvinor.gamebox.R.integer.column_size) * 4
    }
}

/*
 * Shared UI and policy helpers for the market app: toasts, confirmation dialogs, soft-keyboard
 * control, click throttling, clipboard, device checks, and the login, real-name and age checks
 * that gate downloads and top-ups. Almost every dialog entry point funnels into the full
 * showCustomDialog. That method builds a NormalDialog through XPopup and decides which text goes
 * on the ensure button and which on the cancel button. The toast helpers mostly forward to
 * ToastUtils, except showToastOnUi, which builds its own Toast and keeps it in currentToast so the
 * next one can cancel it. The object holds mutable state shared by all callers: lastClickTime for
 * both isFastClick forms and keyboardHeight as the baseline for keyboard detection.
 */
package com.norvinor.market.util.android

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.storage.AppFileUtils
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.utils.ToastUtils
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.entity.MessageEntity
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.main.ui.NormalDialog
import com.norvinor.market.service.MyAccessibilityService
import com.norvinor.market.ui.activity.BindAccountInfoActivity
import com.norvinor.market.ui.activity.RealNameAuthenticationForGameActivity
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.ui.widget.InputDialogListenerFragment
import com.norvinor.market.ui.widget.customView.CardStyler
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.StringUtil
import density.DensityUtils
import com.lxj.xpopup.XPopup
import app.activities.AppSettings
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.ArrayList
import java.util.Locale
import kotlin.math.abs

/** NormalUtil.showToast on this context */
fun Context.showToast(msg: String?) = NormalUtil.showToast(this, msg)

/** NormalUtil.toast on this context */
fun Context.toast(msg: CharSequence?) = NormalUtil.toast(this, msg)

/** NormalUtil.showConfirmDialog on this context */
fun Context.showConfirmDialog(
    title: String?,
    message: CharSequence?,
    positiveText: String?,
    positiveClickListener: (() -> Unit)?,
    negativeText: String?,
    negativeClickListener: (() -> Unit)?
) = NormalUtil.showConfirmDialog(
    this, title, message, positiveText, positiveClickListener, negativeText, negativeClickListener
)

/**
 * Stateless forwarding methods sit beside three pieces of shared state (currentToast,
 * keyboardHeight, lastClickTime). None of that state is synchronized, so it is only consistent
 * when touched from one thread, normally the main thread.
 */
object NormalUtil {
    /**
     * 系统换行符
     */
    private val lineSeparator: String? = System.getProperty("line.separator")

    /**
     * 主题色
     */
    var themeColor: String = "#631872e6"
        // Only this object can change the value. bindEnableWatcher reads it for the enabled-state
        // shadow colour, which Color.parseColor takes in #AARRGGBB form.
        private set

    /**
     * 绑定文本输入框监听完成限制
     */
    @JvmStatic
    fun bindEnableWatcher(
        mContext: Context?,
        view: View?,
        inputs: List<EditText>?,
        button: ProgressBar?,
        clickListener: View.OnClickListener?
    ) {
        // With no inputs or no button there is nothing to gate, so no watcher is attached and the
        // button keeps whatever state and listener it already had.
        if (inputs == null || inputs.isEmpty() || button == null) {
            return
        }

        // Re-evaluates every input, not just the one that changed. The button enables only when
        // all of them hold non-empty text. The click listener is attached or detached together
        // with the enabled flag, so a disabled button cannot fire even if something re-enables it.
        fun checkState() {
            val allFilled = inputs.all { it.text != null && !StringUtil.isNullOrEmpty(it.text!!.toString()) }

            if (allFilled) {
                button.isEnabled = true
                button.setOnClickListener(clickListener)
                view?.let {
                    CardStyler.setShadowDrawable(
                        it, Color.TRANSPARENT, DensityUtils.dp2px(5F),
                        Color.parseColor(themeColor), DensityUtils.dp2px(5F), 0, 15
                    )
                }
            } else {
                button.isEnabled = false
                button.setOnClickListener(null)
                view?.let {
                    CardStyler.setShadowDrawable(
                        it, Color.TRANSPARENT, DensityUtils.dp2px(5F),
                        Color.parseColor("#29333333"), DensityUtils.dp2px(5F), 0, 15
                    )
                }
            }
        }

        // A single watcher instance is shared by all inputs. Calling bindEnableWatcher again on
        // the same fields adds a further watcher rather than replacing this one.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                checkState()
            }
        }

        // Register listeners
        for (input in inputs) {
            input.addTextChangedListener(watcher)
        }

        // 初始状态
        val allFilled = inputs.all { it.text != null && !StringUtil.isNullOrEmpty(it.text!!.toString()) }

        // Listeners only react to later edits, so the button state is computed here once for text
        // that is already filled in, such as a pre-filled phone field.
        if (allFilled) {
            button.isEnabled = true
            button.setOnClickListener(clickListener)
            view?.let {
                CardStyler.setShadowDrawable(
                    it, Color.TRANSPARENT, DensityUtils.dp2px(5F),
                    Color.parseColor(themeColor), DensityUtils.dp2px(5F), 0, 10
                )
            }
        } else {
            button.isEnabled = false
            button.setOnClickListener(null)
            view?.let {
                CardStyler.setShadowDrawable(
                    it, Color.TRANSPARENT, DensityUtils.dp2px(5F),
                    Color.parseColor("#29333333"), DensityUtils.dp2px(5F), 0, 15
                )
            }
        }
    }


    /**
     * 显示Toast
     */
    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean = str.isNullOrEmpty()

    @JvmStatic
    fun showToast(context: Context?, msg: String?) {
        ToastUtils.showMessage(context, msg)
    }

    @JvmStatic
    fun showToast(context: Context?, @androidx.annotation.StringRes strId: Int) {
        ToastUtils.showResource(context, strId)
    }

    /**
     * 显示Toast(与showToast相同，供各处以不同名字调用)
     */
    @JvmStatic
    fun showMessage(context: Context?, msg: CharSequence?) {
        ToastUtils.showMessage(context, msg)
    }

    @JvmStatic
    fun toast(context: Context?, msg: CharSequence?) = showMessage(context, msg)

    @JvmStatic
    fun showShortToast(context: Context?, msg: CharSequence?) = showMessage(context, msg)

    @JvmStatic
    fun showTextToast(context: Context?, msg: CharSequence?) = showMessage(context, msg)

    @JvmStatic
    fun showToastMessage(context: Context?, msg: CharSequence?) = showMessage(context, msg)

    @JvmStatic
    fun showErrorToast(context: Context?, msg: CharSequence?) = showMessage(context, msg)

    @JvmStatic
    fun showErrorMessage(context: Context?, msg: CharSequence?) = showMessage(context, msg)

    @JvmStatic
    fun showSuccessMessage(context: Context?, msg: CharSequence?) = showMessage(context, msg)

    @JvmStatic
    @JvmOverloads
    fun showToastWithDuration(context: Context?, msg: CharSequence?, during: Int = Toast.LENGTH_SHORT) {
        // Only the exact value Toast.LENGTH_LONG gives a long toast. Any other int, including
        // values other than 0 and 1, falls back to short.
        ToastUtils.showMessage(context, msg, during == Toast.LENGTH_LONG)
    }

    /** True when no network is connected (the context is only for the caller's convenience). */
    @JvmStatic
    fun isNetworkUnavailable(context: Context?): Boolean = !DeviceUtil.isNetworkConnected()

    @JvmStatic
    fun showNetworkError(context: Context?) = showMessage(context, "网络连接不可用，请检查网络设置")

    @JvmStatic
    fun showToastWithDuration(context: Context?, @androidx.annotation.StringRes strId: Int, during: Int) {
        // With a null context, the resolved message is null as well, and the call goes on to
        // ToastUtils with that null message.
        showToastWithDuration(context, context?.getString(strId), during)
    }

    @JvmStatic
    fun showToastRes(context: Context?, @androidx.annotation.StringRes strId: Int) {
        ToastUtils.showResource(context, strId)
    }

    /**
     * 显示dialog提示
     */
    @JvmStatic
    fun showWarning(context: Context?, message: CharSequence?) {
        showTip(context, message, null)
    }

    /**
     * 显示dialog确认
     */
    @JvmStatic
    fun showConfirm(
        context: Context?,
        message: CharSequence?, positiveText: String,
        positiveClickListener: (() -> Unit)?,
        negativeText: String,
        negativeClickListener: (() -> Unit)?
    ) {
        // The title is the reminder string resource, so this overload always shows a titled dialog
        // with both buttons, subject to the empty-text rules in showCustomDialog.
        showDialog(
            context,
            getStringSafe(R.string.reminder),
            message,
            positiveText,
            positiveClickListener,
            negativeText,
            negativeClickListener
        )
    }

    @JvmStatic
    fun showConfirm(
        context: Context?,
        title: String?,
        message: CharSequence?,
        positiveText: String?,
        positiveClickListener: (() -> Unit)?,
        negativeText: String?,
        negativeClickListener: (() -> Unit)?,
        dismissOnTouchOutside: Boolean,
        dismissOnBackPressed: Boolean
    ) {
        showCustomDialog(
            context, title, message, positiveText, positiveClickListener, negativeText,
            negativeClickListener, dismissOnTouchOutside, dismissOnBackPressed
        )
    }

    /**
     * 显示dialog确认(无标题，"确认"/"取消")
     */
    @JvmStatic
    fun showConfirmDialog(
        context: Context?,
        message: CharSequence?,
        positiveClickListener: (() -> Unit)?,
        negativeClickListener: (() -> Unit)?
    ) {
        // Fixed "确认"/"取消" labels. Because "取消" is passed as the negative text, it keeps the usual
        // layout: confirm on the ensure button, cancel on the cancel button.
        showConfirm(context, message, "确认", positiveClickListener, "取消", negativeClickListener)
    }

    @JvmStatic
    @JvmOverloads
    fun showConfirmDialog(
        context: Context?,
        message: CharSequence?,
        positiveText: String?,
        okRunnable: (() -> Unit)?,
        negativeText: String?,
        cBack: (() -> Unit)?,
        dismissOnTouchOutside: Boolean = true,
        dismissOnBackPressed: Boolean = true,
        needNextTime: String? = null,
        nextTimeClickListener: (() -> Unit)? = null,
    ) {
        // The reminder title is added here. needNextTime and nextTimeClickListener pass straight
        // through, so the listener fires only when the box becomes checked, not when it is
        // cleared.
        showCustomDialog(
            context, getStringSafe(R.string.reminder), message, positiveText, okRunnable, negativeText, cBack,
            dismissOnTouchOutside, dismissOnBackPressed, needNextTime, nextTimeClickListener
        )
    }

    /**
     * 显示dialog确认，参数与showCustomDialog相同
     */
    @JvmStatic
    @JvmOverloads
    fun showConfirmDialog(
        context: Context?,
        title: String?,
        message: CharSequence?,
        positiveText: String?,
        positiveClickListener: (() -> Unit)? = null,
        negativeText: String? = null,
        negativeClickListener: (() -> Unit)? = null,
        dismissOnTouchOutside: Boolean = true,
        dismissOnBackPressed: Boolean = true,
        needNextTime: String? = null,
        nextTimeClickListener: (() -> Unit)? = null,
        customConfig: ((NormalDialog) -> Unit)? = null,
        moreCustomConfig: (XPopup.Builder.() -> Unit)? = null,
    ) {
        showCustomDialog(
            context, title, message, positiveText, positiveClickListener, negativeText,
            negativeClickListener, dismissOnTouchOutside, dismissOnBackPressed, needNextTime,
            nextTimeClickListener, customConfig, moreCustomConfig
        )
    }

    /**
     * 显示只有一个按钮的提示dialog
     */
    @JvmStatic
    @JvmOverloads
    fun showMessageDialog(context: Context?, message: CharSequence?, dismissListener: (() -> Unit)? = null) {
        showTip(context, message, dismissListener)
    }

    @JvmStatic
    @JvmOverloads
    fun showMessageDialog(
        context: Context?,
        title: String?,
        message: CharSequence?,
        positiveText: String?,
        positiveClickListener: (() -> Unit)? = null,
        negativeText: String? = null,
        negativeClickListener: (() -> Unit)? = null,
        dismissOnTouchOutside: Boolean = true,
        dismissOnBackPressed: Boolean = true,
        needNextTime: String? = null,
        nextTimeClickListener: (() -> Unit)? = null,
    ) {
        showCustomDialog(
            context, title, message, positiveText, positiveClickListener, negativeText,
            negativeClickListener, dismissOnTouchOutside, dismissOnBackPressed, needNextTime,
            nextTimeClickListener
        )
    }

    @JvmStatic
    fun showTipDialog(context: Context?, message: CharSequence?) {
        showTip(context, message)
    }

    @JvmStatic
    @JvmOverloads
    fun showTipDialog(
        context: Context?,
        title: String?,
        message: CharSequence?,
        positiveText: String?,
        positiveClickListener: (() -> Unit)? = null,
        negativeText: String? = null,
        negativeClickListener: (() -> Unit)? = null
    ) {
        showDialog(context, title, message, positiveText, positiveClickListener, negativeText, negativeClickListener)
    }

    @JvmStatic
    fun showTipDialog(
        context: Context?,
        message: CharSequence?,
        positiveText: String?,
        positiveClickListener: (() -> Unit)?,
        negativeText: String?,
        negativeClickListener: (() -> Unit)?
    ) {
        showConfirmDialog(context, message, positiveText, positiveClickListener, negativeText, negativeClickListener)
    }

    @JvmStatic
    @JvmOverloads
    fun showTip(context: Context?, message: CharSequence?, negativeClickListener: (() -> Unit)? = null) {
        // Passing only negative text leaves positiveText null. showCustomDialog then puts "知道了" on
        // the cancel button, and negativeClickListener runs when it is tapped.
        showDialogWithNegative(context, "温馨提示", message, "知道了", negativeClickListener)
    }

    @JvmStatic
    fun showConfirmDefault(
        context: Context,
        message: CharSequence,
        positiveClickListener: (() -> Unit)?,
        negativeClickListener: (() -> Unit)?
    ) {
        showConfirm(context, message, "确认", positiveClickListener, "取消", negativeClickListener)
    }

    @JvmStatic
    fun showDialogSimple(
        context: Context?,
        title: String?,
        message: CharSequence?,
        negativeText: String
    ) {
        showDialogWithNegative(context, title, message, negativeText, null)
    }

    @JvmStatic
    fun showDialogWithNegative(
        context: Context?,
        title: String?,
        message: CharSequence?,
        negativeText: String,
        negativeClickListener: (() -> Unit)?,
    ) {
        // A single-button dialog: the positive side is left null, so the given text lands on the
        // cancel button.
        showDialog(context, title, message, null, null, negativeText, negativeClickListener)
    }

    @JvmStatic
    fun showDialog(
        context: Context?,
        title: String?,
        message: CharSequence?,
        positiveText: String?,
        positiveClickListener: (() -> Unit)?,
        negativeText: String?,
        negativeClickListener: (() -> Unit)?,
    ) {
        showCustomDialog(
            context,
            title,
            message,
            positiveText,
            positiveClickListener,
            negativeText,
            negativeClickListener,
            dismissOnTouchOutside = true,
            dismissOnBackPressed = true
        )
    }

    @JvmStatic
    fun showDialog(
        context: Context?,
        title: String?,
        message: CharSequence?,
        positiveText: String?,
        positiveClickListener: (() -> Unit)?
    ) {
        showDialog(context, title, message, positiveText, positiveClickListener, null, null)
    }

    /**
     * 显示dialog，可设点击外部/返回键是否关闭，可带"下次不再提示"勾选框(监听收到勾选状态)
     */
    @JvmStatic
    @JvmOverloads
    fun showDialog(
        context: Context?,
        title: String?,
        message: CharSequence?,
        positiveText: String?,
        positiveClickListener: (() -> Unit)?,
        negativeText: String?,
        negativeClickListener: (() -> Unit)?,
        dismissOnTouchOutside: Boolean,
        dismissOnBackPressed: Boolean,
        needNextTime: String? = null,
        nextTimeClickListener: ((Boolean) -> Unit)? = null,
    ) {
        showCustomDialog(
            context, title, message, positiveText, positiveClickListener, negativeText,
            negativeClickListener, dismissOnTouchOutside, dismissOnBackPressed,
            customConfig = checkboxConfig(needNextTime, nextTimeClickListener)
        )
    }

    /**
     * 勾选框配置：每次勾选状态变化都交给listener
     */
    private fun checkboxConfig(text: String?, listener: ((Boolean) -> Unit)?): ((NormalDialog) -> Unit)? {
        // A null or empty text means no checkbox at all. The caller passes the null result as
        // customConfig, so nothing extra runs on the dialog.
        if (text.isNullOrEmpty()) return null
        // Unlike the needNextTime path in showCustomDialog, every state change reaches the
        // listener, both true and false.
        return { dialog -> dialog.setCheckboxState(text, false) { listener?.invoke(it) } }
    }

    /**
     * 显示dialog确认
     */
    @JvmStatic
    fun showDialogOutside(
        context: Context?,
        title: String?,
        message: CharSequence?,
        positiveText: String?,
        positiveClickListener: (() -> Unit)?,
        negativeText: String?,
        negativeClickListener: (() -> Unit)?,
        outsideDisplay: Boolean,
        canBack: Boolean
    ) {
        showCustomDialog(
            context,
            title,
            message,
            positiveText,
            positiveClickListener,
            negativeText,
            negativeClickListener,
            outsideDisplay,
            canBack
        )
    }

    /**
     * 显示dialog确认
     */
    @JvmStatic
    fun showCustomDialog(
        context: Context?,
        title: String?,
        message: CharSequence?,
        positiveText: String?,
        positiveClickListener: (() -> Unit)?,
        negativeText: String?,
        negativeClickListener: (() -> Unit)?,
        dismissOnTouchOutside: Boolean,
        dismissOnBackPressed: Boolean,
        needNextTime: String? = null,
        nextTimeClickListener: (() -> Unit)? = null,
        customConfig: ((NormalDialog) -> Unit)? = null,
        moreCustomConfig: (XPopup.Builder.() -> Unit)? = null,
    ) {
        // A null context shows nothing and drops every listener silently.
        if (context == null) {
            return
        }

        // The first lambda configures the XPopup builder: dismiss rules, then moreCustomConfig,
        // which may override them. The second lambda fills the dialog content.
        NormalDialog.show(context, {
            this.dismissOnBackPressed(dismissOnBackPressed)
            this.dismissOnTouchOutside(dismissOnTouchOutside)
            moreCustomConfig?.invoke(this)
        }) {
            // A null or empty title leaves the dialog's own default title in place rather than
            // clearing it.
            if (!title.isNullOrEmpty()) {
                this.setTitle(title)
            }

            this.setMessage(message)

            val hasPositive = !positiveText.isNullOrEmpty()
            val hasNegative = !negativeText.isNullOrEmpty()

            // Chooses the button layout. With neither text, a single "知道了" cancel button appears
            // and it has no listener.
            when {
                !hasPositive && !hasNegative -> {
                    this.setCancelButton("知道了")
                }
                // A positive label that reads as refusal ("取消", "关闭", "不同意") is moved to the
                // cancel button, and the negative label goes on the ensure button; each keeps its
                // own listener. For example, showGenuineAppDialog passes "取消" and "去下载", so "去下载"
                // becomes the ensure button and opens the download page.
                positiveText?.contains("取消") == true || positiveText?.contains("关闭") == true
                        || positiveText?.contains("不同意") == true -> {
                    if (hasPositive) {
                        this.setCancelButton(positiveText!!) {
                            positiveClickListener?.invoke()
                        }
                    }
                    if (hasNegative) {
                        this.setEnsureButton(negativeText!!) {
                            negativeClickListener?.invoke()
                        }
                    }
                }
                else -> {
                    // Normal layout: positive text on the ensure button, negative text on the
                    // cancel button. Either one is skipped when its text is null or empty.
                    if (hasPositive) {
                        this.setEnsureButton(positiveText!!) {
                            positiveClickListener?.invoke()
                        }
                    }
                    if (hasNegative) {
                        this.setCancelButton(negativeText!!) {
                            negativeClickListener?.invoke()
                        }
                    }
                }
            }

            // The checkbox starts unchecked. nextTimeClickListener runs on each change to checked
            // and never on a change back to unchecked.
            if (!needNextTime.isNullOrEmpty()) {
                this.setCheckboxState(needNextTime, false) { isChecked ->
                    if (isChecked) {
                        nextTimeClickListener?.invoke()
                    }
                }
            }
            // Runs last, after buttons and checkbox are set, so a caller's customConfig can
            // override anything set above.
            customConfig?.invoke(this)
        }
    }

    /**
     * 无标题的dialog；nodate 为返回键能否关闭。勾选复选框后点按钮时调用 checkBoxListener，
     * checkBoxUICallBack 在显示前调整弹窗
     */
    fun showCustomDialog(
        context: Context?,
        message: CharSequence?,
        positiveText: String?,
        positiveClickListener: (() -> Unit)?,
        negativeText: String?,
        negativeClickListener: (() -> Unit)?,
        nodate: Boolean,
        isCanceledOnTouchOutside: Boolean,
        checkBoxText: String? = null,
        checkBoxListener: (() -> Unit)? = null,
        checkBoxUICallBack: (NormalDialog.() -> Unit)? = null
    ) {
        // The parameter order swaps here. isCanceledOnTouchOutside feeds dismissOnTouchOutside and
        // nodate feeds dismissOnBackPressed. checkBoxUICallBack is passed as customConfig, so it
        // runs after the buttons are set.
        showCustomDialog(
            context, null, message, positiveText, positiveClickListener, negativeText, negativeClickListener,
            isCanceledOnTouchOutside, nodate, checkBoxText, checkBoxListener, checkBoxUICallBack
        )
    }

    /**
     * 带复选框的dialog，复选框状态变化交给isSelectListener
     */
    @JvmStatic
    fun showCheckBoxDialog(
        context: Context?,
        title: String?,
        message: CharSequence?,
        positiveText: String?,
        positiveClickListener: (() -> Unit)?,
        negativeText: String?,
        negativeClickListener: (() -> Unit)?,
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean,
        isSelectText: String?,
        isSelectListener: (Boolean) -> Unit
    ) {
        // canceledOnTouchOutside and cancelable map to touch-outside and back-press dismissal, in
        // that order. Unlike checkboxConfig, the checkbox is set even when isSelectText is null or
        // empty.
        showCustomDialog(
            context, title, message, positiveText, positiveClickListener, negativeText, negativeClickListener,
            canceledOnTouchOutside, cancelable,
            customConfig = { it.setCheckboxState(isSelectText, false, isSelectListener) }
        )
    }

    /**
     * 以"提醒"为标题显示dialog
     */
    fun showReminderDialog(
        context: Context,
        message: CharSequence?,
        positiveText: String?,
        positiveClickListener: (() -> Unit)?,
        negativeText: String?,
        negativeClickListener: (() -> Unit)?,
        dismissOnTouchOutside: Boolean,
        dismissOnBackPressed: Boolean,
        needNextTime: String? = null,
        nextTimeClickListener: (() -> Unit)? = null,
        customConfig: ((NormalDialog) -> Unit)? = null,
        moreCustomConfig: (XPopup.Builder.() -> Unit)? = null,
    ) {
        // Same as the full showCustomDialog, with the title fixed to the reminder string resource.
        showCustomDialog(
            context,
            getStringSafe(R.string.reminder),
            message,
            positiveText,
            positiveClickListener,
            negativeText,
            negativeClickListener,
            dismissOnTouchOutside,
            dismissOnBackPressed,
            needNextTime,
            nextTimeClickListener,
            customConfig,
            moreCustomConfig
        )
    }

    /**
     * 显示预约游戏上线提醒
     */
    fun showAppReceiverMessageForGameOrder(activity: Activity, messageEntity: MessageEntity) {
        // Builds "您预约的<game>上线了,快去下载吧!" with only the game name coloured.
        val builder = SpannableStringBuilder()
        builder.append("您预约的")
        val length = builder.length
        builder.append(messageEntity.gameName)
        // The span runs from the length before the name was appended to the length after it. For
        // example, "您预约的" has length 4, so a three-character name is coloured over [4, 7).
        builder.setSpan(
            ForegroundColorSpan(getColorCompat(R.color.color_primary)),
            length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append("上线了,快去下载吧!")
        showDialog(activity, "预约提醒", builder, "去看看", {
            // fromId is converted to Long for the jump. The dialog has only a positive "去看看"
            // button.
            JumpTypeUtil.jumpByJumpId(activity, messageEntity.fromId.toLong(), 1)
        }, null, null)
    }

    /**
     * 显示礼包兑换码复制提示
     */
    fun showCopyGiftCode(context: Context, giftCode: String?) {
        showDialog(
            context, "礼包领取成功",
            """
                恭喜您礼包领取成功，您可以直接复制兑换码去游戏里面使用
                兑换码:$giftCode
                """.trimIndent(),
            "复制",
            {
                // A null code is copied as an empty string. copyText shows its own toast before
                // this second, more specific toast appears.
                copyText(context, giftCode ?: "")
                showMessageToast(context, "复制兑换码成功:$giftCode")
            },
            "关闭",
            null
        )
    }

    /**
     * 显示安装提示dialog
     */
    fun showSystemTipDialog(
        activity: AppCompatActivity,
        systemName: String,
        positiveClickListener: DialogInterface.OnClickListener?
    ) {
        // The red span is found by searching this sentence, so the phrase "继续安装" must stay in it
        // word for word, or indexOf returns -1 and setSpan receives an invalid range.
        val s = "您使用的是" + systemName + "手机，安装游戏时请选择\"继续安装\"（不要选择\"去应用市场安装\"）"
        val builder = SpannableStringBuilder(s)

        //设置标红
        val s1 = "继续安装"
        val foregroundColorSpan = ForegroundColorSpan(Color.RED)
        // Only the first occurrence is coloured. EXCLUSIVE_INCLUSIVE lets the colour extend to
        // text inserted right after the phrase.
        builder.setSpan(
            foregroundColorSpan, s.indexOf(s1, 0, false), s.indexOf(s1, 0, false) + s1.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        val builderDialog = AlertDialogFragment.Builder(activity)
        builderDialog.setTitle("重要提示")
        builderDialog.setMessage(builder as CharSequence?)

        val s2 = "我知道了"
        if (!StringUtil.isNullOrEmpty(s2)) {
            builderDialog.setPositiveButton(s2) { dialog, which ->
                handleInstallHintClick(positiveClickListener, dialog, which)
            }
        }

        // The checkbox starts unchecked and the dialog cannot be dismissed by back press or
        // outside touch, so the button is the only way out.
        builderDialog.setCheckDefault(false)
        builderDialog.setOutsideCancelable(false)
        builderDialog.setCancelable(false)
        builderDialog.setCheckContent("不再提示")
        builderDialog.showDialog(activity.supportFragmentManager)
    }

    private fun handleInstallHintClick(
        listener: DialogInterface.OnClickListener?, di: DialogInterface?,
        i: Int
    ) {
        // When the callback reports 1, the install hint is switched off in AppSettings before the
        // caller's listener runs.
        if (i == 1) {
            AppSettings.hideInstallHint()
        }
        // The caller's listener runs before dismiss, so it still gets a live DialogInterface.
        listener?.onClick(di, i)
        di?.dismiss()
    }

    /**
     * 提示安装正版应用
     */
    @JvmStatic
    @JvmOverloads
    fun showGenuineAppDialog(
        mContext: Context?,
        clickListener: (() -> Unit)? = null
    ) {
        // "取消" as positive text triggers the swapped layout in showCustomDialog. clickListener is
        // tied to the cancel button, and the trailing lambda is the negative listener on the "去下载"
        // ensure button.
        showDialog(
            mContext, "温馨提示",
            "检测到您安装的不是正版乐游游戏厅，无法使用该功能，请卸载后重新安装游戏宝盒",
            "取消",
            clickListener,
            "去下载"
        ) {
            val uri = Uri.parse("https://m.gamehall.example/Market.html")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            mContext?.startActivity(intent)
        }
    }

    /**
     * 在主线程显示Toast
     */
    @JvmStatic
    @JvmOverloads
    fun showToastOnUi(context: Context?, msg: String?, during: Int = Toast.LENGTH_SHORT) {
        // Nothing happens for a null context or a null or empty message.
        if (context == null || TextUtils.isEmpty(msg)) {
            return
        }
        val withContext = ActivityUtils.findActivity(context)
        if (withContext == null) {
            // Without a host Activity there is no UI thread to post to. The toast is shown
            // directly and always long, ignoring during.
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
            return
        }
        // Runs showToastView on the Activity's UI thread, building the Toast from the original
        // context.
        withContext.runOnUiThread {
            showToastView(context, msg ?: "", during)
        }
    }

    /**
     * Toast对象
     */
    private var currentToast: Toast? = null

    /**
     * 取消上次弹出的Toast显示
     */
    fun cancelToast() {
        currentToast?.let {
            it.cancel()
            currentToast = null
        }
    }

    /**
     * 显示Toast视图
     */
    private fun showToastView(context: Context, s: String, i: Int) {
        // cancelToast always sets currentToast to null, so the next check always builds a fresh
        // Toast. The previous toast is dismissed first, so rapid calls replace each other instead
        // of queueing.
        cancelToast()
        if (currentToast == null) {
            currentToast = Toast(context)
        }
        val bToast: Toast = currentToast!!
        val paddingPx = context.resources.getDimensionPixelOffset(R.dimen.dp_10)
        val view = TextView(context)
        view.text = s
        view.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(R.dimen.sp_12).toFloat()
        )
        view.setTextColor(context.resources.getColor(R.color.theme_color_ffffff_1c222b))
        // Caps the text width at the screen width minus six paddings, so long messages wrap inside
        // the shadow card.
        view.maxWidth =
            (ScreenUtils.getScreenWidth() - paddingPx * 6)
        CardStyler.setShadowDrawable(
            view, context.resources.getColor(R.color.black_alpha_50), paddingPx * 3 / 5,
            ContextCompat.getColor(context, R.color.black_alpha_10), paddingPx * 6, 0, 0
        )
        view.setPadding(paddingPx * 3, paddingPx * 2, paddingPx * 3, paddingPx * 2)
        // Anchored at the bottom with a fixed offset of 170 pixels, not dp, so the gap varies with
        // screen density.
        bToast.setGravity(Gravity.BOTTOM, 0, 170)
        bToast.view = view
        bToast.duration = i //1是长，0是短

        bToast.show()
    }

    /**
     * 显示Input对话框
     */
    @JvmStatic
    fun showInputDialog(
        context: Context?,
        title: String?,
        text: CharSequence?,
        hint: String?,
        onCheckListener: InputDialogListenerFragment.EditTextClickListener?,
        onTextChangedListener: InputDialogListenerFragment.TextChangeListener?,
        outsideDisplay: Boolean,
        canBack: Boolean
    ) {
        // The context must be non-null, since the !! throws otherwise. A context that does not
        // lead back to an Activity returns without showing anything.
        val activity = ActivityUtils.findActivity(context!!) ?: return
        val builder = InputDialogListenerFragment.Builder(context)
        builder.setTitle(title)
        builder.setHint(hint)
        builder.setText(text)
        builder.setClickListener(onCheckListener)
        builder.setTextChangeListener(onTextChangedListener)
        builder.setOutsideCancelable(outsideDisplay)
        builder.setCancelable(canBack)
        builder.show(activity.supportFragmentManager)
    }

    /**
     * 显示键盘
     */
    @JvmStatic
    fun showKeyboard(context: Context?, v: View?) {
        try {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(v, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 隐藏键盘
     */
    @JvmStatic
    fun hideKeyboardForView(context: Context?, v: View) {
        try {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(v.windowToken, 0)
        } catch (ignore: Exception) {
        }
    }

    /**
     * 隐藏键盘(未给view时用当前焦点view)
     */
    @JvmStatic
    @JvmOverloads
    fun hideSoftInput(context: Context?, v: View? = null) {
        // Falls back from the given view to the Activity's focused view, then to its decor view. A
        // non-Activity context with no view returns without doing anything.
        val view = v ?: (context as? Activity)?.let { it.currentFocus ?: it.window?.decorView } ?: return
        hideKeyboardForView(context, view)
    }

    @JvmStatic
    @JvmOverloads
    fun hideKeyboard(context: Context?, v: View? = null) = hideSoftInput(context, v)

    /**
     * On close: the focused view gives up focus and the keyboard, so the input method no longer
     * holds on to the closing activity's views.
     */
    @JvmStatic
    fun releaseView(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        hideKeyboardForView(activity, view)
        view.clearFocus()
    }

    @JvmStatic
    fun showSoftInput(context: Context?, v: View?) = showKeyboard(context, v)

    /**
     * 切换软键盘
     */
    @JvmStatic
    fun toggleKeyboardForContext(context: Context?) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        toggleKeyboardManager(imm)
    }


    /**
     * 如果键盘已经显示出来了，那么隐藏它
     */
    @JvmStatic
    fun toggleKeyboardIfVisible(activity: Activity?) {
        try {
            // Toggling only while the keyboard is detected as visible means the toggle always
            // hides it, never shows it.
            if (isKeyboardVisible(activity)) {
                toggleKeyboardForContext(activity)
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }


    /**
     * 切换软键盘
     */
    @JvmStatic
    fun toggleKeyboardManager(imm: InputMethodManager?) {
        imm?.toggleSoftInput(0, 0) ?: return
    }


    /**
     * 获取导航栏高度
     */
    private fun getNavigationBarHeight(): Int {
        // Looks up the platform dimen by name. A missing resource (id 0) yields 0 instead of
        // throwing.
        var navigationBarHeight = 0

        val application = AppApplication.getmApplicationContext()
        val resources = application.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId != 0) {
            navigationBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        return navigationBarHeight
    }

    /**
     * 获取状态栏高度
     */
    private fun getStatusBarHeight(): Int {
        var statusBarHeight = 0
        val application = AppApplication.getmApplicationContext()
        val resources = application.resources
        var resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = resources.getDimensionPixelSize(resourceId)
        return statusBarHeight
    }


    private var keyboardHeight = 0

    @JvmStatic
    fun isKeyboardVisible(activity: Activity?): Boolean {
        return calculateKeyboardHeight(activity?.window) > 0
    }

    /**
     * 计算键盘高度
     */
    fun calculateKeyboardHeight(window: Window?): Int {
        // With no window or decor view, the keyboard counts as hidden.
        if (window == null || window.decorView == null) return 0

        val decorView = window.decorView
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        // The gap between the decor view's bottom and the visible frame's bottom. The keyboard,
        // the navigation bar, or both can cover this gap.
        val displayHeight = abs(decorView.bottom - rect.bottom)
        // A gap larger than the navigation bar plus status bar heights is taken as a keyboard. The
        // stored baseline is subtracted from it. For example, with bars 126 + 63 = 189 and a
        // baseline of 126, a 900 gap returns 774.
        val tempKeyboardHeight =
            if (displayHeight > getNavigationBarHeight() + getStatusBarHeight()) //一般键盘遮盖视图的高度都大于底部导航栏高度
                displayHeight - keyboardHeight
            else {
                // A small gap is remembered as the no-keyboard baseline, the space the navigation
                // bar takes. Until such a call has happened, the baseline is 0 and the whole gap
                // is reported.
                keyboardHeight = displayHeight

                0
            }
        return tempKeyboardHeight
    }

    /**
     * 拷贝文字
     */
    @JvmStatic
    fun copyText(context: Context, copiedText: String?) {
        val cm: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return
        // A plain-text clip with no label. A null text still replaces the clipboard contents.
        val mClipData = ClipData.newPlainText(null, copiedText)
        cm.setPrimaryClip(mClipData)
        showMessageToast(context, "已复制到剪切板")
    }

    /**
     * 显示提示toast
     */
    @JvmStatic
    fun showResourceDefaultToast(context: Context?, strId: Int) {
        ToastUtils.showResource(context, strId)
    }

    /**
     * 显示提示toast(可指定长短时长)
     */
    @JvmStatic
    fun showResourceToast(context: Context?, strId: Int, during: Int) {
        ToastUtils.showResource(context, strId, during == Toast.LENGTH_LONG)
    }

    /**
     * 显示提示toast(可指定长短时长)
     */
    @JvmStatic
    @JvmOverloads
    fun showMessageToast(context: Context?, msg: String?, during: Int = Toast.LENGTH_SHORT) {
        ToastUtils.showMessage(context, msg, during == Toast.LENGTH_LONG)
    }

    /**
     * 是否非法SHA1
     */
    @JvmStatic
    fun isSignatureInvalid(context: Context?): Boolean {
        if (context == null) return false
        // Uppercases the signature so the comparison with the fixed digest does not depend on the
        // case the helper returns.
        val sha1 = AppFileUtils.getSignature(context, context.packageName, "SHA1")
            ?.uppercase(Locale.getDefault())
        // Any mismatch counts as invalid, including a null result when the signature cannot be
        // read. Only a null context returns false.
        return "F439BAC87B2511467CA066D04890910EC47A9D01" !=
                sha1
    }

    @JvmStatic
    fun showAlertDialog(context: Context?, message: CharSequence?) {
        showTip(context, message)
    }

    /**
     * 显示dialog(两个按钮各带自己的监听，可带勾选框，监听收到勾选状态)
     */
    @JvmStatic
    @JvmOverloads
    fun showAlertDialog(
        context: Context?,
        title: String?,
        message: CharSequence?,
        cancelText: String?,
        onCancel: (() -> Unit)? = null,
        confirmText: String? = null,
        onConfirm: (() -> Unit)? = null,
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = true,
        checkBoxText: String? = null,
        onChecked: ((Boolean) -> Unit)? = null,
    ) {
        // Confirm maps to the positive side and cancel to the negative side. Because onCancel's
        // label usually reads "取消" and goes in as negative text, the normal layout applies. The
        // checkbox, when text is given, reports every state change.
        showCustomDialog(
            context, title, message, confirmText, onConfirm, cancelText, onCancel,
            canceledOnTouchOutside, cancelable, customConfig = checkboxConfig(checkBoxText, onChecked)
        )
    }

    /**
     * 显示AlertDialog(可选是否下次不再显示)
     */
    @JvmStatic
    fun showAlertDialog(
        context: AppCompatActivity,
        title: String?,
        message: CharSequence?,
        positiveText: String?,
        positiveClickListener: DialogInterface.OnClickListener?,
        negativeText: String?,
        negativeClickListener: DialogInterface.OnClickListener?,
        needNextTime: String?,
        nextTimeClickListener: DialogInterface.OnClickListener?
    ): AlertDialogFragment {
        val builder = AlertDialogFragment.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        // Each button is added only when its text is non-empty. Both buttons route through
        // handleCancelClick, so the next-time listener can fire from either one.
        if (!StringUtil.isNullOrEmpty(positiveText)) {
            builder.setPositiveButton(positiveText) { dialog, which ->
                handleCancelClick(nextTimeClickListener, positiveClickListener, dialog, which)
            }
        }

        if (!StringUtil.isNullOrEmpty(negativeText)) {
            builder.setNegativeButton(negativeText) { dialog, which ->
                handleCancelClick(nextTimeClickListener, negativeClickListener, dialog, which)
            }
        }
        builder.setOutsideCancelable(true)
        builder.setCancelable(true)
        builder.setCheckContent(needNextTime)
        builder.showDialog(context.supportFragmentManager)
        // The dialog has already been shown from the builder. The returned value comes from a
        // separate build() call made after that.
        return builder.build()
    }

    private fun handleCancelClick(
        listener: DialogInterface.OnClickListener?, listener1: DialogInterface.OnClickListener?,
        di: DialogInterface?, i: Int
    ) {
        // The next-time listener fires only when the callback reports 1, and it fires before the
        // button's own listener.
        if (listener != null) {
            if (i == 1) {
                listener.onClick(di, i)
            }
        }
        // The button listener always runs next, and the dialog is then dismissed, whatever the
        // callback reported.
        listener1?.onClick(di, i)
        di?.dismiss()
    }

    /**
     * 深度拷贝集合数据
     */
    @JvmStatic
    fun <E> deepCopy(src: List<E>?): List<E>? {
        // Round-trips the list through Java serialization. The list and every element must be
        // Serializable, or the copy fails.
        return try {
            val byteOut = ByteArrayOutputStream()
            val out = ObjectOutputStream(byteOut)
            out.writeObject(src)
            val byteIn = ByteArrayInputStream(byteOut.toByteArray())
            val ins = ObjectInputStream(byteIn)
            // A null src serializes as null, and the cast of null to a non-null List throws. That
            // is caught below, so a null input also yields an empty list.
            ins.readObject() as List<E>
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure returns an empty list, not null, so callers cannot tell a failed copy
            // from an empty source.
            ArrayList<E>()
        }
    }

    @JvmStatic
    fun isNightMode(mContext: Context?): Boolean {
        if (mContext == null) {
            return false
        }

        // Anything other than UI_MODE_NIGHT_NO counts as night. UI_MODE_NIGHT_UNDEFINED therefore
        // returns true, and only a null context returns false.
        return mContext.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_NO
    }

    /**
     * Shared by both isFastClick forms, so a click accepted by one also throttles the
     * other.
     */
    private var lastClickTime = 0L

    /**
     * 防止快速点击(间隔1秒)
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // A rejected click does not move lastClickTime. Throttling is measured from the last
        // accepted click: accepted at 5000, a tap at 5800 is rejected, and a tap at 6001 is
        // accepted.
        if (currentTimeMillis - lastClickTime <= 1000L) {
            return true
        }
        // Records only accepted clicks. The first call after start or after onViewInitialized
        // always passes, since lastClickTime is 0.
        lastClickTime = currentTimeMillis
        return false
    }

    /**
     * 防止快速点击
     *
     * @param intervalTime 间隔时间
     */
    @JvmStatic
    fun isFastClick(intervalTime: Long): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // Same rule with a caller-chosen window. Because the timestamp is shared, a 300 ms check
        // right after a 1000 ms check is measured from the same accepted click.
        if (currentTimeMillis - lastClickTime <= intervalTime) {
            return true
        }
        lastClickTime = currentTimeMillis
        return false
    }

    /**
     * A page has set up its views: the click guard starts afresh, so the tap that opened the page
     * does not swallow the first tap on it.
     */
    @JvmStatic
    fun onViewInitialized() {
        lastClickTime = 0L
    }

    @JvmStatic
    @JvmOverloads
    fun showBindDialog(mContext: Context, userEntity: UserEntity, titleParam: String? = null) {
        // A blank titleParam falls back to the default prompt. extra_mobilebind is true only when
        // the trimmed phone number parses as a number in 10000000002..19999999998 (for example
        // 13000000000). Text that does not parse counts as 0 and gives false. The NEW_TASK flag
        // lets a non-Activity context start the bind page.
        showCustomDialog(
            mContext,
            "绑定提醒",
            if (StringUtil.isNullOrEmpty(titleParam)) "该功能需先绑定乐游游戏账号，是否绑定？" else titleParam,
            "去绑定",
            positiveClickListener = {
                val bundle = Bundle()
                val phoneNumber = userEntity.getPhoneNumber()
                bundle.putBoolean(
                    "extra_mobilebind",
                    !StringUtil.isNullOrEmpty(phoneNumber)
                            && (phoneNumber?.trim { it <= ' ' }?.toLongOrNull() ?: 0L) in (10000000002L until 19999999999L)
                )
                bundle.putBoolean("extra_qqbind", userEntity.isBindQQ())
                bundle.putBoolean("extra_wxbind", userEntity.isBindWX())
                val intent = Intent(mContext, BindAccountInfoActivity::class.java)
                intent.putExtras(bundle)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            },
            negativeText = "取消",
            negativeClickListener = null,
            dismissOnTouchOutside = true,
            dismissOnBackPressed = true
        )
    }

    /**
     * True when the health rules keep a minor from logging in at this hour (the rule
     * H5GameActivity applies before a game starts).
     */
    @JvmStatic
    fun isLoginBlocked(mContext: Context?): Boolean =
        !com.norvinor.market.util.DateUtils.isWithinAllowedPlayTime() && !AppSettings.isLimitJuveniles()

    /**
     * Tells a blocked minor when logging in is allowed; onDismiss runs when the dialog is closed.
     */
    @JvmStatic
    fun showBlockDialog(mContext: Context?, onDismiss: () -> Unit) {
        // With "知道了" as positive text and no negative text, the normal layout puts a single ensure
        // button on screen, and onDismiss runs when it is tapped. Back press and outside touch are
        // disabled, so that tap is the only way to close the dialog.
        showCustomDialog(
            mContext, "提示",
            "根据健康系统规则，未成年玩家只可在周五、周六、周日以及法定节假日的20:00-21:00登录游戏，其他时间无法登录游戏!",
            "知道了", onDismiss, null, null,
            dismissOnTouchOutside = false, dismissOnBackPressed = false
        )
    }

    fun checkLoginForRealName(mContext: Context, doNextBlock: () -> Unit): Boolean {
        // When not logged in, the method only shows the prompt and returns false. Everything after
        // that happens in callbacks, so callers must not treat false as a final refusal.
        if (LoginUtil.isNotLoggedIn()) {
            showCustomDialog(
                mContext,
                "登录提醒",
                "为保护未成年人身心健康成长，根据相关政策要求，该游戏不对未成年人开放下载。如需下载,请先登录并实名。",
                "去登录",
                positiveClickListener = {
                    LoginUtil.checkLogin(
                        mContext, afterLoginBlock = { resultCode ->
                            if (resultCode == -1) {
                                // -1 is the value of Activity.RESULT_OK. Any other result code
                                // ends the flow without running doNextBlock.
                                if (AppSettings.isRealNameEmpty()) {
                                    checkRealNameStatus(mContext, doNextBlock)
                                } else {
                                    doNextBlock.invoke()
                                }
                            }
                        },
                        handleLoginBlock = {
                            val intent =
                                Intent(mContext, LoginUtil.getLoginActivityClass())
                            intent.putExtra("extra_newlogin", 99)
                            mContext.startActivity(intent)
                        }
                    ) {
                        // The trailing block of checkLogin follows the same branch as a successful
                        // login result: a real-name check when none is stored, otherwise
                        // doNextBlock.
                        if (AppSettings.isRealNameEmpty()) {
                            checkRealNameStatus(mContext, doNextBlock)
                        } else {
                            doNextBlock.invoke()
                        }
                    }
                },
                negativeText = "取消",
                negativeClickListener = null,
                dismissOnTouchOutside = true,
                dismissOnBackPressed = true
            )
            return false
        }
        // Once logged in, the caller gets checkRealNameStatus's synchronous answer. doNextBlock is
        // not run on that path even when the answer is true.
        return checkRealNameStatus(mContext, doNextBlock)
    }

    fun checkRealNameStatus(mContext: Context, doNextBlock: (() -> Unit)?): Boolean {
        // Without a stored real name, the method shows the prompt and returns false. doNextBlock
        // can only run later, from the verification page's callback.
        if (AppSettings.isRealNameEmpty()) {
            showCustomDialog(
                mContext,
                "登录提醒",
                "为保护未成年人身心健康成长，根据相关政策要求，该游戏不对未成年人开放下载。如需下载,请先实名。",
                "去实名",
                positiveClickListener = {
                    RealNameAuthenticationForGameActivity.launch(mContext) {
                        // After the real-name page returns, the age is checked again. An adult
                        // continues to doNextBlock, and a minor gets the warning instead.
                        if (!AppSettings.isRealNameEmpty()) {
                            if (AppSettings.getUserYear() < 18) {
                                showWarning(
                                    mContext,
                                    "为保护未成年人身心健康成长，根据相关政策要求，该游戏不对未成年人开放下载。"
                                )
                            } else {
                                doNextBlock?.invoke()
                            }
                        }
                    }
                },
                negativeText = "取消",
                negativeClickListener = null,
                dismissOnTouchOutside = true,
                dismissOnBackPressed = true
            )
            return false
        }
        // Age is checked after real name, so someone with a real name on record but under 18 gets
        // the warning and false.
        if (AppSettings.getUserYear() < 18) {
            showWarning(
                mContext,
                "为保护未成年人身心健康成长，根据相关政策要求，该游戏不对未成年人开放下载。"
            )
            return false
        }
        // true means the caller may proceed itself; doNextBlock is not invoked here.
        return true
    }

    fun truncateLabel(string: String?, count: Int): String {
        // A null input becomes "". Blank strings come back unchanged.
        if (string.isNullOrBlank()) return string ?: ""

        // A count past the string's length, or a negative count, makes substring throw, and the
        // whole string is returned untruncated.
        val s = try {
            string.substring(0, count)
        } catch (e: Exception) {
            return string
        }
        return when {
            // Drops one or two trailing opening brackets or colons so the label does not end on
            // one. For example, "游戏（官方版" with count 3 cuts to "游戏（" and then to "游戏".
            s.endsWithAny() -> {
                string.substring(0, count - 1).run {
                    if (this.endsWithAny()) string.substring(0, count - 2) else this
                }
            }

            else -> s
        }
    }

    // Checks both ASCII and full-width forms of "(" and ":".
    private fun String.endsWithAny(): Boolean =
        this.endsWith("(") || this.endsWith("（") || this.endsWith(":") || this.endsWith("：")

    /**
     * 获取图片保存目录，不存在时创建
     */
    fun getImageDirPath(): String {
        // The images folder sits under the external storage path. mkdirs creates any missing
        // parent folders too.
        val dir = File(AppFileUtils.getExternalStoragePath(AppApplication.getmApplicationContext()) + "/gamehall/images/")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    /**
     * 压缩图片的输出目录（应用缓存下），不存在时创建
     */
    fun getCompressDir(): String {
        // Lives under the app's cache directory, so the system may clear it.
        val dir = File(AppApplication.getmApplicationContext().cacheDir, "compress")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    /**
     * 是否插有SIM卡
     */
    fun hasSimCard(context: Context): Boolean {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only UNKNOWN and ABSENT count as no card. Locked or not-ready states such as
        // PIN_REQUIRED still return true.
        return when (telephonyManager.simState) {
            TelephonyManager.SIM_STATE_UNKNOWN, TelephonyManager.SIM_STATE_ABSENT -> false
            else -> true
        }
    }

    /**
     * 本应用的无障碍服务是否已开启
     */
    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        // Matches the "package/class" form the system uses in its list of enabled accessibility
        // services.
        val service = context.packageName + "/" + MyAccessibilityService::class.java.canonicalName
        var accessibilityEnabled = 0
        try {
            // A missing setting leaves the flag at 0, which makes the method return false.
            accessibilityEnabled = Settings.Secure.getInt(
                context.applicationContext.contentResolver,
                "accessibility_enabled"
            )
        } catch (ignore: Settings.SettingNotFoundException) {
        }
        // The enabled list is colon-separated, and each entry is compared case-insensitively.
        val splitter = TextUtils.SimpleStringSplitter(':')
        if (accessibilityEnabled == 1) {
            val settingValue = Settings.Secure.getString(
                context.applicationContext.contentResolver,
                "enabled_accessibility_services"
            )
            if (settingValue != null) {
                splitter.setString(settingValue)
                while (splitter.hasNext()) {
                    // A match also records the service as enabled in AppSettings. That flag is
                    // only set here, never cleared.
                    if (splitter.next().equals(service, ignoreCase = true)) {
                        AppSettings.setShengxinInstall(true)
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 按年龄检查充值限额，未超限时返回空字符串
     */
    fun checkRechargeLimit(money: Double): String {
        // Rules are checked from youngest up. Under 8, every amount is refused; from 8 to 15,
        // amounts over 50 are refused; from 16 to 17, amounts over 100 are refused.
        val age = AppSettings.getUserYear()
        if (age < 8) {
            return "根据相关法律规定，未满8周岁的玩家不可对游戏进行充值消费！无法继续当前消费！"
        }
        // The limits are strict "greater than". For example, at age 12 a top-up of exactly 50.0
        // passes, while 50.01 returns this message.
        if (age < 16 && money > 50.0) {
            return "根据相关法律规定，8周岁以上、不满16周岁的玩家单笔充值消费上限为50元！\n无法继续当前消费！"
        }
        if (age < 18 && money > 100.0) {
            return "根据相关法律规定，16周岁以上、不满18周岁的玩家单笔充值消费上限为100元！\n无法继续当前消费！"
        }
        // The empty string means allowed, so callers test for emptiness rather than for null.
        return ""
    }
}

/*
 * Builds a centered popup with a title, a message, an optional checkbox and up to two buttons.
 * Setter calls only store values in fields, and initViews later reads them to fill and style the
 * inflated views. Callers normally go through the companion show, which runs the configuration
 * block on a new dialog before showing it on the main thread. The button click wrappers report
 * whether the checkbox differs from its initial state, and only then run the caller's own
 * callback.
 */
package com.norvinor.market.main.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.norvinor.core.getScope
import com.norvinor.core.isMainThread
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.isVisible
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.handheld.ui.dialog.BaseHandheldCenterPopupView
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.ui.widget.customView.SmoothCheckBox
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ruffian.library.widget.RTextView
import com.ruffian.library.widget.helper.RTextViewHelper
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resources.getColor

/** 通用基础弹窗，封装标题、内容、复选框和双按钮样式 */
class NormalDialog(context: Context) : BaseHandheldCenterPopupView(context) {

    /** 标题，为 null 或空白时显示默认标题 */
    private var title: String? = null
    /** 消息正文内容，支持链接点击 */
    private var message: CharSequence? = null
    /** 是否允许消息正文中的链接可点击 */
    private var messageClickable = false
    /** 复选框文本，为空时不显示复选框 */
    private var checkboxText: CharSequence? = null
    /** 复选框默认选中状态 */
    private var checkboxDefault = false
    /** 复选框状态变化回调 */
    private var onCheckChanged: ((Boolean) -> Unit)? = null
    /** 复选框是否可获得焦点（掌机模式下用方向键勾选） */
    private var checkboxFocusable = false
    /** 取消按钮文本 */
    private var cancelText: String? = null
    /** 确定按钮文本，为空时不显示确定按钮 */
    private var ensureText: String? = null
    /** 取消按钮点击回调 */
    private var cancelClick: (() -> Unit)? = null
    /** 确定按钮点击回调 */
    private var ensureClick: (() -> Unit)? = null
    /** 点击按钮后是否自动关闭弹窗 */
    private var dismissOnClick: Boolean = true
    /** 是否交换确定和取消按钮所绑定的视图 */
    private var buttonsSwapped: Boolean = false
    /** 当前是否使用掌机风格样式 */
    private var handheldStyle: Boolean = ModelUtil.isHandheldMode()
    /** 确定按钮自定义样式配置回调 */
    private var ensureButtonConfig: ((RTextViewHelper) -> Unit)? = null
    /** 取消按钮自定义样式配置回调 */
    private var cancelButtonConfig: ((RTextViewHelper) -> Unit)? = null

    /**
     * handheldStyle is read once when the dialog is constructed. Both layouts must contain every
     * id that initViews looks up, because those lookups are used without null checks.
     */
    override fun getImplLayoutId(): Int {
        return if (handheldStyle) {
            R.layout.handheld_dialog_normal
        } else {
            R.layout.dialog_normal
        }
    }

    /** 获取弹窗宽度，掌机模式使用父类默认宽度，否则按屏幕宽度减去边距 */
    override fun getMaxWidth(): Int {
        if (handheldStyle) {
            return super.getMaxWidth()
        }
        // Example: with an app width of 1080 px and dp_30 resolving to 90 px, the maximum width is
        // 990 px.
        return XPopupUtils.getAppWidth(context) - getDimensionSize(R.dimen.dp_30)
    }

    /** 设置消息正文内容，可选是否允许链接点击 */
    fun setMessage(message: CharSequence?, isCanClick: Boolean = false) {
        this.message = message
        // Both values are only stored here, so this must be called before the popup builds its
        // views.
        this.messageClickable = isCanClick
    }

    /** 设置弹窗标题 */
    fun setTitle(title: String?) {
        this.title = title
    }

    override fun initViews() {
        super.initViews()
        // 设置标题，空白时显示默认文本
        val title = this.title
        val titleView = findViewById<TextView>(R.id.titleView)
        if (title.isNullOrBlank()) {
            // A title that is only whitespace, such as "  ", also falls back to the reminder
            // string.
            titleView.text = getStringSafe(R.string.reminder)
        } else {
            titleView.text = title
        }
        // 设置消息正文，空白时隐藏
        val message = this.message
        val messageView = findViewById<TextView>(R.id.messageView)
        if (message.isNullOrBlank()) {
            messageView.setGone()
        } else {
            messageView.setVisible()
            messageView.text = message
        }
        // 启用链接点击
        if (messageClickable) {
            // Without a LinkMovementMethod, clickable spans in the message are drawn but do not
            // respond to taps.
            messageView.movementMethod = LinkMovementMethod.getInstance()
        }
        // 设置复选框，文本为空时隐藏
        val checkboxText = this.checkboxText
        val checkboxView = findViewById<SmoothCheckBox>(com.beizi.ad.R.id.checkbox)
        if (checkboxText.isNullOrBlank()) {
            checkboxView.setGone()
        } else {
            checkboxView.setVisible()
            checkboxView.text = checkboxText
            // The initial state comes from checkboxDefault, and the button wrappers later compare
            // the live state against this same value.
            checkboxView.setChecked(checkboxDefault, false, false)
            if (checkboxFocusable) {
                // Focusability is only ever switched on here and never reset to false.
                checkboxView.isFocusable = true
            }
        }
        // 若取消和确定按钮文本均为空，显示默认按钮文本
        val primaryText = when {
            // When both texts are blank, the default get_it string fills the cancel slot. For
            // example, with cancelText and ensureText both null, only the cancel-id button shows,
            // labelled with get_it.
            !cancelText.isNullOrBlank() -> cancelText
            !ensureText.isNullOrBlank() -> cancelText
            else -> getStringSafe(R.string.get_it)
        }
        // 配置按钮样式和点击事件
        val cancelButtonView = findViewById<RTextView>(R.id.cancelButton)
        val ensureButtonView = findViewById<RTextView>(R.id.ensureButton)
        // Swapping moves the ensure text, callback and styling onto the view with the cancelButton
        // id, and the cancel role onto the ensureButton view. The views keep their ids.
        if (buttonsSwapped) {
            bindEnsureButton(cancelButtonView, ensureText)
            bindCancelButton(ensureButtonView, primaryText)
        } else {
            bindEnsureButton(ensureButtonView, ensureText)
            bindCancelButton(cancelButtonView, primaryText)
        }
        // 掌机模式下自动请求焦点：优先确定按钮，无确定则请求取消按钮
        if (handheldStyle) {
            // Focus is chosen by view id, not by role. When the buttons are swapped, the
            // ensureButton-id view that gets focus here carries the cancel action.
            if (ensureButtonView.isVisible && cancelButtonView.isVisible) {
                ensureButtonView.requestFocus()
            } else if (ensureButtonView.isVisible) {
                ensureButtonView.requestFocus()
            } else {
                cancelButtonView.requestFocus()
            }
        }
    }

    /** 绑定取消按钮，文本为空时隐藏按钮；点击时执行取消回调 */
    private fun bindCancelButton(button: RTextView, text: String?) {
        // A blank text hides the button and returns before a listener is attached, so a hidden
        // button has no click path.
        if (text.isNullOrBlank()) {
            button.setGone()
            return
        }
        button.setVisible()
        button.text = text
        // A custom config replaces the default styling completely, because styleButton runs only
        // when no config is set.
        cancelButtonConfig?.also {
            it(button.helper)
        } ?: run {
            styleButton(button, false)
        }
        // When cancelClick is null, a click always dismisses. When it is set, the callback runs
        // first and dismissal then depends on dismissOnClick.
        button.setOnClickListener {
            cancelClick?.also { click ->
                click()
                if (dismissOnClick) {
                    dismiss()
                }
            } ?: run {
                dismiss()
            }
        }
    }

    /** 绑定确定按钮，文本为空时隐藏按钮；点击时执行确定回调 */
    private fun bindEnsureButton(button: RTextView, text: String?) {
        // This follows the same rule as the cancel binding: blank text means the button is hidden
        // and has no listener.
        if (text.isNullOrBlank()) {
            button.setGone()
            return
        }
        button.setVisible()
        button.text = text
        ensureButtonConfig?.also {
            it(button.helper)
        } ?: run {
            styleButton(button, true)
        }
        // The ensure click handling mirrors the cancel handling: it runs the callback first, then
        // dismisses depending on dismissOnClick. With no callback, it simply dismisses.
        button.setOnClickListener {
            ensureClick?.also { click ->
                click()
                if (dismissOnClick) {
                    dismiss()
                }
            } ?: run {
                dismiss()
            }
        }
    }

    /** 根据掌机模式和按钮类型（确定/取消）设置按钮样式 */
    private fun styleButton(button: RTextView, isEnsure: Boolean) {
        // The handheld style uses flat colors. The standard ensure button gets a two-color
        // gradient running left to right, and the standard cancel button gets a flat background.
        val helper = button.helper
        if (handheldStyle) {
            if (isEnsure) {
                helper.setTextColorNormal(getColor(com.beizi.ad.R.color.white))
                helper.setBackgroundColorNormal(getColor(R.color.blue_2e81d4))
            } else {
                helper.setTextColorNormal(getColor(R.color.color_on_surface_handheld))
                helper.setBackgroundColorNormal(getColor(R.color.color_surface_unfocused_handheld))
            }
        } else {
            if (isEnsure) {
                helper.setTextColorNormal(getColor(R.color.color_on_primary))
                helper.setGradientOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                helper.setBackgroundColorNormalArray(intArrayOf(
                    getColor(R.color.color_progress_start),
                    getColor(R.color.color_progress_end)
                ))
            } else {
                helper.setTextColorNormal(getColor(R.color.color_cancel))
                helper.setBackgroundColorNormal(getColor(R.color.silver_f2))
            }
        }
    }

    // ==================== DSL 构建方法 ====================

    /** 设置复选框（默认未选中），支持状态变化回调 */
    fun setCheckbox(text: CharSequence?, onCheckChanged: (Boolean) -> Unit) {
        // The checkbox starts unchecked, so the callback fires only if the user leaves it checked
        // when a button is clicked.
        setCheckboxState(text, false, onCheckChanged)
    }

    /** 设置复选框，可指定默认选中状态 */
    fun setCheckboxState(text: CharSequence?, defaultStatus: Boolean, onCheckChanged: (Boolean) -> Unit) {
        this.checkboxText = text
        this.checkboxDefault = defaultStatus
        // The checkbox is shown only if the text is non-blank. The callback is not attached to the
        // view itself; only the button wrappers invoke it.
        this.onCheckChanged = onCheckChanged
    }

    /** 让复选框可获得焦点，掌机模式下可用方向键选中并勾选 */
    fun applyCheckBoxStyle() {
        // This must be called before show, because initViews reads the flag when it sets up the
        // views.
        checkboxFocusable = true
    }

    /** 设置取消按钮文本和点击回调，点击时自动处理复选框状态变化 */
    fun setCancelButton(text: String?, onClick: (() -> Unit)? = null) {
        this.cancelText = text
        // The wrapper looks up the checkbox at click time. If the default is false and the user
        // checked it, onCheckChanged(true) runs; if the state is unchanged, no call is made. The
        // caller's onClick runs afterwards.
        this.cancelClick = {
            val checkboxView = findViewById<SmoothCheckBox>(com.beizi.ad.R.id.checkbox)
            if (checkboxView.isChecked != checkboxDefault) {
                onCheckChanged?.invoke(checkboxView.isChecked)
            }
            onClick?.invoke()
        }
    }

    /** 设置确定按钮文本和点击回调，点击时自动处理复选框状态变化 */
    fun setEnsureButton(text: String?, onClick: (() -> Unit)? = null) {
        this.ensureText = text
        // The same rule applies here: any change from checkboxDefault is reported before the
        // caller's onClick runs.
        this.ensureClick = {
            val checkboxView = findViewById<SmoothCheckBox>(com.beizi.ad.R.id.checkbox)
            if (checkboxView.isChecked != checkboxDefault) {
                onCheckChanged?.invoke(checkboxView.isChecked)
            }
            onClick?.invoke()
        }
    }

    /** 设置确定按钮的自定义样式配置回调 */
    fun setEnsureButtonConfig(customConfig: (RTextViewHelper) -> Unit) {
        // This config is applied to whichever view holds the ensure role, so after a swap it
        // styles the cancelButton-id view.
        this.ensureButtonConfig = customConfig
    }

    /** 设置是否交换左右按钮位置，默认为 true */
    fun setButtonsSwapped(inverse: Boolean = true) {
        // Because the default argument is true, calling this with no argument swaps the buttons.
        buttonsSwapped = inverse
    }

    companion object {

        /**
         * 使用配置块创建并显示弹窗，自动处理主线程和协程
         * @param context 上下文
         * @param otherCustomConfig 可选的弹窗配置自定义块
         * @param block DSL 配置块，用于配置弹窗内容
         * @return 弹窗实例，非主线程调用时返回 null
         */
        fun show(
            context: Context,
            otherCustomConfig: (XPopup.Builder.() -> Unit)? = null,
            block: NormalDialog.() -> Unit
        ): BasePopupView? {
            // The builder destroys the popup on dismiss. In handheld mode it also disables
            // dismissal by outside touch. otherCustomConfig runs after these defaults, so it can
            // override them. block configures the dialog before show, because initViews depends on
            // the stored fields.
            val action: () -> BasePopupView = func@{
                val popup = XPopup.Builder(context)
                popup.isDestroyOnDismiss(true)
                if (ModelUtil.isHandheldMode()) {
                    popup.dismissOnTouchOutside(false)
                }
                otherCustomConfig?.invoke(popup)
                val dialog = NormalDialog(context)
                block(dialog)
                val popupView = popup.asCustom(dialog).show()
                return@func popupView
            }
            // 主线程直接执行，非主线程通过协程切换
            val invokeOnMainThread = isMainThread()
            return if (invokeOnMainThread) {
                action()
            } else {
                // Off the main thread, the whole action is posted to Dispatchers.Main through
                // getScope. Null is returned at once, so the caller cannot dismiss this popup
                // through the return value.
                getScope().launch(Dispatchers.Main) {
                    action()
                }
                null
            }
        }

        /** 快速显示一条消息弹窗 */
        fun showMessage(context: Context, message: CharSequence?) {
            // No buttons are set, so the dialog shows the reminder title and a single get_it
            // button in the cancel slot, which dismisses the dialog on click.
            this.show(context) {
                setMessage(message)
            }
        }

    }

}

/*
 * Shows a centered loading popup built with XPopup and keeps at most one such popup per Context,
 * so callers can show, relabel and dismiss it by passing the same Context again. The companion's
 * popupViews map links each Context to a weak reference to the view that showLoading returned.
 * Every show, dismiss and update runs its map access inside runOnMainThread, and the View,
 * Activity and Fragment variants only pull out a Context and forward to these calls. A dismiss or
 * update only finds a popup when it is given the same Context that showLoading was given.
 */
package com.norvinor.core.base.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.norvinor.core.R
import com.norvinor.core.databinding.DialogLayoutLoadingBinding
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.runOnMainThread
import com.norvinor.core.getScope
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.lxj.xpopup.interfaces.XPopupCallback
import java.util.WeakHashMap
import java.lang.ref.WeakReference

/**
 * 功能描述：使用 XPopup 显示加载提示框
 */
@SuppressLint("ViewConstructor")
class LoadingDialog(
    context: Context,
    private val message: String
) : CenterPopupView(context) {

    /**
     * The message is written once the popup's content view is inflated from getImplLayoutId, so
     * popupImplView holds the layout's messageView at this point.
     */
    override fun onCreate() {
        super.onCreate()
        val binding = DialogLayoutLoadingBinding.bind(popupImplView)
        binding.messageView.text = message
    }

    /**
     * This layout is bound through DialogLayoutLoadingBinding in onCreate and in updateMessage, so
     * it must contain a view with the id messageView.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_layout_loading

    companion object {
        // 每个上下文当前显示的加载框
        private val popupViews = WeakHashMap<Context, WeakReference<BasePopupView>>()

        /**
         * 隐藏加载框
         */
        fun dismissLoading(context: Context?) {
            // Every change to popupViews happens inside runOnMainThread. A null context is
            // ignored.
            runOnMainThread {
                if (context == null) return@runOnMainThread
                // The lookup goes through two weak links, the map key and the stored reference.
                // Dismissal and removal only happen when the popup object is still reachable.
                popupViews[context]?.get()?.let {
                    it.dismiss()
                    popupViews.remove(context)
                }
            }
        }

        /** The same as [dismissLoading]. */
        fun dismiss(context: Context?) = dismissLoading(context)

        /**
         * 延迟隐藏加载框
         * @param context 上下文
         * @param delayMilliseconds 延迟时间（毫秒）
         */
        fun dismissLoading(
            context: Context?,
            delayMilliseconds: Long
        ) {
            runOnMainThread {
                if (context == null) return@runOnMainThread
                // A delayed dismiss looks up the map only when the delay ends. For example, with
                // 500 ms it closes whichever popup is stored for that Context 500 ms later, and
                // that popup may be one shown after this call.
                if (delayMilliseconds > 0) {
                    // Only the wait runs on Dispatchers.Default. dismissLoading goes back to the
                    // main thread through runOnMainThread. A zero or negative delay dismisses
                    // at once.
                    getScope().launch(Dispatchers.Default) {
                        delay(delayMilliseconds)
                        dismissLoading(context)
                    }
                } else {
                    dismissLoading(context)
                }
            }
        }

        /**
         * 延迟隐藏 View 所在上下文的加载框
         * @param delayMilliseconds 延迟时间（毫秒），默认为 0
         */
        fun dismissViewLoadingDelayed(
            view: View,
            delayMilliseconds: Long = 0L
        ) {
            dismissLoading(view.context, delayMilliseconds)
        }

        /**
         * 延迟隐藏 Activity 的加载框
         * @param delayMilliseconds 延迟时间（毫秒），默认为 0
         */
        fun dismissActivityLoadingDelayed(
            activity: AppCompatActivity,
            delayMilliseconds: Long = 0L
        ) {
            dismissLoading(activity, delayMilliseconds)
        }

        /**
         * 延迟隐藏 Fragment 所在上下文的加载框
         * @param delayMilliseconds 延迟时间（毫秒），默认为 0
         */
        fun dismissFragmentLoadingDelayed(
            fragment: Fragment,
            delayMilliseconds: Long = 0L
        ) {
            // A Fragment that is not attached has a null context, and then no dismiss is
            // scheduled.
            val contextValue = fragment.context
            if (contextValue != null) {
                dismissLoading(contextValue, delayMilliseconds)
            }
        }

        /**
         * 显示加载框
         *
         * @param context 上下文
         * @param message 加载消息，默认为默认加载消息
         * @param isForce 是否启用强制模式，默认为 true（不能通过返回键关闭）。
         *                设置为 false 表示非强制模式
         * @param callback 焦点拦截回调
         */
        fun showLoading(
            context: Context?,
            message: String = getStringSafe(R.string.loading_default_message),
            isForce: Boolean = true,
            callback: XPopupCallback? = null
        ) {
            runOnMainThread {
                if (context == null) return@runOnMainThread
                // Any popup already shown for this Context is closed before the new one is stored,
                // so one Context never keeps two tracked loading popups.
                popupViews[context]?.get()?.dismiss()
                // With the default isForce = true the back key does not close the popup. Touching
                // outside never closes it, and the popup does not take focus.
                val builder = XPopup.Builder(context)
                    .dismissOnBackPressed(!isForce)
                    .dismissOnTouchOutside(false)
                    .enableDrag(true)
                    .hasShadowBg(false)
                    .isRequestFocus(false)
                if(callback!=null){
                    builder.setPopupCallback(callback)
                }
                val loadingDialog = LoadingDialog(context, message)
                val view = builder.asCustom(loadingDialog).show()
                // The new entry replaces the old one for this Context, and the earlier popup was
                // already dismissed above.
                popupViews[context] = WeakReference(view)
            }
        }

        /**
         * 在 View 所在上下文显示加载框
         * @param message 加载消息，默认为默认加载消息
         * @param isForce 是否启用强制模式，默认为 true（不能通过返回键关闭）。
         *                设置为 false 表示非强制模式
         * @param callback 焦点拦截回调
         */
        fun showViewLoading(
            view: View,
            message: String = getStringSafe(R.string.loading_default_message),
            isForce: Boolean = true,
            callback: XPopupCallback? = null
        ) {
            showLoading(view.context, message, isForce, callback)
        }

        /**
         * 在 Activity 中显示加载框
         *
         * @param message 加载消息，默认为默认加载消息
         * @param isForce 是否启用强制模式，默认为 true（不能通过返回键关闭）。
         *                设置为 false 表示非强制模式
         * @param callback 焦点拦截回调
         */
        fun showActivityLoading(
            activity: AppCompatActivity,
            message: String = getStringSafe(R.string.loading_default_message),
            isForce: Boolean = true,
            callback: XPopupCallback? = null
        ) {
            showLoading(activity, message, isForce, callback)
        }

        /**
         * 在 Activity 中显示默认消息的加载框
         * @param isForce 是否启用强制模式，默认为 true（不能通过返回键关闭）。
         *                设置为 false 表示非强制模式
         * @param callback 焦点拦截回调
         */
        @JvmStatic
        fun showDefaultActivityLoading(
            activity: AppCompatActivity,
            isForce: Boolean = true,
            callback: XPopupCallback? = null
        ) {
            // The message is left out here, so the default text from getStringSafe is shown.
            showLoading(activity, isForce = isForce, callback = callback)
        }

        /**
         * 在 Fragment 所在上下文显示加载框
         *
         * @param message 加载消息，默认为默认加载消息
         * @param isForce 是否启用强制模式，默认为 true（不能通过返回键关闭）。
         *                设置为 false 表示非强制模式
         * @param callback 焦点拦截回调
         */
        fun showFragmentLoading(
            fragment: Fragment,
            message: String = getStringSafe(R.string.loading_default_message),
            isForce: Boolean = true,
            callback: XPopupCallback? = null
        ) {
            // When the Fragment has no context, nothing is shown and the callback is never passed
            // on.
            val contextValue = fragment.context
            if (contextValue != null) {
                showLoading(contextValue, message, isForce, callback)
            }
        }

        /**
         * 创建自定义配置的加载框
         * @param customConfig 自定义配置闭包
         */
        fun createLoadingDialog(
            context: Context,
            message: String,
            isForce: Boolean,
            customConfig: (XPopup.Builder.() -> Unit)?
        ): BasePopupView {
            // Unlike showLoading, this call runs on the caller's thread and does not store the
            // popup in popupViews. The caller keeps the returned view and must dismiss it through
            // that view, because dismissLoading cannot find it.
            val builder = XPopup.Builder(context)
                .autoDismiss(false)
                .dismissOnTouchOutside(!isForce)
                .dismissOnBackPressed(!isForce)
            // customConfig runs after the settings above, so it can override the autoDismiss,
            // touch-outside and back-key choices.
            customConfig?.invoke(builder)

            return builder.asCustom(LoadingDialog(context, message))
                .show()
        }

        /**
         * 更新加载框的消息
         */
        fun updateMessage(context: Context?, message: String) {
            runOnMainThread {
                if (context == null) return@runOnMainThread
                // Only a stored popup that is a LoadingDialog gets the new text. If the popup is
                // missing or has been garbage-collected, the call does nothing.
                val view = popupViews[context]?.get()
                if (view is LoadingDialog) {
                    view.updateMessage(message)
                }
            }
        }

        /**
         * 更新 Activity 中加载框的消息
         */
        fun updateActivityLoadingMessage(activity: AppCompatActivity, message: String) {
            // Only a popup shown with this same Activity as its Context is updated.
            updateMessage(activity, message)
        }
    }

    /**
     * 更新加载框的消息
     */
    fun updateMessage(message: String) {
        try {
            // The binding is made again from popupImplView on every call instead of being kept
            // from onCreate. Any exception is printed and swallowed, so a failed update leaves the
            // old text in place.
            val binding = DialogLayoutLoadingBinding.bind(popupImplView)
            binding.messageView.text = message
        } catch (e: Exception) {
            // 更新失败，忽略
            e.printStackTrace()
        }
    }
}

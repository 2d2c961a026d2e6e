/*
 * Shows, hides and toggles the soft keyboard through the InputMethodManager fetched from
 * AppContext on every call. showKeyboardWithFlags makes the view focusable and focused, asks for
 * the keyboard, then forces a toggle. If the result receiver reports that the keyboard is hidden,
 * it toggles once more.
 */
package com.norvinor.core.utils

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.norvinor.core.AppContext

/**
 * 隐藏键盘
 */
fun hideKeyboard(view: View) {
    (AppContext.getAppContext().getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager?)?.hideSoftInputFromWindow(
        view.windowToken, 0
    )
}

/** 隐藏此view的键盘 */
@JvmName("hideKeyboardOfView")
fun View.hideKeyboard() = hideKeyboard(this)

/**
 * 弹出键盘
 */
fun showKeyboard(view: View) {
    showKeyboardWithFlags(view, 0)
}

/** 为此view弹出键盘 */
@JvmName("showKeyboardOfView")
fun View.showKeyboard() = showKeyboard(this)

fun showKeyboardWithFlags(view: View, flags: Int) {
    val inputMethodManager = AppContext.getAppContext().getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager? ?: return

    // Both focus flags are set before requestFocus so that a view that was not focusable can still
    // take focus.
    view.isFocusable = true
    view.isFocusableInTouchMode = true
    view.requestFocus()

    // The ResultReceiver posts its result through this main-looper Handler, so toggleKeyboard runs
    // on the main thread whatever thread called this.
    val mainHandler = Handler(Looper.getMainLooper())
    //请求软键盘。第一个参数，输入法要与之进行交互的视图（通常为应用程序正在编辑的视图）;  第二个参数，有关请求完成后是否应保留键盘的附加信息。允许标志： SHOW_IMPLICIT
    // 第3个参数，如果成功或失败，将在收到请求结果时调用该 ResultReceiver。
    inputMethodManager.showSoftInput(view, flags, object : ResultReceiver(mainHandler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            // 键盘处于隐藏状态时再切换一次
            if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
                toggleKeyboard()
            }
        }
    })
    // This forced toggle runs right after showSoftInput and does not wait for the receiver's
    // result.
    inputMethodManager.toggleSoftInput(
        InputMethodManager.SHOW_FORCED,
        InputMethodManager.HIDE_IMPLICIT_ONLY
    )
}

/**
 * 切换键盘显示与否状态
 */
fun toggleKeyboard() {
    (AppContext.getAppContext().getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager?)?.toggleSoftInput(
        0, 0
    )
}

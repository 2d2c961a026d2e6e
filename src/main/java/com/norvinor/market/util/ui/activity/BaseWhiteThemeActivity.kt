/*
 * Activity base with dark status bar text that hides the soft keyboard when a touch lands outside
 * the focused EditText.
 */
package com.norvinor.market.util.ui.activity

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.norvinor.core.kotlin.ImmersionBarCompat
import com.norvinor.market.util.android.NormalUtil

/**
 * 白底黑字基类
 * 做的事项：
 * 1、沉浸式状态，黑字
 * 2、点击非EditText的地方，键盘自动隐藏
 */
@SuppressLint("Registered")
open class BaseWhiteThemeActivity : BaseActivity() {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, and the event is passed on either way, so the touch still
        // reaches its target.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view != null && isTouchOutside(view, ev)) {
                NormalUtil.hideKeyboardForView(view.context, view)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initImmersionBar() {
        ImmersionBarCompat.withActivity(this).init {
            statusBarDarkFont(true)
        }
    }

    /**
     * 判断点击区域是否在EditText以外，如果是则返回true，否则返回false
     */
    protected open fun isTouchOutside(v: View, event: MotionEvent): Boolean {
        try {
            // Any focused view that is not an EditText falls through to false, so the keyboard
            // stays open.
            if (v is EditText) {
                val location = intArrayOf(0, 0)
                v.getLocationInWindow(location)
                val left = location[0]
                val top = location[1]
                val bottom = top + v.getHeight()
                val right = left + v.getWidth()
                // Bounds are exclusive: for an EditText at left 100 and width 300, an x of 100 or
                // 400 counts as outside and 250 as inside.
                return !(event.x > left && event.x < right
                        && event.y > top && event.y < bottom)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

}

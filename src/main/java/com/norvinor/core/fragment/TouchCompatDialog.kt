/*
 * Lets a listener take over the dialog's touch handling; when one is set, its result replaces
 * default onTouchEvent handling, including outside-touch cancel.
 */
package com.norvinor.core.fragment

import android.content.Context
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatDialog

//触摸事件优先交由监听器处理
open class TouchCompatDialog(context: Context, theme:Int=0):AppCompatDialog(context,theme) {
    private var touchListener:TouchListener?=null

    fun interface  TouchListener{
        //返回值 true 表示事件被消费（屏蔽）
        fun onTouch():Boolean
    }

    fun setTouchListener(listener: TouchListener?) {
        touchListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return touchListener?.onTouch() ?: super.onTouchEvent(event)
    }
}

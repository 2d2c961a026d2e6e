package com.norvinor.core.utils

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class ActivityUtils {
    companion object {
        /**
         * 由Context找到其所在的Activity（逐层解开ContextWrapper），不是AppCompatActivity或找不到时返回null
         */
        @JvmStatic
        fun findActivity(context: Context?): AppCompatActivity? {
            var current = context
            while (current is ContextWrapper) {
                if (current is AppCompatActivity) {
                    return current
                }
                current = current.baseContext
            }
            return null
        }

        /**
         * 由View找到其所在的Activity
         */
        @JvmStatic
        fun findActivity(view: View?): AppCompatActivity? = findActivity(view?.context)
    }
}

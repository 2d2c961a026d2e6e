/*
 * Shows short or long text toasts through one shared Toast whose view is inflated from
 * AbcToastBinding and placed at the bottom with an offset from a dimension resource. createToast
 * builds that Toast once, and later calls reuse it, changing only the duration and text before
 * show.
 */
package com.norvinor.core.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import com.norvinor.core.R
import com.norvinor.core.databinding.AbcToastBinding
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.getFormattedString
import com.norvinor.core.runOnMainThread

object ToastUtils {

    private var currentToast: Toast? = null

    private fun createToast(context: Context) {
        // A new Toast is built only when none exists or an earlier inflation left it with no view;
        // failures in inflation or setGravity are printed and swallowed.
        if (currentToast?.view != null) return
        // The cached Toast is built on the application context, so it does not keep the passed
        // context alive.
        val appContext = context.applicationContext ?: context
        currentToast = Toast(appContext).apply {
            try {
                val binding = AbcToastBinding.inflate(LayoutInflater.from(appContext), null, false)
                view = binding.root
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        try {
            currentToast?.setGravity(
                Gravity.BOTTOM,
                0,
                getDimensionSize(R.dimen.dp_100),
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showResource(
        context: Context?,
        @StringRes resId: Int,
        isLongDuration: Boolean = false,
    ) {
        showMessage(
            context,
            getFormattedString(resId),
            isLongDuration
        )
    }

    fun showMessage(
        context: Context?,
        msg: CharSequence?,
        isLongDuration: Boolean = false,
    ) {
        // A null message or context does nothing.
        if (msg == null) return
        if (context == null) return
        // Creating, updating and showing the Toast all run inside runOnMainThread, so callers
        // may be on any thread.
        runOnMainThread {
            createToast(context)
            currentToast?.apply {
                duration = if (isLongDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                // With no view, the apply block ends early, but show is still called on the Toast.
                val binding = AbcToastBinding.bind(view ?: return@apply)
                binding.textView.text = msg
            }?.show()
        }
    }

    fun showShortMessage(
        context: Context?,
        msg: CharSequence?,
    ) {
        this@ToastUtils.showMessage(context, msg)
    }
}

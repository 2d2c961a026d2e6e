/*
 * Shows a status text over a QR image. A refreshable flag, set only by the expired and error
 * states, lets a tap show a refreshing message and invoke the refresh callback.
 */
package com.norvinor.market.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * Login QR code with a status over it: scanned, expired or failed. An expired or failed code is
 * renewed by a click, through the refresh callback.
 */
class QrcodeStatusView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val qrcodeView = ImageView(context)
    private val statusView = TextView(context)
    private var refreshCallback: (() -> Unit)? = null
    private var refreshable = false

    init {
        isFocusable = true
        addView(qrcodeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        statusView.gravity = Gravity.CENTER
        statusView.setTextColor(Color.WHITE)
        // Semi-transparent black, so the code stays faintly visible beneath the text.
        statusView.setBackgroundColor(0xCC000000.toInt())
        statusView.visibility = GONE
        addView(statusView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener {
            if (refreshable) {
                // Cleared before the callback, so further taps do nothing until showExpired or
                // showError sets it again.
                refreshable = false
                showStatus("正在刷新…")
                // With no callback set, a tap only shows the refreshing text.
                refreshCallback?.invoke()
            }
        }
    }

    fun setRefreshCallback(callback: (() -> Unit)?) {
        refreshCallback = callback
    }

    fun showQrcode(bitmap: Bitmap?) {
        qrcodeView.setImageBitmap(bitmap)
        // A new code hides any status and stops taps from refreshing.
        refreshable = false
        statusView.visibility = GONE
    }

    fun showScanned() {
        refreshable = false
        showStatus("扫码成功\n请在手机上确认登录")
    }

    fun showExpired() {
        refreshable = true
        showStatus("二维码已过期\n点击刷新")
    }

    fun showError(message: String?) {
        refreshable = true
        // A null message leaves the first line empty.
        showStatus("${message.orEmpty()}\n点击刷新")
    }

    private fun showStatus(text: String) {
        statusView.text = text
        statusView.visibility = VISIBLE
    }
}

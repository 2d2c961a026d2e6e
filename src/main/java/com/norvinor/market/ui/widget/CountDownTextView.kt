package com.norvinor.market.ui.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Send-code button text: once counting down it is disabled and shows the seconds left, then it
 * gets its own text back and is enabled again.
 */
class CountDownTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var countDownEnabled = false
    private var timer: CountDownTimer? = null
    private var normalText: CharSequence? = null

    /** Without this, [startCountDown] does nothing. */
    fun enableCountDown(enable: Boolean): CountDownTextView {
        countDownEnabled = enable
        if (!enable) finishCountDown()
        return this
    }

    fun startCountDown(seconds: Long) {
        if (!countDownEnabled) return
        timer?.cancel()
        if (normalText == null) normalText = text
        isEnabled = false
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                text = "重新获取(${(millisUntilFinished + 999) / 1000})"
            }

            override fun onFinish() {
                finishCountDown()
            }
        }.start()
    }

    private fun finishCountDown() {
        timer?.cancel()
        timer = null
        normalText?.let { text = it }
        normalText = null
        isEnabled = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        finishCountDown()
    }
}

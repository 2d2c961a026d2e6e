/*
 * Counts down in one-second ticks, storing the whole seconds left in AppSettings and resetting
 * them to zero on finish.
 */
package com.norvinor.market.ui.activity

import android.os.CountDownTimer
import app.activities.AppSettings

private class SmsCountdownTimer(millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors, so 4,500 ms left stores 4.
        AppSettings.setLoginCountdownTime(millisUntilFinished / 1000)
    }

    override fun onFinish() {
        AppSettings.setLoginCountdownTime(0L)
    }
}

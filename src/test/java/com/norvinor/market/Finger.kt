package com.norvinor.market

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Shadows.shadowOf

/**
 * Taps a view as a finger does: a touch down and up through its window at the view's centre, so the
 * view on top at that spot takes it (performClick() reaches a view even where another covers it).
 */
fun tap(view: View) {
    val xy = IntArray(2)
    view.getLocationInWindow(xy)
    val x = xy[0] + view.width / 2f
    val y = xy[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

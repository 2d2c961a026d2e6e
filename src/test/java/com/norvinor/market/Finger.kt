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

/** A finger drawn over [view] by [dy] pixels: down from its top when positive, up from its bottom when negative. */
fun drag(view: View, dy: Float) {
    val xy = IntArray(2)
    view.getLocationInWindow(xy)
    val x = xy[0] + view.width / 2f
    val y = xy[1] + if (dy > 0) 10f else view.height - 10f
    val time = SystemClock.uptimeMillis()
    for (step in 0..21) {
        val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 21 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        val event = MotionEvent.obtain(time, time + step * 10L, action, x, y + dy * minOf(step, 20) / 20, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The shown views under [root] laid out with crossed edges (a negative height), by their id names. */
fun crossedViews(root: View): List<String> {
    if (!root.isShown) return emptyList()
    val crossed = if (root.height < 0) listOf(runCatching { root.resources.getResourceEntryName(root.id) }.getOrDefault(root.javaClass.simpleName)) else emptyList()
    return crossed + if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { crossedViews(root.getChildAt(it)) } else emptyList()
}

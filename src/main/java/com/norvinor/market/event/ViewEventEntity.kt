/*
 * Pairs an integer event type with a weakly referenced View.
 */
package com.norvinor.market.event

import android.view.View
import java.lang.ref.WeakReference

data class ViewEventEntity constructor(val type: Int, val view: WeakReference<View>)

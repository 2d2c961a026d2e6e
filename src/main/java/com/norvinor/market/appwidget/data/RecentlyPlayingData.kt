/*
 * Mutable holder grouping a Long id, a nullable name, two bitmaps and a PendingIntent.
 */
package com.norvinor.market.appwidget.data

import android.app.PendingIntent
import android.graphics.Bitmap

class RecentlyPlayingData {
    var playingId: Long = 0
    var playingName: String? = ""
    var playingCover: Bitmap? = null
    var playingIcon: Bitmap? = null
    var pendingIntent: PendingIntent? = null
}

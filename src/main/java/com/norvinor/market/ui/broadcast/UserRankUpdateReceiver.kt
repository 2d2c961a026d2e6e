/*
 * Declares an abstract broadcast receiver whose companion holds a private rank-update action
 * string.
 */
package com.norvinor.market.ui.broadcast

import android.content.BroadcastReceiver

abstract class UserRankUpdateReceiver : BroadcastReceiver() {

    companion object {
        private val ACTION_RANK_UPDATE = "com.norvinor.market.ui.broadcast..rank.update"
    }
}

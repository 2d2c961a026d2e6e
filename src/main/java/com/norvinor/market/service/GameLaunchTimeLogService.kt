/*
 * An Android service whose only defined behavior is declining bind requests.
 */
package com.norvinor.market.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

class GameLaunchTimeLogService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        // Null means no client can bind to this service.
        return null
    }
}

/*
 * Launches an installed app through AppCallManager, using the event's data as the package name, or
 * empty when null.
 */
package com.norvinor.market.event

import androidx.appcompat.app.AppCompatActivity
import com.norvinor.market.work.manager.AppCallManager

suspend fun EventViewModel.launchAppByPackageName(
    activity: AppCompatActivity,
    eventEntity: EventEntity
) {
    AppCallManager.instance.launchApp(activity, eventEntity.data ?: "")
}

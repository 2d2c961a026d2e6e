/*
 * Singleton no-arg callback that asks app settings to postpone the emulator ad.
 */
package com.norvinor.market.work.helper

import app.activities.AppSettings

/**
 * 一周内不再显示模拟器广告
 */
internal object NotShowEmuThisWeekAction : () -> Unit {
    override fun invoke() {
        AppSettings.postponeEmuAd()
    }
}

/*
 * Singleton no-arg callback that sets the app-settings flag to ignore the emulator-download
 * excitation advert.
 */
package com.norvinor.market.work.helper

import app.activities.AppSettings

/**
 * 忽略模拟器下载的激励视频广告
 */
internal object IgnoreEmuExcitationAdvertAction : () -> Unit {

    override fun invoke() {
        AppSettings.setIgnoreEmuDownloadExcitationAdvert()
    }
}

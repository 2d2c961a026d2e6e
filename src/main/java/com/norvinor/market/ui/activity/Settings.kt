package com.norvinor.market.ui.activity

import app.activities.AppSettings
import appinfo.AppInfo
import com.norvinor.core.utils.KeyValueManagers

/**
 * The home screen's record of the signed-in user: NewHomeActivity keeps it in the app's own data
 * file under the user key.
 */
object Settings {

    /** True once a value stands recorded for the current user. */
    @JvmStatic
    fun isRecordChecked(): Boolean =
        !KeyValueManagers.openManager(AppInfo.getName()).getString(AppSettings.getUserKey()).isEmpty()
}

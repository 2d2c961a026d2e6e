/*
 * Hands an APK to the SAI helper with the app context and the delete-APK setting.
 */
package com.norvinor.market.event

import com.norvinor.core.AppContext
import com.norvinor.sai.SAIHelper
import app.activities.AppSettings
import java.io.File

internal suspend fun installApkForSAI(apkFile: File) {
    SAIHelper.install(AppContext.getAppContext(), apkFile, AppSettings.getDelApk())
}

/*
 * Shows the caller's zip error text unchanged as a toast, with the application instance as
 * context.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.AppApplication
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.showZipFileError(error: String) {
    NormalUtil.showToast(AppApplication.getInstance(), error)
}

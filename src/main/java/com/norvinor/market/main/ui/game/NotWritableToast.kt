/*
 * Shows a toast saying the target file cannot be written, using the application instance.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.AppApplication
import com.norvinor.market.util.android.NormalUtil

internal class NotWritableToast {
    suspend operator fun invoke() {
        NormalUtil.showToast(AppApplication.getInstance(), "转入的文件不可写")
    }
}

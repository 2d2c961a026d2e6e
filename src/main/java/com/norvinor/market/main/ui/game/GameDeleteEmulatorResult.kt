/*
 * Stores the emulator delete screen's outcome on the dialog, marking the emulator delete as
 * pending.
 */
package com.norvinor.market.main.ui.game

import android.app.Activity
import android.content.Intent

internal fun GameDeleteDialogFragment.handleDeleteResult(resultCode: Int, data: Intent?) {
    isEmulatorDeletePending = true
    val extraResult = data?.getIntExtra("extraResult", 0) ?: 0
    // A zero code or a missing extra clears the request, and a non-zero code other than RESULT_OK
    // leaves it unchanged; for example, RESULT_OK with extra 3 sets deleteRequested and resultCode
    // 3.
    if (resultCode != 0 && extraResult != 0) {
        if (resultCode == Activity.RESULT_OK) {
            deleteRequested = true
            this.resultCode = extraResult
        }
    } else {
        deleteRequested = false
    }
}

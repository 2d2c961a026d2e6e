/*
 * Dismisses the given dialog on the main thread, launched from the activity's lifecycle scope.
 */
package com.norvinor.market.work.manager

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun dismissMd5DialogOnRetry(
    activity: AppCompatActivity,
    dialog: DialogInterface
) {
    // Tying the launch to lifecycleScope cancels the dismissal once the activity is destroyed.
    activity.lifecycleScope.launch(Dispatchers.Main) {
        dialog.dismiss()
    }
}

/*
 * Opens a default-emulator picker for the app's class type and version key. Once a package is
 * picked, nextDoing runs in the host activity's lifecycle scope.
 */
package com.norvinor.market.main.ui.game

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.work.util.getVersionKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun showSelectEmulatorDialog(
    appModel: AppModel,
    context: Context,
    nextDoing: suspend CoroutineScope.() -> Unit
) {
    val dialog = SelectDefaultEmulatorDialogFragment.create(appModel.classType, appModel.getVersionKey(),true, "")
    dialog.setListener(object : SelectDefaultEmulatorDialogFragment.OnDefaultPackageListener {
        override fun onPackageSelected(packageName: String) {
            // The picked package name is ignored, and nextDoing is skipped if the dialog is no
            // longer attached to an activity.
            dialog.activity?.lifecycleScope?.launch {
                nextDoing()
            }

        }

    })
    if (dialog.isAdded) {
        dialog.dismiss()
    }
    // Returns without showing the dialog when the context doesn't lead to an activity.
    val activity = ActivityUtils.findActivity(context) ?: return
    val fragmentManager = activity.supportFragmentManager
    dialog.show(fragmentManager, "")
}

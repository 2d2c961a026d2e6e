/*
 * Shows a download confirmation dialog for an emulator game, choosing the handheld dialog or a
 * fragment dialog by the current mode.
 */
package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.handheld.ui.dialog.HandheldGameDownloadDialog
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.main.ui.game.EmulatorGameDownloadDialogFragment

internal fun showConfirmDialogForEmulatorGame(context: Context, appModel: AppModel) {
    // Without an activity behind the context nothing is shown, because the fragment path needs
    // that activity's fragment manager.
    val activity = ActivityUtils.findActivity(context)?:return
    if (ModelUtil.isHandheldMode()) {
        HandheldGameDownloadDialog.show(context, appModel)
    } else {
        val dialog = EmulatorGameDownloadDialogFragment.newInstance(appModel)
        if (dialog.isAdded) {
            dialog.dismiss()
        }
        val fragManager = activity.supportFragmentManager
        dialog.show(fragManager, "")
    }
}

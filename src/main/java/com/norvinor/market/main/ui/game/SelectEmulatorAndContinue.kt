/*
 * Shows an emulator-selection dialog for an app and, once a package is chosen, runs a
 * caller-supplied suspend block. The dialog is built from the app's class type and version key,
 * given a listener and shown on the host activity; the listener then launches the block.
 */
package com.norvinor.market.main.ui.game

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.work.util.getVersionKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 选择模拟器后执行后续操作
 */
fun selectEmulatorAndContinue(appModel: AppModel, context: Context, nextDoing: suspend CoroutineScope.() -> Unit) {
    val dialog = SelectDefaultEmulatorDialogFragment.create(
        appModel.classType,
        appModel.getVersionKey(),
        true,
        ""
    )
    // The listener keeps the dialog so it can launch the block in that dialog's scope.
    dialog.setListener(PackageSelectionListener(dialog, nextDoing))

    if (dialog.isAdded) {
        dialog.dismiss()
    }
    // If the context has no activity, nothing is shown and the block never runs.
    val activity = ActivityUtils.findActivity(context) ?: return
    val fragmentManager = activity.supportFragmentManager
    dialog.show(fragmentManager, "")
}

/**
 * 默认包选择监听器实现类
 */
private class PackageSelectionListener(
    private val dialog: SelectDefaultEmulatorDialogFragment,
    private val nextDoing: suspend CoroutineScope.() -> Unit
) : SelectDefaultEmulatorDialogFragment.OnDefaultPackageListener {
    fun onCancelSelect() {
        dialog.dismiss()
    }

    override fun onPackageSelected(packageName: String) {
        // Runs in the dialog's lifecycleScope, so nextDoing is cancelled once the dialog is
        // destroyed; packageName is not passed on.
        dialog.lifecycleScope.launch {
            nextDoing.invoke(this)
        }
    }
}

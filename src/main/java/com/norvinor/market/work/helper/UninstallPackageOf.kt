package com.norvinor.market.work.helper

import android.view.View
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.PackageUninstaller

/**
 * Uninstalls an app from the device, using the old version's package name when that model is given
 * and otherwise the current model's.
 */
internal fun uninstallPackageOf(view: View, oldVersionAppModel: AppModel?, appModel: AppModel) {
    val context = view.context
    val packageName = oldVersionAppModel?.packageName ?: appModel.packageName
    PackageUninstaller.uninstallPackage(context, packageName)
}

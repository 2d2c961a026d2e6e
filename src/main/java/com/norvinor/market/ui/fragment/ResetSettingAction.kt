/*
 * Resets an emulator's settings for a given package name by looking up the model's download record
 * and passing it, with its unzip path, to the emulator utility.
 */
package com.norvinor.market.ui.fragment

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.EmulatorUtil
import kotlinx.coroutines.launch

class ResetSettingAction(
    private val lifecycleOwner: LifecycleOwner,
    private val model: AppModel,
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(packageName: String) {
        // The coroutine runs in the owner's lifecycleScope, so it is cancelled if that lifecycle
        // is destroyed first.
        lifecycleOwner.lifecycleScope.launch {
            val dao = AppDataBase.getInstance().appDao
            // The lookup is keyed on appId, platform and versionCode; with no match, version is
            // null and a null unzip path is passed too.
            val version = dao.findDownload(
                model.appId,
                model.platform,
                model.versionCode
            )
            EmulatorUtil.instance.resetEmulatorSettings(
                context,
                model.classType,
                packageName,
                version?.unzipPath,
                version
            )
        }
    }
}

/*
 * Saves a cropped image as an app's icon or cover. It reads the app id from the crop result's
 * extras, tags the output path with a Glide signature, and writes that path through the app DAO.
 * It then patches the matching adapter row in memory and redraws only that row.
 */
package com.norvinor.market.ui.fragment

import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.getScope
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.result.contract.CropPhoto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun applyCroppedCover(fragment: MyEmuGameListFragment, result: CropPhoto.CropResult) {
        var appId = result.extraArguments?.getLong("extra.app.id.key") ?: 0L
        // An id of 0 means the extras were missing or held no id, so nothing is saved.
        if (appId == 0L) return
        var appPath = result.outputFilePath
        // Falls back to the untagged output path when appendSignature returns null.
        var finalPath = GlideUtils.appendSignature(appPath, "local_icon_or_cover")
            ?: appPath
        GlideUtils.updateSignature("local_icon_or_cover")
        val appDao = AppDataBase.getInstance().appDao
        var appModel: AppModel? = null
            try {
                fragment.adapter?.data?.let { data ->
                    for (i in data.indices) {
                        // The unchecked cast throws if a row isn't an AppModel. The catch then
                        // leaves appModel null, so only the database is updated.
                        val model = data[i] as AppModel
                        if (model.appId == appId) {
                            appModel = model
                            break
                        }
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // files named "<id>_cover.png" are covers, everything else is an icon
        if (!appPath.endsWith("_cover.png")) {
            appDao.updateIcon(appId, 2, finalPath)
            appModel?.appIcon = finalPath
        } else {
            appDao.updateCover(appId, 2, finalPath)
            appModel?.appCover = finalPath
        }
        try {
            if (appModel != null) {
                val adapter = fragment.adapter
                if (adapter != null) {
                    // Adapter updates are posted to the main thread.
                    getScope().launch(Dispatchers.Main) {
                        adapter.notifyItemChanged(adapter.data.indexOf(appModel))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

}

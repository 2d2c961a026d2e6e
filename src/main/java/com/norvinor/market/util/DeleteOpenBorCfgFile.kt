/*
 * Deletes an OpenBOR game's .cfg file from the app's openbor Saves folder. The file is named after
 * the unzip path's file name without its extension. Nothing happens if there is no unzip path.
 */
package com.norvinor.market.util

import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.work.util.DownloadPathUtils
import java.io.File
import kotlin.io.nameWithoutExtension

/**
 * 删除OpenBor文件
 */
internal suspend fun EmulatorUtil.deleteOpenBORGameFile(downloadTask: DownloadWithAppAndVersion) {
    // A null unzip path, or an exception while building the File, ends the function.
    val gamePath = try {
        downloadTask.unzipPath?.let { File(it) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } ?: return

    //找到OpenBor游戏存储路径
    val openborSaveRootPath = DownloadPathUtils.getAppFileDirectory() + "/25game/emulator/openbor/Saves/"

    var romCfgFile: File? = null
    try {
        // Example: an unzip path ending in game.pak gives Saves/game.cfg.
        romCfgFile = File(openborSaveRootPath + gamePath.nameWithoutExtension + ".cfg")
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // Only true if building the File threw; the exception has been printed and nothing is deleted.
    if (romCfgFile == null) {
        return
    }

    //判断配置文件是否存在
    if (romCfgFile.exists()) {
        //存在则删除
        romCfgFile.delete()
    }
}

/*
 * Restores download records from backup data files found in emulator game folders under each cache
 * directory, and reports how many were added. scanGameData walks the directories from
 * CacheDirUtils on the IO dispatcher, calls scanEmulatorGameFile for each and posts the total to
 * scanResult. scanEmulatorGameFile reads each game folder through DataBackupCallManager and
 * inserts only entries that the database does not already hold.
 */
package com.norvinor.market.main.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvinor.core.AppContext
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.util.CacheDirUtils
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.work.manager.DataBackupCallManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel : MainInitDataViewModel() {
    /**
     * Holds -1 until the first scan posts its total, after which observers receive a count of zero
     * or more.
     */
    val scanResult: MutableLiveData<Int> = MutableLiveData(-1)

    /**
     * Returns -1 when nothing was inserted under rootPath, including when the emuGame folder is
     * missing or cannot be listed, and otherwise returns the number of inserted records.
     */
    private suspend fun scanEmulatorGameFile(rootPath: String):Int {
        AppLogger.info("rootPath=${rootPath}")
        // stays -1 while nothing has been restored
        var resultSize = -1
        withContext(Dispatchers.IO) {
            val directoryFile = File(rootPath, "emuGame/")
            AppLogger.info("directoryFile=$directoryFile")
            if (directoryFile.exists() && directoryFile.isDirectory) {
                // A null listing ends the IO block early, so the result stays -1.
                val files = directoryFile.listFiles() ?: return@withContext
                for (platformFile in files) {
                    AppLogger.info("platformFile=${platformFile}")
                    if (!platformFile.canRead() || !platformFile.isDirectory) continue
                    // The folder name is matched without regard to case, and for these arcade
                    // platforms only the roms subfolder is read (see the check further down).
                    val isArcade = (
                            platformFile.name.contains(
                                EmulatorUtil.EmuType.MAME.cacheDirectoryName,
                                true
                            ) ||
                                    platformFile.name.contains(
                                        EmulatorUtil.EmuType.ARCADE.cacheDirectoryName,
                                        true
                                    ) ||
                                    platformFile.name.contains(
                                        EmulatorUtil.EmuType.MamePlus.cacheDirectoryName,
                                        true
                                    ))
                    AppLogger.info("platformFile size=${platformFile.listFiles()?.size}")
                    val gameFiles = platformFile.listFiles()
                    if (gameFiles != null) {
                        for (gameFile in gameFiles) {
                            AppLogger.info("gameFile=$gameFile")
                            if (!gameFile.exists() || !gameFile.canRead() || !gameFile.isDirectory) continue
                            if (isArcade && !gameFile.name.equals("roms", true)) continue
                            // A null result from readDataFile skips this game folder.
                            val downloadWithAppAndVersionList =
                                DataBackupCallManager.Companion.getInstance().readDataFile(gameFile)
                                    ?: continue
                            for (downloadWithAppAndVersion in downloadWithAppAndVersionList) {
                                val version =
                                    AppDataBase.getInstance().appDao.findApp(
                                        downloadWithAppAndVersion.appId,
                                        downloadWithAppAndVersion.platform
                                    )
                                // Only entries with no matching app for that appId and platform
                                // are inserted, so existing records are not added again, and the
                                // first insert moves the result from -1 to 0 before counting.
                                if (version == null) {
                                    if (resultSize == -1) {
                                        resultSize = 0
                                    }
                                    AppDataBase.getInstance().appDao.insertDownload(
                                        downloadWithAppAndVersion
                                    )
                                    resultSize++
                                }
                            }
                        }
                    }
                    AppLogger.info("回复完成")
                }
            }
        }
        return resultSize

    }

    fun scanGameData() {
        // This runs on the IO dispatcher, hence postValue rather than setValue to publish the
        // result.
        viewModelScope.launch(Dispatchers.IO) {
            AppLogger.info("   viewModelScope.launch(Dispatchers.IO)  successCount=0")

            var sum = 0

            val pathList = CacheDirUtils.getCacheDirs(AppContext.getAppContext())
            for (path in pathList){

                val size = scanEmulatorGameFile(path)
                // Folders that restored nothing return -1 and are left out of the sum, so results
                // of -1 and 3 give a total of 3.
                if (size != -1){
                    sum += size
                }
            }

            if (sum == -1){
                sum = 0
            }

            scanResult.postValue(sum)
        }
    }

}

/*
 * Loads download rows from the app database on the IO dispatcher and drops any that are imported,
 * hidden or on an unsupported platform. Each remaining row becomes an AppModel in downloadMap
 * under its download key. The ordered keys are posted to downloadLiveData, and the models are read
 * from the map by key.
 */
package com.norvinor.market.handheld.ui.download

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.common.PlatformChecker
import com.norvinor.core.base.BaseViewModel
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.work.util.getDownloadKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import java.util.Collections

class DownloadViewModel : BaseViewModel() {

    /**
     * Synchronized because the IO load writes it while other threads may read it; entries are
     * overwritten per key and never removed here.
     */
    val downloadMap: MutableMap<String, AppModel> = Collections.synchronizedMap(linkedMapOf<String, AppModel>())
    /**
     * Key buffer that each load clears and refills under its own lock.
     */
    private val downloadedList = mutableListOf<String>()
    val downloadLiveData = MutableLiveData<List<String>>()

    @SuppressLint("HandleExceptionCheck")
    fun getDownloadData(isDownloading: Boolean) {
        rxLocalLoad(Dispatchers.IO) {
            timeout = 3
            load {
                val startTime = System.currentTimeMillis()
                val appDao = AppDataBase.getInstance().appDao
                // isDownloading selects unfinished downloads; otherwise only the visible completed
                // ones are queried.
                val result: List<DownloadWithAppAndVersion> = if (isDownloading) {
                    appDao.queryIncompleteDownloads()
                } else {
                    appDao.queryVisibleCompletedDownloads()
                }
                val keys = synchronized(downloadedList) {
                    downloadedList.clear()
                    for (downloadWithAppAndVersion in result) {
                        if (downloadWithAppAndVersion.isImported
                            || !downloadWithAppAndVersion.isVisible
                            || !PlatformChecker.PlatformSupport.isSupported(downloadWithAppAndVersion.platform)) continue
                        val uniqueCode = downloadWithAppAndVersion.getDownloadKey()
                        val appModel = AppModel()
                        appModel.parseFromDownloadEntity(downloadWithAppAndVersion)
                        downloadMap[uniqueCode] = appModel
                        // A key that repeats keeps its first position in the list, but its map
                        // entry holds the model from the last row with that key.
                        if (!downloadedList.contains(uniqueCode)) {
                            downloadedList.add(uniqueCode)
                        }
                    }
                    // The copy is taken inside the lock, so a later load that clears the buffer
                    // cannot change a list that was already posted.
                    downloadedList.toList()
                }
                val endTime = System.currentTimeMillis()
                val costTime = endTime - startTime
                // keep the loading state visible for at least 250 ms
                delay(250 - costTime)
                downloadLiveData.postValue(keys)
                return@load keys
            }
        }
    }
}

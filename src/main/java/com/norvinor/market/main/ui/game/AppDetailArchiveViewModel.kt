/*
 * Works out the save-archive version code for the locally installed emulator of a class type and
 * publishes it through versionCode. The work runs on the IO dispatcher. It falls back to
 * defaultCode when no emulator package or no positive version is found. Otherwise it tries a
 * cached value keyed by package and version, and only then asks the server, storing non-negative
 * answers through EmulatorSharePreference.
 */
package com.norvinor.market.main.ui.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.EmulatorApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.utils.KeyValueManagers
import com.norvinor.market.event.EventManager
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.util.EmulatorUtil
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppDetailArchiveViewModel : BaseViewModel() {
    /**
     * Holds -1 until loadArchiveVersion posts a result; postValue is used because the work runs
     * off the main thread.
     */
    val versionCode = MutableLiveData(-1)
    fun loadArchiveVersion(classType: Int, defaultCode: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val localPackageName = EmulatorUtil.getInstance()
                .getLocalEmulatorEntity(classType)?.packageName
            if (localPackageName.isNullOrBlank()) {
                versionCode.postValue(defaultCode)
                return@launch
            }
            val localVersionCode = localPackageName.getPackageVersion().first.toLong()
            if (localVersionCode <= 0) {
                versionCode.postValue(defaultCode)
                return@launch
            }
            val keyValueManger =
                KeyValueManagers.openManager("sp.name.emulator.archive.version.code")
            // 根据模拟器包名＋模拟器版本号从缓存中获取存档最新版本号
            val archiveVersionCode =
                keyValueManger.getInt("${localPackageName}_${localVersionCode}", defaultCode)
            // The cache read defaults to defaultCode, so a missing key only reaches the server
            // when defaultCode is negative. For example, defaultCode -1 with no entry for "pkg_5"
            // falls through to the request.
            if (archiveVersionCode >= 0) {
                versionCode.postValue(archiveVersionCode)
                return@launch
            }
            //模拟器版本号大于0 并且 缓存中无对应的存档版本号，获取存档最新版本号
            var entity: BaseCodeEntity? = null
            try {
                entity = EmulatorApi.getSaveVersion(
                    localPackageName,
                    localVersionCode
                ).await()
            } catch (e: Exception) {
                EventManager.getInstance().sendToastEvent(e.errorMessage())
                CrashReport.postCatchedException(
                    Throwable(
                        "${this@AppDetailArchiveViewModel.javaClass.name}->localPackageName=$localPackageName;localVersionCode=$localVersionCode;e.msg=${e.errorMessage()}"
                    )
                )
            }
            // The server returns the version in its message field. A failed request leaves entity
            // null, and a non-numeric message yields defaultCode too.
            val resultVersionCode = entity?.message?.toIntOrNull() ?: defaultCode
            if (resultVersionCode >= 0) {
                EmulatorSharePreference.putArchiveVersionCode(
                    localPackageName,
                    localVersionCode,
                    resultVersionCode
                )
            }
            versionCode.postValue(resultVersionCode)
        }
    }
}

/*
 * Pages through the shared save states of one app, in the chosen sort order and filtered by the
 * save version code of the locally installed emulator. Call setAppId before loadSaveStateData,
 * which does nothing without an app id. Each page request reads saveVersionCodeLiveData as it is
 * at that moment, so refreshEmulatorSaveVersion should finish first or the request sends -1. The
 * page counter rises after each published page and goes back to 1 when setSort changes the order.
 * Error code 25000 is published as an empty page with code "0" instead of an error.
 */
package com.norvinor.market.handheld.ui.gamedetail

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.EmuApi
import app.api.EmulatorApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.core.kotlin.http.errorCode
import com.norvinor.core.utils.KeyValueManagers
import com.norvinor.market.data.entity.GameArchiveEntity
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.util.EmulatorUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rxhttp.wrapper.exception.ParseException

class GameDetailSaveStateViewModel : BaseViewModel() {
    var appId: Long? = null
        private set

    /**
     * Next page to request; it starts at 1.
     */
    private var page = 1

    private var sort: GameDetailTabSaveStateFragment.SaveStateSort =
        GameDetailTabSaveStateFragment.SaveStateSort.New

    val currentSort: GameDetailTabSaveStateFragment.SaveStateSort
        get() = sort

    val saveVersionCodeLiveData: MutableLiveData<Int> = MutableLiveData(-1)

    val saveStateDataLiveData: MutableLiveData<BasePagerWithDataEntity<GameArchiveEntity>> =
        MutableLiveData()

    fun setAppId(appId: Long) {
        this.appId = appId
    }

    fun setSort(sort: GameDetailTabSaveStateFragment.SaveStateSort) {
        // Choosing the current sort again is ignored, so the list is not reloaded twice; a new
        // sort starts again from page 1 and loads at once.
        if (sort == this.sort) {
            return
        }
        this.sort = sort
        page = 1
        loadSaveStateData()
    }

    @SuppressLint("HandleExceptionCheck")
    fun loadSaveStateData() {
        if (appId == null) {
            return
        }
        rxHttpRequest {
            // The first page gets a timeout value of 3, and later pages get 0.
            timeout = if (this@GameDetailSaveStateViewModel.page == 1) 3 else 0
            request = {
                try {
                    // With no version known, it falls back to -1, the same value
                    // refreshEmulatorSaveVersion posts when it cannot find one.
                    val saveCode = saveVersionCodeLiveData.value?:-1
                    val data = EmuApi.getSaveShareList(page, appId!!, currentSort.key, saveCode)
                        .await()
                    saveStateDataLiveData.value = data
                    // The page advances only after a page is published, so a failed request asks
                    // for the same page next time.
                    page++
                } catch(e: ParseException) {
                    if (e.errorCode() == 25000) { // 已经是最后一页
                        val data = BasePagerWithDataEntity<GameArchiveEntity>()
                        data.codeString = "0"
                        saveStateDataLiveData.value = data
                    } else {
                        // Parse errors with any other code go back to rxHttpRequest.
                        throw e
                    }
                }
            }
        }
    }

    fun refreshEmulatorSaveVersion(classType: Int) {
        // Runs on the IO dispatcher, so every result is posted with postValue. The steps are: no
        // emulator or no valid version gives -1, then a cached value is used, then the value is
        // fetched from EmulatorApi.
        viewModelScope.launch(Dispatchers.IO) {
            val emulatorUtil = EmulatorUtil.getInstance()
            val emulatorEntity = emulatorUtil.getLocalEmulatorEntity(classType)
            val emulatorPkg = emulatorEntity?.packageName
            if (emulatorPkg.isNullOrBlank()) {
                saveVersionCodeLiveData.postValue(-1)
                return@launch
            }
            val pkgVersionInfo = emulatorPkg.getPackageVersion()
            val pkgVersionCode = pkgVersionInfo.first
            if (pkgVersionCode <= 0) {
                saveVersionCodeLiveData.postValue(-1)
                return@launch
            }

            val cacheVersionCode = KeyValueManagers.openManager("sp.name.emulator.archive.version.code")
                .getInt("${emulatorPkg}_${pkgVersionCode}", -1)
            if (cacheVersionCode >= 0) {
                saveVersionCodeLiveData.postValue(cacheVersionCode)
                return@launch
            }

            val saveVersion = try {
                EmulatorApi.getSaveVersion(emulatorPkg, pkgVersionCode).await()
            } catch (_: Exception) {
                null
            }
            val message = saveVersion?.message
            // A missing or non-numeric message becomes -1. That value is posted but not cached, so
            // the next call tries the network again.
            val versionCode = message?.toIntOrNull() ?: -1
            if (versionCode >= 0) {
                EmulatorSharePreference.putArchiveVersionCode(emulatorPkg, pkgVersionCode, versionCode)
            }
            saveVersionCodeLiveData.postValue(versionCode)
        }
    }

    companion object
}

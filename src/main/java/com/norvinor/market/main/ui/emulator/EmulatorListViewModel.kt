/*
 * Loads the emulator catalogue over HTTP and stores each package's installed version code in a
 * synchronized map shared by all methods. It then exposes the full, installed and updatable lists
 * as LiveData. loadAllData fills that cache, adds a signature to each icon URL, sorts by install
 * state and posts allEmulators. loadInstallData and loadUpdateData filter the current allEmulators
 * value against the cache and do nothing while it is null. refreshEmuInstallVersionCode re-reads
 * the installed versions and bumps refreshCount, so observers can run those filters again.
 */
package com.norvinor.market.main.ui.emulator

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.market.data.entity.EmulatorFullEntity
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import app.api.EmulatorApi
import kotlinx.coroutines.Dispatchers
import java.util.Collections
import kotlin.comparisons.compareValues

class EmulatorListViewModel : BaseViewModel() {

    val allEmulators = MutableLiveData<List<EmulatorFullEntity>>()
    val installedEmulators = MutableLiveData<List<EmulatorFullEntity>>()
    val updatableEmulators = MutableLiveData<List<EmulatorFullEntity>>()
    /**
     * Maps a package name to the first value from getPackageVersion. A missing entry is read as
     * -1, meaning not installed. IO-dispatched work writes it and the comparator and filters read
     * it, so it is wrapped as a synchronized map.
     */
    private val emulatorInstallVersionCode = Collections.synchronizedMap(HashMap<String, Long>())
    val refreshCount = UnPeekLiveData<Int>()

    private fun cacheInstallVersions(emulatorList: List<EmulatorFullEntity>){
        emulatorList.forEach {
            emulatorInstallVersionCode[it.packageName] = it.packageName.getPackageVersion().first
        }
    }

    private class InstallStateComparator(private val model: EmulatorListViewModel?): Comparator<EmulatorFullEntity> {
        override fun compare(o1: EmulatorFullEntity, o2: EmulatorFullEntity): Int {
            // Ranks an entry 0 when not installed (missing or negative), -1 when installed but
            // older than the catalogue, and 1 otherwise. For example, installed 3 against
            // catalogue 5 gives -1. An ascending sort therefore puts updatable entries first, then
            // not installed, then current ones. A null model ranks every entry 0.
            val oInstalledState = when{
                (model?.emulatorInstallVersionCode?.get(o1.packageName)?: -1L) < 0L-> 0
                (model?.emulatorInstallVersionCode?.get(o1.packageName)?: -1L) < o1.versionCode -> -1
                else -> 1
            }

            val o2InstalledState = when{
                (model?.emulatorInstallVersionCode?.get(o2.packageName)?: -1L) < 0L-> 0
                (model?.emulatorInstallVersionCode?.get(o2.packageName)?: -1L) < o2.versionCode -> -1
                else -> 1
            }
            return compareValues(oInstalledState, o2InstalledState)
        }
    }

    /**
     * Checks for a cached version that is at least 0 and below the catalogue's versionCode.
     */
    fun isUpdateAvailable(emulator: EmulatorFullEntity) = (emulatorInstallVersionCode[emulator.packageName]?: -1L).let {
        it >= 0L && it < emulator.versionCode
    }


    @SuppressLint("HandleExceptionCheck")
    fun loadAllData(){
        rxHttpRequest(Dispatchers.IO) {
            setTimeout(3)
            setRequest {
                val response = EmulatorApi.getEmulatorList().await()
                response.data?.let {data ->
                    cacheInstallVersions(data)
                    //为图标地址附加Glide缓存签名
                    data.forEach {
                        it.icon = GlideUtils.appendSignature(it.icon, "emu_icon")
                    }
                    // The sort runs after cacheInstallVersions, so the comparator sees the
                    // versions just read.
                    response.data = data.sortedWith (InstallStateComparator(this@EmulatorListViewModel))
                }
                // The post happens even when data is null, which sets allEmulators to null.
                allEmulators.postValue(response.data)
            }
        }
    }

    fun loadInstallData() {
        viewModelScope.launchSimple({
            allEmulators.value?.let {allEmulators ->
                allEmulators.let {
                    installedEmulators.postValue(ArrayList<EmulatorFullEntity>().apply {
                        for (emu in allEmulators){
                            // Needs a cached version above 0, so missing entries (-1) and a cached
                            // 0 are left out.
                            if ((emulatorInstallVersionCode[emu.packageName]?: -1L)> 0){
                                add(emu)
                            }
                        }
                    })
                }
            }
        }, {
            it.printStackTrace()
        }, blockContext = Dispatchers.IO)
    }

    fun loadUpdateData() {
        viewModelScope.launchSimple({
            allEmulators.value?.let {allEmulators ->
                allEmulators.let {
                    updatableEmulators.postValue(ArrayList<EmulatorFullEntity>().apply {
                        for (emu in allEmulators){
                            val installVersionCode = emulatorInstallVersionCode[emu.packageName]?: -1L
                            // For example, installed 3 against catalogue 5 is kept, while
                            // installed 5 or a missing entry is skipped.
                            if (installVersionCode > 0  && installVersionCode < emu.versionCode){
                                add(emu)
                            }
                        }
                    })
                }
            }
        }, {
            it.printStackTrace()
        }, blockContext = Dispatchers.IO)
    }

    /**
     * Does nothing when allEmulators has no value. refreshCount is incremented in onFinally,
     * starting from 0 when unset.
     */
    fun refreshEmuInstallVersionCode(){
        allEmulators.value?.let {
            viewModelScope.launchSimple(
                {
                    cacheInstallVersions(it)
                },
                {
                    it.printStackTrace()
                },
                onFinally = {
                    refreshCount.setValue((refreshCount.value?: 0) + 1)
                },
                blockContext = Dispatchers.IO
            )
        }
    }

}

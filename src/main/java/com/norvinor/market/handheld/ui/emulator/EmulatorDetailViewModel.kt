/*
 * Fetches the version list for one emulator type, groups the entries by package name with the
 * newest first, and turns each group into title, content and optional expand adapters for a detail
 * screen. loadVersionList fills packageVersionMap and installedVersionCodes on the IO dispatcher
 * and then posts the built adapters. refreshEmuInstallVersionCode rereads only the installed
 * versions and bumps a counter so observers can redraw. The adapters read install and expand state
 * through lambdas backed by this view model's maps, so they see later changes without being
 * rebuilt.
 */
package com.norvinor.market.handheld.ui.emulator

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.EmulatorApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.market.data.entity.EmulatorFullEntity
import com.norvinor.market.main.data.EmulatorSharePreference
import com.alibaba.android.vlayout.DelegateAdapter
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.Dispatchers

class EmulatorDetailViewModel : BaseViewModel() {

    /**
     * Set through setEmulator; while it is null, the loaded entries keep their own gameCount and
     * emuType.
     */
    private var emulator: EmulatorFullEntity? = null

    // 按 packageName 分组存储版本列表（LinkedHashMap 保持插入顺序）
    private val packageVersionMap = linkedMapOf<String, MutableList<EmulatorFullEntity>>()

    // 已安装模拟器的 versionCode 缓存
    private val installedVersionCodes = HashMap<String, Long>()

    /** 读取已安装版本并写入 installedVersionCodes */
    private fun storeVersionCodes(packageNameSet: Set<String>) {
        packageNameSet.forEach { pkg ->
            val versionCode = pkg.getPackageVersion().first
            // The stored value is read by isEmuInstalledFn, which treats only values above zero as
            // installed.
            installedVersionCodes[pkg] = versionCode
        }
    }

    /**
     * Keyed by package name; a missing key means collapsed, and each load clears the map.
     */
    private val expandStates = hashMapOf<String, Boolean>()

    /** 展开/收起变化通知：Pair(变化点position, isExpand) */
    val expandEvent = UnPeekLiveData<Pair<Int, Boolean>>()

    /** 刷新已安装信息计数 */
    val installRefreshCounter = UnPeekLiveData<Int>()

    /** 构建好的 adapters */
    val adapters = MutableLiveData<List<DelegateAdapter.Adapter<*>>?>()

    /** 已安装版本码 > 0 则认为已安装 */
    private val isEmuInstalledFn: (String) -> Boolean by lazy {
        { packageName -> (installedVersionCodes[packageName] ?: -1L) > 0L }
    }
    /**
     * Built once lazily, so every adapter shares the same lambda, which reads the live map.
     */
    private val expandStatusFn: (String) -> Boolean by lazy { { packageName -> expandStates[packageName] ?: false } }

    private fun toggleExpandState(emuPackageName: String, position: Int) {
        val expanded = !(expandStates[emuPackageName] ?: false)
        expandStates[emuPackageName] = expanded
        if (expanded) {
            postExpandState(position, true)
        } else {
            val versionCount = packageVersionMap[emuPackageName]?.size
            // Collapsing moves the position back by the number of versions beyond the first three.
            // For example, 5 versions at position 10 give 10 - (5 - 3) = 8.
            val collapseTarget = if (versionCount != null) position - (versionCount - VERSION_COUNT_PRIMARY) else position
            postExpandState(collapseTarget, false)
        }
    }

    private fun postExpandState(position: Int, isExpand: Boolean) {
        expandEvent.postValue(position to isExpand)
    }

    /**
     * 从 packageVersionMap 构建 adapters 列表，纯内存操作，无 IO。
     * 仅在列表数据变化时调用（loadVersionList）。
     */
    private fun buildAdapters(packageNameVersionMap: Map<String, List<EmulatorFullEntity>>): List<DelegateAdapter.Adapter<*>> {
        val result = mutableListOf<DelegateAdapter.Adapter<*>>()
        packageNameVersionMap.entries.forEach { (_, versions) ->
            versions.firstOrNull()?.also {
                if (emulator != null) {
                    // Only the first (newest) entry of each group receives gameCount, and this
                    // changes the entity held in packageVersionMap.
                    it.gameCount = emulator!!.gameCount
                }
                result.add(EmulatorDetailTitleAdapter(it, isEmuInstalledFn))
                result.add(
                    EmulatorDetailContentAdapter(
                        emulatorList = versions,
                        collapseItemCount = VERSION_COUNT_PRIMARY,
                        getExpandStatus = expandStatusFn,
                    )
                )
                // An expand adapter is added only when a package has more than three versions, so
                // shorter lists show no toggle.
                if (versions.size > VERSION_COUNT_PRIMARY) {
                    result.add(
                        EmulatorDetailExpandAdapter(
                            it.packageName,
                            expandStatusFn
                        ) { emuPackageName, position ->
                            toggleExpandState(emuPackageName, position)
                        }
                    )
                }
            }
        }
        return result
    }

    @SuppressLint("HandleExceptionCheck")
    fun loadVersionList(emuType: Int) {
        rxHttpRequest(Dispatchers.IO) {
            timeout = 3
            // Clearing here makes a reloaded list open fully collapsed.
            onStart { expandStates.clear() }
            request {
                val response = EmulatorApi.getEmulatorFiles(emuType)
                    .await()
                // The map is cleared only after await returns, so a failed request leaves the
                // previous grouping in place.
                packageVersionMap.clear()
                // Sorting before grouping puts each package's list in newest-first order. Packages
                // keep their order of first appearance, so the package with the highest
                // versionCode comes first.
                response.data = response.data?.sortedByDescending { it.versionCode }
                response.data?.forEach { emulatorFullEntity ->
                    emulator?.also { emu -> emulatorFullEntity.emuType = emu.emuType }
                    val packageName = emulatorFullEntity.packageName
                    // Appends to the existing list for the package, or starts a new list for a
                    // package not seen yet.
                    if (packageVersionMap[packageName] == null) {
                        packageVersionMap[packageName] = mutableListOf(emulatorFullEntity)
                    } else {
                        packageVersionMap[packageName]?.add(emulatorFullEntity)
                    }
                }

                val packageNameSet = packageVersionMap.keys
                // An empty response does not overwrite the package names already stored for this
                // emuType.
                if (packageNameSet.isNotEmpty()) {
                    EmulatorSharePreference.putEmulatorPackageNames(emuType, packageNameSet)
                }
                storeVersionCodes(packageNameSet)
                // postValue is used because this block runs on the IO dispatcher.
                adapters.postValue(buildAdapters(packageVersionMap))
            }
        }
    }

    /** 仅刷新已安装版本缓存并递增 installRefreshCounter，不触发列表请求 */
    fun refreshEmuInstallVersionCode() {
        // Errors are ignored, and onFinally increments the counter whether or not reading the
        // versions succeeded.
        viewModelScope.launchSimple(
            block = {
                storeVersionCodes(packageVersionMap.keys)
            },
            onError = {},
            onFinally = {
                installRefreshCounter.value = (installRefreshCounter.value ?: 0) + 1
            },
            blockContext = Dispatchers.IO
        )
    }

    fun setEmulator(emulator: EmulatorFullEntity) {
        this.emulator = emulator
    }

    companion object {
        private const val VERSION_COUNT_PRIMARY = 3
    }
}

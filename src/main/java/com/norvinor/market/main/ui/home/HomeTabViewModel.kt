/*
 * Builds the ordered, filtered list of home tabs and publishes it through the tabList LiveData.
 * The order comes from a saved "|"-separated code string, but it is applied only when the current
 * user's vipType is 1 or 2; otherwise the default tabs are used. A per-channel list of menu codes
 * hides tabs. That list comes either from a saved comma-separated setting or from hard-coded
 * defaults when the Baidu init flag was set at construction. syncTabCode stores any new filter,
 * rebuilds the list on the IO dispatcher and posts it, and saveSortedTabs stores a new order
 * before triggering the same rebuild.
 */
package com.norvinor.market.main.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.activities.AppSettings
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.HomeTabMenuEnum
import com.norvinor.market.event.EventManager
import com.norvinor.market.util.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import settings.SettingsKeys

class HomeTabViewModel : BaseViewModel() {
    private val tabList = MutableLiveData<List<HomeTabMenuEnum>>()
    /**
     * Set only in init and cleared by resetDefaultTabs, so once cleared every later rebuild reads
     * the saved filter instead of the channel defaults.
     */
    private var useChannelDefaults = false


    /**
     * Menu codes to hide, recomputed on each read. For example, a saved filter "3,x,5" yields [3,
     * 5], because pieces that are not numbers become null and mapNotNull drops them.
     */
    private val filterList: List<Int>
        get() = if (useChannelDefaults) {
            // Channel values other than the two listed hide nothing.
            when (SettingsKeys.cachedValue) {
                "qq" -> mutableListOf(3)
                "baidu" -> mutableListOf(0, 2)
                else -> arrayListOf()
            }
        } else {
            AppSettings.getHomeTabCodeFilter(SettingsKeys.cachedValue).split(",").mapNotNull {
                try {
                    it.toIntOrNull()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }

    init {
        // The flag is cleared immediately, so the channel defaults apply only to the first
        // ViewModel built after the flag was set.
        if (AppSettings.isBaiduChannelInitData()) {
            useChannelDefaults = true
            AppSettings.hideBaiduChannelInitData()
        }
        syncLocalTabs()
    }

    private fun syncLocalTabs() {
        viewModelScope.launch(Dispatchers.IO) {
            syncTabCode(null, true)
        }
    }

    fun getTabList(): MutableLiveData<List<HomeTabMenuEnum>> {
        return tabList
    }

    /**
     * Null entries mark empty slots, from a saved -1, a blank or an unparsable code, and they keep
     * their position in the list.
     */
    fun getTabMenus(): List<HomeTabMenuEnum?> {
        val defaultData = HomeTabMenuEnum.getDefaultTabs()
        val currentUser =
            EventManager.getInstance().userViewModel.userLiveData.value
        // Users whose vipType is anything other than 1 or 2, or who are not logged in, always get
        // the default order.
        val supportSort = (currentUser?.vipType ?: 0) == 2 || (currentUser?.vipType
            ?: 0) == 1
        val orderCodeStr = AppSettings.getHomeTabCodeSorted()
        if (!supportSort || orderCodeStr.isNullOrBlank()) {
            AppLogger.info("defaultData.toMutableList()=${defaultData.toMutableList().toJsonString()}")
            return defaultData.toMutableList()
        }
        val params = orderCodeStr.let {
            var urlCode = it
            // Strips one leading and one trailing separator so that split does not produce empty
            // end pieces.
            if (urlCode.startsWith("|")) {
                urlCode = urlCode.substring(1)
            }
            if (urlCode.endsWith("|")) {
                urlCode = urlCode.substring(0, urlCode.length - 1)
            }
            AppLogger.info("params=${urlCode.toJsonString()}")
            urlCode.split("|")
        }
        val sourceList = mutableListOf<String>()
        // With fewer saved codes than default tabs, the list is left-padded with blanks so the
        // saved codes fill the tail. For example, 5 defaults and params [2,4,1] give n=2 and a
        // sourceList of ["","",2,4,1].
        if (params.size < defaultData.size) {
            try {
                val n = defaultData.size - params.size
                defaultData.forEachIndexed { index, _ ->
                    if (index < n) {
                        sourceList.add("")
                    } else {
                        sourceList.add(params[index - n])
                    }
                }
            } catch (e: Exception) {
                sourceList.clear()
                sourceList.addAll(params)
            }
        } else {
            sourceList.addAll(params)
        }
        AppLogger.info("sourceList=${sourceList.toJsonString()}")
        val result = mutableListOf<HomeTabMenuEnum?>()
        sourceList.forEach {
            try {
                val code = it.toIntOrNull()
                if (null == code) {
                    result.add(null)
                } else {
                    if (code == -1) {
                        result.add(null)
                    } else {
                        val tab = HomeTabMenuEnum.fromMenuCode(code)
                        // When a code repeats, only its first occurrence is kept.
                        if (!result.contains(tab)) {
                            result.add(tab)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        AppLogger.info("result=${result.toJsonString()}")
        return result
    }

    /**
     * 重置渠道专用 tab 列表，使用正常流程
     */
    fun resetDefaultTabs() {
        useChannelDefaults = false
    }

    fun saveSortedTabs(sortedTabList: List<HomeTabMenuEnum?>): String {
        resetDefaultTabs()
        val codeBuilder = StringBuilder()
        AppLogger.info("syncSortedTabList sortedTabList=${sortedTabList.toJsonString()}")
        sortedTabList.forEachIndexed { index, tabMenu ->
            if (index > 0) {
                codeBuilder.append("|")
            }
            // A null slot is written as -1 so getTabMenus restores it as null in the same
            // position. For example, tabs with codes 1, null, 3 are saved as "1|-1|3".
            codeBuilder.append(tabMenu?.menuCode ?: "-1")
        }
        val result = codeBuilder.toString()
        AppSettings.setHomeTabCodeSorted(result)
        syncLocalTabs()
        AppLogger.info("syncSortedTabList result=${result.toJsonString()}")
        return result
    }

    fun syncTabCode(tabFilterList: MutableList<Int>?, isLocalData: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!isLocalData) {
                AppSettings.setHomeTabCodeFilter(
                    SettingsKeys.cachedValue,
                    StringBuilder().apply {
                        tabFilterList?.forEach {
                            // Adds a comma before every code after the first. A null list stores
                            // an empty filter.
                            if (isNotBlank()) {
                                append(",")
                            }
                            append(it)
                        }
                    }.toString(),
                )
            }
            val filter = filterList
            AppLogger.info("syncTabCode filter=${filter.toJsonString()}")
            val tabList = getTabMenus()
            AppLogger.info("syncTabCode tabList=${tabList.toJsonString()}")
            val current = mutableListOf<HomeTabMenuEnum>()
            tabList.forEach {
                // Drops empty slots and hidden codes, so the posted list has no gaps.
                if (null != it && !filter.contains(it.menuCode)) {
                    current.add(it)
                }
            }
            AppLogger.info("syncTabCode current=${current.toJsonString()}")
            // Uses postValue because this runs on an IO thread rather than the main thread.
            this@HomeTabViewModel.tabList.postValue(current)
        }
    }
}

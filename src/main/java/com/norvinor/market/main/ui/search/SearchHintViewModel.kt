/*
 * Builds both parts of the search hints and publishes them as LiveData. The local part holds three
 * fixed search-type options plus keyword matches from the search history cache file. The remote
 * part is an app list from the search API, wrapped as module items. search() starts both loads
 * together on the IO dispatcher. Each load has its own request counter, so a slow older request
 * cannot overwrite a newer one.
 */
package com.norvinor.market.main.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.SearchApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.model.ModuleItemModel
import hint.SearchDomain
import kotlinx.coroutines.Dispatchers
import cache.SearchHistoryCache
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * 搜索提示ViewModel
 * 负责搜索的提示数据，包括应用列表和域名列表
 */
class SearchHintViewModel : BaseViewModel() {
    
    /**
     * 模块列表LiveData
     */
    val modules = MutableLiveData<List<ModuleItemModel>>()
    
    /**
     * 域名列表LiveData
     */
    val domains = MutableLiveData<List<SearchDomain>>()

    /**
     * 远程/本地请求序号，仅最新一次请求的结果会被发送
     */
    private val remoteRequestVersion = AtomicInteger()
    /**
     * This counter is separate from the remote one, so the local rows and the remote apps are
     * judged stale on their own.
     */
    private val localRequestVersion = AtomicInteger()

    /**
     * 检查数据文件是否存在
     */
    private fun checkDataFile(): Boolean {
        // Any error while checking the path counts as a missing file, so the history lookup is
        // skipped.
        return try {
            File(SearchHistoryCache.dataFilePath).exists()
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 加载本地数据
     */
    private fun loadLocalData(key: String?) {
        // The number is taken before the launch. For example, searching "a" and then "ab" gives
        // versions 1 and 2. If "a" finishes last, get() returns 2, which differs from 1, so its
        // list is dropped.
        val requestVersion = localRequestVersion.incrementAndGet()
        viewModelScope.launchSimple({
            val domains = mutableListOf<SearchDomain>()
            // 搜索空关键词时，直接发送空数据
            if (key.isNullOrBlank()) {
                this@SearchHintViewModel.domains.postValue(null)
                return@launchSimple
            }
            // 添加搜索选项
            arrayOf(
                SearchClassType.NATIVE,
                SearchClassType.EMULATOR,
                SearchClassType.TOPIC
            ).forEach {
                SearchDomain().apply {
                    this.searchJumpType = it
                    // For the key "abc", each title is the prefix, the type's typeName and ":abc".
                    // isSwitchType marks these three rows apart from the history rows.
                    this.title = "搜索${it.typeName}:$key"
                    this.keyword = key
                    this.isSwitchType = true
                }.let(domains::add)
            }

            // 如果数据文件存在，则读取
            if (checkDataFile()) {
                // A failing cache lookup gives null, so only the three option rows are published.
                try {
                    SearchHistoryCache.getInstance().search(key)
                } catch (_: Exception) {
                    null
                }?.forEach {
                    SearchDomain().apply {
                        title = it
                        keyword = it
                    }.let(domains::add)
                }
            }
            // 已有更新的请求时，丢弃本次结果
            if (requestVersion != localRequestVersion.get()) {
                return@launchSimple
            }
            this@SearchHintViewModel.domains.postValue(domains)
        }, blockContext = Dispatchers.IO)
    }

    /**
     * 加载远程数据
     */
    private fun loadRemoteData(key: String?, isSearchEmulator: Boolean) {
        val requestVersion = remoteRequestVersion.incrementAndGet()
        viewModelScope.launchSimple({
            // 搜索空关键词时，直接发送空数据
            if (key.isNullOrBlank()) {
                this@SearchHintViewModel.modules.postValue(null)
                return@launchSimple
            }
            // The version check comes after the await, because a newer search may have started
            // while this network call was suspended.
            val entity = SearchApi.searchAppList(
                key = key,
                isSearchEmuType = isSearchEmulator,
            ).await()
            // 已有更新的请求时，丢弃本次结果
            if (requestVersion != remoteRequestVersion.get()) {
                return@launchSimple
            }
            if (entity.isResponseSuccess) {
                val moduleList = mutableListOf<ModuleItemModel>()
                entity.data?.forEach { item -> 
                    if (isSearchEmulator) {
                        // For emulator searches, each returned item is changed in place before it
                        // is wrapped.
                        item.platformDefault = 2
                    }
                    ModuleItemModel().apply {
                        viewData = item
                        moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_STANDARD_TRANSPARENT_VIEW_TYPE
                    }.let(moduleList::add)
                }
                this@SearchHintViewModel.modules.postValue(moduleList)
            } else {
                // A failed response posts null, and the fragment treats null by clearing the
                // header.
                this@SearchHintViewModel.modules.postValue(null)
            }
        }, blockContext = Dispatchers.IO)
    }

    /**
     * 查询
     */
    fun search(key: String?, isSearchEmulator: Boolean) {
        // 加载本地数据
        loadLocalData(key)
        // 加载远程数据
        loadRemoteData(key, isSearchEmulator)
    }
}

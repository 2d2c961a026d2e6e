package com.norvinor.market.handheld.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.GameApi
import app.common.SortOptions
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.common.model.MenuChildModel
import com.norvinor.market.data.entity.AppListPagerEntity
import com.norvinor.market.handheld.util.HandheldSpUtil
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * Game list of the handheld list screen, shared by ListActivity and the tabs of its filter dialog.
 * The tabs edit a pending copy of the filter; submitFilter applies it and reloads the first page.
 */
class ListViewModel : BaseViewModel() {

    companion object {
        /** "A,B" (as the category screen joins up to five tags) gives [A, B]. */
        fun parseTagName(tagName: String): List<String> {
            return tagName.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        }
    }

    val keywordsLiveData = MutableLiveData<String?>()

    /** Posted with the submitted keywords after each submit, so history can be reloaded. */
    val submitEvent = UnPeekLiveData<String?>()

    private val filterEvent = UnPeekLiveData<Boolean>()

    private val pagerData = MutableLiveData<AppListPagerEntity>()

    /** Parameters sent with every request. */
    private val params = mutableMapOf<String, Any?>()

    /** Selection in the filter dialog, applied to [params] on submit. */
    private val pendingParams = mutableMapOf<String, String>()

    private var page = 1

    fun setup(keywords: String?, params: Map<String, Any?>?) {
        keywordsLiveData.value = keywords
        params?.let { this.params.putAll(it) }
        syncPending()
    }

    private fun syncPending() {
        pendingParams.clear()
        params.forEach { (key, value) ->
            if (value != null) pendingParams[key] = value.toString()
        }
    }

    fun getPagerData(): LiveData<AppListPagerEntity> = pagerData

    fun getFilterEvent(): LiveData<Boolean> = filterEvent

    fun getTagNameParam(): Any? = params["TagName"]

    fun requestData(isRefresh: Boolean) {
        rxHttpRequest {
            timeout = if (isRefresh) 3 else 0
            onStart = {
                if (isRefresh) {
                    page = 1
                }
            }
            request = {
                GameApi.searchEmuGames(page, keywordsLiveData.value, params).await().also {
                    pagerData.value = it
                }
                page++
            }
        }
    }

    // ===== sort =====

    fun getSortNames(): List<String> = (0..4).map { SortOptions.getSortLabel(it) }

    fun getSelectedSortPosition(): Int? = (params["SortCode"] as? String)?.toIntOrNull()

    fun selectSort(position: Int) {
        params["SortCode"] = position.toString()
        pendingParams["SortCode"] = position.toString()
        requestData(true)
    }

    // ===== tag selection =====

    /** A tag is selected when every key/value it carries is in the pending selection. */
    fun getTagSelectStatus(): (MenuChildModel, Boolean) -> Boolean = { menuChild, isMultiChoice ->
        val tagKeyValue = menuChild.tagKeyValue
        !tagKeyValue.isNullOrEmpty() && tagKeyValue.all { (key, value) ->
            val current = pendingParams[key]
            if (isMultiChoice) {
                current != null && current.split(",").contains(value)
            } else {
                current == value
            }
        }
    }

    /** Toggles the tag: multi-choice groups add/remove it in a comma list, others replace it. */
    fun getOnTagClick(): (MenuChildModel, Boolean) -> Unit = { menuChild, isMultiChoice ->
        val isSelected = getTagSelectStatus().invoke(menuChild, isMultiChoice)
        menuChild.tagKeyValue?.forEach { (key, value) ->
            if (isMultiChoice) {
                val values = pendingParams[key]?.split(",")?.filter { it.isNotEmpty() }?.toMutableList()
                    ?: mutableListOf()
                if (isSelected) values.remove(value) else if (!values.contains(value)) values.add(value)
                setPending(key, values.joinToString(","))
            } else {
                setPending(key, if (isSelected) null else value)
            }
        }
    }

    fun getOnSizeTagChanged(): (Int?, Int?) -> Unit = { minSize, maxSize ->
        setPending("minSize", minSize?.toString())
        setPending("maxSize", maxSize?.toString())
    }

    fun getCurrentSizeTag(): () -> Pair<Int?, Int?> = {
        pendingParams["minSize"]?.toIntOrNull() to pendingParams["maxSize"]?.toIntOrNull()
    }

    private fun setPending(key: String, value: String?) {
        if (value.isNullOrEmpty()) {
            pendingParams.remove(key)
        } else {
            pendingParams[key] = value
        }
    }

    /** Clears the selection of the given keys. */
    fun resetTags(keys: Set<String>) {
        keys.forEach { pendingParams.remove(it) }
    }

    /** Clears the selection of the default tab (rate, language, size, emulator options). */
    fun resetFilters() {
        resetTags(setOf("Rate", "Language", "minSize", "maxSize", "EmuOther"))
    }

    /** Drops the keys from both the request and the selection. */
    fun removeParams(keys: Set<String>) {
        keys.forEach {
            params.remove(it)
            pendingParams.remove(it)
        }
    }

    /**
     * Applies the selection (only of [keys] when given, else all of it) and the keywords, then
     * closes the dialog and reloads the first page.
     */
    fun submitFilter(keys: Set<String>? = null) {
        if (keys == null) {
            val sortCode = params["SortCode"]
            params.clear()
            params.putAll(pendingParams)
            sortCode?.let { params["SortCode"] = it }
        } else {
            keys.forEach { key ->
                val value = pendingParams[key]
                if (value == null) params.remove(key) else params[key] = value
            }
        }
        val keywords = keywordsLiveData.value
        if (!keywords.isNullOrBlank()) {
            HandheldSpUtil.addSearchHistory(keywords)
        }
        submitEvent.value = keywords
        filterEvent.value = true
        requestData(true)
    }
}

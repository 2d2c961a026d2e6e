/*
 * Holds the keyword panel's two lists: search history read from HandheldSpUtil and hot keywords
 * fetched from EmuApi, which loadData loads in that order. A chosen keyword is pushed into the
 * ListViewModel given through setListViewModel, and until then setSearchKeywords does nothing.
 */
package com.norvinor.market.handheld.ui.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.EmuApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.market.handheld.util.HandheldSpUtil
import kotlinx.coroutines.Dispatchers

/**
 * 篩選關鍵詞：熱門關鍵詞、歷史關鍵字
 */
class FilterKeywordsViewModel : BaseViewModel() {

    val historyKeywords = MutableLiveData<List<String>>()

    val hotKeywords = MutableLiveData<List<String>>()

    private var listViewModel: ListViewModel? = null

    /**
     * On any failure it posts an empty list, so observers still get an update rather than none.
     */
    private suspend fun loadHotData() {
        try {
            val response = EmuApi.getHandheldSearchKeywords().await()
            hotKeywords.postValue(response.data)
        } catch (ex: Exception) {
            ex.printStackTrace()
            hotKeywords.postValue(ArrayList())
        }
    }

    //清除歷史搜索記錄
    fun clearHistory() {
        HandheldSpUtil.clearSearchHistory()
        // This uses setValue rather than postValue, so clearHistory must be called on the main
        // thread.
        historyKeywords.value = ArrayList()

    }

    fun setListViewModel(listViewModel: ListViewModel) {
        this.listViewModel = listViewModel
    }

    /**
     *  讀取數據
     */
    fun loadData() {
        viewModelScope.launchSimple(block = {
            loadHistory()
            loadHotData()
        }, onError = { it.printStackTrace() }, blockContext = Dispatchers.IO)
    }

    /**
     * 讀取歷史關鍵字
     */
    fun loadHistory() {
        // It posts instead of setting because loadData calls it on the IO dispatcher, and a read
        // failure shows as an empty history.
        try {
            val list = HandheldSpUtil.getSearchHistory()
            historyKeywords.postValue(list)
        } catch (e: Exception) {
            historyKeywords.postValue(ArrayList())
        }
    }

    //设置关键词
    fun setSearchKeywords(keywords: String?) {
        // Keywords may be null. setValue here requires the main thread.
        listViewModel?.keywordsLiveData?.setValue(keywords)
    }

}

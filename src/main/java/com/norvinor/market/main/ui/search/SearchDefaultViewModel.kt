/*
 * Builds the grouped keyword data for the default search page and a search hint derived from it.
 * loadData first posts the stored history alone, then loadHotData fetches the recommended and hot
 * groups and posts a merged map keyed by SearchDefaultType ordinal. hintLiveData watches that map
 * and takes the first recommended title. The fetched groups are cached in recommendPair and
 * hotPair, so later loads re-read only the history.
 */
package com.norvinor.market.main.ui.search

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.SearchApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.market.data.entity.SearchHotEntity
import kotlinx.coroutines.Dispatchers
import app.activities.AppSettings
import config.SearchConfig

class SearchDefaultViewModel : BaseViewModel() {

    /**
     * Null until a successful fetch yields a non-empty group; while both stay null, each load asks
     * the API again.
     */
    private var recommendPair: Pair<Int, List<SearchHotEntity>>? = null
    private var hotPair: Pair<Int, List<SearchHotEntity>>? = null

    val hotLiveData: MutableLiveData<MutableMap<Int, List<SearchHotEntity>>> = MutableLiveData()

    val hintLiveData: MediatorLiveData<String> = MediatorLiveData()

    init {
        // use the first recommended keyword as the search hint
        hintLiveData.addSource(hotLiveData) { map ->
            val hint = map[SearchDefaultType.RECOMMEND.ordinal]?.firstOrNull()?.title
            if (!hint.isNullOrBlank()) {
                SearchConfig.defaultSearchKey = hint
                hintLiveData.value = hint
            }
        }
    }

    private fun readHistoryList(): MutableList<String> {
        val sequence = AppSettings.getHistoryRecord()
        if (sequence.isNullOrEmpty()) {
            return arrayListOf()
        }
        // History is one comma-joined string; "a,,b" gives [a, b] because blank parts are dropped.
        return sequence.split(",").filter {
            it.isNotBlank()
        }.toMutableList()
    }

    private fun loadHotData() {
        viewModelScope.launchSimple({
            if (recommendPair == null && hotPair == null) {
                val searchDefaultGroupEntity = SearchApi.searchDefault().await()
                if (searchDefaultGroupEntity.isResponseSuccess) {
                    val message = searchDefaultGroupEntity.message
                    if (!message.isNullOrEmpty()) {
                        recommendPair =
                            Pair(
                                SearchDefaultType.RECOMMEND.ordinal,
                                message.split("|").filter {
                                    it.isNotBlank()
                                }.map { SearchHotEntity().apply { title = it } })
                    }
                    val hotGame = searchDefaultGroupEntity.hotGame
                    if (!hotGame.isNullOrEmpty()) {
                        hotPair = Pair(SearchDefaultType.HOT.ordinal, hotGame)
                    }
                }
            }
            // With no group from the server nothing is posted, so the history-only map from
            // loadData stays.
            if (recommendPair == null && hotPair == null) return@launchSimple
            // Builds a new value from the stored history and the cached groups, since the current
            // value may not hold the latest posted history yet.
            val map = linkedMapOf<Int, List<SearchHotEntity>>()
            val history = readHistoryList()
            if (history.isNotEmpty()) {
                map[SearchDefaultType.HISTORY.ordinal] = history.map { SearchHotEntity().apply { title = it } }
            }
            // The linked map keeps insertion order, so the posted groups run history, recommend,
            // hot.
            recommendPair?.let {
                map[it.first] = it.second
            }
            hotPair?.let {
                map[it.first] = it.second
            }
            hotLiveData.postValue(map)
        }, {}, {}, {}, Dispatchers.IO)
    }

    fun loadData() {
        // An empty history posts nothing here; loadHotData still runs, and the list is returned as
        // the load result.
        rxLocalLoad<List<String>>(Dispatchers.IO) {
            onLoad {
                val list = readHistoryList()
                if (list.isNotEmpty()) {
                    val map = list.map { SearchHotEntity().apply { title = it } }
                    val hashMap = linkedMapOf<Int, List<SearchHotEntity>>()
                    hashMap[SearchDefaultType.HISTORY.ordinal] = map
                    hotLiveData.postValue(hashMap)
                }
                loadHotData()
                list
            }
            timeout = 3
        }
    }

    companion object

}

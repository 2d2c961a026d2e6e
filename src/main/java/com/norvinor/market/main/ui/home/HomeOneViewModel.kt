/*
 * Loads one page of module styles through DiscountApi, then publishes the page to pagerLiveData
 * and a search hint to searchHintLiveData. pageIndex is shared between calls: a refresh resets it
 * to 1, and each completed request moves it forward so the next load-more asks for the following
 * page.
 */
package com.norvinor.market.main.ui.home

import androidx.lifecycle.MutableLiveData
import app.api.DiscountApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.market.ext.ModuleStyleMerger
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers

class HomeOneViewModel : BaseViewModel() {

    val pagerLiveData = MutableLiveData<BasePagerWithDataEntity<ModuleStyleEntity>>()
    val searchHintLiveData = MutableLiveData("关键词搜索")
    /**
     * One-based index of the next page to request.
     */
    private var pageIndex: Int = 1

    fun getData(isRefresh: Boolean = true, postUrl: String? = null, postParam: JSONObject? = null) {
        if(isRefresh){
            this.pageIndex = 1
        }
        rxHttpRequest(Dispatchers.IO){
            request = {
                val entity = when{
                    // A null or empty postUrl picks the default endpoint, and postParam is then
                    // ignored.
                    postUrl.isNullOrEmpty() -> DiscountApi.loadOneDiscount(this@HomeOneViewModel.pageIndex).await()
                    else -> DiscountApi.loadDiscountByUrl(postUrl,postParam,this@HomeOneViewModel.pageIndex).await()
                }
                val hint =  searchHintLiveData.value
                val searchHintKey = entity.searchHintKey
                when{
                    // The hint starts out non-empty, so usually only the later branches run: an
                    // empty server key posts the fixed fallback text, and any other key is posted
                    // as it is.
                    hint.isNullOrEmpty() && searchHintKey.isNullOrEmpty() -> {
                        searchHintLiveData.postValue("关键词搜索")
                    }
                    hint.isNullOrEmpty() -> {
                        searchHintLiveData.postValue(searchHintKey!!)
                    }
                    searchHintKey.isNullOrEmpty() -> {
                        searchHintLiveData.postValue("关键字搜索")
                    }
                    else -> {
                        searchHintLiveData.postValue(entity.searchHintKey)
                    }
                }

                ModuleStyleMerger.sortAndMergeStyles(entity.data)
                pagerLiveData.postValue(entity)
                this@HomeOneViewModel.pageIndex++
            }
            // Evaluated before the request runs, so the first page gets 3 and later pages get 0.
            timeout = if (pageIndex <= 1) 3 else 0
        }
    }
}

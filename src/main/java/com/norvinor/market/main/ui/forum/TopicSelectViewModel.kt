package com.norvinor.market.main.ui.forum

import androidx.lifecycle.MutableLiveData
import app.api.ForumApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.market.data.entity.TopicListEntity.TopicEntity
import kotlinx.coroutines.Dispatchers

/**
 * Pages of the topics a user can pick (followed ones, or those of a section, searched by keyword).
 */
class TopicSelectViewModel : BaseViewModel() {
    val topicPager = MutableLiveData<BasePagerWithDataEntity<TopicEntity>>()
    private var pageIndex = 1

    /** The keyword of the list shown now; null when it is not filtered. */
    var keyword: String? = null
        private set

    fun loadTopics(follow: Boolean, sessionId: Int, keyword: String?, isRefresh: Boolean) {
        rxHttpRequest(Dispatchers.IO) {
            onStart = {
                if (isRefresh) {
                    pageIndex = 1
                }
            }
            request = {
                val entity = ForumApi.getSelectableTopicList(pageIndex, follow, sessionId, keyword).await()
                this@TopicSelectViewModel.keyword = keyword
                topicPager.postValue(entity)
                pageIndex++
            }
        }
    }
}

/*
 * Builds requests for the shared save list, the user's own share list and share deletion. Both
 * lists post to the same path with a fixed PageSize of 15, and only the user's own list adds Act
 * MyShare. Deletion posts to DeleteApi.getUrl() with Act DelShare.
 */
package app.api

import http.EncryptRequests
import api.DeleteApi
import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.http.rxhttp.BaseCodeParser
import com.norvinor.core.http.rxhttp.BasePagerWithDataParser
import com.norvinor.market.data.entity.GameArchiveEntity
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await

/**
 * 存档分享接口 API
 */
object SaveShareApi {

    /**
     * 获取分享列表
     */
    fun getShareList(page: Int, sort: String, key: String?): Await<BasePagerWithDataEntity<GameArchiveEntity>> {
        val request = EncryptRequests.postEncryptForm("gameHomeUrlApp/SaveShareList.aspx")
            .add("Page", page)
            .add("PageSize", 15)
            .add("Sort", sort)
        // A null, empty or whitespace-only key sends no Title field, so the list is unfiltered. A
        // key of "abc" is sent as Title "abc".
        if (!key.isNullOrBlank()) {
            request.add("Title", key)
        }
        return request.toParser(ShareListParser())
    }

    /**
     * 获取我的分享列表
     */
    fun getMyShareList(page: Int, key: String?): Await<BasePagerWithDataEntity<GameArchiveEntity>> {
        val request = EncryptRequests.postEncryptForm("gameHomeUrlApp/SaveShareList.aspx")
            .add("Act", "MyShare")
            .add("Page", page)
            .add("PageSize", 15)
        if (!key.isNullOrBlank()) {
            request.add("Title", key)
        }
        return request.toParser(MyShareListParser())
    }

    /**
     * 删除分享
     */
    fun deleteShare(archiveId: Long): Await<BaseCodeEntity> {
        return EncryptRequests.postEncryptForm(DeleteApi.getUrl())
            .add("Act", "DelShare")
            .add("ShareId", archiveId)
            .toParser(DeleteShareParser())
    }

    // ==================== Parser 定义 ====================

    class ShareListParser : BasePagerWithDataParser<GameArchiveEntity>()

    class MyShareListParser : BasePagerWithDataParser<GameArchiveEntity>()

    class DeleteShareParser : BaseCodeParser<BaseCodeEntity>()
}

/*
 * Requests one page of replies for an album by posting an encrypted form with the AlbumReply
 * action and the page number, and reads the reply as a paged list of ReplyEntity.
 */
package app.api

import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.http.rxhttp.BaseCodeParser
import com.norvinor.market.data.entity.ReplyEntity
import config.InfoConfig
import http.EncryptRequests
import rxhttp.toParser

object AlbumReplyApi {

    /**
     * The thematicId argument is sent under the AlbumId key.
     */
    fun fetchAlbumReplies(thematicId: Long, page: Int): rxhttp.wrapper.coroutines.Await<BasePagerWithDataEntity<ReplyEntity>> =
        EncryptRequests.postEncryptForm(InfoConfig.getUrl())
            .add("Act", "AlbumReply")
            .add("Page", page)
            .add("AlbumId", thematicId)
            .toParser(AlbumReplyType())

    class AlbumReplyType : BaseCodeParser<BasePagerWithDataEntity<ReplyEntity>>()
}

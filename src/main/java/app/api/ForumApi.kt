/*
 * Builds forum requests for topic lists, session lists and forum status. The list calls post to
 * fixed paths and pass through applyForumConfig first, so each one carries a UserId field taken
 * from AppSettings.getUserKey(). getBbsStatus posts to ForumUrl.getUrl() with an Act field and no
 * UserId. Each method ends in toParser with a nested parser that reads either a page of data or a
 * plain code response.
 */
package app.api

import app.activities.AppSettings
import http.EncryptRequests
import app.url.ForumUrl
import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.http.rxhttp.BaseCodeParser
import com.norvinor.core.http.rxhttp.BasePagerWithDataParser
import com.norvinor.core.http.rxhttp.SignedPostRequest
import com.norvinor.market.data.entity.TopicListEntity.TopicEntity
import com.norvinor.market.main.entity.SessionEntity
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await

/**
 * 论坛相关 API
 */
object ForumApi {

    /**
     * 获取关注话题列表
     */
    fun getFollowTopicList(page: Int): Await<BasePagerWithDataEntity<TopicEntity>> {
        val request = EncryptRequests.postEncryptForm("gameHomeUrlBBS/TopicList.aspx").applyForumConfig()
            .add("Act", "Follow")
            .add("Page", page)
        return request.toParser(FollowTopicListParser())
    }

    /**
     * 获取会话列表
     */
    fun getSessionList(sessionIds: String?): Await<BasePagerWithDataEntity<SessionEntity>> {
        val request = EncryptRequests.postEncryptForm("gameHomeUrlBBS/SessionList_New.aspx").applyForumConfig()
            .add("SessionIds", sessionIds)
        return request.toParser(SessionListParser())
    }

    /**
     * 获取会话话题列表
     */
    fun getSessionTopicList(page: Int, sessionId: Int): Await<BasePagerWithDataEntity<TopicEntity>> {
        val request = EncryptRequests.postEncryptForm("gameHomeUrlBBS/TopicList.aspx").applyForumConfig()
            .add("SessionId", sessionId)
            .add("Page", page)
        return request.toParser(SessionTopicListParser())
    }

    /**
     * 搜索可选的帖子：关注的帖子，或某板块（0 为全部板块）的帖子；key 为空时不过滤
     */
    fun getSelectableTopicList(page: Int, follow: Boolean, sessionId: Int, key: String?): Await<BasePagerWithDataEntity<TopicEntity>> {
        val request = EncryptRequests.postEncryptForm("gameHomeUrlBBS/TopicList.aspx").applyForumConfig()
            .add("Page", page)
        // When follow is true, Act Follow is sent and sessionId is dropped. When it is false,
        // SessionId is sent with no Act, the same fields getSessionTopicList uses.
        if (follow) {
            request.add("Act", "Follow")
        } else {
            request.add("SessionId", sessionId)
        }
        // A null or empty key sends no Key field. A whitespace-only key is still sent, because
        // isNullOrEmpty does not treat blanks as empty.
        if (!key.isNullOrEmpty()) {
            request.add("Key", key)
        }
        // Results go through SessionTopicListParser, the same page-of-topics parser
        // getSessionTopicList uses.
        return request.toParser(SessionTopicListParser())
    }

    /**
     * 获取论坛状态
     */
    fun getBbsStatus(): Await<BaseCodeEntity> {
        val request = EncryptRequests.postEncryptForm(ForumUrl.getUrl())
            .add("Act", "getBBsStatus")
        return request.toParser(BbsStatusParser())
    }

    /** The forum's pages answer for the signed-in user: its key goes out as UserId, as the forum screens send it. */
    private fun SignedPostRequest.applyForumConfig(): SignedPostRequest =
        add("UserId", AppSettings.getUserKey())

    // ==================== Parser 定义 ====================

    class FollowTopicListParser : BasePagerWithDataParser<TopicEntity>()

    class SessionListParser : BasePagerWithDataParser<SessionEntity>()

    class SessionTopicListParser : BasePagerWithDataParser<TopicEntity>()

    class BbsStatusParser : BaseCodeParser<BaseCodeEntity>()
}

/*
 * Builds one encrypted search request per result kind: articles, apps, app lists, modules, default
 * entries, sharing posts, topics and users. Paged searches take a page index and the search key.
 * The parser's type argument sets the entity the reply is read into.
 */
package app.api

import com.norvinor.core.http.rxhttp.BaseCodeParser
import com.norvinor.core.http.rxhttp.BaseCodeWithDataParser
import com.norvinor.core.http.rxhttp.BasePagerWithDataParser
import com.norvinor.market.data.entity.ArticleEntity
import com.norvinor.market.data.entity.SearchDefaultEntity
import com.norvinor.market.data.entity.TopicListEntity
import com.norvinor.market.data.entity.user.SearchUserEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.entity.SharingEntity
import com.norvinor.market.main.ui.search.SearchClassType
import config.ApiConfig
import http.EncryptRequests
import rxhttp.toParser

/**
 * Each method builds its request form, which is then passed with a parser to toParser. Most
 * methods post to ApiConfig.getUrl() and pick the result kind through IndexType.
 */
object SearchApi {

    fun searchArticles(pageIndex: Int, key: String) =
        EncryptRequests.postEncryptForm(ApiConfig.getUrl())
            .add("Act", "Page")
            .add("Page", pageIndex)
            .add("Key", key)
            .add("IndexType", SearchClassType.ARTICLE.typeCode)
            .toParser(SearchArticleType())

    /**
     * Unlike the other paged searches, IndexType comes from the caller's platformType rather than
     * a SearchClassType code, and classType is sent as ClassType.
     */
    fun searchApps(pageIndex: Int, key: String, platformType: Int, classType: Int) =
        EncryptRequests.postEncryptForm(ApiConfig.getUrl())
            .add("Act", "Page")
            .add("Page", pageIndex)
            .add("Key", key)
            .add("IndexType", platformType)
            .add("ClassType", classType)
            .toParser(SearchAppType())

    /**
     * Asks for a non-paged list with RowCount fixed at 2 and ClassType at 0. IndexType is 2 when
     * isSearchEmuType is true and 1 otherwise, so searchAppList("x", false) sends IndexType 1.
     */
    fun searchAppList(key: String, isSearchEmuType: Boolean) =
        EncryptRequests.postEncryptForm(ApiConfig.getUrl())
            .add("Act", "List")
            .add("RowCount", 2)
            .add("IndexType", if (isSearchEmuType) 2 else 1)
            .add("Key", key)
            .add("ClassType", 0)
            .toParser(SearchAppListType())

    /**
     * Sends only Page and Key, with no Act or IndexType field.
     */
    fun searchModules(pageIndex: Int, key: String) =
        EncryptRequests.postEncryptForm(ApiConfig.getUrl())
            .add("Page", pageIndex)
            .add("Key", key)
            .toParser(SearchModuleType())

    /**
     * Posts to a fixed relative path instead of ApiConfig.getUrl() and adds no form fields. The
     * reply is read as a single SearchDefaultEntity.
     */
    fun searchDefault() =
        EncryptRequests.postEncryptForm("gameHomeUrlMethod/Search.aspx").toParser(SearchDefaultEntityType())

    /**
     * ClassType is fixed at 0 alongside the sharing type code.
     */
    fun searchSharing(pageIndex: Int, key: String) =
        EncryptRequests.postEncryptForm(ApiConfig.getUrl())
            .add("Act", "Page")
            .add("Page", pageIndex)
            .add("Key", key)
            .add("IndexType", SearchClassType.SHARING.typeCode)
            .add("ClassType", 0)
            .toParser(SearchSharingType())

    /**
     * Sends the caller's sessionId as SessionId in addition to the paging fields.
     */
    fun searchTopics(pageIndex: Int, key: String, sessionId: Int) =
        EncryptRequests.postEncryptForm(ApiConfig.getUrl())
            .add("Act", "Page")
            .add("Page", pageIndex)
            .add("Key", key)
            .add("IndexType", SearchClassType.TOPIC.typeCode)
            .add("SessionId", sessionId)
            .toParser(SearchTopicType())

    fun searchUsers(pageIndex: Int, key: String) =
        EncryptRequests.postEncryptForm(ApiConfig.getUrl())
            .add("Act", "Page")
            .add("Page", pageIndex)
            .add("Key", key)
            .add("IndexType", SearchClassType.USERS.typeCode)
            .toParser(SearchUserType())

    class SearchArticleType : BasePagerWithDataParser<ArticleEntity>()
    class SearchAppType : BasePagerWithDataParser<AppModel>()
    /**
     * This parser reads a plain list of AppModel to match the non-paged List action.
     */
    class SearchAppListType : BaseCodeWithDataParser<List<AppModel>>()
    class SearchModuleType : BasePagerWithDataParser<ModuleStyleEntity>()
    class SearchDefaultEntityType : BaseCodeParser<SearchDefaultEntity>()
    class SearchSharingType : BasePagerWithDataParser<SharingEntity>()
    class SearchTopicType : BasePagerWithDataParser<TopicListEntity.TopicEntity>()
    class SearchUserType : BasePagerWithDataParser<SearchUserEntity>()
}

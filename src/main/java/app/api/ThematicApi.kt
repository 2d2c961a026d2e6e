/*
 * Calls the album pages. AlbumList.aspx with Act "Home" gives the picked albums plus raw json for
 * three lists. Without Act, it gives a sorted, paged list. AlbumDetail.aspx gives one album, and
 * the follow action on HttpConfig's url adds or cancels a follow. Each call returns an Await that
 * parses the response with its own parser class.
 */
package app.api

import app.http.parse.TypeParser
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONField
import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.http.rxhttp.BaseCodeParser
import com.norvinor.core.http.rxhttp.BasePagerWithDataParser
import com.norvinor.market.main.entity.ThematicEntity
import config.HttpConfig
import http.EncryptRequests
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await

/**
 * 专题接口
 */
object ThematicApi {

    /** The thematic home: the picked albums, and the newest, hottest and most liked lists. */
    class ThematicAlbumsEntity : BaseCodeEntity() {
        /**
         * Only the picked albums are parsed into entities; the other three lists stay raw JSON for
         * the caller to read.
         */
        @JSONField(name = "Fine")
        var fineDataList: List<ThematicEntity>? = null

        @JSONField(name = "New")
        var newData: JSON? = null

        @JSONField(name = "Hot")
        var hotData: JSON? = null

        @JSONField(name = "Love")
        var popularData: JSON? = null

        fun getNewDataJson(): JSON? = newData

        fun getHotDataJson(): JSON? = hotData

        fun getPopularDataJson(): JSON? = popularData
    }

    class AlbumsParser : BaseCodeParser<ThematicAlbumsEntity>()

    class ThematicListParser : BasePagerWithDataParser<ThematicEntity>()

    /**
     * Unlike the other parsers here, the detail uses TypeParser from app.http.parse.
     */
    class ThematicDetailParser : TypeParser<ThematicEntity>()

    class FollowParser : BaseCodeParser<BaseCodeEntity>()

    fun loadThematicAlbums(): Await<ThematicAlbumsEntity> {
        return EncryptRequests.postEncryptForm("gameHomeUrlInfo/AlbumList.aspx")
            .add("Act", "Home")
            .toParser(AlbumsParser())
    }

    /**
     * @param targetUserId above 0: only that user's albums
     */
    fun loadThematicList(sortType: Int, page: Int, searchKey: String?, targetUserId: Long): Await<BasePagerWithDataEntity<ThematicEntity>> {
        val request = EncryptRequests.postEncryptForm("gameHomeUrlInfo/AlbumList.aspx")
            .add("Sort", sortType)
            .add("Page", page)
        // A null, empty or blank key sends no Key param; for example "  " adds nothing.
        if (!searchKey.isNullOrBlank()) {
            request.add("Key", searchKey)
        }
        // An id of 0 or below adds no toUserId param.
        if (targetUserId > 0) {
            request.add("toUserId", targetUserId)
        }
        return request.toParser(ThematicListParser())
    }

    fun loadThematicDetail(albumId: Long, page: Int, needHitsTotal: Boolean): Await<ThematicEntity> {
        return EncryptRequests.postEncryptForm("gameHomeUrlInfo/AlbumDetail.aspx")
            .add("AlbumId", albumId)
            .add("Page", page)
            .add("HitsTotal", needHitsTotal)
            .toParser(ThematicDetailParser())
    }

    /** fType 1 is the album kind, as in FavoriteDao. */
    fun setThematicFollow(isFollow: Boolean, thematicId: Long): Await<BaseCodeEntity> {
        // Act picks add or cancel on the shared HttpConfig url; AppId carries the album id.
        return EncryptRequests.postEncryptForm(HttpConfig.getUrl())
            .add("Act", if (isFollow) "AddFollow" else "CancelFollow")
            .add("fType", 1)
            .add("AppId", thematicId)
            .toParser(FollowParser())
    }
}

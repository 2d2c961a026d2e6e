/*
 * Holds one thematic collection as parsed by fastjson: its identity, cover, text, counters, author
 * and medal details, and the page of apps it contains. Each field takes its JSON key from name and
 * also accepts the listed alternateNames when reading, so one class fits several response shapes.
 * The paging helpers compare appModelList with pageIndex and pageSize to tell callers whether this
 * is the first page and whether to request another.
 */
package com.norvinor.market.main.entity

import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.market.data.entity.AppSynopsisEntity
import com.norvinor.market.data.model.AppModel
import com.alibaba.fastjson.annotation.JSONField

/**
 * 专题集合全部
 */
class ThematicEntity : BaseJsonEntity() {

    /**
     * Read from AlbumId, Id or albumId; stays 0 when none of those keys is present.
     */
    @JSONField(name = "AlbumId", alternateNames = ["Id", "albumId"])
    var thematicId = 0L

    @JSONField(name = "Cover", alternateNames = ["icon"])
    var thematicCover: String? = ""

    @JSONField(name = "Title", alternateNames = ["title"])
    var thematicTitle: String? = ""

    @JSONField(name = "Content", alternateNames = ["content"])
    var thematicContent: String? = ""

    @JSONField(name = "Status", alternateNames = ["subjectStatus"])
    var thematicStatus: String? = ""

    @JSONField(name = "FollowCount", alternateNames = ["Love", "followCount"])
    var followerCount = 0

    @JSONField(name = "Hits", alternateNames = ["hits"])
    var heatDegree = 0

    @JSONField(name = "AppCount", alternateNames = ["appCount"])
    var appCount = 0

    @JSONField(name = "Style", alternateNames = ["style"])
    var style = 0

    @JSONField(name = "UserId")
    var authorUserId: Long? = 0L

    /**
     * Filled from either Avatar or Author, whichever key the response carries.
     */
    @JSONField(name = "Avatar", alternateNames = ["Author"])
    var authorAvatar: String? = null

    @JSONField(name = "NickName")
    var authorName: String? = null

    @JSONField(name = "Explain")
    var subjectExplain: String? = ""

    @JSONField(name = "AppSynopsisype")
    var appSynopsisList: List<AppSynopsisEntity>? = null

    @JSONField(name = "ReplyCount")
    var subjectReplySum = 0

    @JSONField(name = "PostDate")
    var postdate: String? = ""

    /**
     * The page of apps; accepts Data or AppData, and stays null when neither key is present.
     */
    @JSONField(name = "Data", alternateNames = ["AppData"])
    var appModelList: List<AppModel>? = null

    /** 本页的游戏，即 [appModelList] */
    @get:JSONField(serialize = false, deserialize = false)
    val data: List<AppModel>?
        get() = appModelList

    /** PageIndex 为 1 及以下是第一页 */
    @get:JSONField(serialize = false, deserialize = false)
    val isFirstPage: Boolean
        get() = pageIndex <= 1

    /** 满页即还有下一页；没有可用的 PageSize 时，非空页即有下一页 */
    fun hasNextPage(): Boolean {
        // Copied to a local so the null check smart-casts. With pageSize 20, a list of 20 reports
        // another page and a list of 19 does not. With pageSize 0, a list of 3 reports one. A null
        // or empty list always reports none.
        val data = appModelList
        return data != null && data.isNotEmpty() && (pageSize <= 0 || data.size >= pageSize)
    }

    @JSONField(name = "StatusInt")
    var thematicStatusInt = 0

    @JSONField(name = "Level", alternateNames = ["level"])
    var authorUserGroupLevel = 0

    @JSONField(name = "Medal")
    var medalIconPath: String? = null

    @JSONField(name = "MedalName")
    var medalName: String? = null

    /**
     * Maps the style argument, not the style field, to a label: 1 or 2 gives the Android
     * large-image label, 3 gives the ported-game label, and anything else gives the Android
     * standard label.
     */
    fun getStyleName(style: Int): String {
        return if (style == 1 || style == 2) {
            "安卓大图"
        } else if (style == 3) {
            "移植游戏"
        } else {
            "安卓标准"
        }
    }

    override fun toString(): String {
        return "ThematicEntity(thematicId=$thematicId, thematicCover=$thematicCover, thematicTitle=$thematicTitle, thematicContent=$thematicContent, thematicStatus=$thematicStatus, followerCount=$followerCount, heatDegree=$heatDegree, appCount=$appCount, style=$style, authorUserId=$authorUserId, authorAvatar=$authorAvatar, authorName=$authorName, authorUserGroupLevel=$authorUserGroupLevel, subjectExplain=$subjectExplain, appSynopsisList=$appSynopsisList, subjectReplySum=$subjectReplySum, postdate=$postdate, appModelList=$appModelList, medalIconPath=$medalIconPath, medalName=$medalName)"
    }

}

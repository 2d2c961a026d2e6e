/*
 * Holds one page of forum topics as fastjson reads it from a response: a status code and message,
 * the page index and size, and a list of nested topic records. Each topic record maps its JSON
 * keys to properties, and some keys accept alternate names. Two computed values, platform and
 * gameId, both read the EmuId string first and fall back to other data when it is not a positive
 * number. Both the outer page and its topic records are Serializable.
 */
package com.norvinor.market.data.entity

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class TopicListEntity : Serializable {

    ///错误代码
    @JSONField(name = "Code")
    var code: Int = 0

    ///分页页数
    @JSONField(name = "PageIndex")
    var pageIndex: Int = 0

    ///分页大小
    @JSONField(name = "PageSize")
    var pageSize: Int = 0

    ///错误消息
    @JSONField(name = "Message")
    var message: String = ""

    ///帖子列表
    @JSONField(name = "Data")
    var data: ArrayList<TopicEntity> = ArrayList()

    ///帖子信息
    open class TopicEntity : Serializable {
        /**
         * 根据appId或emuId判断是模拟的
         * @return 1=安卓，2=模拟器
         */
        ///平台
        @JSONField(name = "Platform")
        var platform: Int = 1
            get() {
                // EmuId is parsed as a Long, and a null, empty or non-numeric string counts as 0.
                val emuIdLong: Long = emuIdString?.toLongOrNull() ?: 0L
                // Any positive EmuId overrides the stored value. For example, EmuId "123" returns
                // 2 even if Platform was 1.
                if (emuIdLong > 0L) {
                    return 2
                }
                // Otherwise the deserialized Platform value is returned, or 1 if the response had
                // none. For example, EmuId "" or "0" with Platform 1 gives 1.
                return field
            }

        ///游戏id
        @JSONField(name = "AppId")
        var appIdString: String? = ""

        ///游戏id
        @JSONField(name = "EmuId")
        var emuIdString: String? = ""

        /**
         * 根据appId或emuId计算游戏id
         * @return 游戏id
         */
        val gameId: Long
            get() {
                // A positive EmuId takes precedence over AppId, in the same way as the platform
                // getter.
                val emuIdLong: Long = emuIdString?.toLongOrNull() ?: 0L
                if (emuIdLong > 0L) {
                    // This parses EmuId a second time, which gives the same positive value checked
                    // above. For example, EmuId "456" with AppId "789" gives 456.
                    return emuIdString?.toLongOrNull() ?: 0L
                }
                // This is reached when EmuId is null, empty, non-numeric or at most 0. For
                // example, EmuId "abc" with AppId "789" gives 789, and if both fail to parse the
                // result is 0.
                return appIdString?.toLongOrNull() ?: 0L
            }

        ///用户id
        @JSONField(name = "UserId")
        var userId: Long = 0

        ///帖子id
        @JSONField(alternateNames = ["TopicId", "BbsTopicId", "Id"])
        var topicId: Long = 0

        ///评论数
        @JSONField(name = "ReCount")
        var comments: Int = 0

        ///点赞
        @JSONField(name = "Good")
        var likes: Int = 0

        ///踩
        @JSONField(name = "Diss")
        var disagrees: Int = 0

        ///版块id
        @JSONField(name = "SessionId")
        var sessionId: Int = 0

        ///发帖人昵称
        @JSONField(name = "NickName")
        var nickName: String = ""

        ///版块昵称
        @JSONField(name = "SessionName")
        var sessionName: String = ""

        ///版块图标
        @JSONField(name = "SessionIcon", alternateNames = ["Icon", "BbsSessionIcon"])
        var sessionIcon: String = ""

        ///发帖人头像
        @JSONField(name = "Avatar")
        var avatar: String = ""
        // This field has no JSONField annotation of its own, unlike its neighbours.
        var historyTime: Long = 0 //历史记录时间

        ///帖子标题
        @JSONField(alternateNames = ["Title", "BbsTopicTitle"])
        var title: String = ""

        ///心情
        @JSONField(name = "Emotion")
        var emotion: String = ""

        ///帖子内容
        @JSONField(name = "Content")
        var content: String = ""

        ///帖子发帖时间
        @JSONField(name = "PostDate")
        var postDate: String = ""

        ///心情
        @JSONField(name = "Emotions")
        var emotions: String = ""

        ///发表人勋章
        @JSONField(name = "Medal")
        var medalIconPath: String = ""

        ///勋章名字
        @JSONField(name = "MedalName")
        var medalName: String = ""

        ///发帖人用户组
        @JSONField(name = "UserGroup")
        var userGroup: String = ""

        ///发帖人等级
        @JSONField(name = "Level")
        var level: Int = 0

        ///帖子状态
        @JSONField(name = "Status")
        var status: Int = 0

        @JSONField(name = "RoleIcon")
        var roleIcon: String = ""

        @JSONField(name = "StatusText")
        var statusText: String = ""

        ///是否为顶置帖
        @JSONField(name = "isTop")
        var topStatus: String = ""

        ///是否为精华帖
        @JSONField(name = "isFine")
        var fineStatus: String = ""

        ///金币打赏数
        @JSONField(name = "RewardTotal")
        var rewardTotal: Long = 0

        @JSONField(name = "Rule")
        var rule: String = ""

        // The field defaults to an empty list, so a response without EvalContent leaves it empty
        // rather than null.
        @JSONField(name = "EvalContent")
        var evalContent: ArrayList<ReviewItemOptionEntity> = ArrayList()

        // The field stays 0 when the response carries no EvalScore.
        @JSONField(name = "EvalScore")
        var evalScore: Float = 0F

        @JSONField(name = "EvalSource")
        var evalSource: String = ""

        @JSONField(name = "GameName")
        var gameName: String = ""

        @JSONField(name = "GameIcon")
        var gameIcon: String = ""

        @JSONField(name = "GameTag")
        var gameTag: String = ""

    }

}

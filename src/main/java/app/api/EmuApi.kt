/*
 * Builds emulator-game requests for game details and related lists, cheat codes, comments,
 * save-state lists, details and replies, module styles, search keywords and follow toggling. Each
 * function starts a form POST through EncryptRequests.postEncryptForm, adds named fields, and
 * returns the Await from toParser. The parser passed to toParser is a fresh instance of the class
 * declared just above the function, which fixes the result type. Endpoints come either from
 * literal relative paths or from url helpers, and several share one helper url that only their Act
 * field tells apart. The functions keep no state, so calls are independent and may happen in any
 * order.
 */
package app.api

import com.norvinor.ToShareCheatBean
import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.core.http.entity.BaseCodeWithDataEntity
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.http.rxhttp.BaseCodeParser
import com.norvinor.core.http.rxhttp.BaseCodeWithDataParser
import com.norvinor.market.data.entity.CommentPagerEntity
import com.norvinor.market.data.entity.GameArchiveEntity
import com.norvinor.market.data.entity.ReplyEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.entity.ModuleStyleEntity
import app.emu.url.DiyEmuGameUrl
import app.emu.url.EmuGameDetailUrl
import app.emu.url.SearchUrl
import http.EncryptRequests
import config.ApiConfig
import api.ApiEndpoints
import config.HttpConfig
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await

/**
 * 模拟器相关 API 接口
 * 包括模拟器游戏信息、评论、存档、关注等功能
 */
object EmuApi {

    /**
     * 其他模拟器信息回调解析器
     */
    class EmuOtherListCallback : BaseCodeParser<BasePagerWithDataEntity<AppModel>>()

    /**
     * 获取其他模拟器信息列表
     * @param appId 游戏ID
     * @param categoryId 分类ID
     * @param classType 模拟器类型
     */
    fun getEmuOtherList(
        appId: Long,
        categoryId: Int,
        classType: Int
    ): Await<BasePagerWithDataEntity<AppModel>> {
        /**
         * Sends the game id as Id, the category as Category and the emulator type as EmuType. The
         * field names differ from the parameter names, so keep the server keys when renaming.
         */
        val request = EncryptRequests
            .postEncryptForm("gameHomeUrlApp/EmuOtherList.aspx")
            .add("Id", appId)
            .add("Category", categoryId)
            .add("EmuType", classType)
        return request.toParser(EmuOtherListCallback())
    }

    /**
     * 作弊码列表回调解析器
     */
    class CheatListCallback : BaseCodeParser<BasePagerWithDataEntity<ToShareCheatBean>>()

    /**
     * 获取作弊码列表
     * @param pageIndex 页码
     * @param appId 游戏ID
     */
    fun getCheatList(
        pageIndex: Int,
        appId: Long
    ): Await<BasePagerWithDataEntity<ToShareCheatBean>> {
        /**
         * The game id goes under EmuId here, not AppId. Page is passed through without a range
         * check.
         */
        val request = EncryptRequests
            .postEncryptForm("gameHomeUrlApp/Emu_CheatList.aspx")
            .add("Page", pageIndex)
            .add("EmuId", appId)
        return request.toParser(CheatListCallback())
    }

    /**
     * 模拟器评论列表回调解析器
     */
    class CommentListCallback : BaseCodeParser<CommentPagerEntity>()

    /**
     * 模拟器：获取评论列表
     * 获取游戏的用户评论信息
     * @param pageIndex 页码
     * @param appId 游戏ID
     * @param classType 模拟器类型
     * @param sort 排序方式
     */
    fun getCommentList(
        pageIndex: Int,
        appId: Long,
        classType: Int,
        sort: String
    ): Await<CommentPagerEntity> {
        /**
         * classType is written twice, as ClassId and as ClassType, so both fields always carry the
         * same value. sort is passed through as a raw string.
         */
        val request = EncryptRequests
            .postEncryptForm("gameHomeUrlInfo/Comment.aspx")
            .add("Page", pageIndex)
            .add("AppId", appId)
            .add("TypeId", 3) // 固定值
            .add("ClassId", classType)
            .add("ClassType", classType)
            .add("Sort", sort)
        return request.toParser(CommentListCallback())
    }

    /**
     * 获取掌机游戏应用信息回调解析器
     */
    class HandheldAppCallback : BaseCodeWithDataParser<AppModel>()

    /**
     * 获取掌机（模拟器）游戏应用信息
     * @param appId 游戏ID
     */
    fun getHandheldApp(appId: Long): Await<BaseCodeWithDataEntity<AppModel>> {
        /**
         * The url comes from EmuGameDetailUrl.getUrl() at call time rather than a literal path.
         * HandheldAppCallback wraps the result as BaseCodeWithDataEntity<AppModel>.
         */
        val request = EncryptRequests
            .postEncryptForm(EmuGameDetailUrl.getUrl())
            .add("Id", appId)
        return request.toParser(HandheldAppCallback())
    }

    /**
     * 获取存档列表回调解析器
     */
    class SaveShareListCallback : BaseCodeParser<BasePagerWithDataEntity<GameArchiveEntity>>()

    /**
     * 获取存档列表
     * @param pageIndex 页码
     * @param appId 游戏ID
     * @param sort 排序方式
     * @param saveVersion 存档版本
     * @param pageSize 每页大小（可选，默认10）
     */
    fun getSaveShareList(
        pageIndex: Int,
        appId: Long,
        sort: String,
        saveVersion: Int,
        pageSize: Int = 10
    ): Await<BasePagerWithDataEntity<GameArchiveEntity>> {
        /**
         * pageSize defaults to 10, so getSaveShareList(2, id, sort, v) sends Page=2 and
         * PageSize=10. The game id is sent as EmuId.
         */
        val request = EncryptRequests
            .postEncryptForm("gameHomeUrlApp/SaveShareList.aspx")
            .add("Page", pageIndex)
            .add("PageSize", pageSize)
            .add("EmuId", appId)
            .add("Sort", sort)
            .add("SaveVersion", saveVersion)
        return request.toParser(SaveShareListCallback())
    }

    /**
     * 获取模块样式列表回调解析器
     */
    class ModuleStyleCallback : BaseCodeParser<BasePagerWithDataEntity<ModuleStyleEntity>>()

    /**
     * 获取掌机游戏模块样式列表
     * @param pageIndex 页码
     */
    fun getModuleStyles(pageIndex: Int): Await<BasePagerWithDataEntity<ModuleStyleEntity>> {
        /**
         * Like CommentWallApi.getCommentWall, this request calls noEncrypt() before adding fields.
         * Its url comes from DiyEmuGameUrl.getUrl().
         */
        val request = EncryptRequests
            .postEncryptForm(DiyEmuGameUrl.getUrl())
            .noEncrypt()
            .add("Page", pageIndex)
        return request.toParser(ModuleStyleCallback())
    }

    /**
     * 加入平台游戏列表回调解析器
     */
    class JoinPlatformCallback : BaseCodeParser<BaseCodeWithDataEntity<List<AppModel>>>()

    /**
     * 获取加入平台的游戏列表
     * @param joinId 加入ID
     */
    fun getJoinPlatform(joinId: Int): Await<BaseCodeWithDataEntity<List<AppModel>>> {
        /**
         * getJoinPlatform and getSaveDetail post to the same ApiEndpoints.getAppUrl() address.
         * Only the Act value, getJoinPlatform or getSaveDetail, selects the operation, so Act must
         * stay exact.
         */
        val request = EncryptRequests
            .postEncryptForm(ApiEndpoints.getAppUrl())
            .add("Act", "getJoinPlatform")
            .add("JoinId", joinId)
        return request.toParser(JoinPlatformCallback())
    }

    /**
     * 获取存档详情回调解析器
     */
    class SaveDetailCallback : BaseCodeWithDataParser<GameArchiveEntity>()

    /**
     * 获取存档详情
     * 获取指定存档的详细信息
     * @param saveStateId 存档ID
     */
    fun getSaveDetail(saveStateId: Long): Await<BaseCodeWithDataEntity<GameArchiveEntity>> {
        /**
         * The save id is sent under the generic Id key, while getSaveReplies sends the same kind
         * of id as lowercase saveId.
         */
        val request = EncryptRequests
            .postEncryptForm(ApiEndpoints.getAppUrl())
            .add("Act", "getSaveDetail")
            .add("Id", saveStateId)
        return request.toParser(SaveDetailCallback())
    }

    /**
     * 存档回复列表回调解析器
     */
    class SaveReplyCallback : BaseCodeParser<BasePagerWithDataEntity<ReplyEntity>>()

    /**
     * 获取存档回复列表
     * 获取指定存档的回复信息
     * @param saveStateId 存档ID
     * @param pageIndex 页码
     */
    fun getSaveReplies(
        saveStateId: Long,
        pageIndex: Int
    ): Await<BasePagerWithDataEntity<ReplyEntity>> {
        /**
         * Uses ApiConfig.getInfoUrl() with Act=SaveReply. The key saveId is lowercase, unlike the
         * capitalised keys elsewhere.
         */
        val request = EncryptRequests
            .postEncryptForm(ApiConfig.getInfoUrl())
            .add("Act", "SaveReply")
            .add("saveId", saveStateId)
            .add("Page", pageIndex)
        return request.toParser(SaveReplyCallback())
    }

    /**
     * 搜索关键词回调解析器
     */
    class SearchKeywordCallback : BaseCodeParser<BaseCodeWithDataEntity<List<String>>>()

    /**
     * 获取掌机（模拟器）游戏搜索关键词
     */
    fun getHandheldSearchKeywords(): Await<BaseCodeWithDataEntity<List<String>>> {
        /**
         * No fields are added beyond the url from SearchUrl.getUrl(). The result is a list of
         * keyword strings.
         */
        val request = EncryptRequests.postEncryptForm(SearchUrl.getUrl())
        return request.toParser(SearchKeywordCallback())
    }

    /**
     * 关注状态更新回调解析器
     */
    class FollowResultCallback : BaseCodeParser<BaseCodeEntity>()

    /**
     * 更新模拟器游戏关注状态
     * 添加或取消模拟器游戏的关注状态
     * @param appId 游戏ID
     * @param isFollow 是否关注
     */
    fun setFollowState(appId: Long, isFollow: Boolean): Await<BaseCodeEntity> {
        /**
         * isFollow picks the Act: true sends AddFollow and false sends CancelFollow. Both go to
         * the same HttpConfig.getUrl() address with the same AppId.
         */
        val request = EncryptRequests
            .postEncryptForm(HttpConfig.getUrl())
            .add("AppId", appId)
            .add("Act", if (isFollow) "AddFollow" else "CancelFollow")
            .add("fType", 6) // 6 为模拟器收藏类型
        return request.toParser(FollowResultCallback())
    }
}

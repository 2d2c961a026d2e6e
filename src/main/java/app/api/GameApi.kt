/*
 * Builds game requests for complaints, rank lists, batch emulator covers, followed and searched
 * emulator games, favorites and related-game recommendations. Every function builds a form POST
 * with EncryptRequests.postEncryptForm, adds fields, and returns the Await from toParser. The
 * parser is a new instance of a class that fixes the result type. Optional text arguments are
 * added only when non-blank, and searchEmuGames translates a filter map into server fields before
 * adding the page. getEmuRankList reuses getRankList, and no state is kept between calls.
 */
package app.api

import android.annotation.SuppressLint
import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.core.http.entity.BaseCodeWithDataEntity
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.http.rxhttp.BaseCodeParser
import com.norvinor.core.http.rxhttp.BaseCodeWithDataParser
import com.norvinor.core.http.rxhttp.BasePagerWithDataParser
import com.norvinor.market.data.entity.AppListPagerEntity
import com.norvinor.market.data.entity.NewRankParentDataListEntity
import com.norvinor.market.data.model.AppModel
import app.common.MenuCatalog
import app.common.SortOptions
import http.EncryptRequests
import api.ApiEndpoints
import app.url.UrlAppRank
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await

/**
 * 游戏相关 API 接口
 * 包括投诉、排行榜、收藏、推荐等功能
 */
object GameApi {

    /**
     * 投诉回调解析器
     */
    class ComplainCallback : BaseCodeParser<BaseCodeEntity>()

    /**
     * 发送投诉请求
     * @param appId 应用ID
     * @param platform 平台类型
     * @param title 投诉标题
     * @param content 投诉内容
     */
    fun sendComplaint(
        appId: Long,
        platform: Int,
        title: String,
        content: String
    ): Await<BaseCodeEntity> {
        /**
         * The title argument is sent as ComplainType, not as a title field. appId and platform
         * identify the app being complained about.
         */
        val request = EncryptRequests
            .postEncryptForm("gameHomeUrlService/GuestBook.aspx")
            .add("Act", "AppComplain")
            .add("AppId", appId)
            .add("Platform", platform)
            .add("ComplainType", title)
            .add("Content", content)
        return request.toParser(ComplainCallback())
    }

    /**
     * 新排行榜回调解析器
     */
    class RankListCallback : BaseCodeParser<NewRankParentDataListEntity>()

    /**
     * 获取排行榜列表
     */
    fun getNewRankList(): Await<NewRankParentDataListEntity> {
        val request = EncryptRequests.postEncryptForm("gameHomeUrlApp/RankList_New.aspx")
        return request.toParser(RankListCallback())
    }

    /**
     * 排行应用列表回调解析器
     */
    class RankAppListCallback : BaseCodeParser<BasePagerWithDataEntity<AppModel>>()

    /**
     * 获取特定排行榜的应用列表
     * @param rankTypeString 排行榜类型标识
     * @param page 页码
     */
    fun getRankList(rankTypeString: String, page: Int): Await<BasePagerWithDataEntity<AppModel>> {
        /**
         * rankTypeString is sent verbatim as RankType. getEmuRankList relies on this by passing
         * the fixed value Emu.
         */
        val request = EncryptRequests
            .postEncryptForm(UrlAppRank.getUrl())
            .add("RankType", rankTypeString)
            .add("Page", page)
        return request.toParser(RankAppListCallback())
    }

    /**
     * 批量获取模拟器封面回调解析器
     */
    class BatchCoverCallback : BaseCodeWithDataParser<List<AppModel>>()

    /**
     * 批量获取模拟器封面
     * @param appIdParams 模拟器ID列表字符串
     */
    fun getBatchEmuCovers(appIdParams: String): Await<BaseCodeWithDataEntity<List<AppModel>>> {
        /**
         * appIdParams is a single preformatted string sent as EmuIds. This function neither splits
         * nor joins ids, so the caller must build the list format.
         */
        val request = EncryptRequests
            .postEncryptForm(ApiEndpoints.getUrl())
            .add("Act", "getBatchEmuCover")
            .add("EmuIds", appIdParams)
        return request.toParser(BatchCoverCallback())
    }

    /**
     * 关注游戏列表回调解析器
     */
    class EmuFollowListCallback : BasePagerWithDataParser<AppModel>()

    /**
     * 获取排行榜列表（模拟器版本）
     * @param page 页码
     */
    @SuppressLint("HandleExceptionCheck")
    fun getEmuRankList(page: Int): Await<BasePagerWithDataEntity<AppModel>> {
        /**
         * Uses the same request and parser as getRankList("Emu", page). The result is therefore
         * parsed by RankAppListCallback, not by the EmuFollowListCallback declared above.
         */
        return getRankList("Emu", page)
    }

    /**
     * 获取模拟器关注的游戏列表
     * @param page 页码
     * @param searchKey 搜索关键词（可选）
     */
    fun getEmuGameList(page: Int, searchKey: String? = null): Await<BasePagerWithDataEntity<AppModel>> {
        // Act=Follow is sent to EmuGameList.aspx, while searchEmuGames posts to the same path
        // without an Act field.
        val request = EncryptRequests
            .postEncryptForm("gameHomeUrlApp/EmuGameList.aspx")
            .add("Act", "Follow")
            .add("Page", page)
        // Key is added only when searchKey has non-whitespace text. A null, empty or blank value
        // leaves it out.
        if (!searchKey.isNullOrBlank()) {
            request.add("Key", searchKey)
        }
        return request.toParser(EmuFollowListCallback())
    }

    /**
     * 模拟器游戏列表回调解析器
     */
    class EmuGameListCallback : BaseCodeParser<AppListPagerEntity>()

    /**
     * 搜索模拟器游戏
     * 根据条件搜索模拟器游戏
     * @param page 页码
     * @param keywords 搜索关键词
     * @param jsonParams 筛选参数
     */
    fun searchEmuGames(
        page: Int,
        keywords: String?,
        jsonParams: Map<String, Any?>?
    ): Await<AppListPagerEntity> {
        /**
         * Set only by SortCode 4 and read after the loop, so Language=cn is added at most once
         * whatever the map order.
         */
        var containsChinese = false
        val request = EncryptRequests.postEncryptForm("gameHomeUrlApp/EmuGameList.aspx")
        
        // 添加关键词搜索
        if (!keywords.isNullOrBlank()) {
            request.add("Key", keywords)
        }
        
        // 处理筛选参数
        jsonParams?.let { params ->
            for ((key, value) in params) {
                // Branches are tried in order. A key such as EmuOtherClassType therefore goes to
                // the ClassType branch, because contains is checked before the exact EmuOther
                // match.
                when {
                    // 排序方式
                    key == "SortCode" -> {
                        try {
                            // A non-string or non-numeric value falls back to code 0. For example,
                            // "4" gives code 4, adds Sort from SortOptions.getSortKey(4) and then
                            // sets containsChinese. An exception in getSortKey or add is printed
                            // and this filter is skipped, leaving the flag unchanged.
                            val code = (value as? String)?.toIntOrNull() ?: 0
                            request.add("Sort", SortOptions.getSortKey(code))
                            if (code == 4) {
                                containsChinese = true
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // 含逗号时按多选分类提交
                    key.contains("ClassType") -> {
                        val valueStr = value as? String
                        // Any key containing ClassType is submitted under the fixed name ClassType
                        // or ClassType_Multiple. For example, "3,5" goes to ClassType_Multiple,
                        // while "3" or a non-string value goes to ClassType.
                        if (valueStr != null && valueStr.contains(",")) {
                            request.add("ClassType_Multiple", value)
                        } else {
                            request.add("ClassType", value)
                        }
                    }
                    // 其他筛选选项
                    key == "EmuOther" -> {
                        val filterNames = MenuCatalog.getEmuOtherCodes()
                        // Each known code becomes a boolean field that is true when the value
                        // string contains it as a substring. For example, codes [A,B,C] with value
                        // "A,B" send A=true, B=true, C=false. A non-string value sends all of them
                        // false.
                        for (filterName in filterNames) {
                            val valueStr = value as? String
                            request.add(filterName, valueStr != null && valueStr.contains(filterName))
                        }
                    }
                    // 其他参数
                    else -> {
                        // Unrecognised keys pass through with their original name and value,
                        // including null values.
                        request.add(key, value)
                    }
                }
            }
        }
        
        // 添加语言参数
        if (containsChinese) {
            request.add("Language", "cn")
        }
        
        request.add("Page", page)
        return request.toParser(EmuGameListCallback())
    }

    /**
     * 收藏列表回调解析器
     */
    class FavoriteListCallback : BasePagerWithDataParser<AppModel>()

    /**
     * 获取收藏游戏列表
     * @param displayCode 显示样式代码
     * @param page 页码
     * @param searchKey 搜索关键词（可选）
     */
    fun getFavoriteGames(
        displayCode: Int,
        page: Int,
        searchKey: String?
    ): Await<BasePagerWithDataEntity<AppModel>> {
        val request = EncryptRequests
            .postEncryptForm("gameHomeUrlUser/Favorite.aspx")
            .add("Page", page)
            .add("Style", displayCode)
        if (!searchKey.isNullOrBlank()) {
            request.add("Key", searchKey)
        }
        return request.toParser(FavoriteListCallback())
    }

    /**
     * 爱好游戏列表回调解析器
     */
    class HobbyGameCallback : BaseCodeWithDataParser<List<AppModel>>()

    /**
     * 获取相关推荐游戏列表
     * 根据当前游戏的标签获取相似游戏推荐
     * @param appModel 当前游戏信息
     */
    fun getHobbyGames(appModel: AppModel? = null): Await<BaseCodeWithDataEntity<List<AppModel>>> {
        val request = EncryptRequests
            .postEncryptForm(ApiEndpoints.getUrl())
            .add("Act", "getHobbyGame")
        /**
         * With no appModel only Act is sent. Otherwise its tag goes out twice, once as Tag and
         * once as ClassType.
         */
        appModel?.let {
            request.add("Tag", it.tag)
            request.add("ClassType", it.tag)
        }
        return request.toParser(HobbyGameCallback())
    }
}

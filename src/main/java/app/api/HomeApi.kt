package app.api

import com.alibaba.fastjson.JSONObject
import com.norvinor.core.http.entity.BaseCodeWithDataEntity
import com.norvinor.core.http.rxhttp.BaseCodeParser
import com.norvinor.core.http.rxhttp.SignedPostRequest
import com.norvinor.market.data.entity.MiniGameEntity
import com.norvinor.market.main.entity.HomeDefaultEntity
import com.norvinor.market.main.entity.ModuleStyleEntity
import http.EncryptRequests
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await

/**
 * 首页接口：首页模块页面与其中的小游戏
 */
object HomeApi {

    class HomePageParser : BaseCodeParser<HomeDefaultEntity<ModuleStyleEntity>>()

    class MiniGameListParser : BaseCodeParser<BaseCodeWithDataEntity<List<MiniGameEntity>>>()

    class MiniGameParser : BaseCodeParser<BaseCodeWithDataEntity<MiniGameEntity>>()

    /**
     * 首页模块页面
     */
    fun loadHomePage(page: Int): Await<HomeDefaultEntity<ModuleStyleEntity>> {
        return EncryptRequests.postEncryptForm("gameHomeUrlDiyPage/Home.aspx")
            .add("Page", page)
            .toParser(HomePageParser())
    }

    /**
     * A module page the server names by address (a module's "more" action), posted with the
     * params it came with.
     */
    fun loadHomePageByUrl(url: String, params: JSONObject?, page: Int): Await<HomeDefaultEntity<ModuleStyleEntity>> {
        return EncryptRequests.postEncryptForm(url)
            .addParams(params)
            .add("Page", page)
            .toParser(HomePageParser())
    }

    /**
     * count mini games the server recommends for this channel.
     */
    fun loadChannelRecommendGames(count: Int): Await<BaseCodeWithDataEntity<List<MiniGameEntity>>> {
        return EncryptRequests.postEncryptForm("gameHomeUrlApp/MiniGame.aspx")
            .add("Act", "Recommend")
            .add("Num", count)
            .toParser(MiniGameListParser())
    }

    fun loadGameInfo(gameId: Long): Await<BaseCodeWithDataEntity<MiniGameEntity>> {
        return EncryptRequests.postEncryptForm("gameHomeUrlApp/MiniGame.aspx")
            .add("Act", "Detail")
            .add("GameId", gameId)
            .toParser(MiniGameParser())
    }

    /** Each pair of params goes into the form as it is; null adds nothing. */
    internal fun SignedPostRequest.addParams(params: JSONObject?): SignedPostRequest {
        params?.forEach { (key, value) -> add(key, value) }
        return this
    }
}

/*
 * Loads the 0.1-discount module pages, which share the home page's module style and are parsed by
 * HomeApi's HomePageParser; one call posts to the fixed discount page, the other to an address the
 * server gave.
 */
package app.api

import app.api.HomeApi.addParams
import com.alibaba.fastjson.JSONObject
import com.norvinor.market.main.entity.HomeDefaultEntity
import com.norvinor.market.main.entity.ModuleStyleEntity
import http.EncryptRequests
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await

/**
 * 0.1折页面接口，页面与首页同为模块样式
 */
object DiscountApi {

    fun loadOneDiscount(page: Int): Await<HomeDefaultEntity<ModuleStyleEntity>> {
        return EncryptRequests.postEncryptForm("gameHomeUrlDiyPage/OneDiscount.aspx")
            .add("Page", page)
            .toParser(HomeApi.HomePageParser())
    }

    /**
     * A null params adds nothing; the server's params go into the form first, then Page.
     */
    fun loadDiscountByUrl(url: String, params: JSONObject?, page: Int): Await<HomeDefaultEntity<ModuleStyleEntity>> {
        return EncryptRequests.postEncryptForm(url)
            .addParams(params)
            .add("Page", page)
            .toParser(HomeApi.HomePageParser())
    }
}

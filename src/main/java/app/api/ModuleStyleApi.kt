/*
 * Builds the request for one page of module style entries: it targets a fixed path, sends the page
 * number as the Page field, and binds a pager parser so the caller awaits a paged list of
 * ModuleStyleEntity.
 */
package app.api

import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.http.rxhttp.BasePagerWithDataParser
import com.norvinor.market.main.entity.ModuleStyleEntity
import http.EncryptRequests
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await

object ModuleStyleApi {

    /**
     * 获取模块样式页面解析器
     */
    class ModuleStylePageParser : BasePagerWithDataParser<ModuleStyleEntity>()

    /**
     * 获取模块样式页面
     */
    fun getModuleStylePage(page: Int): Await<BasePagerWithDataEntity<ModuleStyleEntity>> {
        val request = EncryptRequests.postEncryptForm("gameHomeUrlDiyPage/Fuli.aspx")
            .add("Page", page)
        return request.toParser(ModuleStylePageParser())
    }

}

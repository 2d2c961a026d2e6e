/*
 * Builds three form POST requests, each started by EncryptRequests.postEncryptForm with a path,
 * given its fields, and turned into a coroutine Await by toParser with one of the nested parser
 * classes. Nothing is sent until the caller awaits the result, and no state is kept between calls.
 */
package app.api

import com.norvinor.core.http.rxhttp.SignedPostRequest
import http.EncryptRequests
import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.core.http.rxhttp.BaseCodeParser
import com.norvinor.market.data.entity.AppInitEntity
import com.norvinor.market.data.entity.UpdateEntity
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import settings.SettingsKeys

/**
 * App 通用接口
 */
object AppApi {

    fun checkUpdate(isTestVersion: Boolean): Await<UpdateEntity> {
        return EncryptRequests.postEncryptForm("gameHomeUrlMethod/CheckUpdate.aspx")
            .add("isDebug", isTestVersion)
            .add("Channel", SettingsKeys.cachedValue ?: "")
            .toParser(UpdateParser())
    }

    fun getUpdateFilter(): Await<BaseCodeEntity> {
        return EncryptRequests.postEncryptForm("gameHomeUrlApp/AppUpdateFilter.aspx").toParser(UpdateFilterParser())
    }

    /**
     * @param config 在发送前对请求追加参数
     */
    fun getInit(config: (SignedPostRequest.() -> Unit)? = null): Await<AppInitEntity> {
        val req = EncryptRequests.postEncryptForm("gameHomeUrlMethod/Init.aspx")
            .add("Channel", SettingsKeys.cachedValue ?: "")
        // The caller's block runs after Channel is added, so it can append more fields before the
        // parser is attached.
        if (config != null) {
            req.config()
        }
        return req.toParser(InitParser())
    }

    // ==================== Parser 定义 ====================

    class UpdateParser : BaseCodeParser<UpdateEntity>()

    class UpdateFilterParser : BaseCodeParser<BaseCodeEntity>()

    class InitParser : BaseCodeParser<AppInitEntity>()
}

/*
 * Sends one request to the ApiConfig.getUrl() endpoint, selecting the operation with Act
 * getFollowData and passing followType as FType, and reads the reply as a plain code response.
 */
package app.api

import http.EncryptRequests
import config.ApiConfig
import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.core.http.rxhttp.BaseCodeParser
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await

/**
 * 关注相关 API
 */
object FollowApi {

    /**
     * 获取关注数据
     */
    fun getFollowData(followType: Int): Await<BaseCodeEntity> {
        return EncryptRequests.postEncryptForm(ApiConfig.getUrl())
            .add("Act", "getFollowData")
            .add("FType", followType)
            .toParser(FollowDataParser())
    }


    // ==================== Parser 定义 ====================

    class FollowDataParser : BaseCodeParser<BaseCodeEntity>()
}

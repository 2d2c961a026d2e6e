/*
 * Requests an upload token by posting an encrypted form with the getUploadToken_BCE action and the
 * file's MD5, and reads the reply as a BCETokenEntity.
 */
package app.api

import com.norvinor.core.http.rxhttp.BaseCodeWithDataParser
import com.norvinor.market.data.entity.BCETokenEntity
import api.ApiEndpoints
import http.EncryptRequests
import rxhttp.toParser

object BceTokenApi {

    fun fetchBceToken(fileMd5: String) =
        EncryptRequests.postEncryptForm(ApiEndpoints.getUrl())
            .add("Act", "getUploadToken_BCE")
            .add("MD5", fileMd5)
            .toParser(BceTokenType())

    class BceTokenType : BaseCodeWithDataParser<BCETokenEntity>()
}

/*
 * Turns an HTTP response into a BaseBodyEntity in two steps. It first reads the shared envelope:
 * code, paging strings, message and data. Only when the code is in the accepted set does it hand
 * the data to the subclass's parseData, falling back to parseCustomData. The accepted codes come
 * from the constructor. BaseCallback.onCacheSuccess ends in onError, which sends an entity with an
 * accepted code to onSuccess and anything else to onRequestError. Failures reach the subclass
 * through onResult, and transport exceptions also go to onNetError with a readable message.
 */
package app.callback2

import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.http.entity.BaseDataEntity
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.JsonEscapeUtils
import com.norvinor.core.utils.JsonUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lzy.okgo.model.Progress
import com.tencent.bugly.crashreport.CrashReport
import model.HttpResponse
import okhttp3.Response
import org.json.JSONException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

abstract class BaseBodyCallback<T>(vararg codes: Int) : BaseCallback<BaseBodyEntity<T>>() {

    /**
     * Codes that count as success, checked with contains in both convertResponse and onError, so a
     * duplicate code changes nothing.
     */
    private val successCodes = mutableListOf<Int>()

    /**
     * With no arguments the codes 0 and 1 count as success. Passing codes replaces that set, and
     * passing none leaves it empty, so no response is accepted.
     */
    constructor() : this(0, 1)

    init {
        successCodes.clear()
        codes.forEach {
            successCodes.add(it)
        }
    }

    override fun uploadProgress(progress: Progress?) {
        super.uploadProgress(progress)
    }

    override fun downloadProgress(progress: Progress?) {
        super.downloadProgress(progress)
    }

    override fun onCacheError(response: HttpResponse<BaseBodyEntity<T>>?) {
        super.onCacheError(response)
    }

    abstract fun onSuccess(bodyEntity: BaseBodyEntity<T>)

    /**
     * An entity with an accepted code goes to onSuccess (for example code 1 under the default
     * set); a null response, a null body or any other code goes to onRequestError.
     */
    override fun onError(response: HttpResponse<BaseBodyEntity<T>>?) {
        val entity = response?.body()
        if (entity != null && successCodes.contains(entity.code)) {
            onSuccess(entity)
        } else {
            onRequestError(response)
        }
    }

    /**
     * 解析自定义数据
     * @param baseBodyEntity 已经解析的body和code等信息
     * @param parseObject 提供原始数据
     */
    open fun parseCustomData(
        baseBodyEntity: BaseBodyEntity<T>,
        parseObject: JSONObject
    ): T? = null

    /**
     * 解析数据
     * @param data 返回的data字段
     * @param parseObject 提供原始数据
     */
    @Throws(JSONException::class)
    abstract fun parseData(data: JSON?, parseObject: JSONObject): T?

    @Throws(IOException::class, JSONException::class)
    override fun convertResponse(response: Response): BaseBodyEntity<T>? {
        if (response.body() != null) {
            val body = response.body()
            // string() consumes the body, so it is read once here and the escaped copy is reused
            // for both parses below.
            val stringBody = body!!.string()
            val jsonString = JsonEscapeUtils.escapeJsonQuotes(stringBody)
            val bodyEntity = BaseBodyEntity<T>()
            // The first parse reads only the envelope; if it yields null, the whole conversion
            // returns null and no body entity is built.
            val dataEntity = JsonUtils.fromJson<BaseDataEntity>(jsonString, BaseDataEntity::class.java)
            if (dataEntity != null) {
                bodyEntity.codeString = dataEntity.codeString
                bodyEntity.pageIndexString = dataEntity.pageIndexString
                bodyEntity.pageSizeString = dataEntity.pageSizeString
                bodyEntity.rowCountString = dataEntity.rowCountString
            } else {
                return null
            }
            if (successCodes.contains(dataEntity.code)) {
                bodyEntity.message = dataEntity.message ?: "成功"
                // The escaped text is parsed again as a fastjson object so subclasses can reach
                // fields outside data, as ModuleStyleListCallback does with its dataKey.
                val jsonObject = JSON.parseObject(jsonString)
                val data = dataEntity.data
                val parseData = parseData(data, jsonObject)
                // parseCustomData runs only when parseData returns null; subclasses that return
                // null from parseData rely on this fallback.
                bodyEntity.body = parseData ?: parseCustomData(bodyEntity, jsonObject)
            } else {
                // For a code that is not accepted, body stays unset and only the code and message
                // (defaulting to the failure text) are kept.
                bodyEntity.codeString = dataEntity.codeString
                bodyEntity.message = dataEntity.message ?: "失败"
            }
            return bodyEntity
        }
        return null
    }

    /**
     * With a parsed entity, its code and message go to onResult and the method returns, so
     * onNetError is not reached. An empty message becomes null. Without an entity, the HTTP code
     * and message are used instead.
     */
    override fun onRequestError(response: HttpResponse<BaseBodyEntity<T>>?) {
        AppLogger.info("onNetError::response=$response")
        val code: Int
        var error: String? = null
        if (response != null) {
            val entity = response.body()
            if (entity != null) {
                code = entity.code
                error = if (entity.message.isNullOrEmpty()) error else entity.message
                onResult(code, error, entity)
                return
            }
        }
        // -1 marks that there was no response at all.
        code = response?.code() ?: -1
        error = response?.message()
        onResult(code, error, null)
        if (response != null) {
            val `throwable` = response.exception
            if (`throwable` != null) {
                // onNetError always runs after onResult for the same failure, and only when the
                // response carries an exception; the text is chosen by exception type, falling
                // back to the exception's toString.
                onNetError(response.code(), when (`throwable`) {
                    is SocketTimeoutException -> "网络连接超时，请检查网络连接!"
                    is ConnectException -> "网络未连接，请检查网络连接"
                    is TimeoutException -> "网络连接超时，请检查网络连接"
                    is UnknownHostException -> "网络请求失败，请检查网络连接"
                    else -> {
                        "请求失败," + `throwable`
                    }
                })
            }
        }
    }

    /**
     * 成功分发消息，不处理具体消息内容
     */
    fun dispatchResult(bodyEntity: BaseBodyEntity<T>) {
        // Forwards the entity's own code and message without checking them against the accepted
        // codes.
        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
    }

    /**
     * A null bodyEntity means no envelope was parsed, so code is then the HTTP status or -1.
     */
    abstract fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<T>?)

    /**
     * 默认将把错误信息打印出来
     * 如果重写了，请注意把这里的方法代码复制到你的实现里
     */
    open fun onNetError(code: Int, message: String) {
        // The default logs the message and reports it to Bugly as a caught exception; an override
        // that skips super drops both.
        AppLogger.info("onNetError::code=$code;message=$message")
        CrashReport.postCatchedException(Throwable("onNetError->$message"))
    }
}

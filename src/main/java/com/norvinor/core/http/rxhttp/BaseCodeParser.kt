/*
 * Turns an HTTP response into an entity of the parser's token type and checks its status fields
 * before handing it back. parse converts the body with types[0] and turns conversion failures into
 * a ParseException. It then rejects replies that ask for login and branches on the runtime entity
 * type: paged results, results with a data field, and plain status results each get their own
 * emptiness and success rules.
 */
package com.norvinor.core.http.rxhttp

import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.core.http.entity.BaseCodeWithDataEntity
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import okhttp3.Response
import app.http.parse.TypeTokenParser
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.utils.convert
import java.lang.reflect.ParameterizedType
import javax.security.auth.login.LoginException

/**
 * 任意返回格式的类型的过滤
 * 用于解析 [BaseCodeEntity] 或 [BasePagerWithDataEntity]
 * 注意：返回结果 data 为list时，不可为空
 */
open class BaseCodeParser<T : BaseCodeEntity?> protected constructor() :
    TypeTokenParser<T>() {

    /**
     * 解析数据
     * 对[BaseCodeEntity] 及其子类进行接口结果判断
     *
     * @param response 需要解析的 response 对象
     * @return 解析后的数据对象
     * @throws [LoginException] 未登录异常
     * @throws [ParseException] 解析异常
     */
    override fun parse(response: Response): T {
        val data = try {
            // types[0] is used as the whole target type T, so the converter builds the concrete
            // entity subclass that the when below checks.
            response.convert<T>(types[0])
        } catch (t: Throwable) {
            // If this call returns instead of throwing, the catch yields null and the elvis below
            // turns it into the generic -25500 error.
            t.rethrowAsParseException(response)
            null
        } ?: throw ParseException(
            "-25500",
            "解析错误",
            response
        )
        // Login is checked before any success code, so a login-required reply always surfaces as
        // LoginException, with a default message when message is null.
        if (data.isResponseRequireLogin) {
            throw LoginException(data.message ?: "请先登录账户")
        }
        when (data) {
            is BasePagerWithDataEntity<*> -> {
                // An empty page is only an error on the first page; a page with data, or any later
                // page, is returned without a success check.
                if (data.data.isNullOrEmpty() && data.isFirstPage) {
                    if (!data.isResponseSuccess) {
                        // The elvis binds looser than +, so a null message becomes the default
                        // text with codeString appended, e.g. code 500 gives 请求数据不成功500.
                        throw ParseException(
                            data.codeString,
                            data.message ?: "请求数据不成功" + data.codeString,
                            response
                        )
                    }
                    throw ParseException(
                        "25000",
                        "数据为空",
                        response
                    )
                }
            }
            is BaseCodeWithDataEntity<*> -> {
                if (!data.isResponseSuccess) {
                    throw ParseException(
                        data.codeString,
                        data.message ?: "请求数据不成功" + data.codeString,
                        response
                    )
                }
                val dataResult = data.data
                if (dataResult == null) {
                    //这个判断主要用来检测 [data] 为 null 的情况
                    if ((types[0] as? ParameterizedType)?.actualTypeArguments?.firstOrNull() == String::class.java) {
                        // Null data passes only when the data type argument of types[0] is String.
                        // Any other type gets "25000".
                        return data
                    }
                    throw ParseException(
                        "25000",
                        "数据为空",
                        response
                    )
                }
                // Only an empty List fails here; a non-null value of any other type passes
                // unchecked.
                if (dataResult is List<*>) {
                    if (dataResult.isEmpty()) {
                        throw ParseException(
                            "25000",
                            "数据为空",
                            response
                        )
                    }
                }
            }
            else -> {
                // Entities that are neither paged nor carry a data field are judged by the success
                // flag alone.
                if (!data.isResponseSuccess) {
                    throw ParseException(
                        data.codeString,
                        data.message ?: "请求数据不成功" + data.codeString,
                        response
                    )
                }
            }
        }
        return data
    }
}

/*
 * Parses a response into BaseCodeWithDataEntity<T> in the same way as BaseCodeWithDataParser but
 * without a login check. Success here means getCode() equals exactly 200, read from the entity's
 * code rather than its success flag. After that, null data passes only when T is String, and an
 * empty list is rejected with 25000.
 */
package com.norvinor.core.http.rxhttp

import com.norvinor.core.http.entity.BaseCodeWithDataEntity
import okhttp3.Response
import app.http.parse.TypeTokenParser
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.utils.convertTo

/**
 * 任意返回格式的类型的过滤
 * 用于解析 [BaseCodeWithDataEntity]
 * 注意：返回结果 data 为list时，不可为空
 */
open class CodeWithDataParser<T> protected constructor() : TypeTokenParser<BaseCodeWithDataEntity<T>>() {

    /**
     * 解析数据
     * 对 [BaseCodeWithDataEntity] 及其子类进行接口结果判断
     *
     * @param response 需要解析的 response 对象
     * @return 解析后的数据对象
     * @throws [ParseException] 解析异常
     */
    override fun parse(response: Response): BaseCodeWithDataEntity<T> {
        val data: BaseCodeWithDataEntity<T> = try {
            response.convertTo<BaseCodeWithDataEntity<T>>(BaseCodeWithDataEntity::class, *types)
        } catch (t: Throwable) {
            t.rethrowAsParseException(response)
            null
        } ?: throw ParseException(
            "-25500",
            "解析错误",
            response
        )
        // Any other value, e.g. 500, becomes a ParseException carrying codeString and the server
        // message.
        if (data.getCode() != 200) {
            throw ParseException(
                data.codeString,
                data.message ?: "请求数据不成功" + data.codeString,
                response
            )
        }

        val dataResult = data.data
        if (dataResult == null) {
            // 这个判断主要用来检测 [data] 为 null 的情况
            return if (types[0] == String::class.java) {
                data
            } else throw ParseException(
                "25000",
                "数据为空",
                response
            )
        } else {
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
        return data
    }
}

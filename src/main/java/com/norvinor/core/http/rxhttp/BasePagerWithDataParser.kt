/*
 * Parses a response into BasePagerWithDataEntity<T>, rejecting login-required replies and an empty
 * first page. The success flag is only read when the first page has no data, so a page with data,
 * or any later page, is returned without it.
 */
package com.norvinor.core.http.rxhttp

import com.norvinor.core.http.entity.BasePagerWithDataEntity
import okhttp3.Response
import app.http.parse.TypeTokenParser
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.utils.convertTo
import javax.security.auth.login.LoginException

/**
 * 任意返回格式的类型的过滤
 * 用于分页解析数据 [BasePagerWithDataEntity]
 * 注意：第一页返回结果 data 不可为空
 */
open class BasePagerWithDataParser<T> protected constructor() :
    TypeTokenParser<BasePagerWithDataEntity<T>>() {
    /**
     * 解析数据
     * 对 [BasePagerWithDataEntity] 及其子类进行接口结果判断
     *
     * @param response 需要解析的 response 对象
     * @return 解析后的数据对象
     * @throws [LoginException] 未登录异常
     * @throws [ParseException] 解析异常
     */
    override fun parse(response: Response): BasePagerWithDataEntity<T> {
        val data: BasePagerWithDataEntity<T> = try {
            response.convertTo<BasePagerWithDataEntity<T>>(BasePagerWithDataEntity::class, *types)
        } catch (t: Throwable) {
            t.rethrowAsParseException(response)
            null
        } ?: throw ParseException(
            "-25500",
            "解析错误",
            response
        )
        if (data.isResponseRequireLogin) {
            throw LoginException(data.message ?: "请先登录账户")
        }
        // isNullOrEmpty covers both a missing and an empty list; e.g. a successful first page with
        // [] gives 25000, while a second page with [] is returned normally.
        if (data.data.isNullOrEmpty() && data.isFirstPage) {
            // A failed empty first page reports the server code and message rather than 25000.
            if (!data.isResponseSuccess) {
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
        return data
    }
}

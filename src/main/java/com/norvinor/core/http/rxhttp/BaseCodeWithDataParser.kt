/*
 * Parses a response into BaseCodeWithDataEntity<T> and checks that the call succeeded and carried
 * usable data. types holds the entity's type arguments and is spread into convertTo, so types[0]
 * is T itself. Checks run in a fixed order: conversion, login, success flag, then null or empty
 * data.
 */
package com.norvinor.core.http.rxhttp

import com.norvinor.core.http.entity.BaseCodeWithDataEntity
import okhttp3.Response
import app.http.parse.TypeTokenParser
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.utils.convertTo
import javax.security.auth.login.LoginException

/**
 * 任意返回格式的类型的过滤
 * 用于解析 [BaseCodeWithDataEntity]
 * 注意：返回结果 data 为list时，不可为空
 */
open class BaseCodeWithDataParser<T> protected constructor() : TypeTokenParser<BaseCodeWithDataEntity<T>>() {

    /**
     * 解析数据
     * 对 [BaseCodeWithDataEntity] 及其子类进行接口结果判断
     *
     * @param response 需要解析的 response 对象
     * @return 解析后的数据对象
     * @throws [LoginException] 未登录异常
     * @throws [ParseException] 解析异常
     */
    override fun parse(response: Response): BaseCodeWithDataEntity<T> {
        val data: BaseCodeWithDataEntity<T> = try {
            response.convertTo<BaseCodeWithDataEntity<T>>(BaseCodeWithDataEntity::class, *types)
        } catch (t: Throwable) {
            // A conversion failure that is not rethrown here falls through to null and the -25500
            // error.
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
        if (!data.isResponseSuccess) {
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
            // A non-empty list, or any non-null value that is not a list, is returned unchanged.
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

/*
 * Turns a Throwable into an error code and a user-facing text. errorCode() picks a number by
 * exception type, and errorMessage() picks a string resource or the exception's own message.
 * messageOrDefault() swaps the bare unknown-error text for a caller's default, and sourceMessage()
 * supplies the detail appended to that text.
 */
package com.norvinor.core.kotlin.http

import com.norvinor.core.R
import com.norvinor.core.http.rxhttp.EmptyException
import com.norvinor.core.kotlin.getFormattedString
import com.google.gson.JsonSyntaxException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import javax.security.auth.login.LoginException

import kotlinx.coroutines.TimeoutCancellationException

import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/**
 * Branches are checked top to bottom and the first matching type wins. A ParseException whose code
 * text is not a number, such as "abc", gives -1, as does any unlisted type.
 */
fun Throwable.errorCode(): Int = when (this) {
    is EmptyException -> 25000
    is ParseException -> errorCode.toIntOrNull() ?: -1
    is HttpStatusCodeException -> statusCode
    is LoginException -> 110 // 用户登录失效
    else -> -1
}

fun Throwable.errorMessage(): String {
    val message: String = when (this) {
        is UnknownHostException -> getFormattedString(R.string.helper_net_error_unknown_host)
        is SocketTimeoutException,
        is TimeoutException,
        is TimeoutCancellationException -> getFormattedString(R.string.helper_net_error_time_out)
        is ConnectException -> getFormattedString(R.string.helper_net_error_connect)
        is HttpStatusCodeException -> getFormattedString(R.string.helper_net_error_http_status_code)
        is JsonSyntaxException -> getFormattedString(R.string.helper_net_error_json_syntax)
        is ParseException -> this.message ?: errorCode
        is EmptyException -> message ?: "暂无数据"
        is LoginException -> message ?: getFormattedString(R.string.helper_net_error_require_login)
        is TipException -> message ?: "提示失败"
        else -> {
            // This falls back from the exception's own message to its cause's message and then to
            // toString(), so it is never null.
            val sourceMessage = this.sourceMessage()
            val unknownError = getFormattedString(R.string.helper_net_error_unknown)
            // A blank detail leaves only the unknown-error text, which is the exact value
            // messageOrDefault() compares against.
            if (sourceMessage.isNotBlank()) {
                "$unknownError,$sourceMessage"
            } else {
                unknownError
            }
        }
    }
    return message
}

fun Throwable.sourceMessage(): String = this.message ?: this.cause?.message ?: this.toString()

fun Throwable.messageOrDefault(defaultMessage: String): String {
    val errorMessage = this.errorMessage()
    // Only the unknown-error text with no appended detail matches exactly, so any appended detail
    // keeps errorMessage().
    return if (errorMessage == getFormattedString(R.string.helper_net_error_unknown)) {
        defaultMessage
    } else {
        errorMessage
    }
}

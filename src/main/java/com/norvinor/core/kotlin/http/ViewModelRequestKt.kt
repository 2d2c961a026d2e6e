/*
 * Builds a POST request whose response is typed as a BaseBodyEntity. The URL is resolved once, and
 * that resolved value feeds the request, H() and the shared parameters.
 */
package com.norvinor.core.kotlin.http

import androidx.lifecycle.ViewModel

import com.norvinor.core.http.RequestParamsUtils
import com.norvinor.core.http.entity.BaseBodyEntity
import com.lzy.okgo.request.PostRequest

fun <T> ViewModel.createPostRequest(
        url: String,
        action: String?
): PostRequest<BaseBodyEntity<T>> {
    // Post请求
    val putUrl = RequestParamsUtils.resolveUrl(url)
    return PostRequest<BaseBodyEntity<T>>(putUrl)
        .H(putUrl).apply {
            RequestParamsUtils.applyCommonParams(putUrl, this)
            // "Act" is only sent when an action is given
            if (!action.isNullOrEmpty()) {
                this.E("Act", action)
            }
        }
}

package com.norvinor.core.common.model

/**
 * 请求失败或无数据时的状态
 *
 * @param requestCode 请求的 tag
 * @param throwable 失败原因
 * @param isRefresh 是否为刷新（第一页）
 * @param loadingType 加载方式
 * @param intentData 请求附带的参数
 */
data class LoadStatusEntity(
    var requestCode: String?,
    var throwable: Throwable,
    var errorCode: Int,
    var errorMessage: String,
    var isRefresh: Boolean,
    var loadingType: Int,
    var intentData: Any?
)

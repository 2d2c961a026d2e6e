package com.norvinor.core.common.model

/**
 * 请求开始或结束时的加载状态
 *
 * @param loadingType 加载方式，与请求的 timeout 相同
 * @param loadingMessage 加载提示
 * @param isShow true 为开始，false 为结束
 * @param requestCode 请求的 tag
 */
data class LoadingDialogEntity(
    var loadingType: Int = 0,
    var loadingMessage: String? = null,
    var isShow: Boolean = false,
    var requestCode: String? = null
)

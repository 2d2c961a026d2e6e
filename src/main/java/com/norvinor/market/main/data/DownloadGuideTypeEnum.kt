/*
 * Pairs each download guide kind with a fixed integer code.
 */
package com.norvinor.market.main.data

/**
 * 类描述：下载引导
 */
enum class DownloadGuideTypeEnum(val code: Int) {
    HUAWEI(1),
    OPPO(2),
    XIAOMI(3),
    VIVO(4),
    OTHER(99)
}

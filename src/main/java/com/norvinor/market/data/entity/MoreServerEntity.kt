/*
 * Bean for one personal-center entry; how icon is loaded depends entirely on isLocal.
 */
package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 个人中心的服务入口/横幅；isLocal 时 icon 是应用内的图片资源名，否则是图片地址
 */
class MoreServerEntity : Serializable {
    var title: String? = ""
    var icon: String? = ""
    var isLocal: Boolean = false
}

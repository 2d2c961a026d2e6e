/*
 * Plain advert entry; both ids start at 0, name and icon at null.
 */
package com.norvinor.market.data.model

import java.io.Serializable

/**
 * 初始化接口下发的推荐游戏广告
 */
class AppAdvertModel : Serializable {
    var advertId: Long = 0
    var appId: Long = 0
    var appName: String? = null
    var appIcon: String? = null
}

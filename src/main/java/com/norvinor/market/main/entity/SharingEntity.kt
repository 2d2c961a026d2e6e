/*
 * A serializable holder of one shared game's fields, all mutable and given zero or empty-string
 * defaults, so an instance made with the no-argument constructor is complete; several fields are
 * nullable even though their defaults are not.
 */
package com.norvinor.market.main.entity

import java.io.Serializable

/**
 * 用户投稿的游戏（分享）：列表项所用的信息，也用来生成可下载的 AppModel
 */
open class SharingEntity : Serializable {
    var id: Long = 0
    var name: String? = ""
    var iconPath: String? = ""
    var classType: Int = 0
    var emuType: Int = 0
    var tags: String? = "" //标签，以 "|" 分隔
    var language: String? = ""
    var reason: String? = "" //推荐理由
    var remarks: String? = "" //审核备注
    var status: Int = 0 //投稿状态
    var totalReward: Long? = 0 //收到的打赏
    var fileLink: String? = ""
    var fileSize: Long? = 0
    var md5: String? = ""
    var packageName: String? = ""
    var versionCode: Int = 0
    var versionName: String? = ""
    var minSdkVersion: Int = 0
    var maxSdkVersion: Int = 0
    var needRealName: Int = 0
    var uploadUserId: String? = ""
}

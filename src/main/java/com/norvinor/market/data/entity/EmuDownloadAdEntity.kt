/*
 * Serializable ad bean whose String fields all start as "" rather than null, and whose minSize,
 * though nullable, starts at 0.
 */
package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 模拟器游戏下载时展示的广告。adType：0 打开游戏详情（appId），1 打开网页（url），
 * 2 打开淘宝店铺（shopUrl，未安装淘宝时打开 url），copyStr 为要复制的口令
 */
class EmuDownloadAdEntity : Serializable {
    var adType: Int = 0
    var appId: Long = 0
    var explain: String? = ""
    var btnTxt: String? = ""
    var url: String? = ""
    var shopUrl: String? = ""
    var copyStr: String? = ""
    /** Stored as AppSettings.setEmuGameDownloadFileSizeLimit. */
    var minSize: Long? = 0
}

/*
 * Serializable video entry; strings start empty and playCount starts at 0.
 */
package com.norvinor.market.data.model

import java.io.Serializable

/**
 * 游戏的一个视频（B站视频），点击打开 videoPlayerUrl
 */
class VideoModel : Serializable {
    var title: String? = ""
    var pic: String? = "" //封面
    var playCount: Long = 0
    var videoPlayerUrl: String? = ""
}

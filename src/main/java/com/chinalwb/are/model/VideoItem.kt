/*
 * Serializable holder of a video url, code and optional parser.
 */
package com.chinalwb.are.model

import app.video.parse.VideoParser
import java.io.Serializable
import span.AtSpanInfo

/**
 * [parserImpl] 解析实现
 */
data class VideoItem(val url: String?, val code: String?, val parserImpl: VideoParser? = null) :
    Serializable, AtSpanInfo {

    /**
     * Null code counts as not JavaScript.
     */
    fun isJavascript() = code != null && code.startsWith("javascript:")

}

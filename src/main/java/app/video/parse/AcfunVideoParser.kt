/*
 * Turns an AcFun link into a VideoItem holding the site's player URL and the iframe built for it.
 * parseUrl accepts only text starting with "http" in any case, and returns null for anything else.
 * parseAcfunVideo first uses an "ac" query parameter; without one, it takes the last path segment
 * and cuts off its extension.
 */
package app.video.parse

import android.net.Uri
import com.chinalwb.are.model.VideoItem

class AcfunVideoParser : VideoParser {
    companion object AcfunMatcher {
        fun isAcfunUrl(sourceContent: String, content: String): Boolean {
            return sourceContent.contains(".acfun.", true)
                    || content.contains(".acfun.", true)
        }
    }

    private fun parseAcfunVideo(
        sourceContent: String,
        transferredContent: String,
        userAgent: String?
    ): VideoItem? {
        val uri: Uri = Uri.parse(transferredContent)
        val acParam: String? = uri.getQueryParameter("ac")
        if (!acParam.isNullOrEmpty()) {
            val vid: String = "https://www.acfun.cn/player/ac" + acParam
            return VideoItem(vid, buildIframe(vid))
        }
        val path: String? = uri.getPath()
        if (path == null) {
            return null
        }
        var pathSegment: String = path
        val segments: List<String> = path.split("/")
        if (segments.isNotEmpty()) {
            pathSegment = segments.get(segments.size - 1)
        }
        // With no dot, indexOf gives -1 and substring throws, and the catch keeps the whole
        // segment. So "/v/ac456" and "/v/ac456.html" both give player/ac456.
        val dotIndex: Int = pathSegment.indexOf(".")
        try {
            pathSegment = pathSegment.substring(0, dotIndex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A path ending in "/" leaves an empty last segment, which makes the result null.
        if (pathSegment.isNotEmpty()) {
            val vid = "https://www.acfun.cn/player/" + pathSegment
            return VideoItem(vid, buildIframe(vid))
        }
        return null
    }

    override fun parseFromText(url: String, text: String): VideoItem? {
        return super.parseFromText(url, text)
    }

    override fun parseUrl(
        sourceContent: String,
        transferredContent: String,
        userAgent: String?
    ): VideoItem? {
        if (transferredContent.startsWith("http", true)) {
            return parseAcfunVideo(sourceContent, transferredContent, userAgent)
        }
        return null
    }

    override fun buildIframe(url: String): String {
        return super.buildIframe(url)
    }
}

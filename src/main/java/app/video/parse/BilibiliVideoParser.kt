/*
 * Turns a Bilibili link into a VideoItem for the site's player page, using the last path segment
 * as the bvid and building its iframe. Text that does not start with "http" goes to parseDefault
 * instead of giving null.
 */
package app.video.parse

import android.net.Uri
import com.chinalwb.are.model.VideoItem

class BilibiliVideoParser : VideoParser {
    companion object BilibiliMatcher {
        fun isBilibiliUrl(sourceContent: String, content: String): Boolean {
            return sourceContent.contains(".bilibili.", true)
                    || content.contains(".bilibili.", true)
        }
    }

    private fun parseBilibiliVideo(
        sourceContent: String,
        transferredContent: String,
        userAgent: String?
    ): VideoItem? {
        val path: String? = Uri.parse(transferredContent).getPath()
        if (path == null) {
            return null
        }
        var pathSegment: String = path
        val segments: List<String> = path.split("/")
        if (segments.isNotEmpty()) {
            pathSegment = segments.get(segments.size - 1)
        }
        // Only the text before the first dot is kept. A segment with no dot makes substring(0, -1)
        // throw, and the catch keeps it whole. For example, "/video/BVabc.html" and "/video/BVabc"
        // both give bvid=BVabc, while "/video/BVabc/" ends in an empty segment and gives null.
        val dotIndex: Int = pathSegment.indexOf(".")
        try {
            pathSegment = pathSegment.substring(0, dotIndex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (pathSegment.isNotEmpty()) {
            val url = "https://player.bilibili.com/player.html?bvid=" + pathSegment
            return VideoItem(url, buildIframe(url))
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
            return parseBilibiliVideo(sourceContent, transferredContent, userAgent)
        }
        return parseDefault(sourceContent, transferredContent, userAgent)
    }

    override fun buildIframe(url: String): String {
        return super.buildIframe(url)
    }
}

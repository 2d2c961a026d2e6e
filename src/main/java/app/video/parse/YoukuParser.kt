/*
 * Derives a video id from the file name at the end of an http link's path and points an embedded
 * player at it. Other input goes to the shared HTML iframe parse. matchesHost tests either string
 * for the .youku. marker.
 */
package app.video.parse

import android.net.Uri
import com.chinalwb.are.model.VideoItem

class YoukuParser : VideoParser {

    companion object YoukuHostCheck {
        fun matchesHost(sourceContent: String, content: String): Boolean {
            return sourceContent.contains(".youku.", ignoreCase = true) ||
                    content.contains(".youku.", ignoreCase = true)
        }
    }

    private fun parseYoukuUrl(
        sourceContent: String,
        transferredContent: String,
        userAgent: String?
    ): VideoItem? {
        val url: Uri = Uri.parse(transferredContent)
        val path = url.path ?: return null

        val pathSegments = path.split("/")
        val mainBody = if (pathSegments.isNotEmpty()) {
            pathSegments[pathSegments.size - 1]
        } else {
            path
        }
        // With no dot, substring(0, -1) throws and the catch keeps the whole segment.
        val indexOfDot = mainBody.indexOf(".")
        val vidWithEx = try {
            mainBody.substring(0, indexOfDot)
        } catch (ex: Exception) {
            ex.printStackTrace()
            mainBody
        }
        // 文件名形如 id_xxx 时取下划线后的部分
        val vidSegments = vidWithEx.split("_")
        // For id_abc.html the name is id_abc, the split gives [id, abc] and the id is abc. A name
        // with no underscore is used whole. Two or more underscores give null, so the method
        // returns null.
        val vid = when (vidSegments.size) {
            1 -> vidSegments[0]
            2 -> vidSegments[1]
            else -> null
        }
        if (!vid.isNullOrEmpty()) {
            val iFrameUrl = "https://player.youku.com/embed/$vid"
            return VideoItem(iFrameUrl, buildIframe(iFrameUrl))
        }
        return null
    }

    override fun parseUrl(
        sourceContent: String,
        transferredContent: String,
        userAgent: String?
    ): VideoItem? {
        if (transferredContent.startsWith("http", true)) {
            return parseYoukuUrl(sourceContent, transferredContent, userAgent)
        }
        return super.parseUrl(sourceContent, transferredContent, userAgent)
    }
}

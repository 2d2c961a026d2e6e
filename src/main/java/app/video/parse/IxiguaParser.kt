/*
 * Turns an http link into an embeddable player. The file name in the link's last path segment, cut
 * at its first dot, becomes the id in a fixed iframe address, and buildIframe from VideoParser
 * turns that address into the player markup. Input not starting with http goes to the shared HTML
 * iframe parse instead. matchesHost is a case-insensitive substring test on either string.
 */
package app.video.parse

import android.net.Uri
import com.chinalwb.are.model.VideoItem

class IxiguaParser : VideoParser {

    companion object IxiguaHostCheck {
        fun matchesHost(sourceContent: String, content: String): Boolean {
            return sourceContent.contains(".ixigua.", ignoreCase = true) ||
                    content.contains(".ixigua.", ignoreCase = true)
        }
    }

    private fun parseIxiguaUrl(
        sourceContent: String,
        transferredContent: String,
        userAgent: String?
    ): VideoItem? {
        val url: Uri = Uri.parse(transferredContent)
        val path = url.path ?: return null

        val pathSegments = path.split("/")
        val mainBody = if (pathSegments.isNotEmpty()) pathSegments[pathSegments.size - 1] else path
        // With no dot, indexOf gives -1, substring throws, and the catch keeps the whole segment;
        // for a path of /123 the id is 123. An empty segment gives null.
        val indexOfDot = mainBody.indexOf(".")
        val vidWithEx = try {
            mainBody.substring(0, indexOfDot)
        } catch (ex: Exception) {
            ex.printStackTrace()
            mainBody
        }
        if (vidWithEx.isNotEmpty()) {
            val iFrameUrl = "https://www.ixigua.com/iframe/$vidWithEx"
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
            return parseIxiguaUrl(sourceContent, transferredContent, userAgent)
        }
        return super.parseUrl(sourceContent, transferredContent, userAgent)
    }
}

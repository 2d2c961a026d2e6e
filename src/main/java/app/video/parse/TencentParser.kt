/*
 * Builds an embedded player address from a video id. The id comes from the vid query parameter or,
 * failing that, from the last path segment before its first dot. Only http input reaches
 * parseTencentUrl; other input goes to the shared HTML iframe parse. matchesHost tests either
 * string for the .qq. marker.
 */
package app.video.parse

import android.net.Uri
import com.chinalwb.are.model.VideoItem

class TencentParser : VideoParser {

    companion object TencentHostCheck {
        fun matchesHost(sourceContent: String, content: String): Boolean {
            return sourceContent.contains(".qq.", ignoreCase = true) ||
                    content.contains(".qq.", ignoreCase = true)
        }
    }

    private fun parseTencentUrl(
        sourceContent: String,
        transferredContent: String,
        userAgent: String?
    ): VideoItem? {
        // A parse failure becomes null, so such input returns null instead of throwing.
        val url: Uri? = try {
            Uri.parse(transferredContent)
        } catch (e: Exception) {
            null
        }
        url ?: return null

        var vid = url.getQueryParameter("vid")
        // 没有 vid 参数时，取路径最后一段去掉扩展名作为 vid
        if (vid.isNullOrEmpty()) {
            val path = url.path ?: return null
            var vidWithEx = path.split("/").let { if (it.isNotEmpty()) it[it.size - 1] else path }
            val indexOfDot = vidWithEx.indexOf(".")
            // For a path ending in /abc.html the id is abc. With no dot, substring(0, -1) throws
            // and the whole segment is kept.
            vidWithEx = try {
                vidWithEx.substring(0, indexOfDot)
            } catch (ex: Exception) {
                ex.printStackTrace()
                vidWithEx
            }
            if (vidWithEx.isNotEmpty()) {
                vid = vidWithEx
            }
        }

        if (!vid.isNullOrEmpty()) {
            val iFrameUrl = "https://v.qq.com/txp/iframe/player.html?vid=$vid"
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
            return parseTencentUrl(sourceContent, transferredContent, userAgent)
        }
        return super.parseUrl(sourceContent, transferredContent, userAgent)
    }
}

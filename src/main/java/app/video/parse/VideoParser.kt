/*
 * Sets the common contract of the site parsers. parseUrl defaults to parseDefault, which pulls the
 * first iframe out of HTML. buildIframe turns any URL into the player markup that each parser
 * returns inside a VideoItem. Site parsers override parseUrl for http links and call back to this
 * default for other input.
 */
package app.video.parse

import android.net.Uri
import com.chinalwb.are.model.VideoItem
import org.jsoup.Jsoup

interface VideoParser {

    fun parseUrl(
        sourceContent: String,
        transferredContent: String,
        userAgent: String?
    ): VideoItem? = parseDefault(sourceContent, transferredContent, userAgent)

    /**
     * The shared parse: transferredContent is treated as HTML, and the first iframe's src is
     * embedded. Returns null when there is no iframe or parsing throws.
     */
    fun parseDefault(
        sourceContent: String,
        transferredContent: String,
        userAgent: String?
    ): VideoItem? {
        try {
            val document = Jsoup.parse(transferredContent)
            val iframeElements = document.select("iframe")
            if (iframeElements.size > 0) {
                val iframe = iframeElements[0]
                var src = iframe.attr("src")
                // 协议相对地址沿用来源链接的协议
                if (src.startsWith("//")) {
                    val scheme = try {
                        Uri.parse(sourceContent).scheme ?: "http"
                    } catch (e: Exception) {
                        "http"
                    }
                    src = "$scheme:$src"
                }
                val html = buildIframe(src)
                return VideoItem(src, html)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Always returns null here; an implementing class may override it.
     */
    fun parseFromText(url: String, text: String): VideoItem? {
        return null
    }

    fun buildIframe(url: String): String {
        val template = """
            <iframe src="%s"
            scrolling="no"
            border="0"
            frameborder="no"
            framespacing="0"
            allowfullscreen="true"
            referrerpolicy="unsafe-url"></iframe>
            """
        // & is replaced first so the entities added by the later replacements are not escaped a
        // second time.
        val escapedUrl = url
            .replace("&", "&amp;")
            .replace("\"", "&quot;")
            .replace("'", "&#39;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
        return template.replace("%s", escapedUrl)
    }
}

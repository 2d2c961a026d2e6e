/*
 * Resolves iQIYI content to a VideoItem by one of three routes, chosen in parseUrl. Text not
 * starting with "http" goes to parseDefault, which takes the src of the first embed tag out of
 * HTML. Links containing "#curid=" take the id pair from their fragment. Any other link returns a
 * javascript: snippet that joins the page's tvid and vid as "tvid_vid" and sends the result
 * through HybridAPI.sendToNative. parseFromText reads that same "tvid_vid" form and builds the
 * open player URL from it.
 */
package app.video.parse

import android.net.Uri
import org.jsoup.Jsoup
import app.log.logWarning
import com.chinalwb.are.model.VideoItem

class IqiyiVideoParser : VideoParser {
    companion object IqiyiMatcher {
        fun isIqiyiUrl(sourceContent: String, content: String): Boolean {
            return sourceContent.contains(".iqiyi.", true)
                    || content.contains(".iqiyi.", true)
        }
    }

    override fun parseDefault(
        sourceContent: String,
        transferredContent: String,
        userAgent: String?
    ): VideoItem? {
        // Only text containing "embed" is parsed as HTML. If it has no embed element, or parsing
        // throws, the result is null, with no fallback to super.parseDefault.
        if (transferredContent.contains("embed")) {
            try {
                val select = Jsoup.parse(transferredContent).select("embed")
                if (select.size > 0) {
                    val videoUrl = select.get(0).attr("src")
                    var newUrl = videoUrl
                    // Protocol-relative URL: borrow the scheme of the source page
                    if (videoUrl.startsWith("//")) {
                        var scheme = "http"
                        try {
                            val schema = Uri.parse(sourceContent).scheme
                            if (schema != null) {
                                scheme = schema
                            }
                        } catch (e: Exception) {
                        }
                        newUrl = scheme + ":" + videoUrl
                    }
                    try {
                        val path = Uri.parse(newUrl).getPath()
                        val paths = path?.split("/")
                        logWarning("paths=" + paths)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val iframe = buildIframe(newUrl)
                    return VideoItem(newUrl, iframe)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
        return super.parseDefault(sourceContent, transferredContent, userAgent)
    }

    private fun parseFragmentId(
        sourceContent: String,
        transferredContent: String,
        userAgent: String?
    ): VideoItem? {
        val fragment = Uri.parse(transferredContent).getFragment()
        // The prefix check ignores case. For example, the fragment "curid=123_abc" passes
        // "123_abc" to parseFromText, with sourceContent as the item's url.
        if (fragment != null && fragment.startsWith("curid=", true)) {
            return parseFromText(sourceContent, fragment.substring("curid=".length))
        }
        return null
    }

    override fun parseFromText(url: String, text: String): VideoItem? {
        val params = text.split("_")
        // The first part is the tvId and the second is the vid, so "123_abc" gives
        // ...?vid=abc&tvId=123. Any other number of parts goes to the base parser.
        if (params.size == 2) {
            val playerUrl =
                "https://open.iqiyi.com/developer/player_js/coopPlayerIndex.html?vid=" + params.get(
                    1
                ) + "&tvId=" + params.get(0)
            return VideoItem(url, buildIframe(playerUrl))
        }
        return super.parseFromText(url, text)
    }

    override fun parseUrl(
        sourceContent: String,
        transferredContent: String,
        userAgent: String?
    ): VideoItem? {
        if (transferredContent.startsWith("http", true)) {
        } else {
            return parseDefault(sourceContent, transferredContent, userAgent)
        }
        logWarning("sourceContent=" + sourceContent + ";transferredContent=" + transferredContent)
        if (transferredContent.contains("#curid=")) {
            return parseFragmentId(sourceContent, transferredContent, userAgent)
        }
        return VideoItem(
            sourceContent,
            "javascript:var vid = window.QiyiPlayerProphetData.v.vid;var tvid = window.QiyiPlayerProphetData.tvid;var text = tvid+\"_\"+vid;HybridAPI.sendToNative(text)",
            this
        )
    }

    override fun buildIframe(url: String): String {
        return super.buildIframe(url)
    }
}

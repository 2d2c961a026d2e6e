/*
 * Finds a page's player id by downloading the page and scanning the var declarations in its head
 * scripts, then embeds a fixed player page with that id. parseUrl sends http input here and all
 * other input to the shared HTML iframe parse; null means no vid was found. matchesHost tests
 * either string for the tv.sohu. marker.
 */
package app.video.parse

import com.chinalwb.are.model.VideoItem
import org.jsoup.Jsoup
import org.jsoup.Connection
import java.nio.charset.Charset

class SohuParser : VideoParser {

    companion object SohuHostCheck {
        fun matchesHost(sourceContent: String, content: String): Boolean {
            return sourceContent.contains("tv.sohu.", ignoreCase = true) ||
                    content.contains("tv.sohu.", ignoreCase = true)
        }
    }

    private fun parseSohuUrl(
        sourceContent: String,
        transferredContent: String,
        userAgent: String?
    ): VideoItem? {
        // Waits up to 60 seconds, reads the body without a size cap, and keeps non-HTML or error
        // responses instead of throwing on them.
        val connection = Jsoup.connect(transferredContent)
            .timeout(60 * 1000)
            .method(Connection.Method.GET)
            .maxBodySize(0)
            .ignoreContentType(true)
            .ignoreHttpErrors(true)
        val response = connection.execute()
        var body = String(response.bodyAsBytes())
        // The body is first decoded with the platform default charset; if the text mentions gbk
        // anywhere, it is decoded again as GBK.
        if (body.contains("gbk", ignoreCase = true)) {
            body = String(response.bodyAsBytes(), Charset.forName("GBK"))
        }
        val doc = Jsoup.parse(body)
        val scriptList = doc.head().select("script")
        // 从 head 脚本的 var 声明中查找 vid
        for (script in scriptList) {
            val scriptBody = script.data()
            // For var vid="123"; the fragment becomes vid=123 and then [vid, 123]. A fragment with
            // more than one = gives more than two parts and is skipped.
            val groupList = scriptBody
                .split("var")
                .filter { it.contains("=") }
                .map { it.replace(",", "").replace(";", "").replace("\"", "").trim() }
                .map { it.split("=").map { s -> s.trim() } }
            for (group in groupList) {
                if (group.size == 2 && group[0].equals("vid", ignoreCase = true)) {
                    val url = "https://tv.sohu.com/s/sohuplayer/iplay.html?vid=${group[1]}"
                    return VideoItem(url, buildIframe(url))
                }
            }
        }
        return null
    }

    override fun parseUrl(
        sourceContent: String,
        transferredContent: String,
        userAgent: String?
    ): VideoItem? {
        if (transferredContent.startsWith("http", true)) {
            return parseSohuUrl(sourceContent, transferredContent, userAgent)
        }
        return super.parseUrl(sourceContent, transferredContent, userAgent)
    }
}

package ubb

import app.video.parse.AcfunVideoParser
import app.video.parse.BilibiliVideoParser
import app.video.parse.DouyinVideoParser
import app.video.parse.IqiyiVideoParser
import app.video.parse.IxiguaParser
import app.video.parse.KuaishouParser
import app.video.parse.SohuParser
import app.video.parse.TencentParser
import app.video.parse.VideoParser
import app.video.parse.YoukuParser
import com.chinalwb.are.model.VideoItem

/**
 * Video pieces of a post: a shared link or embed code turned into a [VideoItem], and a video's
 * embed code as a page.
 */
object UbbVideoHelper {

    private val LINK = Regex("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+", RegexOption.IGNORE_CASE)

    /**
     * Picks the parser of the site that [text] (a shared text, a link or embed code) points at
     * and parses it; other sites get the default, the first iframe of the code. Parsers may go
     * to the network, so this runs off the main thread.
     */
    @JvmStatic
    fun parseVideoItem(text: String?, userAgent: String?): VideoItem? {
        val source = text?.trim().orEmpty()
        if (source.isEmpty()) return null
        // Shared texts wrap the link in words; the parsers read the first link.
        val content = LINK.find(source)?.value ?: source
        val parser: VideoParser = when {
            AcfunVideoParser.isAcfunUrl(source, content) -> AcfunVideoParser()
            BilibiliVideoParser.isBilibiliUrl(source, content) -> BilibiliVideoParser()
            DouyinVideoParser.isDouyinUrl(source, content) -> DouyinVideoParser()
            IqiyiVideoParser.isIqiyiUrl(source, content) -> IqiyiVideoParser()
            IxiguaParser.matchesHost(source, content) -> IxiguaParser()
            KuaishouParser.matchesHost(source, content) -> KuaishouParser()
            SohuParser.matchesHost(source, content) -> SohuParser()
            TencentParser.matchesHost(source, content) -> TencentParser()
            YoukuParser.matchesHost(source, content) -> YoukuParser()
            else -> object : VideoParser {}
        }
        return parser.parseUrl(source, content, userAgent)
    }

    /** A page that shows the video's embed [code] (an iframe) filling the WebView. */
    @JvmStatic
    fun wrapHtml(code: String?): String =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">" +
            "<style>html,body{margin:0;padding:0;width:100%;height:100%;background:#000;overflow:hidden}" +
            "iframe,embed,video{width:100%;height:100%;border:0}</style></head><body>" +
            (code ?: "") + "</body></html>"
}

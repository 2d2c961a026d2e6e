/*
 * Resolves a share link to a playable video through blocking HTTP calls. parseUrl accepts only
 * input starting with http and otherwise returns null. parseShareUrl first reads one redirect by
 * hand and looks for a video-player element on that page. Failing that, it requests the link again
 * with a fixed mobile user agent and uses the new Location as Referer. It then collects that
 * page's Set-Cookie and posts a JSON body, built from the Referer's query parameters, to an info
 * endpoint. One header map is changed step by step, so each later request carries every header set
 * before it.
 */
package app.video.parse

import cn.hutool.http.HttpUtil
import com.chinalwb.are.model.VideoItem
import org.jsoup.Jsoup
import app.log.logWarning
import org.json.JSONObject
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.regex.Pattern

class KuaishouParser : VideoParser {

    companion object HostCheck {
        fun matchesHost(sourceContent: String, content: String): Boolean {
            return sourceContent.contains(".kuaishou.", ignoreCase = true) ||
                    sourceContent.contains(".gifshow.", ignoreCase = true) ||
                    content.contains(".kuaishou.", ignoreCase = true) ||
                    content.contains(".gifshow.", ignoreCase = true)
        }
    }

    private fun extractQueryParam(url: String, name: String): String {
        val COUNT = "$url&"
        var queryParam = ""
        val pattern = "(\\?|&){1}#{0,1}$name=[a-zA-Z0-9]*(&{1})"
        val p = Pattern.compile(pattern)
        val m = p.matcher(COUNT)
        if (m.find()) {
            queryParam = m.group(0).split("=")[1].replace("&", "")
        }
        return queryParam
    }

    private fun parseShareUrl(sourceContent: String, transferredContent: String, userAgent: String?): VideoItem? {
        // copy 分享口令提取的链接会被重定向一次，获取到 Location
        var mp4Url = ""
        val header = LinkedHashMap<String, String>()
        header["User-Agent"] = userAgent ?: ""
        // A missing Location header ends the parse with null; network failures are not caught
        // here.
        val redirectUrl: String = HttpUtil.createGet(transferredContent)
            .addHeaders(header).execute().header("Location") ?: return null
        logWarning("redirectUrl=${redirectUrl}")

        val html: String = HttpUtil.createGet(redirectUrl).addHeaders(header).execute().body()
        val doc = Jsoup.parse(html)
        println("$doc")
        val videoSrc =
            doc.select("video[id=video-player]").first()?.attr("src")
        if (!videoSrc.isNullOrBlank()) {
            val iframe = buildIframe(videoSrc)
            return VideoItem(sourceContent, iframe)
        }

        // 以移动端 UA 重新请求分享链接，取 Location 作为 Referer
        header["User-Agent"] =
            "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Mobile Safari/537.36"
        val referer: String = HttpUtil.createGet(transferredContent)
            .addHeaders(header).execute().header("Location") ?: return null

        // Referer, and Cookie below, must be in the map before the POST, which sends all the
        // headers gathered so far.
        header["Referer"] = referer

        val cookie: String = HttpUtil.createGet(referer).addHeaders(header).execute().header("Set-Cookie") ?: ""

        header["Cookie"] = cookie

        // POST JSON 请求
        val bodyMap = HashMap<String, String>()
        bodyMap["env"] = "SHARE_VIEWER_ENV_TX_TRICK"
        bodyMap["fid"] = extractQueryParam(referer, "fid")
        bodyMap["h5Domain"] = "v.m.chenzhongtech.com"
        bodyMap["isLongVideo"] = "false"
        bodyMap["kpn"] = extractQueryParam(referer, "kpn")
        bodyMap["photoId"] = extractQueryParam(referer, "photoId")
        bodyMap["shareChannel"] = "more"
        bodyMap["shareMethod"] = extractQueryParam(referer, "shareMethod")
        bodyMap["shareObjectId"] = extractQueryParam(referer, "shareObjectId")
        bodyMap["shareResourceType"] = extractQueryParam(referer, "shareObjectId")
        bodyMap["shareToken"] = extractQueryParam(referer, "shareToken")
        bodyMap["subBiz"] = extractQueryParam(referer, "subBiz")
        val infoJson =
            HttpUtil.createPost("https://v.m.chenzhongtech.com/rest/wd/photo/info?kpn=KUAISHOU&captchaToken=")
                .body(cn.hutool.json.JSONUtil.toJsonStr(bodyMap))
                .addHeaders(header).execute().body()

        val json = JSONObject(infoJson)
        // A null or absent mp4Url leaves the empty string, which is still wrapped in an iframe.
        // Text that is not valid JSON makes the JSONObject constructor throw.
        if (!json.isNull("mp4Url")) {
            mp4Url = json.getString("mp4Url")
        }
        logWarning("mp4Url=${mp4Url}")
        val iframe = buildIframe(mp4Url)
        return VideoItem(sourceContent, iframe)
    }

    override fun parseUrl(
        sourceContent: String,
        transferredContent: String,
        userAgent: String?
    ): VideoItem? {
        if (transferredContent.startsWith("http", true)) {
            return parseShareUrl(sourceContent, transferredContent, userAgent)
        }
        return null
    }
}

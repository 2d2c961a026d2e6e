/*
 * Handles Douyin pages in two steps. parseUrl returns a VideoItem carrying the source URL, this
 * parser and a javascript: snippet; the snippet reads the text of the element with id RENDER_DATA
 * and passes it to HybridAPI.sendToNative. parseFromText expects URL-encoded JSON text: it decodes
 * it as UTF-8, parses a JSON object, finds the first string containing "?video_id=" and builds a
 * playwm address from that id. Decoding or JSON failures give null rather than an exception.
 */
package app.video.parse

import android.annotation.SuppressLint
import android.net.Uri
import com.chinalwb.are.model.VideoItem
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject

class DouyinVideoParser : VideoParser {
    companion object DouyinMatcher {
        fun isDouyinUrl(sourceContent: String, content: String): Boolean {
            return sourceContent.contains(".douyin.", true)
                    || content.contains(".douyin.", true)
        }
    }

    /**
     * Searches depth-first, in the order keys() returns the keys. Nested objects, and objects
     * inside arrays, are searched before later keys are reached. Strings match ignoring case,
     * while numbers, booleans and arrays nested in arrays are skipped. The first non-empty match
     * wins, and the result is null if nothing matches.
     */
    private fun findValueContaining(jsonObject: JSONObject, containKeys: String): String? {
        val it: Iterator<String> = jsonObject.keys()
        while (it.hasNext()) {
            val next = jsonObject.opt(it.next())
            if (next is JSONObject) {
                val result: String? = findValueContaining(next, containKeys)
                if (!result.isNullOrEmpty()) {
                    return result
                }
            } else {
                if (next is JSONArray) {
                    val size = next.length()
                    if (size > 0) {
                        for (i in 0..<size) {
                            val ele = next.opt(i)
                            if (ele is JSONObject) {
                                val result = findValueContaining(ele, containKeys)
                                if (!result.isNullOrEmpty()) {
                                    return result
                                }
                            } else if (ele is String) {
                                if (ele.contains(containKeys, true)) {
                                    return ele
                                }
                            }
                        }
                    }
                } else if (next is String) {
                    if (next.contains(containKeys, true)) {
                        return next
                    }
                }
            }
        }
        return null
    }

    override fun parseFromText(url: String, text: String): VideoItem? {
        val decoded = try {
            URLDecoder.decode(text, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return null
        val jsonObject = try {
            JSONObject(decoded)
        } catch (e: Exception) {
            null
        } ?: return null
        val videoUrl = findValueContaining(jsonObject, "?video_id=")
        if (videoUrl.isNullOrEmpty()) {
            return null
        }
        // For example, a match ".../play/?video_id=v0200&ratio=540p" gives the id v0200 and the
        // target ...playwm/?video_id=v0200&ratio=720p&line=0. The item keeps url as its address
        // and wraps only the target in the iframe.
        val videoId = Uri.parse(videoUrl).getQueryParameter("video_id")
        val target = "https://aweme.snssdk.com/aweme/v1/playwm/?video_id=" + videoId + "&ratio=720p&line=0"
        return VideoItem(url, buildIframe(target))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun parseUrl(
        sourceContent: String,
        transferredContent: String,
        userAgent: String?
    ): VideoItem {
        return VideoItem(sourceContent, "javascript:var text = document.getElementById(\"RENDER_DATA\").text;HybridAPI.sendToNative(text)", this)
    }

    override fun buildIframe(url: String): String {
        return super.buildIframe(url)
    }
}

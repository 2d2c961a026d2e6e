/*
 * Turns one raw link string for local downloads and one for external downloads into parallel lists
 * of display names and full URLs. Entries are separated by '|', and each one is either a bare
 * address or name#address. resolveUrl prefixes relative paths with a host from AppSettings.
 * Parsing happens on demand in getNames and getUrls, and the result is cached once it yields at
 * least one URL.
 */
package com.norvinor.market.work.helper

import app.activities.AppSettings

// 用于处理不同样式的链接字符串(如 完整链接 或者 本地下载#链接)
class DownloadLinkParser(private val fileLink: String?, private val outsizeFileLink: String? = null) {
    /**
     * These stay null until a parse finds at least one URL, and then the name list and the URL
     * list always have the same length.
     */
    private var localNames: MutableList<String>? = null
    private var localUrls: MutableList<String>? = null
    private var externalNames: MutableList<String>? = null
    private var externalUrls: MutableList<String>? = null

    private fun parseLocalLinks() {
        // The early return only fires after a non-empty result, so a string that yields no URLs is
        // parsed again on every call.
        if (localUrls?.isNotEmpty() == true) return

        val names = mutableListOf<String>()
        val urls = mutableListOf<String>()

        fileLink?.split("|")?.forEach { url ->
            if (url.contains("#")) {
                // Only the text before the first '#' and the part after it are used, so in "A#B#C"
                // the C part is dropped. The name is not trimmed, and an entry whose address is
                // empty is skipped entirely.
                val value = url.split("#").toTypedArray()
                if (value.size > 1) {
                    val u = value[1].trim()
                    if (u.isNotEmpty()) {
                        names.add(value[0])
                        urls.add(resolveUrl(u))
                    }
                }
            } else {
                // A bare entry is kept only if the resolved string contains "http", and it gets a
                // fixed label meaning local download. Entries written as name#address skip this
                // check.
                val u = resolveUrl(url.trim())
                if (u.isNotEmpty() && u.contains("http")) {
                    names.add("本地下载")
                    urls.add(u)
                }
            }
        }
        if (urls.isNotEmpty()) {
            this.localNames = names
            this.localUrls = urls
        }
    }

    private fun parseExternalLinks() {
        // Same caching rule and parsing as the local links, but applied to outsizeFileLink, with a
        // label meaning external download.
        if (externalUrls?.isNotEmpty() == true) return
        val names = mutableListOf<String>()
        val urls = mutableListOf<String>()

        outsizeFileLink?.split("|")?.forEach { url ->
            if (url.contains("#")) {
                val value = url.split("#").toTypedArray()
                if (value.size > 1) {
                    val u = value[1].trim()
                    if (u.isNotEmpty()) {
                        names.add(value[0])
                        urls.add(resolveUrl(u))
                    }
                }
            } else {
                val u = resolveUrl(url.trim())
                if (u.isNotEmpty() && u.contains("http")) {
                    names.add("外部下载")
                    urls.add(u)
                }
            }
        }
        if (urls.isNotEmpty()) {
            this.externalNames = names
            this.externalUrls = urls
        }
    }

    /**
     * The checks run in order and the first match wins. A string that already has "http:" or
     * "https:" is left alone. For "/upload/ad/banner.apk" the ad host is prefixed to "banner.apk".
     * A string with "/Emu/" (any case) gets the emulator host, and one starting with upload gets
     * the app host. Anything else is returned unchanged.
     */
    private fun resolveUrl(url: String): String {
        var realUrl = url
        if (url.contains("http:") || url.contains("https:")) {
            //已经是完整链接
        } else if (url.contains("/ad/")) {
            //广告链接
            realUrl = AppSettings.getAdHost() + url.replace("/upload/ad/", "").replace("upload/ad/", "")
        } else if (url.contains("/Emu/", true)) {
            //模拟器下载
            val emuHost = AppSettings.getEmuHost()
            realUrl = emuHost + url
        } else if (url.startsWith("upload", true) || url.startsWith("/upload", true)) {
            //本站下载
            realUrl = AppSettings.getAppHost() + url
        }
        return realUrl
    }

    /**
     * Local names come before external ones, the same order getUrls uses, so index i here matches
     * index i there. A new list is returned on every call, and it is never null, only empty when
     * nothing parsed.
     */
    fun getNames(): MutableList<String>? {
        parseLocalLinks()
        parseExternalLinks()
        val names = mutableListOf<String>()
        localNames?.let { names.addAll(it) }
        externalNames?.let { names.addAll(it) }
        return names
    }

    /**
     * The URLs are built in the same local-then-external order as getNames, so the two lists line
     * up entry by entry.
     */
    fun getUrls(): MutableList<String>? {
        parseLocalLinks()
        parseExternalLinks()
        val urls = mutableListOf<String>()
        localUrls?.let { urls.addAll(it) }
        externalUrls?.let { urls.addAll(it) }
        return urls
    }

    companion object {

        /**
         * Matches only this exact label, so any change to the wording of the label elsewhere would
         * make this return false.
         */
        fun isBrowserDownload(name: String?): Boolean {
            return name == "使用浏览器下载"
        }
    }
}

/*
 * Lazily created singleton that inherits the base module paths and overrides normalizeLink. It
 * reduces a link to its path by dropping any text before the first "http" and then removing the
 * scheme and authority.
 */
package com.norvinor.market.work.util

import android.net.Uri
import com.norvinor.core.utils.AppLogger
import java.util.Locale

class AiwuLinkStoragePaths private constructor() : AiwuStoragePaths() {
    override fun normalizeLink(fileLink: String?): String {
        if (fileLink.isNullOrEmpty()) {
            return ""
        }
        val link1: String = fileLink.lowercase(Locale.CHINESE);
        val index: Int = link1.indexOf("http")
        if (index < 0) return fileLink
        val url: String = fileLink.substring(index)
        val uri: Uri
        try {
            uri = Uri.parse(url)
        } catch (e: Exception) {
            e.printStackTrace()
            return fileLink
        }
        var getUrl = url.replace("${uri.scheme}://${uri.authority}", "")
        AppLogger.info("${AiwuLinkStoragePaths::class.java.simpleName}->getUrl=${getUrl}")
        return getUrl
    }

    companion object {
        private var instance: AiwuLinkStoragePaths? = null

        /**
         * 获取单例
         *
         * @return AiwuLinkStoragePaths实例
         */
        @Synchronized
        fun getInstance(): AiwuLinkStoragePaths {
            if (instance == null) {
                instance = AiwuLinkStoragePaths()
            }
            return instance!!
        }
    }
}

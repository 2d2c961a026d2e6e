package com.norvinor.market.util

import android.webkit.MimeTypeMap
import java.util.Locale

class MimeTypeUtil {

    companion object {

        /**
         * Filled by the companion init block and only read afterwards; keys are lowercase
         * extensions without a dot, which is why lookups lowercase first.
         */
        private var extensionToMimeMap = mutableMapOf<String, String>()

        /**
         * Runs when the companion object is first used, so the table is complete before
         * getMimeType can read it.
         */
        init {
            extensionToMimeMap["apk"] = "application/vnd.android.package-archive"
            extensionToMimeMap["asf"] = "video/x-ms-asf"
            extensionToMimeMap["avi"] = "video/x-msvideo"
            // bin, class and exe all map to application/octet-stream, the generic byte-stream
            // type.
            extensionToMimeMap["bin"] = "application/octet-stream"
            extensionToMimeMap["bmp"] = "image/bmp"
            extensionToMimeMap["c"] = "text/plain"
            extensionToMimeMap["class"] = "application/octet-stream"
            extensionToMimeMap["conf"] = "text/plain"
            extensionToMimeMap["cpp"] = "text/plain"
            extensionToMimeMap["doc"] = "application/msword"
            extensionToMimeMap["docx"] =
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"

            extensionToMimeMap["xls"] = "application/vnd.ms-excel"
            extensionToMimeMap["xlsx"] =
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"

            extensionToMimeMap["exe"] = "application/octet-stream"
            extensionToMimeMap["gif"] = "image/gif"
            extensionToMimeMap["gtar"] = "application/x-gtar"
            extensionToMimeMap["gz"] = "application/x-gzip"
            extensionToMimeMap["h"] = "text/plain"
            extensionToMimeMap["htm"] = "text/html"
            extensionToMimeMap["html"] = "text/html"
            extensionToMimeMap["jar"] = "application/java-archive"
            extensionToMimeMap["java"] = "text/plain"
            // jpeg and jpg both map to image/jpeg, so either spelling resolves the same way.
            extensionToMimeMap["jpeg"] = "image/jpeg"
            extensionToMimeMap["jpg"] = "image/jpeg"
            extensionToMimeMap["js"] = "application/x-javascript"
            extensionToMimeMap["log"] = "text/plain"
            extensionToMimeMap["m3u"] = "audio/x-mpegurl"
            extensionToMimeMap["m4a"] = "audio/mp4a-latm"
            extensionToMimeMap["m4b"] = "audio/mp4a-latm"
            extensionToMimeMap["m4p"] = "audio/mp4a-latm"
            extensionToMimeMap["m4u"] = "video/vnd.mpegurl"
            extensionToMimeMap["m4v"] = "video/x-m4v"
            extensionToMimeMap["mov"] = "video/quicktime"
            extensionToMimeMap["mp2"] = "audio/x-mpeg"
            extensionToMimeMap["mp3"] = "audio/mpeg"
            extensionToMimeMap["mp4"] = "video/mp4"
            extensionToMimeMap["mpc"] = "application/vnd.mpohun.certificate"
            extensionToMimeMap["mpe"] = "video/mpeg"
            extensionToMimeMap["mpeg"] = "video/mpeg"
            extensionToMimeMap["mpg"] = "video/mpeg"
            extensionToMimeMap["mpg4"] = "video/mp4"
            extensionToMimeMap["mpga"] = "audio/mpeg"
            extensionToMimeMap["msg"] = "application/vnd.ms-outlook"
            extensionToMimeMap["ogg"] = "audio/ogg"
            extensionToMimeMap["pdf"] = "application/pdf"
            extensionToMimeMap["png"] = "image/png"
            extensionToMimeMap["pps"] = "application/vnd.ms-powerpoint"
            extensionToMimeMap["ppt"] = "application/vnd.ms-powerpoint"
            extensionToMimeMap["pptx"] =
                "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            extensionToMimeMap["prop"] = "text/plain"
            extensionToMimeMap["rc"] = "text/plain"
            extensionToMimeMap["rmvb"] = "audio/x-pn-realaudio"
            extensionToMimeMap["rtf"] = "application/rtf"
            extensionToMimeMap["sh"] = "text/plain"
            extensionToMimeMap["tar"] = "application/x-tar"
            extensionToMimeMap["tgz"] = "application/x-compressed"
            extensionToMimeMap["txt"] = "text/plain"
            extensionToMimeMap["wav"] = "audio/x-wav"
            extensionToMimeMap["wma"] = "audio/x-ms-wma"
            extensionToMimeMap["wmv"] = "audio/x-ms-wmv"
            extensionToMimeMap["wps"] = "application/vnd.ms-works"
            // Here xml is text/plain; this entry only matters when MimeTypeMap has no answer for
            // xml.
            extensionToMimeMap["xml"] = "text/plain"
            extensionToMimeMap["z"] = "application/x-compress"
            extensionToMimeMap["zip"] = "application/x-zip-compressed"
            extensionToMimeMap[""] = "*/*"
        }

        fun getMimeType(extension: String?): String {
            val mimeTypeMap: MimeTypeMap = MimeTypeMap.getSingleton()
            // A fixed locale keeps lowercasing the same on every device; under a Turkish default
            // locale, GIF would otherwise become gıf with a dotless i and miss every lookup.
            var mimeType = mimeTypeMap.getMimeTypeFromExtension(extension?.lowercase(Locale.CHINA))
            // isNullOrEmpty treats an empty answer like a missing one, so both fall through to the
            // table.
            if (mimeType.isNullOrEmpty()) {
                // 系统无法识别时使用内置表，小写扩展名查找
                mimeType = extensionToMimeMap[extension?.lowercase(Locale.CHINA)] ?: "*/*"
            }
            return mimeType
        }

    }


}

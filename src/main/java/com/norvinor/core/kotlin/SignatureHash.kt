/*
 * Builds hex digests of signature bytes using a named MessageDigest algorithm. digestHex produces
 * uppercase colon-separated pairs, and hashNoColons lowercases them and strips the colons. sha1
 * fixes the algorithm, and firstSha1 returns the first non-blank result, or null.
 */
package com.norvinor.core.kotlin

import android.content.pm.Signature
import java.security.MessageDigest
import java.util.Locale

/**
 * 不带冒号的小写摘要
 *
 * @param type 算法 - 例如 SHA1
 */
fun android.content.pm.Signature.hashNoColons(type: String): String? =
    digestHex(type)?.lowercase(Locale.ROOT)?.replace(":", "")

/**
 * 带冒号的大写十六进制摘要
 */
private fun android.content.pm.Signature.digestHex(type: String): String? {
    val data = toByteArray()
    return try {
        val md = MessageDigest.getInstance(type)
        val digest = md.digest(data)
        val builder = StringBuilder()
        for (digestByte in digest) {
            // Adds a colon before every byte except the first.
            if (builder.isNotBlank()) {
                builder.append(":")
            }
            // OR with 0x100 forces three digits for two-digit padding, for example 0x0A gives 10a,
            // then 0A, and -1 gives 1ff, then FF.
            val hex = Integer.toHexString(0x100 or (digestByte.toInt() and 0xFF))
            builder.append(hex.substring(1, 3).uppercase(Locale.ROOT))
        }
        builder.toString()
    } catch (e: Exception) {
        null
    }
}

/**
 * 生成不带冒号的 SHA1 签名
 */
fun android.content.pm.Signature.sha1(): String? = hashNoColons("SHA1")

/**
 * 获取第一个可用 SHA1
 */
fun Array<android.content.pm.Signature>?.firstSha1(): String? =
    this?.firstNotNullOfOrNull { it.sha1()?.takeIf { hash -> hash.isNotBlank() } }

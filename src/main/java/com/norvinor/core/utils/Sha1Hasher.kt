/*
 * Computes SHA-1 digests of bytes or UTF-8 strings and renders them through HexEncoder.toHex. Null
 * or empty byte input gives a null digest, and an empty string gives "".
 */
package com.norvinor.core.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Sha1Hasher {
    private fun computeDigest(data: ByteArray?, algorithm: String): ByteArray? {
        // Empty input returns null instead of the digest of zero bytes.
        if (data == null || data.isEmpty()) return null
        try {
            val messageDigest = MessageDigest.getInstance(algorithm)
            messageDigest.update(data)
            return messageDigest.digest()
        } catch (e: NoSuchAlgorithmException) {
            // A missing algorithm is printed and falls through to return null.
            e.printStackTrace()
        }
        return null
    }

    fun sha1(data: ByteArray?): ByteArray? {
        return computeDigest(data, "SHA-1")
    }

    fun hashString(data: String): String {
        return if (data.isEmpty()) {
            ""
        } else hashToHex(data.toByteArray(Charsets.UTF_8))
    }

    fun hashToHex(data: ByteArray?): String {
        return HexEncoder.toHex(sha1(data))
    }
}

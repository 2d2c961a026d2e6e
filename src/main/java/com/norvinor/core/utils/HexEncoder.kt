package com.norvinor.core.utils

object HexEncoder {

    /**
     * Two lowercase hex digits per byte; null gives "".
     */
    @JvmStatic
    fun toHex(data: ByteArray?): String {
        if (data == null) return ""
        val builder = StringBuilder(data.size * 2)
        for (b in data) {
            builder.append(Character.forDigit(b.toInt() shr 4 and 0xF, 16))
            builder.append(Character.forDigit(b.toInt() and 0xF, 16))
        }
        return builder.toString()
    }
}

package com.norvinor.sai

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * 流工具
 */
object StreamUtils {

    /** Copies everything left in [input] to [output]; neither stream is closed. */
    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream): Long = input.copyTo(output)
}

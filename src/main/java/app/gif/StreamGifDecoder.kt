package app.gif

import android.support.rastermill.FrameSequenceDrawable
import com.norvinor.core.utils.AppLogger
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import i8.g_2
import v7.e_2
import v7.f_2
import y7.b_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

class StreamGifDecoder(private val parsers: List<ImageHeaderParser>, private val arrayPool: b_2) :
    f_2<InputStream, FrameSequenceDrawable> {

    private val byteBufferDecoder: f_2<ByteBuffer, FrameSequenceDrawable> = ByteBufferGifDecoder(parsers)


    /**
     * Reads the whole stream into memory in 16 KiB chunks and leaves it open. An IOException is
     * logged and gives null.
     */
    private fun readBytes(inputStream: InputStream): ByteArray? {
        val outputStream = ByteArrayOutputStream(16384)
        try {
            val buffer = ByteArray(16384)
            var read: Int
            // read returns -1 only at end of stream. Every chunk read before that is copied.
            while (inputStream.read(buffer).also { read = it } != -1) {
                outputStream.write(buffer, 0, read)
            }
            outputStream.flush()
        } catch (e: IOException) {
            AppLogger.warnWithTag(javaClass.simpleName, "Error reading data from stream", e)
            return null
        }
        return outputStream.toByteArray()
    }


    override fun a(source: InputStream, options: e_2): Boolean {
        val disableAnimation = options.c(g_2.b) == java.lang.Boolean.TRUE
        val type = ImageHeaderParserUtils.getType(parsers, source, arrayPool)
        return !disableAnimation && type == ImageHeaderParser.ImageType.GIF
    }

    override fun b(source: InputStream, width: Int, height: Int, options: e_2): x7.c<FrameSequenceDrawable>? {
        // If the stream cannot be read, null is returned without decoding.
        val bytes: ByteArray = readBytes(source) ?: return null
        val byteBuffer: ByteBuffer = ByteBuffer.wrap(bytes)
        // The whole stream is buffered first because the delegate decodes from a ByteBuffer.
        return byteBufferDecoder.b(byteBuffer, width, height, options)
    }
}

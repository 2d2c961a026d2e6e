/*
 * Decodes GIF data from an InputStream by reading the whole stream into memory. The bytes are
 * wrapped in a ByteBuffer and passed to a ByteBufferGifDecoder built with the same header parsers.
 * handles applies the same GIF type and disabled-animation checks as the buffer decoder, reading
 * the header through the array pool. A stream read failure makes decode return null without
 * calling the delegate.
 */
package app.gif

import android.support.rastermill.FrameSequenceDrawable
import com.norvinor.core.utils.AppLogger
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.gif.GifOptions
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

class StreamGifDecoder(private val parsers: List<ImageHeaderParser>, private val arrayPool: ArrayPool) :
    ResourceDecoder<InputStream, FrameSequenceDrawable> {

    private val byteBufferDecoder: ResourceDecoder<ByteBuffer, FrameSequenceDrawable> = ByteBufferGifDecoder(parsers)


    private fun readBytes(inputStream: InputStream): ByteArray? {
        // Data is read in 16 KB chunks; a 40,000-byte stream arrives as 16,384, 16,384 and 7,232
        // bytes. Only the bytes counted by each read are written.
        val outputStream = ByteArrayOutputStream(16384)
        try {
            val buffer = ByteArray(16384)
            var read: Int
            while (inputStream.read(buffer).also { read = it } != -1) {
                outputStream.write(buffer, 0, read)
            }
            outputStream.flush()
        } catch (e: IOException) {
            AppLogger.warnWithTag(javaClass.simpleName, "Error reading data from stream", e)
            // Returns null on an IOException, which decode turns into a null result.
            return null
        }
        return outputStream.toByteArray()
    }


    override fun handles(source: InputStream, options: Options): Boolean {
        val disableAnimation = options.get(GifOptions.DISABLE_ANIMATION) == java.lang.Boolean.TRUE
        val type = ImageHeaderParserUtils.getType(parsers, source, arrayPool)
        return !disableAnimation && type == ImageHeaderParser.ImageType.GIF
    }

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<FrameSequenceDrawable>? {
        val bytes: ByteArray = readBytes(source) ?: return null
        val byteBuffer: ByteBuffer = ByteBuffer.wrap(bytes)
        return byteBufferDecoder.decode(byteBuffer, width, height, options)
    }
}

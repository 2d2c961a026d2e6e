/*
 * Decodes GIF data held in a ByteBuffer into an animated FrameSequenceDrawable for Glide. handles
 * accepts a buffer only when its header parses as GIF and animation is not disabled. decode then
 * borrows a GifHeaderParser from the synchronized ParserPool, runs decodeSequence and hands the
 * parser back in a finally block. Decode failures come back as null rather than being thrown.
 */
package app.gif

import android.support.rastermill.FrameSequence
import android.support.rastermill.FrameSequenceDrawable
import androidx.annotation.VisibleForTesting
import com.norvinor.core.utils.AppLogger
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.util.LogTime
import com.bumptech.glide.util.Util
import java.nio.ByteBuffer
import java.util.Queue

class ByteBufferGifDecoder(private val parsers: List<ImageHeaderParser>) : ResourceDecoder<ByteBuffer, FrameSequenceDrawable> {


    /**
     * There is one pool per decoder instance, so parsers are reused only across calls on this
     * decoder.
     */
    private val parserPool: ParserPool = ParserPool()


    /**
     * 把gif解码成对应的FrameSequenceDrawable
     *
     * @param buffer gif数据
     * @return 包装FrameSequenceDrawable的资源，解码失败时为null
     */
    private fun decodeSequence(buffer: ByteBuffer): FrameSequenceDrawableResource? {
        val startTime = LogTime.getLogTime()
        return try {
            val frameSequence: FrameSequence = FrameSequence.decodeByteBuffer(buffer)
            val frameSequenceDrawable = FrameSequenceDrawable(frameSequence)
            FrameSequenceDrawableResource(frameSequenceDrawable)
        } catch (e: Exception) {
            // Any exception while decoding or building the drawable is swallowed and reported as a
            // null result.
            null
        } finally {
            // This runs on both success and failure, so the elapsed time is logged for every
            // attempt.
            AppLogger.debug(
                TAG, "Decoded GIF from stream in " + LogTime.getElapsedMillis(
                    startTime
                )
            )
        }
    }

    override fun handles(source: ByteBuffer, options: Options): Boolean {
        // A missing option gives null, which is not TRUE, so animation counts as enabled by
        // default.
        val disableAnimation = options.get(GifOptions.DISABLE_ANIMATION) == java.lang.Boolean.TRUE
        val type = ImageHeaderParserUtils.getType(
            parsers,
            source
        )
        return !disableAnimation && type == ImageHeaderParser.ImageType.GIF
    }

    override fun decode(source: ByteBuffer, width: Int, height: Int, options: Options): Resource<FrameSequenceDrawable>? {
        val parser =
            parserPool.obtain(source)
        return try {
            decodeSequence(source)
        } finally {
            // The finally block returns the parser to the pool even when decoding throws.
            parserPool.release(parser)
        }
    }

    @VisibleForTesting
    class ParserPool {
        private val queue: Queue<GifHeaderParser> =
            Util.createQueue(0)

        @Synchronized
        fun obtain(buffer: ByteBuffer?): GifHeaderParser {
            var parser =
                queue.poll()
            // An empty queue makes poll return null, so a fresh parser is created.
            if (parser == null) {
                parser = GifHeaderParser()
            }
            // The non-null assertion throws if a null buffer is passed.
            return parser.setData(buffer!!)
        }

        @Synchronized
        fun release(parser: GifHeaderParser) {
            // clear() runs on the parser before it goes back into the queue for reuse.
            parser.clear()
            queue.offer(parser)
        }
    }

    companion object {
        private const val TAG = "ByteBufferGifDecoder"
    }
}

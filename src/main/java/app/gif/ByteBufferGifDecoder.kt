package app.gif

import android.support.rastermill.FrameSequence
import android.support.rastermill.FrameSequenceDrawable
import androidx.annotation.VisibleForTesting
import com.norvinor.core.utils.AppLogger
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import i8.g_2
import r8.e_2
import r8.j_2
import t7.d_2
import v7.f_2
import java.nio.ByteBuffer
import java.util.Queue

class ByteBufferGifDecoder(private val parsers: List<ImageHeaderParser>) : f_2<ByteBuffer, FrameSequenceDrawable> {


    private val parserPool: ParserPool = ParserPool()


    /**
     * 把gif解码成对应的FrameSequenceDrawable
     *
     * @param buffer gif数据
     * @return 包装FrameSequenceDrawable的资源，解码失败时为null
     */
    private fun decodeSequence(buffer: ByteBuffer): FrameSequenceDrawableResource? {
        // The finally block logs the elapsed time for both successful and failed decodes.
        val startTime = e_2.b()
        return try {
            val frameSequence: FrameSequence = FrameSequence.decodeByteBuffer(buffer)
            val frameSequenceDrawable = FrameSequenceDrawable(frameSequence)
            FrameSequenceDrawableResource(frameSequenceDrawable)
        } catch (e: Exception) {
            // Any decode exception is swallowed, so callers get null instead of a throw.
            null
        } finally {
            AppLogger.debug(
                TAG, "Decoded GIF from stream in " + e_2.a(
                    startTime
                )
            )
        }
    }

    override fun a(source: ByteBuffer, options: v7.e_2): Boolean {
        // Comparing with TRUE treats an absent option as animation enabled.
        val disableAnimation = options.c(g_2.b) == java.lang.Boolean.TRUE
        val type = ImageHeaderParserUtils.getType(
            parsers,
            source
        )
        return !disableAnimation && type == ImageHeaderParser.ImageType.GIF
    }

    /**
     * The pooled parser is released in finally, even when decoding throws.
     */
    override fun b(source: ByteBuffer, width: Int, height: Int, options: v7.e_2): x7.c<FrameSequenceDrawable>? {
        val parser =
            parserPool.obtain(source)
        return try {
            decodeSequence(source)
        } finally {
            parserPool.release(parser)
        }
    }

    @VisibleForTesting
    class ParserPool {
        private val queue: Queue<d_2> =
            j_2.f(0)

        /**
         * Both pool methods lock the pool, so concurrent decoders do not race on the queue.
         */
        @Synchronized
        fun obtain(buffer: ByteBuffer?): d_2 {
            var parser =
                queue.poll()
            // A new parser is created only when the queue is empty.
            if (parser == null) {
                parser = d_2()
            }
            // A null buffer throws NullPointerException here.
            return parser.p(buffer!!)
        }

        @Synchronized
        fun release(parser: d_2) {
            // a() runs on the parser before it goes back into the queue for reuse.
            parser.a()
            queue.offer(parser)
        }
    }

    companion object {
        private const val TAG = "ByteBufferGifDecoder"
    }
}

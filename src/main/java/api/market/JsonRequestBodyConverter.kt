/*
 * Wraps an already serialized String as an okhttp RequestBody with the media type
 * application/json; charset=UTF-8, so Retrofit sends the text as it stands.
 */
package api.market

import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Writer
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter

class JsonRequestBodyConverter : Converter<String, RequestBody> {
    private val MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8")!!
    private val UTF_8: Charset = Charset.forName("UTF-8")

    @Throws(IOException::class)
    override fun convert(value: String): RequestBody {
        val buffer: Buffer = Buffer()
        // The writer encodes the characters as UTF-8 into the in-memory buffer. Closing it flushes
        // the encoder, so every byte is in the buffer before readByteString drains it.
        val writer: Writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        writer.write(value)
        writer.close()
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString())
    }
}

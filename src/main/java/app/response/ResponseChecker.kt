package app.response

import okhttp3.Response
import java.io.IOException

object ResponseChecker {

    /** Throws when the server did not answer with a 2xx status. */
    @JvmStatic
    @Throws(IOException::class)
    fun check(response: Response) {
        if (!response.isSuccessful) {
            throw IOException("HTTP ${response.code()} ${response.message()}")
        }
    }
}

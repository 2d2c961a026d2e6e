package callback

import okhttp3.Response

/** The response body as text. */
abstract class StringResponseCallback : HttpCallback<String>() {
    override fun convertResponse(response: Response): String? = response.body()?.string()
}

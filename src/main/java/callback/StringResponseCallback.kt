package callback

import app.callback2.BaseCallback
import okhttp3.Response

/** The response body as text. */
abstract class StringResponseCallback : BaseCallback<String>() {
    override fun convertResponse(response: Response): String? = response.body()?.string()
}

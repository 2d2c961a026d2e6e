package callback

import app.callback2.BaseCallback
import model.HttpResponse

/**
 * A BaseCallback whose error hook does nothing more than the base handling (which toasts the
 * server message); callers convert the response and take the success.
 */
abstract class HttpCallback<T : Any> : BaseCallback<T>() {
    override fun onError(response: HttpResponse<T>) {
    }
}

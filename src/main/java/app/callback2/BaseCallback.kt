/*
 * A base for OkGo-style callbacks that adds filtering and routing around the subclass's own
 * conversion. convert rejects statuses outside 200..399 before calling the subclass's
 * convertResponse, and onStart/onFinish pass through to the onRequestStart/onAfterFinish hooks.
 * For a non-null response, onCacheSuccess turns the body back into JSON, reads its code, and
 * handles re-login (110), app update (300) and session clearing (120). Every non-null path there
 * ends in onError. Inner errors are logged and passed to onRequestError, whose default shows the
 * response message as a toast.
 */
package app.callback2

import android.content.Intent
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.AppApplication
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.activity.SettingsActivity
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.NormalUtil
import com.lzy.okgo.request.base.Request
import model.HttpResponse
import okcallback.AbstractOkCallback
import okhttp3.Response
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

abstract class BaseCallback<T : Any> : AbstractOkCallback<T> {

    constructor()

    /**
     * Only called for statuses 200..399, after convert has screened the response.
     */
    @Throws(Throwable::class)
    abstract fun convertResponse(response: Response): T?

    @Throws(Throwable::class)
    override fun convert(response: Response?): T? {
        if (response == null) {
            return null
        }
        val code = response.code()
        // For example 204 reaches convertResponse, while 101 or 404 return null without reading
        // the body.
        if (code >= 400 || code < 200) {
            return null
        }
        return convertResponse(response)
    }

    override fun onInnerError(response: HttpResponse<T>?) {
        super.onInnerError(response)
        AppLogger.info("BaseCallback onInnerError response.exception" + response?.exception)
        val e = response?.exception
        if (e is SocketTimeoutException || e is TimeoutException) {
        }
        // This only logs; statuses below 200 or above 400 are written out before the error is
        // routed on.
        if (response != null && (response.code() < 200 || response.code() > 400)) {
            AppLogger.info("BaseCallback onInnerError response.code" + response.code())
        }
        onRequestError(response)
    }

    /**
     * Default does nothing; subclasses receive every non-null cached result here once the code
     * handling below has run.
     */
    open fun onError(response: HttpResponse<T>?) {}

    override fun onFinish() {
        super.onFinish()
        onAfterFinish()
    }

    override fun onStart(request: Request<T, out Request<*, *>>?) {
        super.onStart(request)
        onRequestStart(request)
    }

    open fun onRequestStart(request: Request<T, out Request<*, *>>?) {}

    override fun onCacheSuccess(response: HttpResponse<T>?) {

        // A null response goes through onInnerError and then onRequestError, not onError.
        if(response == null) {
            onInnerError(response)
        }
        else {
            val o = response.body()
            o?.let {
                // Round-tripping through JSON lets any body type be read as a BaseJsonEntity; a
                // null body or a failed parse falls straight to onError.
                val jsonBase = JsonUtils.toJson(it)
                val entity = JsonUtils.fromJson<BaseJsonEntity>(jsonBase, BaseJsonEntity::class.java)
                entity?.let {
                    when(it.code) {
                        // 需要重新登录
                        110 -> {
                            // Code 110 clears the session. A blank serial starts a new login
                            // directly; otherwise a re-login dialog event carries the server
                            // message.
                            LoginUtil.resetUserSession()
                            if(it.serial.isNullOrBlank()) {
                                LoginUtil.startNewLogin(AppApplication.getInstance())
                            } else {
                                EventManager.getInstance().sendLoginInAgainDialogEvent(it.message)
                            }
                            onError(response)
                        }
                        // 需要更新应用
                        300 -> {
                            NormalUtil.showToast(AppApplication.getmApplicationContext(), it.message!!)
                            val intent = Intent(AppApplication.getInstance(), SettingsActivity::class.java)
                            intent.putExtra("update", true)
                            // NEW_TASK is needed because the activity is started from the
                            // application context, not from an activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            AppApplication.getInstance().startActivity(intent)
                            onError(response)
                        }
                        // 清除登录状态
                        120 -> {
                            // Code 120 clears the session without prompting the user.
                            LoginUtil.resetUserSession()
                            onError(response)
                        }
                        else -> onError(response)
                    }
                } ?: onError(response)
            } ?: onError(response)
        }
    }

    open fun onAfterFinish() {

    }

    open fun onRequestError(response: HttpResponse<T>?) {
        // A toast is sent only when there is a response, its code is not -1 and its message is
        // non-null.
        if (response != null && response.code() != -1) {
            val messa = response.message() ?: return
            EventManager.getInstance().sendToastEvent(messa)
        }
    }

}

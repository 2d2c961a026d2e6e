/*
 * Holds numeric API error codes and converts a throwable into an ApiException carrying one of them
 * plus a message. The JvmName getters let Java callers read the codes as unknownErrorCode() and so
 * on.
 */
package app.error

import android.net.ParseException
import com.norvinor.market.bt.network.exception.ApiException
import org.json.JSONException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ApiErrorCodes {

    companion object {

        /**
         * The fallback code for any throwable not matched by toApiException.
         */
        val UNKNOWN_ERROR_CODE: Int = 1000
            @JvmName("unknownErrorCode")
            get

        /**
         * 解析出错。
         */
        val PARSE_ERROR_CODE: Int = 1001
            @JvmName("parseErrorCode")
            get

        /**
         * 网络错误。
         */
        val NETWORK_ERROR_CODE: Int = 1002
            @JvmName("networkErrorCode")
            get

        private val EXTRA_ERROR_CODE: Int = 1003

        /**
         * Parse failures map to 1001, connection, host and timeout failures map to 1002, and
         * anything else maps to 1000. An exception without a message is described by its
         * toString().
         */
        fun toApiException(e: Throwable): ApiException {
            // org.json's and fastjson's JSONException are separate classes, so each is listed;
            // android.net.ParseException also counts as a parse failure.
            return when (e) {
                is JSONException,
                is ParseException,
                is com.alibaba.fastjson.JSONException -> ApiException(PARSE_ERROR_CODE, e.message ?: e.toString())
                is ConnectException -> ApiException(NETWORK_ERROR_CODE, e.message ?: e.toString())
                is UnknownHostException,
                is SocketTimeoutException -> ApiException(NETWORK_ERROR_CODE, e.message ?: e.toString())
                else -> ApiException(UNKNOWN_ERROR_CODE, e.message ?: e.toString())
            }
        }
    }
}

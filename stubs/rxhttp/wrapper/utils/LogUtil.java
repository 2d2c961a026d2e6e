// Stand-in for RxHttp's LogUtil (rxhttp.wrapper.utils), which no registry serves: logs a request.
package rxhttp.wrapper.utils;

import android.util.Log;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Request;

public class LogUtil {
    private static final String TAG = "RxHttp";

    /** Logs method, url, headers and the cookies the jar holds for the url. */
    public static void log(Request request, CookieJar cookieJar) {
        if (!Log.isLoggable(TAG, Log.DEBUG)) return;
        StringBuilder sb = new StringBuilder(request.method()).append(' ').append(request.url())
            .append('\n').append(request.headers());
        if (cookieJar != null) {
            for (Cookie cookie : cookieJar.loadForRequest(request.url())) sb.append("Cookie: ").append(cookie).append('\n');
        }
        Log.d(TAG, sb.toString());
    }
}

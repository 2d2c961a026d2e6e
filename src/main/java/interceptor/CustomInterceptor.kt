package interceptor

import com.norvinor.core.utils.AppLogger
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs each call through AppLogger. level: 0 nothing, 1 request and status lines, 2 with headers,
 * 3 with bodies (HttpLoggingInterceptor's levels, which does the work).
 */
class CustomInterceptor(level: Int) : Interceptor by HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { AppLogger.info(it) })
    .setLevel(HttpLoggingInterceptor.Level.values()[level.coerceIn(0, 3)])

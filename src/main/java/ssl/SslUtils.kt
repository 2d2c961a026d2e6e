/*
 * Builds a fresh TLS context on each call, with the platform's default trust manager as its only
 * one, and returns its socket factory together with that same trust manager, the pair an OkHttp
 * client builder takes together.
 */
package ssl

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The TLS setup of the app's OkHttp clients: the platform's trusted certificates.
 */
object SslUtils {

    class SslParams(val sslSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager)

    @JvmStatic
    fun getSslParams(): SslParams {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        /**
         * Passing a null KeyStore makes the factory use the system's default trusted certificates.
         */
        factory.init(null as KeyStore?)
        /**
         * first throws NoSuchElementException if the factory offers no X509TrustManager.
         */
        val trustManager = factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(trustManager), null)
        return SslParams(context.socketFactory, trustManager)
    }
}

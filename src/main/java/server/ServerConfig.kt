package server

import app.api.BaseApi

/**
 * Pages of the app's server that callers name through ServerConfig. An empty page is the host itself,
 * where the request's "Act" param picks the operation; hosts come only from HostManager.
 */
object ServerConfig : BaseApi() {
    override fun path(): String = ""

    const val API_URL = ""
    const val BASE_URL = ""
}

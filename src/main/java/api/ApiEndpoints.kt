package api

import app.api.BaseApi

/**
 * Pages of the app's server that callers name through ApiEndpoints. An empty page is the host itself,
 * where the request's "Act" param picks the operation; hosts come only from HostManager.
 */
object ApiEndpoints : BaseApi() {
    override fun path(): String = ""

    const val API_URL = ""
    const val BASE_URL = ""
    const val DEFAULT_URL = ""
    const val HOST = ""
    const val URL = ""
    const val base = ""
    const val baseUrl = ""
    @JvmStatic fun getAppUrl(): String = pageUrl("app")
    const val saveDetail = "save/detail"
}

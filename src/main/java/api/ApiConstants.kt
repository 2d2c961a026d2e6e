package api

import app.api.BaseApi

/**
 * Pages of the app's server that callers name through ApiConstants. An empty page is the host itself,
 * where the request's "Act" param picks the operation; hosts come only from HostManager.
 */
object ApiConstants : BaseApi() {
    override fun path(): String = ""

    const val API_URL = ""
    const val APP_API_URL = "app"
    const val BASE_URL = ""
    const val BBS_ACTION_URL = "bbs/action"
    const val BBS_URL = "bbs"
    const val HOST = ""
    const val HttpUrlInfo = "info"
    const val NORMAL_HOST = ""
    const val Topic_api = "topic"
    const val URL = ""
    const val URL_COMMUNITY = "community"
    const val apiUrl = ""
    const val baseUrl = ""
    @JvmStatic fun getBaseUrl(): String = pageUrl("base")
}

package config

import app.api.BaseApi

/**
 * Pages of the app's server that callers name through ApiConfig. An empty page is the host itself,
 * where the request's "Act" param picks the operation; hosts come only from HostManager.
 */
object ApiConfig : BaseApi() {
    override fun path(): String = ""

    const val BASE_URL = ""
    const val SHARE_API_URL = "share"
    const val URL = ""
    const val baseUrl = ""
    @JvmStatic fun getInfoUrl(): String = pageUrl("info")
    const val saveReply = "save/reply"
}

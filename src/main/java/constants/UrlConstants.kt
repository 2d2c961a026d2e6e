package constants

import app.api.BaseApi

/**
 * Pages of the app's server that callers name through UrlConstants. An empty page is the host itself,
 * where the request's "Act" param picks the operation; hosts come only from HostManager.
 */
object UrlConstants : BaseApi() {
    override fun path(): String = ""

    @JvmStatic fun getApiUrl(): String = pageUrl("")
}

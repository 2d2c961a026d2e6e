package api

import app.api.BaseApi

/**
 * Pages of the app's server that callers name through SharingApi. An empty page is the host itself,
 * where the request's "Act" param picks the operation; hosts come only from HostManager.
 */
object SharingApi : BaseApi() {
    override fun path(): String = ""

    const val URL = ""
    const val staticPageUrl = "static/page"
}

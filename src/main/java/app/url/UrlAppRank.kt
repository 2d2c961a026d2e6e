package app.url

import app.api.BaseApi

/**
 * Pages of the app's server that callers name through UrlAppRank. An empty page is the host itself,
 * where the request's "Act" param picks the operation; hosts come only from HostManager.
 */
object UrlAppRank : BaseApi() {
    override fun path(): String = ""

}

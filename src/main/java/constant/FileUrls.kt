package constant

import app.api.BaseApi

/**
 * Pages of the app's server that callers name through FileUrls. An empty page is the host itself,
 * where the request's "Act" param picks the operation; hosts come only from HostManager.
 */
object FileUrls : BaseApi() {
    override fun path(): String = ""

    const val PIC_API = "pic"
}

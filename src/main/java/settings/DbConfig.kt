package settings

import app.api.BaseApi

/**
 * Pages of the app's server that callers name through DbConfig. An empty page is the host itself,
 * where the request's "Act" param picks the operation; hosts come only from HostManager.
 */
object DbConfig : BaseApi() {
    override fun path(): String = ""

    const val COMMENT_PIC_URL = "comment/pic"
}

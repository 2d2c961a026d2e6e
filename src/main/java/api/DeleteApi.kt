package api

import app.api.BaseApi

/**
 * Pages of the app's server that callers name through DeleteApi. An empty page is the host itself,
 * where the request's "Act" param picks the operation; hosts come only from HostManager.
 */
object DeleteApi : BaseApi() {
    override fun path(): String = ""

    const val API_URL = ""
    const val APP_SHARE_URL = "app/share"
    const val DELETE_CHEAT_URL = "delete/cheat"
    const val URL = ""
    const val base = ""
    const val ratingUrl = "rating"
}

package config

import app.api.BaseApi

/**
 * Pages of the app's server that callers name through HttpConfig. An empty page is the host itself,
 * where the request's "Act" param picks the operation; hosts come only from HostManager.
 */
object HttpConfig : BaseApi() {
    override fun path(): String = ""

    const val ACTION_URL = "action"
    const val API_URL = ""
    const val BASE_URL = ""
    const val COMMENT_URL = "comment"
    const val FOLLOW_URL = "follow"
    const val GAME_MENU_URL = "game/menu"
    const val URL = ""
    const val authority = ""
    const val baseUrl = ""
    const val config = ""
    const val defaultConfig = ""
    const val domain400 = ""
    @JvmStatic fun gameHomeUserDynamic(): String = pageUrl("user/dynamic")
    const val hostUrl = ""
}

package api

import app.api.BaseApi

/**
 * Pages of the app's server that callers name through ApiUrls. An empty page is the host itself,
 * where the request's "Act" param picks the operation; hosts come only from HostManager.
 */
object ApiUrls : BaseApi() {
    override fun path(): String = ""

    const val ACTION_URL = "action"
    const val API_URL = ""
    const val BASE_URL = ""
    const val DEFAULT_HOST = ""
    const val EMU_GAME_PAGE_URL = "emu/game/page"
    const val FOLLOW_URL = "follow"
    const val IOS_GAME = "ios/game"
    const val LUCKY_DRAW = "lucky/draw"
    const val MAIN_API_URL = ""
    const val MAIN_URL = ""
    const val SDK_ACCOUNT_URL = "sdk/account"
    const val TOPIC_URL = "topic"
    const val UPLOAD_URL = "upload"
    const val URL = ""
    const val USER_FOLLOW_URL = "user/follow"
    const val USER_URL = "user"
    const val apiUrl = ""
    const val baseUrl = ""
    const val gameHomeUrl = ""
    const val userUrl = "user"
}

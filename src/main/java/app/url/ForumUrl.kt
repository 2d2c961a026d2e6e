package app.url

import app.api.BaseApi

/**
 * Pages of the app's server that callers name through ForumUrl. An empty page is the host itself,
 * where the request's "Act" param picks the operation; hosts come only from HostManager.
 */
object ForumUrl : BaseApi() {
    override fun path(): String = ""

    const val TOPIC_API = "topic"
}

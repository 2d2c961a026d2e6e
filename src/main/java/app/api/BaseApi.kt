package app.api

import app.config.HostManager

/**
 * A page of the app's server. Its address is the current host (HostManager) followed by the page,
 * so it follows a host switch.
 */
abstract class BaseApi {

    /** The page, relative to the host: no leading slash and no host part. */
    abstract fun path(): String

    /** The page's full address on the current host. */
    fun getUrl(): String = pageUrl(path())

    protected fun pageUrl(page: String): String = HostManager.getInstance().currentHost + page
}

/*
 * Reads the host URL from HostManager once, when this object is first initialized, so later host
 * switches do not change it.
 */
package app.config

import kotlin.jvm.JvmField

object HostConfig {
    @JvmField
    val hostUrl: String = HostManager.getInstance().currentHost
}

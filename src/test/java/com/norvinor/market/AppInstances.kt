package com.norvinor.market

import com.norvinor.core.base.BaseApplication

/**
 * Robolectric makes a new application for each test, in one class loader, and the app keeps its
 * instance in a property that may be set only once; a test clears it when it is done.
 */
object AppInstances {
    fun release() {
        val delegate = BaseApplication::class.java.getDeclaredField("instance\$delegate")
            .apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("value").apply { isAccessible = true }.set(delegate, null)
    }
}

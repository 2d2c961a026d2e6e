package com.norvinor.market

import com.norvinor.core.base.BaseApplication
import com.norvinor.market.util.android.NormalUtil

/**
 * Robolectric makes a new application for each test, in one class loader, and the app keeps its
 * instance in a property that may be set only once; a test clears it when it is done. Each test's
 * clock starts at the same time again, so the last tap that the fast-click guard keeps is cleared too.
 */
object AppInstances {
    fun release() {
        val delegate = BaseApplication::class.java.getDeclaredField("instance\$delegate")
            .apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("value").apply { isAccessible = true }.set(delegate, null)
        NormalUtil.onViewInitialized()
    }
}

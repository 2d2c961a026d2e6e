/*
 * Suspends for one second, then turns off the fragment's swipe-refresh indicator on the main
 * thread.
 */
package com.norvinor.market.ui.fragment

import com.norvinor.core.runOnMainThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.stopRefreshAfterDelay(fragment: UserCenterFragment) {
    delay(1000)
    runOnMainThread {
        fragment.binding.swipeRefreshLayout.isRefreshing = false
    }
}

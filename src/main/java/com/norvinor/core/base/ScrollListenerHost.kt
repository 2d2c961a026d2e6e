package com.norvinor.core.base

interface ScrollListenerHost {
    val isScrolling: Boolean
    val scrollListeners: MutableList<FragmentCallback>

    fun scrollBackTop(isAnimation: Boolean = false)

    fun recycleScroll()

    fun addScrollListener(listener: FragmentCallback)

    object ScrollListenerHostDefaults {
        @JvmStatic
        fun notifyScrollChange(host: ScrollListenerHost, isScrolling: Boolean) {
            // Iterates the live list, so listeners must not add or remove listeners from inside
            // onScrollChange.
            host.scrollListeners.forEach { it.onScrollChange(isScrolling) }
        }

        @JvmStatic
        fun addScrollListener(host: ScrollListenerHost, listener: FragmentCallback) {
            // contains uses equals, so a listener already present is not added again.
            if (!host.scrollListeners.contains(listener)) {
                host.scrollListeners.add(listener)
            }
        }

        @JvmStatic
        fun clearScrollListeners(host: ScrollListenerHost) {
            host.scrollListeners.clear()
        }
    }
}

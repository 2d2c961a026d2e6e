package com.norvinor.core.base

interface ScrollListenerHost {
    fun isScrolling(): Boolean

    /** The live list the host keeps its listeners in; the defaults below add to and clear it. */
    fun getScrollListeners(): MutableList<FragmentCallback>

    fun scrollBackTop(isAnimation: Boolean = false)

    fun recycleScroll() = ScrollListenerHostDefaults.clearScrollListeners(this)

    fun addScrollListener(listener: FragmentCallback) = ScrollListenerHostDefaults.addScrollListener(this, listener)

    fun notifyScrollState(isScroll: Boolean) = ScrollListenerHostDefaults.notifyScrollChange(this, isScroll)
    fun notifyScrollChange(isScrolling: Boolean) =
        ScrollListenerHostDefaults.notifyScrollChange(this, isScrolling)

    object ScrollListenerHostDefaults {
        @JvmStatic
        fun notifyScrollChange(host: ScrollListenerHost, isScrolling: Boolean) {
            // Iterates the live list, so listeners must not add or remove listeners from inside
            // onScrollChange.
            host.getScrollListeners().forEach { it.onScrollChange(isScrolling) }
        }

        @JvmStatic
        fun addScrollListener(host: ScrollListenerHost, listener: FragmentCallback) {
            // contains uses equals, so a listener already present is not added again.
            if (!host.getScrollListeners().contains(listener)) {
                host.getScrollListeners().add(listener)
            }
        }

        @JvmStatic
        fun clearScrollListeners(host: ScrollListenerHost) {
            host.getScrollListeners().clear()
        }
    }
}

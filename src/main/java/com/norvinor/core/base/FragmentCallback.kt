/*
 * Implementers receive onScrollChange with one flag telling the scroll state.
 */
package com.norvinor.core.base

/**
 * 页面滚动状态的回调
 */
interface FragmentCallback {
    fun onScrollChange(isScroll: Boolean)
}

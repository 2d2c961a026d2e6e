/*
 * Requires each subclass to declare a layout resource id through layoutId.
 */
package com.norvinor.core.base.activity

import androidx.annotation.LayoutRes

abstract class InnerInitActivity : GrayLevelModeActivity() {
    /**
     * 获取布局Id
     */
    @get:LayoutRes
    abstract val layoutId: Int
}

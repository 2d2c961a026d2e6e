/*
 * Wraps a fixed dark-font choice as a function that applies it to an ImmersionBar and returns the
 * same bar for chaining.
 */
package com.norvinor.market.main.ui.game

import com.gyf.immersionbar.ImmersionBar

internal class UpdateTitleBarDarkFont(private val isDarkFont: Boolean) :
    ((ImmersionBar) -> ImmersionBar) {
    override fun invoke(immersionBar: ImmersionBar): ImmersionBar {
        return immersionBar.statusBarDarkFont(isDarkFont)
    }

}

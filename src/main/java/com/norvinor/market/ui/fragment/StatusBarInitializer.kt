/*
 * Sets up an ImmersionBar with a transparent status bar, light status icons and no full screen.
 */
package com.norvinor.market.ui.fragment

import com.gyf.immersionbar.ImmersionBar

internal object StatusBarInitializer : (ImmersionBar) -> ImmersionBar {
    override fun invoke(immersionBar: ImmersionBar): ImmersionBar = immersionBar
        .transparentStatusBar()
        .statusBarDarkFont(false)
        .fullScreen(false)

}

/*
 * Listener for the default-emulator dialog that ignores the selected package name.
 */
package com.norvinor.market.ui.fragment

import com.norvinor.market.main.ui.game.SelectDefaultEmulatorDialogFragment

class NoOpPackageSelectListener : SelectDefaultEmulatorDialogFragment.OnDefaultPackageListener {
    override fun onPackageSelected(packageName: String) {}
}

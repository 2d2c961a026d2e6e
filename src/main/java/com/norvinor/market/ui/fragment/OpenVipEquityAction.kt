package com.norvinor.market.ui.fragment

import android.view.View
import com.norvinor.market.main.ui.user.VIPEquitySettingsFragment

internal class OpenVipEquityAction(
    private val view: View
) : (Int) -> Unit {
    /**
     * Ignores the clicked position and opens VIPEquitySettingsFragment through its Launcher.
     */
    override fun invoke(position: Int) {
        VIPEquitySettingsFragment.Launcher.start(view.context)
    }
}

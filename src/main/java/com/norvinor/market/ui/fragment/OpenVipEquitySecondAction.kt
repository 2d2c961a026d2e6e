/*
 * Does the same as OpenVipEquityAction: ignores the position and starts VIPEquitySettingsFragment
 * through its Launcher with the view's context.
 */
package com.norvinor.market.ui.fragment

import android.view.View
import com.norvinor.market.main.ui.user.VIPEquitySettingsFragment

internal class OpenVipEquitySecondAction(
    private val view: View
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        VIPEquitySettingsFragment.Launcher.start(view.context)
    }
}

/*
 * Ignores the clicked position and launches VIPDefaultFragment through its LAUNCHER with the
 * view's context.
 */
package com.norvinor.market.ui.fragment

import android.view.View
import com.norvinor.market.main.ui.user.VIPDefaultFragment

internal class OpenVipDefaultAction(
    private val view: View
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        VIPDefaultFragment.LAUNCHER.launch(view.context)
    }
}

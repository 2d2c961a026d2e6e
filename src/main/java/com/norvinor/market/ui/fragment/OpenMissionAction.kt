/*
 * Ignores the clicked position and starts MissionActivity for a result, with request code 3, from
 * the host activity.
 */
package com.norvinor.market.ui.fragment

import android.content.Intent
import com.norvinor.market.ui.activity.MissionActivity

internal class OpenMissionAction(
    private val fragment: UserCenterFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Does nothing while the fragment has no activity.
        val activity = fragment.activity ?: return
        activity.startActivityForResult(Intent(activity, MissionActivity::class.java), 3)
    }
}

/*
 * Ignores the clicked position and starts UserMedalActivity directly through the view's context,
 * without going through the fragment.
 */
package com.norvinor.market.ui.fragment

import android.content.Intent
import android.view.View
import com.norvinor.market.ui.activity.UserMedalActivity

internal class OpenMedalAction(
    private val view: View
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        view.context.startActivity(Intent(view.context, UserMedalActivity::class.java))
    }
}

/*
 * A click action that ignores the clicked position and starts LuckyDrawActivity with an Intent
 * built from the view's context.
 */
package com.norvinor.market.ui.fragment

import android.content.Intent
import android.view.View
import com.norvinor.market.ui.activity.LuckyDrawActivity

internal class OpenLuckyDrawAction(
    private val fragment: UserCenterFragment,
    private val view: View
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // The launch goes through the fragment, so the fragment must still be attached.
        fragment.startActivity(Intent(view.context, LuckyDrawActivity::class.java))
    }
}

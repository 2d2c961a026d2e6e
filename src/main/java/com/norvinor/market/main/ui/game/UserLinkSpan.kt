/*
 * A pressable span that, when tapped, opens the user info screen for the entity's userId.
 */
package com.norvinor.market.main.ui.game

import android.view.View

import com.norvinor.core.widget.PressableClickableSpan
import com.norvinor.market.data.entity.EmulatorUpInfoEntity
import com.norvinor.market.ui.activity.UserInfoActivity

internal class UserLinkSpan(
    private val entity: EmulatorUpInfoEntity,
    color: Int
) : PressableClickableSpan(color) {
    override fun onSpanClicked(widget: View?) {
        widget?.let {
            // A null widget does nothing, and a userId that is not a valid Long is passed as 0L.
            UserInfoActivity.startActivity(it.context, entity.userId.toLongOrNull() ?: 0L)
        }
    }
}

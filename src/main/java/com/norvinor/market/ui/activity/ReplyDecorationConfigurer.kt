/*
 * Configures the divider decoration for the reply list: end and start colours, padding, and an end
 * edge space. A listener leaves header rows undecorated.
 */
package com.norvinor.market.ui.activity

import com.norvinor.core.widget.decoration.ItemDecorationListener
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.ui.adapter.ReplyAdapter

internal class ReplyDecorationConfigurer(
    private val replyAdapter: ReplyAdapter
) : (SuperOffsetDecoration.Builder) -> Unit {
    override fun invoke(builder: SuperOffsetDecoration.Builder) {
        builder.setEndColorRes(R.color.color_surface)
        builder.setStartColorRes(R.color.color_divide)
        builder.setPaddingRes(R.dimen.dp_15)
        builder.setMainEndEdgeSpaceRes(R.dimen.dp_60)
        builder.setListener(object : ItemDecorationListener {
            override fun isDecorated(itemPosition: Int): Boolean {
                // Positions count headers first. For example, with one header, position 0 stays
                // undecorated and positions from 1 onward are decorated.
                return itemPosition >= replyAdapter.headerLayoutCount
            }
        })
    }
}

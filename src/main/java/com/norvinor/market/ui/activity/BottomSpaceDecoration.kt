/*
 * Configures a SuperOffsetDecoration builder to leave a dp_30 gap past the main-axis end edge.
 */
package com.norvinor.market.ui.activity

import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R

val BottomSpaceDecoration: (SuperOffsetDecoration.Builder) -> Unit = { b ->
    b.setMainEndEdgeSpaceRes(R.dimen.dp_30)
}

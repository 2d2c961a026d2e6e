package com.norvinor.market.ui.activity

import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R

/**
 * Configures a SuperOffsetDecoration builder so the main-axis edges, the cross-axis edge and the
 * gaps between items along both axes are all dp_5.
 */
val RewardItemDecoration: (SuperOffsetDecoration.Builder) -> Unit = { b ->
    b.run {
        setMainEdgeSpaceAllRes(R.dimen.dp_5)
        setCrossAxisEdgeSpaceRes(R.dimen.dp_5)
        setCrossAxisSpaceRes(R.dimen.dp_5)
        setMainAxisSpaceRes(R.dimen.dp_5)
    }

}

package com.norvinor.market.ui.activity

import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R

val RewardItemDecoration: (SuperOffsetDecoration.Builder) -> Unit = { b ->
    b.run {
        // The same dp_5 spacing is used on every edge and between items on both axes.
        setMainEdgeSpaceAll(R.dimen.dp_5)
        setCrossAxisEdgeSpace(R.dimen.dp_5)
        setCrossAxisSpace(R.dimen.dp_5)
        setMainAxisSpace(R.dimen.dp_5)
    }

}

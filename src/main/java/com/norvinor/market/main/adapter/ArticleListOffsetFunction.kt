package com.norvinor.market.main.adapter

import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R

/**
 * Offsets of the article module's vertical list: dp_10 between articles, dp_15 at the sides.
 */
object ArticleListOffsetFunction : (SuperOffsetDecoration.Builder) -> Unit {
    override fun invoke(builder: SuperOffsetDecoration.Builder) {
        builder.setMainAxisSpaceRes(R.dimen.dp_10)
        builder.setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
    }
}

/*
 * Sets the spacing a SuperOffsetDecoration builder uses, from dimension resources: the start and
 * end edges on the main axis, the gap between items, and the cross-axis gap.
 */
package com.norvinor.market.ui.fragment

import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R

/**
 * 装饰配置
 *
 * 用于 applyItemDecoration 的间距配置
 */
object DecorationConfigurer {
    operator fun invoke(builder: SuperOffsetDecoration.Builder) {
        builder.setMainEndEdgeSpaceRes(R.dimen.dp_30)
        builder.setMainStartEdgeSpaceRes(R.dimen.dp_20)
        builder.setMainAxisSpaceRes(R.dimen.dp_15)
        builder.setCrossAxisSpaceRes(R.dimen.dp_10)
    }
}

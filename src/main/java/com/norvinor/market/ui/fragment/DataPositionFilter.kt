package com.norvinor.market.ui.fragment

import com.norvinor.core.widget.decoration.ItemDecorationListener

class DataPositionFilter(
    private val fragment: UserCenterFragment
) : ItemDecorationListener {
    // Only data items are decorated: headers and the last data item are skipped.
    override fun isDecorated(position: Int): Boolean {
        val headerCount = fragment.mMenuAdapter.headerLayoutCount
        // With 2 headers and 5 items, positions 2 to 5 are decorated and 6, the last item, is not.
        // With no data, nothing is decorated.
        return position < headerCount +
                fragment.mMenuAdapter.data.size - 1 &&
                position >= headerCount
    }
}

/*
 * A LinearLayoutManager whose canScrollVertically always returns false, so the list does not
 * scroll vertically itself. Its constructor is protected, so only subclasses can create it.
 */
package com.norvinor.market.bt.htmlattr.recycleViewAttr

import androidx.recyclerview.widget.LinearLayoutManager

open class NoScrollLinearLayoutManager protected constructor() : LinearLayoutManager(null) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}

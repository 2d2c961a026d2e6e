/*
 * Each call builds a new MoreServerAdapter, and no instance is cached between calls.
 */
package com.norvinor.market.ui.fragment

import com.norvinor.market.ui.adapter.MoreServerAdapter

internal val MenuAdapterFactory = {
    MoreServerAdapter()
}

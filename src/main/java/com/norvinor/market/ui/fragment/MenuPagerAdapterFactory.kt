/*
 * Each call builds a new UserCenterContentPagerAdapter, and nothing is kept between calls.
 */
package com.norvinor.market.ui.fragment

import com.norvinor.market.ui.adapter.UserCenterContentPagerAdapter

internal val MenuPagerAdapterFactory = {
    UserCenterContentPagerAdapter()
}

package com.norvinor.market.main.ui

/**
 * The link dialog's flags as last shown (LinkBottomDialog writes them when it is created): whether
 * the link is checked and whether submitting is allowed.
 */
object LinkCheckSettings {
    @JvmField
    var enableLinkCheck: Boolean = true

    @JvmField
    var enableSubmit: Boolean = true
}

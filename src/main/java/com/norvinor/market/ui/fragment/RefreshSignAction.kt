/*
 * Ignores the clicked position and calls the fragment's triggerPostSign.
 */
package com.norvinor.market.ui.fragment

internal class RefreshSignAction(
    private val fragment: UserCenterFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.triggerPostSign()
    }
}

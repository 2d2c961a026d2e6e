/*
 * Returns the given action unchanged, typed as a nullable function.
 */
package com.norvinor.market.event

internal fun eventViewModelPassThroughAction(action: () -> Unit): (() -> Unit)? {
    return action
}

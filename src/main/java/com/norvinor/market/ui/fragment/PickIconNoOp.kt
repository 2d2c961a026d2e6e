/*
 * Does nothing when invoked, for when an icon pick needs no action.
 */
package com.norvinor.market.ui.fragment

internal object PickIconNoOp : () -> Unit {
            override fun invoke() {}
        }

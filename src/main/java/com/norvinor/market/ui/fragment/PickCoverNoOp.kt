/*
 * Does nothing when invoked, for when a cover pick needs no action.
 */
package com.norvinor.market.ui.fragment

internal object PickCoverNoOp : () -> Unit {
            override fun invoke() {}
        }

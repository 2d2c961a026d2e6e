/*
 * Callback that the network receivers in this package call when connectivity changes.
 */
package com.norvinor.market.receiver

interface NetChangeListener {
    fun onNetChanged()
}

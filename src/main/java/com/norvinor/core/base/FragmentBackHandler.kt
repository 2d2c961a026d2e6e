/*
 * Contract for a fragment's own reaction to a back press.
 */
package com.norvinor.core.base

interface FragmentBackHandler {
    fun onFragmentBackPressed()
}

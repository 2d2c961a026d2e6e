package com.norvinor.market.main.ui

/**
 * Copies the fragment's shared tab type list into a new list.
 */
object TabTypeListProvider : () -> ArrayList<Int> {
    override fun invoke(): ArrayList<Int> {
        // Callers may change the result without touching the fragment's list.
        val result = ArrayList<Int>()
        for (value in ModuleGameListContentFragment.getIndexList()) {
            result.add(value)
        }
        return result
    }
}

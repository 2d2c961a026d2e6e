/*
 * Appends the 适龄范围 key to the shared key list and maps it to the value 18+ in the profile map.
 */
package com.norvinor.market.main.ui.game

private class AgeRangeEntryAdder(
    private val keyList: MutableList<String>,
    private val profileMap: MutableMap<String, CharSequence>
) : Function0<Unit> {
    override fun invoke() {
        // Each call appends the key again, so repeated calls leave duplicates in the list while
        // the map entry is simply overwritten.
        keyList.add("适龄范围")
        profileMap["适龄范围"] = "18+"
    }
}

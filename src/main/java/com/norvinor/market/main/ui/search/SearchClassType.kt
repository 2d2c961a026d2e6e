/*
 * Lists the search categories, each pairing a display label with a numeric code.
 */
package com.norvinor.market.main.ui.search

enum class SearchClassType(
    val typeName: String,
    val typeCode: Int
) {
    DEFAULT("综合", 0),
    NATIVE("安卓游戏", 1),
    /**
     * Shares code 1 with NATIVE, so a code alone does not identify one entry.
     */
    EMULATOR("移植游戏", 1),
    SHARING("Up资源", 6),
    TOPIC("论坛", 3),
    USERS("用户", 4),
    ARTICLE("文章", 5);

    fun getAllTypes(): MutableList<SearchClassType> {
        return mutableListOf(DEFAULT,NATIVE,EMULATOR,SHARING,TOPIC,USERS,ARTICLE)
    }
}

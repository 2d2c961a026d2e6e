/*
 * Pairs each game language with a numeric code and a Chinese display label, and turns a code into
 * that label. The fields are private, so callers read them through getCode and getAlias, and
 * findAlias scans every constant in declaration order.
 */
package com.norvinor.market.main.data

/**
 * 类描述：游戏语言类型
 */
enum class GameLanguageTypeEnum(
        private val code: Int,
        private val alias: String
) {
    SIMPLIFIED_CHINESE(1, "简体"),
    TRADITIONAL_CHINESE(2, "繁体"),
    ENGLISH(3, "英文"),
    JAPANESE(4, "日文"),
    KOREAN(5, "韩文"),
    FRENCH(6, "法语"),
    GERMAN(7, "德语"),
    ITALIAN(8, "意大利语"),
    SPANISH(9, "西班牙语"),
    DUTCH(10, "荷兰语"),
    PORTUGUESE(11, "葡萄牙语"),
    DANISH(12, "丹麦语"),
    SWEDISH(13, "瑞典语"),
    POLISH(14, "波兰语"),
    NORWEGIAN(15, "挪威语"),
    FINNISH(16, "芬兰语"),
    /**
     * 99 is the catch-all "other" entry. Codes 17 to 98 have no constant, so findAlias returns its
     * default for them.
     */
    UN_KNOWN(99, "其他");

    fun getCode() = code

    fun getAlias() = alias

    companion object {
        /**
         * Returns the alias of the first constant whose code matches, so 3 gives "英文". A code such
         * as 0 matches nothing and returns defaultValue instead.
         */
        fun findAlias(code: Int, defaultValue: String = ""): String {
            for (glte in values()) {
                if (glte.getCode() == code) {
                    return glte.getAlias();
                }
            }
            return defaultValue
        }
    }
}

/*
 * Maps an integer code to one of three display styles. Any code that matches no constant falls
 * back to the standard style.
 */
package com.norvinor.market.main.data

/**
 * 类描述：展示类型
 */
enum class DisplayTypeEnum(val code: Int) {

    /**
     * 标准样式
     */
    DISPLAY_TYPE_STANDARD(0),

    /**
     * 大图样式
     */
    DISPLAY_TYPE_REVIEW(1),

    /**
     * 视频样式
     */
    DISPLAY_TYPE_VIDEO(2);

    companion object {
        /**
         * 根据code寻找类型，未找到返回[DISPLAY_TYPE_STANDARD]
         * @param code Int 代码
         * @return DisplayTypeEnum 类型
         */
        fun getType(code: Int): DisplayTypeEnum {
            // Scans the constants in declaration order. For example, code 2 returns
            // DISPLAY_TYPE_VIDEO and code 5 matches nothing.
            for (dte in values()) {
                if (dte.code == code) {
                    return dte
                }
            }
            return DISPLAY_TYPE_STANDARD
        }
    }
}

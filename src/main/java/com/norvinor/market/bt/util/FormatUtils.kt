/*
 * Turns amounts in fen into yuan strings, byte counts into MB or GB text, star-count lists into an
 * average rating, and text lengths into counter labels. Every method is a static, stateless
 * conversion exposed to Java through JvmStatic. formatMoney chooses between the two fen formatters
 * by digit count.
 */
package com.norvinor.market.bt.util

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 格式化工具类
 * 提供金额格式化等工具方法
 */
class FormatUtils {
    companion object {

        /**
         * 将分转换为元字符串，根据长度自动选择格式
         * @param moneyFen 金额（分）
         * @param length 长度阈值，超过则只显示整数
         * @return 格式化后的字符串
         */
        @JvmStatic
        fun formatMoney(moneyFen: Int, length: Int): String {
            // The count includes any minus sign. With length 5, 123456 gives "1234", while 1234
            // gives "12.34".
            return if (moneyFen.toString().length > length) {
                formatFenAsWholeYuan(moneyFen)
            } else {
                formatFenAsYuan(moneyFen)
            }
        }

        /**
         * 将分转换为元，格式为 "0.00"
         * @param moneyFen 金额（分）
         * @return 格式化后的字符串，如 "12.34"
         */
        @JvmStatic
        fun formatFenAsYuan(moneyFen: Int): String {
            val df = DecimalFormat("0.00")
            // Divides as a double, so 1234 becomes "12.34" and 5 becomes "0.05".
            return df.format(moneyFen.toDouble() / 100.0)
        }

        /**
         * 将分转换为元（Long类型），格式为 "0.00"
         * @param moneyFen 金额（分）
         * @return 格式化后的字符串
         */
        @JvmStatic
        fun formatFenLongAsYuan(moneyFen: Long): String {
            val df = DecimalFormat("0.00")
            return df.format(moneyFen.toDouble() / 100.0)
        }

        /**
         * 将分转换为整数元字符串
         * @param moneyFen 金额（分）
         * @return 整数元字符串，如 "12"
         */
        @JvmStatic
        fun formatFenAsWholeYuan(moneyFen: Int): String {
            // Integer division drops the remainder toward zero, so 199 gives "1" and -150 gives
            // "-1".
            return (moneyFen / 100).toString()
        }

        /**
         * 格式化文件大小
         * @param size 文件大小（字节）
         * @return 格式化后的字符串，如 "12.3MB" 或 "1.5GB"
         */
        @JvmStatic
        fun formatFileSize(size: Long): String {
            if (size == 0L) {
                // A size of exactly 0 yields the fixed label "H5" instead of a size.
                return "H5"
            }

            val megaByte = size.toDouble() / 1024.0 / 1024.0
            val df = DecimalFormat("#.#")
            // The switch happens at 1000 MB, not 1024, and "#.#" drops a trailing zero. So 1572864
            // bytes give "1.5MB", and 2147483648 bytes give "2GB".
            return if (megaByte < 1000.0) {
                df.format(megaByte) + "MB"
            } else {
                df.format(megaByte / 1024.0) + "GB"
            }
        }

        /**
         * 格式化金额（输入为元）
         * @param moneyYuan 金额（元）
         * @return 格式化后的字符串，如 "12.00"
         */
        @JvmStatic
        fun formatYuan(moneyYuan: Int): String {
            val df = DecimalFormat("0.00")
            // The whole yuan value gets two zero decimals, so 12 becomes "12.00".
            return df.format(moneyYuan)
        }

        /**
         * 计算评论星级
         * @param commentStar 评论数据，格式如 "1|2|3|4|5"
         * @return 星级，保留一位小数
         */
        @JvmStatic
        fun getCommentScore(commentStar: String?): Float {
            if (commentStar.isNullOrEmpty()) {
                return 0f
            }

            // Each part's position is its star value: index 0 counts one-star ratings and index 4
            // counts five-star ones.
            val resultArray = commentStar.split("|")
            var countAll = 0
            var countScore = 0

            resultArray.forEachIndexed { index, item ->
                countAll += item.toInt()
                countScore += item.toInt() * (index + 1)
            }

            var score = 0f
            // With all-zero counts both sums are 0, so this check skips a division by zero. For
            // "1|0|0|0|2", countAll is 3 and countScore is 1+10=11, giving 11/3, rounded half-up
            // to 3.7.
            if (countScore != 0) {
                val result = BigDecimal.valueOf(countScore.toDouble() / countAll.toDouble())
                    .setScale(1, BigDecimal.ROUND_HALF_UP)
                score = result.toFloat()
            }

            return score
        }

        /**
         * 格式化标题长度
         * @param content 输入内容
         * @return 格式化字符串，如 "12/200"
         */
        @JvmStatic
        fun formatTitleLength(content: String?): String {
            return if (content.isNullOrEmpty()) {
                "0/200"
            } else {
                "${content.length}/200"
            }
        }

        /**
         * 格式化简介长度
         * @param content 输入内容
         * @return 格式化字符串，如 "12/20"
         */
        @JvmStatic
        fun formatBriefLength(content: String?): String {
            return if (content.isNullOrEmpty()) {
                "0/20"
            } else {
                "${content.length}/20"
            }
        }

        /**
         * 判空
         * @param str 输入字符串
         * @return 是否为空
         */
        @JvmStatic
        fun isEmpty(str: String?): Boolean {
            return str.isNullOrEmpty()
        }

        /**
         * 判断是否为基本类型值
         */
        @JvmStatic
        fun isPrimitiveValue(value: Any?): Boolean {
            return when (value) {
                is Boolean, is String, is Int, is Float, is Double -> true
                else -> false
            }
        }
    }
}

/*
 * Works on ID numbers of 15 or 18 characters. getBirthDay cuts out the birth date by length.
 * checkIdNumber builds on it to check format, birth date and, for 18 characters, the check
 * character. getAge turns the same date into whole years.
 */
package com.norvinor.market.util

import java.util.Calendar

/**
 * 身份证号工具：出生日期在18位号码的第7-14位(yyyyMMdd)，15位号码的第7-12位(yyMMdd，19xx年)
 */
object IdNumberUtils {

    /**
     * 出生日期 yyyyMMdd，号码长度不对时为空串
     */
    @JvmStatic
    fun getBirthDay(idNum: String?): String {
        val id = idNum?.trim() ?: return ""
        return when (id.length) {
            // substring(6, 14) is the 7th to 14th characters. A 15-character number instead gets
            // "19" put before its yyMMdd.
            18 -> id.substring(6, 14)
            15 -> "19" + id.substring(6, 12)
            else -> ""
        }
    }

    /**
     * 校验身份证号：合法时为 "1"，空时为空串，否则为提示文字。
     * 18位号码末位校验码按 GB 11643 计算（x 可小写）；15位号码只查数字与出生日期。
     */
    @JvmStatic
    fun checkIdNumber(idNum: String?): String {
        val id = idNum?.trim()?.uppercase() ?: return ""
        if (id.isEmpty()) return ""
        val digitsOk = when (id.length) {
            18 -> id.substring(0, 17).all { it.isDigit() } && (id[17].isDigit() || id[17] == 'X')
            15 -> id.all { it.isDigit() }
            else -> return "身份证号码长度应为15位或18位"
        }
        if (!digitsOk) return "身份证号码格式不正确"
        val birth = getBirthDay(id)
        // Non-lenient parsing rejects dates such as month 13 or day 31 of a 30-day month instead
        // of rolling them over.
        val format = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ROOT).apply { isLenient = false }
        val date = try {
            format.parse(birth)
        } catch (e: java.text.ParseException) {
            null
        }
        if (date == null || date.after(java.util.Date()) || birth.substring(0, 4).toInt() < 1900) {
            return "身份证号码出生日期无效"
        }
        if (id.length == 18) {
            val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
            // The weighted sum of the first 17 digits, taken mod 11, picks a character from the
            // string, which must equal the last one.
            val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
            if ("10X98765432"[sum % 11] != id[17]) return "身份证号码校验位不正确"
        }
        return "1"
    }

    /**
     * 到今天的周岁，读不出出生日期时为0
     */
    @JvmStatic
    fun getAge(idNum: String?): Int {
        val birth = getBirthDay(idNum)
        if (birth.length != 8 || !birth.all { it.isDigit() }) return 0
        val now = Calendar.getInstance()
        var age = now.get(Calendar.YEAR) - birth.substring(0, 4).toInt()
        val today = (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH)
        // A year is taken off when today's month and day, as MMdd, falls before the birthday's: a
        // birthday of 615 checked on 614 gives one less.
        if (today < birth.substring(4).toInt()) age--
        return age
    }
}

package com.norvinor.market.util

import java.util.Calendar

/**
 * 身份证号工具：出生日期在18位号码的第7-14位(yyyyMMdd)，15位号码的第7-12位(yyMMdd，19xx年)
 */
object TextUtils2 {

    /**
     * 出生日期 yyyyMMdd，号码长度不对时为空串
     */
    @JvmStatic
    fun getBirthDay(idNum: String?): String {
        val id = idNum?.trim() ?: return ""
        return when (id.length) {
            18 -> id.substring(6, 14)
            15 -> "19" + id.substring(6, 12)
            else -> ""
        }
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
        if (today < birth.substring(4).toInt()) age--
        return age
    }
}

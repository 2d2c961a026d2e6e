/*
 * Formats floats and cent amounts with Locale.ROOT, so the decimal separator is always '.', and
 * can drop a fraction made only of zeros.
 */
package com.norvinor.core.kotlin

import java.util.Locale

/**
 * 格式化Float
 * @param decimal 保留的小数点位数，大于等于2时按保留2位小数点格式化，等于1时按保留1位小数点格式化，其它取整
 * @param isDisplayZeroDecimal 为0的小数是否显示，如2.00，true时显示为2.00，false时显示为2
 * @return 格式化后的内容
 */
fun Float.formatFloat(decimal: Int, isDisplayZeroDecimal: Boolean): String {
    val format = when {
        decimal >= 2 -> "%.2f"
        decimal == 1 -> "%.1f"
        else -> "%.0f"
    }
    var value = String.format(Locale.ROOT, format, this)
    if (!isDisplayZeroDecimal) {
        if (value.endsWith(".00")) {
            // Only one decimal point exists, so only the trailing fraction is removed. For
            // example, 2.00 becomes 2.
            value = value.replace(".00", "")
        } else if (value.endsWith(".0")) {
            value = value.replace(".0", "")
        }
    }
    return value
}

/**
 * 金额（分）格式化为元，保留2位小数
 * @param isDisplayZeroDecimal 为0的小数是否显示，如1200分，true时显示为12.00，false时显示为12
 */
fun Number.formatMoney(isDisplayZeroDecimal: Boolean): String {
    // Cents are divided by 100. For example, 1205 gives 12.05, and 1200 gives 12.00 or 12.
    val value = String.format(Locale.ROOT, "%.2f", this.toDouble() / 100)
    return if (!isDisplayZeroDecimal && value.endsWith(".00")) value.removeSuffix(".00") else value
}

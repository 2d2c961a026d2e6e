/*
 * Finds the maximum length set by the first LengthFilter on an EditText, and returns 0 when there
 * is none.
 */
package com.norvinor.core.kotlin

import android.os.Build
import android.text.InputFilter
import android.widget.EditText

/**
 * 获取EditText的InputFilter中的最大输入长度
 * @receiver EditText
 * @return 最大输入长度，没有LengthFilter则默认返回0
 */
fun EditText.getMaxLength(): Int {
    this.filters?.forEach { filter ->
        if (filter is InputFilter.LengthFilter) {
            if (isOsVersionAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                return filter.max
            }
            // Before Lollipop the limit is read by reflection from the filter's private mMax
            // field.
            val fields = filter.javaClass.declaredFields
            for (field in fields) {
                if (field.name == "mMax") {
                    field.isAccessible = true
                    return field.get(filter) as Int
                }
            }
        }
    }
    return 0
}

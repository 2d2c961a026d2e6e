/*
 * Joins the string forms of a collection's elements with a separator and returns an empty string
 * for an empty collection.
 */
package com.norvinor.core.kotlin

fun <T> Collection<T>.joinToString(splitSymbol: String = ","): String {
    if (this.isEmpty()) return ""
    val builder = StringBuilder()
    this.forEachIndexed { index, value ->
        if (index > 0) {
            builder.append(splitSymbol)
        }
        builder.append(value)
    }
    return builder.toString()
}

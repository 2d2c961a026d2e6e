/*
 * Holds a typed response body of type T alongside the inherited JSON envelope fields.
 */
package com.norvinor.core.http.entity

open class BaseBodyEntity<T> : BaseJsonEntity() {
    var body: T?=null

    override fun toString(): String =
            "BaseBodyEntity(body=$body) ${super.toString()}"
}

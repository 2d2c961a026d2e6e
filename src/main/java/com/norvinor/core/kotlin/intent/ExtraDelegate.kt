/*
 * Delegate that backs a Fragment property with its arguments Bundle: each read looks the key up
 * again with no caching, and writes go into the same Bundle, creating and attaching one first if
 * the Fragment has none.
 */
package com.norvinor.core.kotlin.intent

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ExtraDelegate<T: Any?>(
    private val extraName: String?,
    private val defaultValue: T?
) : ReadWriteProperty<Fragment, T> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val extraName = this.extraName ?: property.name
        val value = thisRef.arguments?.bundleValue<Any>(extraName)
        if (value != null) {
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
        // With no stored value and a null default, reading throws instead of returning null.
        if (defaultValue != null) {
            return defaultValue
        }
        throw IllegalStateException("Property ${property.name} could not be read")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val args = thisRef.arguments ?: Bundle().also(thisRef::setArguments)
        args.addExtra((extraName ?: property.name) to value)
    }
}

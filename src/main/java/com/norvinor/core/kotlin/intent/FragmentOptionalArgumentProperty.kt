/*
 * Delegate for a nullable Fragment property kept in the arguments Bundle: a read gives null when
 * the arguments or the key are missing, and a write creates the Bundle if needed before storing
 * the value.
 */
package com.norvinor.core.kotlin.intent

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentOptionalArgumentProperty<T>(
    private val extraName: String?
) : ReadWriteProperty<Fragment, T?> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        // The property name is the key unless an explicit extraName was given.
        val extraName = this.extraName ?: property.name
        @Suppress("UNCHECKED_CAST")
        return thisRef.arguments?.bundleValue<Any>(extraName) as? T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val args = thisRef.arguments ?: Bundle().also(thisRef::setArguments)
        // An existing key is replaced, so the latest write for a key is kept.
        if (args.containsKey(extraName ?: property.name)){
            args.remove(extraName ?: property.name)
        }
        args.addExtra((extraName ?: property.name) to value)
    }
}

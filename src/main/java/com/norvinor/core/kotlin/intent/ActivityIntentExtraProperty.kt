/*
 * Delegate for an Activity property that reads an intent extra once and then serves the stored
 * value; setting the property changes only that stored value, not the intent.
 */
package com.norvinor.core.kotlin.intent

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ActivityIntentExtraProperty<T>(
    private val extraName: String?,
    private val defaultValue: T?
) : ReadWriteProperty<Activity, T> {

    private var cachedValue: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        if (cachedValue == null) {
            // The key is extraName when given, otherwise the property's own name.
            val value = thisRef.intent?.get<Any>(extraName ?: property.name)
            if (value != null) {
                @Suppress("UNCHECKED_CAST")
                cachedValue = value as T
            } else {
                cachedValue = defaultValue
            }
        }
        @Suppress("UNCHECKED_CAST")
        return cachedValue as T
    }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
        cachedValue = value
    }
}

/*
 * Factory functions that build the Fragment and Activity property delegates, plus a Bundle lookup
 * by key that the Fragment delegates share.
 */
package com.norvinor.core.kotlin.intent

import android.os.Bundle
import androidx.fragment.app.Fragment

fun <T : Any?> Fragment.fragmentArgWithDefault(
    defaultValue: T?,
    extraName: String? = null
): ExtraDelegate<T> = ExtraDelegate(extraName, defaultValue)

fun <T : Any?> Fragment.optionalFragmentArg(
    extraName: String? = null
): FragmentOptionalArgumentProperty<T> = FragmentOptionalArgumentProperty(extraName)

fun <T : Any?> intentExtra(extraName: String? = null): ActivityIntentExtraProperty<T> =
    ActivityIntentExtraProperty<T>(extraName, defaultValue = null)

fun <T : Any?> intentExtraWithDefault(
    extraName: String? = null,
    defaultValue: T
): ActivityIntentExtraProperty<T> =
    ActivityIntentExtraProperty<T>(extraName, defaultValue)

/**
 * Because T is erased, the safe cast does not test the stored type, so null comes back only when
 * the key is absent or mapped to null.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any?> Bundle.bundleValue(key : String) : T? {
    return this[key] as? T
}

package com.norvinor.market.event

import prefs.PreferenceStore

/**
 * Writes each checked state under flag. The result is never null despite the nullable type.
 */
private fun eventViewModelBindBooleanCallback(
    flag: String
): ((Boolean) -> Unit)? {
    return { checked ->
        PreferenceStore.instance.putBoolean(
            flag,
            checked
        )
    }
}

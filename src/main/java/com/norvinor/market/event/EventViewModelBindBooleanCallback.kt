/*
 * Builds a callback that persists a checked state under the given settings key.
 */
package com.norvinor.market.event

import app.activities.AppSettings

internal fun eventViewModelBindBooleanCallback(
    flag: String
): ((Boolean) -> Unit)? {
    return { checked ->
        AppSettings.saveBoolean(
            flag,
            checked
        )
    }
}

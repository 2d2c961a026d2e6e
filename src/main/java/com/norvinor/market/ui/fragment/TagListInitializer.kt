/*
 * Returns the stored comment tag string, split at each "|", as a mutable list.
 */
package com.norvinor.market.ui.fragment

import app.activities.AppSettings

internal object TagListInitializer : () -> MutableList<String> {
    override fun invoke(): MutableList<String> {
        return AppSettings.getCommentTag().split("|").toMutableList()
    }

}

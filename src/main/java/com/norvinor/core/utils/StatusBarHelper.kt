package com.norvinor.core.utils

import android.content.Context
import android.content.res.Configuration

object StatusBarHelper {

    /**
     * Whether the context's configuration is in night mode, so dialogs and the status bar take the
     * dark style.
     */
    fun isDarkMode(context: Context?): Boolean {
        val uiMode = context?.resources?.configuration?.uiMode ?: return false
        return (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}

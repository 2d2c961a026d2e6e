package com.norvinor.core.base.activity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.activities.AppSettings
import com.norvinor.core.widget.GrayLevelFrameLayout
import settings.SettingsKeys

/**
 * Base of the app's activities. While the gray-level mode is on (set from the app's init data),
 * the content frame of a page that supports it is built as a GrayLevelFrameLayout, so the whole
 * page draws in gray.
 */
open class GrayLevelModeActivity : AppCompatActivity() {

    /** Pages that take part in the gray-level mode return true. */
    open fun isSupportGrayModeLevel(): Boolean = false

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        if (name == "FrameLayout" && isSupportGrayModeLevel() && AppSettings.getFlag(SettingsKeys.grayLevelModeKey)) {
            return GrayLevelFrameLayout(context, attrs)
        }
        return super.onCreateView(parent, name, context, attrs)
    }
}

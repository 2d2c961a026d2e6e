/*
 * Wraps a launch of EmuGameImportActivity as a no-argument callback, with the host activity and
 * classType fixed at construction.
 */
package com.norvinor.market.event

import androidx.appcompat.app.AppCompatActivity
import com.norvinor.market.ui.activity.EmuGameImportActivity

internal class StartImportActivityAction(private val activity: AppCompatActivity,
                                        private val classType:Int,
) : Function0<Unit> {
    override fun invoke() {
        EmuGameImportActivity.Companion.startActivity(activity,classType)
    }
}

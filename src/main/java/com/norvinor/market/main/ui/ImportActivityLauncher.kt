/*
 * Suspend callback that starts EmuGameImportActivity from the fragment's host activity.
 */
package com.norvinor.market.main.ui

import com.norvinor.market.ui.activity.EmuGameImportActivity
import kotlinx.coroutines.CoroutineScope

class ImportActivityLauncher(private val fragment: ModuleGameListContentFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // requireActivity throws if the fragment is no longer attached.
        EmuGameImportActivity.startActivity(fragment.requireActivity())
    }
}

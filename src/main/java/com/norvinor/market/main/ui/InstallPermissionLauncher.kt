/*
 * Runs the install-permission check with the fragment's context, passing an ImportActivityLauncher
 * as the callback that opens the import screen.
 */
package com.norvinor.market.main.ui

import com.norvinor.market.main.ui.permission.InstallPermissionDialogFragment
import kotlinx.coroutines.CoroutineScope

class InstallPermissionLauncher(private val fragment: ModuleGameListContentFragment) {
    suspend fun launch(scope: CoroutineScope) {
        InstallPermissionDialogFragment.checkInstallPermission(
            fragment.requireContext(),
            2,
            "",
            ImportActivityLauncher(fragment)
        )
    }
}

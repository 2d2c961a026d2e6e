package com.norvinor.market.ui.fragment

import android.content.Intent
import bus.EventBus
import com.norvinor.market.bt.mvvm.log.CLog
import com.norvinor.market.main.ui.permission.InstallPermissionDialogFragment
import com.norvinor.market.ui.activity.EmuGameImportActivity
import event.ImportFinishedEvent
import io.reactivex.functions.Consumer

internal suspend fun requestImportPermission(fragment: MyEmuGameListFragment) {
        InstallPermissionDialogFragment.checkInstallPermission(fragment.requireContext(), 2, "") {
            // Subscribe before the import screen starts, so an ImportFinishedEvent it posts
            // refreshes the list. This replaces an earlier import's subscription, and the fragment
            // disposes it with its view.
            fragment.importFinishedEvents?.dispose()
            fragment.importFinishedEvents = EventBus.getInstance().subscribe(ImportFinishedEvent::class.java,
                Consumer<ImportFinishedEvent> {
                    fragment.reloadData(true)
                },
                Consumer<Throwable> {
                    // Bus errors are only logged, so the list is not refreshed in that case.
                    CLog.log(it.message)
                }
            )

            fragment.startActivity(
                Intent(
                    fragment.context,
                    EmuGameImportActivity::class.java
                )
            )
        }

}

package com.norvinor.market.ui.fragment

import android.content.Intent
import com.norvinor.market.bt.mvvm.log.CLog
import com.norvinor.market.main.ui.permission.InstallPermissionDialogFragment
import com.norvinor.market.ui.activity.EmuGameImportActivity
import bus.EventBus
import event.ImportFinishedEvent
import io.reactivex.functions.Consumer

/**
 * 导入权限动作与回调
 *
 * 获得权限后订阅导入完成事件（收到时重新加载列表），并打开模拟器游戏导入页面。
 */
class ImportPermissionAction(private val owner: MyEmuGameListFragment) {
    suspend operator fun invoke() {
        val context = owner.requireContext()
        InstallPermissionDialogFragment.checkInstallPermission(
            context,
            2,
            ""
        ) {
            // The subscription is made before the import screen starts, so an ImportFinishedEvent
            // it sends reloads the list. Errors are only logged. It takes the place of the one an
            // earlier import made, and the fragment disposes it with its view.
            owner.importFinishedEvents?.dispose()
            owner.importFinishedEvents = EventBus.getInstance().subscribe(
                ImportFinishedEvent::class.java,
                Consumer {
                    owner.reloadData(true)
                }, Consumer {
                    CLog.log(it.message)
                }
            )
            // This runs only inside the permission callback, after the request is granted.
            owner.startActivity(
                Intent(
                    owner.context,
                    EmuGameImportActivity::class.java
                )
            )
        }
    }
}

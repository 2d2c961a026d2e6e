/*
 * Builds and handles a game's "more actions" menu. showGameMoreActionDialog puts together parallel
 * lists of labels and icons and shows them in CenterListDialog. The selection callback passes the
 * same literal labels to handleMoreAction, which dispatches by comparing the selected label text,
 * so the labels in both places must match exactly. Results come back through onDeletedGame after a
 * deletion and through onModifiedGameInfo when the edit screen returns an AppModel.
 */
package com.norvinor.market.handheld.util

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.intent.addExtra
import com.norvinor.core.kotlin.intent.GhostFragment
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.handheld.ui.dialog.CenterListDialog
import com.norvinor.market.handheld.ui.dialog.HandheldGameDeleteDialog
import com.norvinor.market.handheld.ui.dialog.HandheldSelectEmulatorDialog
import com.norvinor.market.ui.activity.EmuGameInfoModifyActivity
import com.norvinor.market.ui.fragment.MyEmuGameListFragment
import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.work.util.getVersionKey

object GameMoreActionDialogHelper {

    fun showGameMoreActionDialog(
        activity: Activity,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        appModel: AppModel,
        onDeletedGame: (() -> Unit)?,
        onModifiedGameInfo: ((appModel: AppModel) -> Unit)?,
    ) {
        // Labels and icons are parallel lists, so every insertion must touch both at the same
        // index. For example, a local emulator game ends with five entries: delete, send, reset,
        // modify and default emulator.
        val listPopup =
            arrayListOf("删除游戏", "发送桌面", "重置配置", "修改信息")
        val listPopupRes =
            arrayListOf(
                R.drawable.handheld_ic_pop_delete,
                R.drawable.handheld_ic_pop_send,
                R.drawable.handheld_ic_pop_setting,
                R.drawable.handheld_ic_pop_edit
            )

        // Prepending at index 0 shifts the other entries down by one, so a non-local emulator game
        // shows six entries.
        if (!appModel.isLocalGame) {
            listPopup.add(0, "游戏详情")
            listPopupRes.add(0, R.drawable.handheld_ic_pop_detail)
        }

        //如果是模拟器游戏
        if (EmulatorSelector.hasEmulatorFlag(appModel.classType)) {
            listPopup.add("默认模拟器")
            listPopupRes.add(R.drawable.handheld_ic_pop_default_launch)
        }
        CenterListDialog.showDialog(
            activity,
            appModel.appName, listPopup, listPopupRes, selectListener = { index, select ->
                handleMoreAction(
                    "游戏详情",
                    activity,
                    appModel,
                    "删除游戏",
                    "发送桌面",
                    lifecycleOwner,
                    "默认模拟器",
                    "重置配置",
                    fragmentManager,
                    "修改信息",
                    onDeletedGame,
                    onModifiedGameInfo,
                    index,
                    select
                )
            }, style = 1
        )
    }

    /**
     * The first label equal to select wins. A null select or unmatched text does nothing.
     */
    private fun handleMoreAction(
        detailStr: String,
        activity: Activity,
        appModel: AppModel,
        deleteStr: String,
        sendToDesktopStr: String,
        lifecycleOwner: LifecycleOwner,
        defaultEmulatorStr: String,
        resetSettingStr: String,
        fragmentManager: FragmentManager,
        modifyStr: String,
        onDeletedGame: (() -> Unit)?,
        onModifiedGameInfo: ((appModel: AppModel) -> Unit)?,
        index: Int,
        select: String?
    ) {
        if (detailStr == select) {
            JumpTypeUtil.jumpByJumpId(activity, appModel.appId, appModel.platform)
        } else if (deleteStr == select) {
            // The delete dialog receives a one-element list, and onDeletedGame runs from its
            // completion callback.
            HandheldGameDeleteDialog.show(
                activity,
                arrayListOf(appModel)
            ) { onDeletedGame?.invoke() }
        } else if (sendToDesktopStr == select) {
            MyEmuGameListFragment.sendDesktop(activity, lifecycleOwner, appModel)
        } else if (defaultEmulatorStr == select) {
            // The emulator chooser receives the game's class type, its version key and the current
            // default package name.
            HandheldSelectEmulatorDialog.show(
                activity,
                appModel.classType,
                appModel.getVersionKey(),
                appModel.defaultPackageName,
            )
        } else if (resetSettingStr == select) {
            MyEmuGameListFragment.showResetDialog(
                activity,
                lifecycleOwner,
                fragmentManager,
                appModel
            )
        } else if (modifyStr == select) {
            // region 修改信息
            val intent = Intent(activity, EmuGameInfoModifyActivity::class.java).addExtra(
                "ARG_CLASS_TYPE_APP_ID" to appModel.getAppId(),
            )
                // The else branch throws, so after this expression activity is smart-cast to
                // FragmentActivity. That cast is what allows supportFragmentManager below.
                val fragment = if (activity is FragmentActivity) {
                    GhostFragment()
                } else {
                    throw Exception("Activty 需继承FragmentActivity")
                }
                // The shared counter is incremented first, so each launch uses a fresh request
                // code.
                ActivityMessenger.requestCode++
                fragment.startForResult(ActivityMessenger.requestCode, intent) { _, data ->
                    val modifyAppModel =
                        data?.getSerializableExtra("extra_result_app_model") as? AppModel
                    // The callback runs only when the result carries an AppModel under
                    // "extra_result_app_model". A cancelled result or a missing extra skips it.
                    modifyAppModel?.also {
                        // 有修改结果时回调
                        onModifiedGameInfo?.invoke(modifyAppModel)
                    }
                    // The helper fragment is removed after every result, whether or not anything
                    // was modified.
                    activity.supportFragmentManager.beginTransaction()
                        .remove(fragment).commitAllowingStateLoss()
                }
                // The fragment is added without a view under its class's simple name.
                // commitAllowingStateLoss lets the commit go through even after the activity's
                // state has been saved.
                activity.supportFragmentManager
                    .beginTransaction()
                    .add(fragment, GhostFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
        }
    }
}

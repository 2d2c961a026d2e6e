/*
 * Asks the user to pick a default emulator for the app's class type and version key before the
 * flow goes on. ModelUtil.isHandheldMode() chooses between the handheld dialog and the main dialog
 * fragment, and both get defaultPackageName. invoke returns as soon as the picker is shown.
 * nextDoing runs only from the selection callback, launched in the activity's lifecycleScope
 * rather than the passed-in scope.
 */
package com.norvinor.market.work.helper

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.handheld.ui.dialog.HandheldSelectEmulatorDialog
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.main.ui.game.SelectDefaultEmulatorDialogFragment
import com.norvinor.market.work.util.getVersionKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 选择模拟器
 *
 * 职责：显示模拟器选择弹窗，等待用户选择
 *
 * @property context 上下文
 * @property appModel APP模型
 * @property activity 用于启动协程和显示弹窗的Activity
 * @property nextDoing 下一个操作
 */
private class ShowSelectEmulatorAction(
    private val context: Context,
    private val appModel: AppModel,
    private val activity: AppCompatActivity,
    private val nextDoing: suspend CoroutineScope.() -> Unit
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (ModelUtil.isHandheldMode()) {
            // 手持模式：使用Handheld模拟器选择弹窗
            HandheldSelectEmulatorDialog.show(
                context,
                appModel.classType,
                appModel.getVersionKey(),
                appModel.defaultPackageName,
                {
                    // The dialog's callback is a plain function, so the suspend continuation is
                    // launched on the activity's lifecycleScope.
                    activity.lifecycleScope.launch {
                        nextDoing()
                    }
                }
            )
        } else {
            // 非手持模式：使用Main模拟器选择弹窗
            val fragment = SelectDefaultEmulatorDialogFragment.create(
                appModel.classType,
                appModel.getVersionKey(),
                true,
                appModel.defaultPackageName
            )
            fragment.setListener(object : SelectDefaultEmulatorDialogFragment.OnDefaultPackageListener {
                // The chosen packageName is not passed on to nextDoing.
                override fun onPackageSelected(packageName: String) {
                    activity.lifecycleScope.launch {
                        nextDoing()
                    }
                }
            })
            if (fragment.isAdded) {
                fragment.dismiss()
            }
            // The fragment is shown with an empty tag on the activity's fragment manager.
            fragment.show(activity.supportFragmentManager, "")
        }
    }
}

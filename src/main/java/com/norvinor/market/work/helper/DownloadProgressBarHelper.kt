package com.norvinor.market.work.helper

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.store.AppSettings
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.market.data.entity.DownloadPriceEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.handheld.util.EmulatorManagerHelper
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.main.ui.emulator.EmulatorManagerDialogFragment
import com.norvinor.market.ui.activity.MissionActivity
import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DownloadProgressBarHelper {

    /**
     * 检查默认模拟器是否安装
     */
    suspend fun checkEmulatorForDefaultEmulator(
        context: Context,
        classType: Int,
        uniqueCode: String,
        nextDoing: suspend CoroutineScope.() -> Unit
    ) {
        // Without a support activity there is nowhere to show the emulator UI, so this returns
        // silently and nextDoing never runs.
        val activity = ActivityUtils.findActivity(context)
            ?: return
        val emulatorEntity = EmulatorSelector.findEmulator(classType, uniqueCode)
        // An unknown emulator ends the check after a toast, and nextDoing is skipped.
        if (emulatorEntity == null) {
            NormalUtil.showToast(
                context,
                "获取模拟器出错！"
            )
            return
        }
        val emulatorModel = AppModel().apply {
            parseFromEmuSimulator(emulatorEntity)
        }

        // The dialog and the fragment manager must be used on the main thread, whatever dispatcher
        // the caller is on.
        withContext(Dispatchers.Main) {
            // 先清除一下
            AppSettings.instance.clearUniqueCode(uniqueCode)
            // nextDoing runs in the activity's lifecycleScope, so it is cancelled if the activity
            // is destroyed before the emulator step completes. The trailing Unit makes the lambda
            // a () -> Unit callback.
            val onComplete = {
                activity.lifecycleScope.launch {
                    nextDoing()
                }
                Unit
            }
            if (ModelUtil.getInstance().isHandheldMode) {
                EmulatorManagerHelper.getInstance()
                    .resolveEmulatorVersion(
                        hostActivity = activity,
                        model = emulatorModel,
                        path = null,
                        isRunNow = true,
                        isGotoAdd = false,
                        nextDoing = onComplete
                    )
            } else {
                val fragment = EmulatorManagerDialogFragment.newInstance(
                    emulatorModel,
                    null,
                    true,
                    false
                )
                fragment.setCompleteListener(EmulatorManagerDialogFragment.BoolCompleteCallback(onComplete))
                if (fragment.isAdded)
                    fragment.dismiss()
                fragment.show(activity.supportFragmentManager, null)
            }
        }
    }

    /**
     * 关联Activity打开MissionActivity
     */
    fun showMissionActivity(activity: AppCompatActivity): () -> Unit = {
        activity.startActivity(Intent(activity, MissionActivity::class.java))
    }

    /**
     * 检查是否购金币
     */
    fun launchGoldCheck(
        activity: AppCompatActivity,
        context: Context,
        model: AppModel,
        result: DownloadPriceEntity,
        nextDoing: suspend CoroutineScope.() -> Unit
    ): () -> Unit = {
        activity.lifecycleScope.launch {
            // Each call of the returned lambda starts a new coroutine in the activity's scope.
            checkIsPaySuccessBridge(context, model, result.price, nextDoing)
        }
    }

}

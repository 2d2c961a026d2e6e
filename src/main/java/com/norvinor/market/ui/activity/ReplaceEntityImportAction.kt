/*
 * Button callback that sets isReplaceEntity and asks the view model to load import data with the
 * given local emulator entity and the activity's classType, paths and isTianMaG.
 */
package com.norvinor.market.ui.activity

import com.norvinor.market.data.entity.EmulatorEntity

/**
 * 加载导入数据（replaceEntity 分支）按钮回调的实现。
 */
internal class ReplaceEntityImportAction(
    private val activity: BatchImportEmuGameResultActivity,
    private val localEmulatorEntity: EmulatorEntity,
) : () -> Unit {

    // 加载导入数据
    override fun invoke() {
        activity.isReplaceEntity = true
        activity.mViewModel.loadImportData(
            activity.classType, localEmulatorEntity, activity.romPath,
            activity.mateDataPath, activity.isTianMaG
        )
    }
}

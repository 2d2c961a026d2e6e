/*
 * Counterpart of ReplaceEntityImportAction that clears isReplaceEntity and loads import data with
 * a null emulator entity, reusing the activity's classType, romPath, mateDataPath and isTianMaG.
 */
package com.norvinor.market.ui.activity

import com.norvinor.market.data.entity.EmulatorEntity

/**
 * 加载导入数据（不替换 entity 分支）按钮回调的实现。
 */
internal class SkipEntityImportAction(
    private val activity: BatchImportEmuGameResultActivity,
) : () -> Unit {


    override fun invoke() {
        activity.isReplaceEntity = false

        //加载导入数据
        val localEmulatorEntity: EmulatorEntity? = null
        activity.mViewModel.loadImportData(
            activity.classType, localEmulatorEntity, activity.romPath,
            activity.mateDataPath, activity.isTianMaG
        )
    }
}

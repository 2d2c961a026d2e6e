/*
 * Removes the chosen games from the view model's import list and their files from its file list,
 * then posts both lists and sets importing to false.
 */
package com.norvinor.market.ui.activity

import com.norvinor.market.main.ui.game.EmulatorGameBatchImportViewModel.ImportFileAndAppModel

/**
 * 删除已选择游戏的回调实现，从 ViewModel 的列表中移除并刷新列表与文件数据。
 */
internal class DeleteSelectedGamesAction(
    private val activity: BatchImportEmuGameResultActivity,
    private val games: ArrayList<ImportFileAndAppModel>,
) : () -> Unit {

    override fun invoke() {
        // Works on copies, or on empty lists when no value is set, so the current LiveData values
        // are not changed in place.
        val importListData = activity.mViewModel.importDataList.value?.toMutableList() ?: ArrayList()
        val fileList = activity.mViewModel.fileList.value?.toMutableList() ?: ArrayList()
        games.forEach { importDataList ->
            importListData.remove(importDataList)
            val file = importDataList.file
            // remove drops only the first equal element, so a file listed twice keeps one copy.
            fileList.remove(file)
        }
        activity.mViewModel.fileList.postValue(fileList)
        activity.mViewModel.importDataList.postValue(importListData)
        activity.mViewModel.importing.postValue(false)
    }
}

/*
 * Shows the files found by a scan in four groups and deletes the ones the user selects, with
 * VolumeCleanerViewModel holding the files, selections and sizes as LiveData. Check events from
 * VolumeCleanerGroupAdapter write new selection sets into the view model, and the view model's
 * size LiveData flow back through observeGroups into the adapter and, for the total selected size,
 * into the clean button. scan and clean hand start and finish callbacks to the view model; the
 * cleaning flag keeps updateCleanButton from overwriting the progress text while deletion runs.
 * After a clean the selections are emptied and a new scan starts.
 */
package com.norvinor.market.main.ui.settings

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvinor.core.kotlin.formatFileSize
import com.norvinor.market.databinding.SettingsActivityVolumeCleanerBinding
import com.norvinor.market.main.adapter.VolumeCleanerGroupAdapter
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import ui.titlebar.TitleBarHelper

/**
 * 清理空间: the scanned files in four groups (install packages, ROMs, emulator data, other
 * data), each selectable, and a button that deletes the selection.
 */
class VolumeCleanerActivity : BaseBindingActivity<SettingsActivityVolumeCleanerBinding>() {

    /**
     * Lazy, so the view model is first created when onCreate reaches it.
     */
    private val viewModel by lazy { ViewModelProvider(this)[VolumeCleanerViewModel::class.java] }
    private val groupAdapter = VolumeCleanerGroupAdapter()
    /**
     * True from the delete start callback until its finish callback; it blocks a second clean and
     * changes to the button text.
     */
    private var cleaning = false

    /** Files and selection of each group, in the adapter's group order. */
    private val groupFiles by lazy {
        // Index i here, in groupSelections and in the adapter's groupIndex is the same group: 0
        // install packages, 1 ROMs, 2 emulator data, 3 other data.
        listOf(viewModel.nativeGameFilesLiveData, viewModel.emulatorRomFilesLiveData,
            viewModel.emulatorCacheFilesLiveData, viewModel.applicationCacheFilesLiveData)
    }
    private val groupSelections by lazy {
        listOf(viewModel.nativeGameSelectedFilesLiveData, viewModel.emulatorRomSelectedFilesLiveData,
            viewModel.emulatorCacheSelectedFilesLiveData, viewModel.applicationCacheSelectedFilesLiveData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this).updateTitle("清理空间", false)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        groupAdapter.bindToRecyclerView(mBinding.recyclerView)
        groupAdapter.setGroupCheckListener(object : VolumeCleanerGroupAdapter.GroupCheckListener {
            override fun onGroupChecked(groupIndex: Int, isChecked: Boolean) {
                // Checking a group selects every file it holds at that moment, or nothing if its
                // files have not loaded; unchecking empties its selection.
                groupSelections[groupIndex].value =
                    if (isChecked) (groupFiles[groupIndex].value ?: emptyList()).toSet() else emptySet()
            }
        })
        groupAdapter.setFileCheckListener(object : VolumeCleanerGroupAdapter.GroupFileCheckListener {
            override fun onGroupFileChecked(groupIndex: Int, groupFileIndex: Int, isChecked: Boolean) {
                // An index out of range, or a group whose files have not loaded, is ignored.
                val file = groupFiles[groupIndex].value?.getOrNull(groupFileIndex) ?: return
                val now = groupSelections[groupIndex].value ?: emptySet()
                // Because the selection is a set, checking a file already selected or unchecking
                // one not selected leaves it unchanged.
                groupSelections[groupIndex].value = if (isChecked) now + file else now - file
            }
        })
        observeGroups()
        viewModel.totalCacheVolumeSizeLiveData.observe(this) {
            // "12.3MB" shows as "12.3" with the unit "MB" beside it.
            val text = it.formatFileSize()
            // For "12.3MB" the first letter is at index 4, giving "12.3" and "MB"; text with no
            // letter keeps it all as the number with an empty unit.
            val unitStart = text.indexOfFirst { c -> c.isLetter() }.let { i -> if (i < 0) text.length else i }
            mBinding.totalCacheSizeView.text = text.substring(0, unitStart)
            mBinding.totalCacheSizeUnitView.text = text.substring(unitStart)
        }
        viewModel.systemVolumeLiveData.observe(this) {
            // The pair holds the used size first and the available size second.
            mBinding.systemVolumeView.text = "已用 ${it.first.formatFileSize()} / 可用 ${it.second.formatFileSize()}"
        }
        // updateCleanButton reads the current value itself rather than using the observed one.
        viewModel.totalCacheSelectedVolumeSizeLiveData.observe(this) { updateCleanButton() }
        // The progress bar doubles as the clean button.
        mBinding.progressBar.setOnClickListener { clean() }
        scan()
    }

    private fun observeGroups() {
        val vm = viewModel
        // Each list is copied into a mutable list before it reaches the adapter, together with the
        // view model's app and size maps.
        vm.nativeGameFilesLiveData.observe(this) { groupAdapter.setInstallFiles(it.toMutableList(), vm.appModelMap, vm.fileSizeMap) }
        vm.emulatorRomFilesLiveData.observe(this) { groupAdapter.setRomFiles(it.toMutableList(), vm.appModelMap, vm.fileSizeMap) }
        vm.emulatorCacheFilesLiveData.observe(this) { groupAdapter.setEmulatorFiles(it.toMutableList(), vm.appModelMap, vm.fileSizeMap) }
        vm.applicationCacheFilesLiveData.observe(this) { groupAdapter.setOtherFiles(it.toMutableList(), vm.appModelMap, vm.fileSizeMap) }
        vm.nativeGameVolumeSizeLiveData.observe(this) { groupAdapter.setInstallVolumeSize(it) }
        vm.emulatorRomVolumeSizeLiveData.observe(this) { groupAdapter.setRomVolumeSize(it) }
        vm.emulatorCacheVolumeSizeLiveData.observe(this) { groupAdapter.setEmulatorVolumeSize(it) }
        vm.applicationCacheVolumeSizeLiveData.observe(this) { groupAdapter.setOtherVolumeSize(it) }
        // Each selected-size update also sends the group's current selection set, read from its
        // own LiveData at that moment.
        vm.nativeGameSelectedVolumeSizeLiveData.observe(this) { groupAdapter.setInstallSelectedFiles(vm.nativeGameSelectedFilesLiveData.value, it) }
        vm.emulatorRomSelectedVolumeSizeLiveData.observe(this) { groupAdapter.setRomSelectedFiles(vm.emulatorRomSelectedFilesLiveData.value, it) }
        vm.emulatorCacheSelectedVolumeSizeLiveData.observe(this) { groupAdapter.setEmulatorSelectedFiles(vm.emulatorCacheSelectedFilesLiveData.value, it) }
        vm.applicationCacheSelectedVolumeSizeLiveData.observe(this) { groupAdapter.setOtherSelectedFiles(vm.applicationCacheSelectedFilesLiveData.value, it) }
    }

    private fun scan() {
        viewModel.scanFiles({
            // The first callback runs when scanning starts and locks the button; the second runs
            // when it ends.
            groupAdapter.setScanning(true)
            mBinding.progressBar.isEnabled = false
            mBinding.progressBar.setText("正在扫描...")
        }, {
            groupAdapter.setScanning(false)
            // After the scan the button follows the selected size again.
            updateCleanButton()
        })
    }

    private fun updateCleanButton() {
        if (cleaning) return
        // No value yet counts as zero, which disables the button and shows plain 清理.
        val size = viewModel.totalCacheSelectedVolumeSizeLiveData.value ?: 0L
        mBinding.progressBar.isEnabled = size > 0
        mBinding.progressBar.setText(if (size > 0) "清理 ${size.formatFileSize()}" else "清理")
    }

    private fun clean() {
        if (cleaning) return
        // Three callbacks: start, progress as a percentage, and finish.
        viewModel.deleteSelectedFiles({
            cleaning = true
            groupAdapter.setDeleting(true)
            mBinding.progressBar.isEnabled = false
        }, { progress ->
            mBinding.progressBar.setProgress(progress)
            mBinding.progressBar.setText("正在清理 $progress%")
        }, {
            // cleaning is reset before scan, so the scan's finish callback can update the button
            // again.
            cleaning = false
            groupAdapter.setDeleting(false)
            mBinding.progressBar.setProgress(0)
            // The selection is cleared and the folders scanned again, so what is left shows.
            for (selection in groupSelections) {
                selection.value = emptySet()
            }
            scan()
        })
    }
}

package com.norvinor.market.main.ui.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.kotlin.formatFileSize
import com.norvinor.market.databinding.SettingsActivityVolumeCleanerBinding
import com.norvinor.market.databinding.SettingsItemVolumeCleanerGroupBinding
import com.norvinor.market.databinding.SettingsItemVolumeCleanerGroupFileBinding
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import ui.titlebar.TitleBarHelper
import java.io.File

/**
 * 清理空间: the scanned files in four groups, each expandable and selectable, and a button
 * that deletes the selection.
 */
class VolumeCleanerActivity : BaseBindingActivity<SettingsActivityVolumeCleanerBinding>() {

    private val viewModel by lazy { ViewModelProvider(this)[VolumeCleanerViewModel::class.java] }

    /**
     * One group: its name, scanned files, selection and the two size sums.
     */
    private class Group(
        val name: String,
        val files: LiveData<List<File>>,
        val selected: MutableLiveData<Set<File>>,
        val volume: LiveData<Long>,
        val selectedVolume: LiveData<Long>,
        var expanded: Boolean = false
    )

    private lateinit var groups: List<Group>
    private val groupAdapter = GroupAdapter()
    private var cleaning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this).updateTitle("清理空间", false)
        groups = listOf(
            Group("游戏安装包", viewModel.nativeGameFilesLiveData, viewModel.nativeGameSelectedFilesLiveData,
                viewModel.nativeGameVolumeSizeLiveData, viewModel.nativeGameSelectedVolumeSizeLiveData),
            Group("模拟器游戏", viewModel.emulatorRomFilesLiveData, viewModel.emulatorRomSelectedFilesLiveData,
                viewModel.emulatorRomVolumeSizeLiveData, viewModel.emulatorRomSelectedVolumeSizeLiveData),
            Group("模拟器缓存", viewModel.emulatorCacheFilesLiveData, viewModel.emulatorCacheSelectedFilesLiveData,
                viewModel.emulatorCacheVolumeSizeLiveData, viewModel.emulatorCacheSelectedVolumeSizeLiveData),
            Group("应用缓存", viewModel.applicationCacheFilesLiveData, viewModel.applicationCacheSelectedFilesLiveData,
                viewModel.applicationCacheVolumeSizeLiveData, viewModel.applicationCacheSelectedVolumeSizeLiveData)
        )
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = groupAdapter
        for (group in groups) {
            group.files.observe(this) { groupAdapter.refresh() }
            group.selected.observe(this) { groupAdapter.refresh() }
            group.volume.observe(this) { groupAdapter.refresh() }
        }
        viewModel.totalCacheVolumeSizeLiveData.observe(this) {
            // "12.3MB" shows as "12.3" with the unit "MB" beside it.
            val text = it.formatFileSize()
            val unitStart = text.indexOfFirst { c -> c.isLetter() }.let { i -> if (i < 0) text.length else i }
            mBinding.totalCacheSizeView.text = text.substring(0, unitStart)
            mBinding.totalCacheSizeUnitView.text = text.substring(unitStart)
        }
        viewModel.systemVolumeLiveData.observe(this) {
            mBinding.systemVolumeView.text = "已用 ${it.first.formatFileSize()} / 可用 ${it.second.formatFileSize()}"
        }
        viewModel.totalCacheSelectedVolumeSizeLiveData.observe(this) { updateCleanButton() }
        mBinding.progressBar.setOnClickListener { clean() }
        viewModel.scanFiles({
            mBinding.progressBar.isEnabled = false
            mBinding.progressBar.setText("正在扫描...")
        }, {
            updateCleanButton()
        })
    }

    private fun updateCleanButton() {
        if (cleaning) return
        val size = viewModel.totalCacheSelectedVolumeSizeLiveData.value ?: 0L
        mBinding.progressBar.isEnabled = size > 0
        mBinding.progressBar.setText(if (size > 0) "清理 ${size.formatFileSize()}" else "清理")
    }

    private fun clean() {
        if (cleaning) return
        viewModel.deleteSelectedFiles({
            cleaning = true
            mBinding.progressBar.isEnabled = false
        }, { progress ->
            mBinding.progressBar.setProgress(progress)
            mBinding.progressBar.setText("正在清理 $progress%")
        }, {
            cleaning = false
            mBinding.progressBar.setProgress(0)
            // Rescans, so the lists and sizes show what is left.
            for (group in groups) {
                group.selected.value = emptySet()
            }
            viewModel.scanFiles({ mBinding.progressBar.setText("清理完成") }, { updateCleanButton() })
        })
    }

    private fun nameOf(file: File): String = viewModel.appModelMap[file]?.appName ?: file.name

    private inner class GroupAdapter : RecyclerView.Adapter<GroupHolder>() {

        @SuppressLint("NotifyDataSetChanged")
        fun refresh() = notifyDataSetChanged()

        override fun getItemCount() = if (::groups.isInitialized) groups.size else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            GroupHolder(SettingsItemVolumeCleanerGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: GroupHolder, position: Int) {
            val group = groups[position]
            val files = group.files.value ?: emptyList()
            val selected = group.selected.value ?: emptySet()
            val b = holder.binding
            b.groupNameView.text = group.name
            b.groupVolumeSizeView.text = (group.volume.value ?: 0L).formatFileSize()
            b.radioButton.visibility = View.GONE
            b.checkBox.setChecked(files.isNotEmpty() && selected.containsAll(files), false, false)
            b.groupArrowView.rotation = if (group.expanded) 180f else 0f
            b.groupRecyclerView.visibility = if (group.expanded && files.isNotEmpty()) View.VISIBLE else View.GONE
            b.titleLayout.setOnClickListener {
                group.expanded = !group.expanded
                notifyItemChanged(position)
            }
            // The group box selects or clears all of its files.
            b.checkBoxLayout.setOnClickListener {
                group.selected.value = if (files.isNotEmpty() && selected.containsAll(files)) emptySet() else files.toSet()
            }
            if (b.groupRecyclerView.layoutManager == null) {
                b.groupRecyclerView.layoutManager = LinearLayoutManager(b.root.context)
            }
            b.groupRecyclerView.adapter = FileAdapter(group, files)
        }
    }

    private class GroupHolder(val binding: SettingsItemVolumeCleanerGroupBinding) : RecyclerView.ViewHolder(binding.root)

    private class FileHolder(val binding: SettingsItemVolumeCleanerGroupFileBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class FileAdapter(private val group: Group, private val files: List<File>) :
        RecyclerView.Adapter<FileHolder>() {

        override fun getItemCount() = files.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            FileHolder(SettingsItemVolumeCleanerGroupFileBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: FileHolder, position: Int) {
            val file = files[position]
            val b = holder.binding
            b.nameView.text = nameOf(file)
            b.iconView.loadAppIcon(viewModel.appModelMap[file]?.appIcon)
            b.volumeSizeView.text = (viewModel.fileSizeMap[file] ?: 0L).formatFileSize()
            b.timeView.text = DateFormat.format("yyyy-MM-dd", file.lastModified())
            b.tagView.visibility = View.GONE
            b.splitLineView.visibility = if (position == files.size - 1) View.GONE else View.VISIBLE
            val selected = group.selected.value ?: emptySet()
            b.checkBox.setChecked(selected.contains(file), false, false)
            b.root.setOnClickListener {
                val now = group.selected.value ?: emptySet()
                group.selected.value = if (now.contains(file)) now - file else now + file
            }
        }
    }
}

/*
 * Shows four fixed storage-cleanup groups, each row with a title, a size label, a selection box
 * and its own nested file list run by VolumeCleanerGroupFileAdapter. The caller pushes state in
 * through per-group setters: the file list, the selected set with its byte total, and the total
 * byte size. Each setter stores the value and refreshes that group's row at a fixed position from
 * 0 to 3. convert reads the stored state and binds either an empty placeholder or the full
 * content, passing files, the shared model and size maps, the selection and the scanning and
 * deleting flags to the nested adapter. Taps go back out through GroupCheckListener and
 * GroupFileCheckListener, while expand and collapse state is kept only in this adapter.
 */
package com.norvinor.market.main.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.formatFileSize
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.SettingsItemVolumeCleanerGroupBinding
import com.norvinor.market.ui.widget.smooth.SmoothAbstractButton
import java.io.File

/**
 * The order of the four labels sets the group index used by every setter, by convert and by the
 * listeners: 0 install, 1 rom, 2 emulator, 3 other.
 */
class VolumeCleanerGroupAdapter : BaseBindingAdapter<String, SettingsItemVolumeCleanerGroupBinding>(
    arrayListOf("安卓游戏安装包", "移植游戏Rom", "模拟器数据", "其它数据")
) {

    /**
     * 分组文件的选择改变监听
     */
    interface GroupCheckListener {
        /**
         * Receives the group index and the requested state; pressing the radio button of a partly
         * selected group always reports true.
         */
        fun onGroupChecked(groupIndex: Int, isChecked: Boolean)
    }

    /**
     * Reports one file toggle, where groupFileIndex is the position the nested adapter gives for
     * that file within its group.
     */
    interface GroupFileCheckListener {
        fun onGroupFileChecked(groupIndex: Int, groupFileIndex: Int, isChecked: Boolean)
    }

    ///扫描中
    private var scanning = false
    ///删除中，删除时分组的选择框不可操作
    private var deleting: Boolean = false

    ///安装包选中文件
    private var installSelectedFiles: Set<File>? = null
    ///安装包占用的空间
    private var installVolumeSize = 0L
    ///安装包选中的占用空间
    private var installSelectedSize = 0L

    ///ROM选中文件
    private var romSelectedFiles: Set<File>? = null
    ///ROM占用的空间
    private var romVolumeSize = 0L
    ///ROM选中的占用空间
    private var romSelectedSize = 0L

    ///模拟器选中文件
    private var emulatorSelectedFiles: Set<File>? = null
    ///模拟器占用的空间
    private var emulatorVolumeSize = 0L
    ///模拟器选中的占用空间
    private var emulatorSelectedSize = 0L

    ///其它数据选中文件
    private var otherSelectedFiles: Set<File>? = null
    ///其它数据占用的空间
    private var otherVolumeSize = 0L
    ///其它数据选中的占用空间
    private  var otherSelectedSize = 0L

    ///分组选中监听
    private var groupCheckListener: GroupCheckListener? = null

    ///分组的文件选中监听
    private var fileCheckListener: GroupFileCheckListener? = null

    //<editor-folder desc="数据相关成员">
    //文件和对应AppModel的映射
    private var fileModels: Map<File, AppModel> = LinkedHashMap()
    ///文件和文件长度的映射
    private var fileSizes: Map<File, Long> = LinkedHashMap()

    ///安装包文件列表
    private var installFiles: MutableList<File> = ArrayList()
    ///ROM文件列表
    private var romFiles: MutableList<File> = ArrayList()
    ///模拟器文件列表
    private var emulatorFiles: MutableList<File> = ArrayList()
    ///其它数据文件列表
    private var otherFiles: MutableList<File> = ArrayList()

    //</editor-folder>

    ///<editor-folder desc="当前数据">
    ///分组展开数组
    private val groupExpanded = arrayOf(true, true, true, true)
    //</editor-folder>

    fun setDeleting(deleting: Boolean) {
        // An unchanged value returns early, so the visible child views are not walked again.
        if (this.deleting == deleting) {
            return
        }
        this.deleting = deleting
        // Only rows currently attached as children are reached here; rows bound later get the flag
        // from bindGroupContent, which passes deleting to their nested adapter.
        val layoutManager = recyclerView.layoutManager ?: return
        if (layoutManager is LinearLayoutManager) {
            val childCount = layoutManager.childCount
            for (i in 0 until childCount) {
                try {
                    val childView = layoutManager.getChildAt(i)
                    if (childView != null) {
                        // Each visible row has its own nested file list, so the flag is pushed to
                        // that list's adapter and the file items follow it too.
                        val recyclerView = childView.findViewById<RecyclerView>(R.id.groupRecyclerView)
                        if (recyclerView != null) {
                            val adapter = recyclerView.adapter as? VolumeCleanerGroupFileAdapter
                            adapter?.setDeleting(deleting)
                        }
                    }
                } catch (e: Exception) {
                    return
                }
            }
        }
    }

    fun setGroupCheckListener(listener: GroupCheckListener) {
        this.groupCheckListener = listener
    }

    fun setFileCheckListener(listener: GroupFileCheckListener) {
        this.fileCheckListener = listener
    }

    /**
     * Scanning affects every row at once, because the selection area is hidden and the nested
     * adapters are told, so the whole list is refreshed instead of one position.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setScanning(scanning: Boolean) {
        if (this.scanning == scanning) {
            return
        }
        this.scanning = scanning
        this.notifyDataSetChanged()
    }

    /**
     * The model and size maps are shared by all four groups and are read for every group when rows
     * bind, so whichever files setter ran last supplies the lookups for all of them.
     */
    fun setOtherFiles(
        fileList: MutableList<File>,
        fileModelMap: Map<File, AppModel>,
        fileSizeMap: Map<File, Long>
    ) {
        this.otherFiles = fileList
        this.fileModels = fileModelMap
        this.fileSizes = fileSizeMap
        // Position 3 is the other group; each setter refreshes only the row of its own group.
        notifyItemChanged(3)
    }

    /**
     * selectedSize is stored as given and is not computed from the set; it is shown instead of the
     * group volume whenever selectedFiles is non-empty.
     */
    fun setOtherSelectedFiles(selectedFiles: Set<File>?, selectedSize: Long) {
        this.otherSelectedFiles = selectedFiles
        this.otherSelectedSize = selectedSize
        notifyItemChanged(3)
    }

    fun setOtherVolumeSize(volumeSize: Long) {
        this.otherVolumeSize = volumeSize
        notifyItemChanged(3)
    }

    fun setEmulatorFiles(
        fileList: MutableList<File>,
        fileModelMap: Map<File, AppModel>,
        fileSizeMap: Map<File, Long>
    ) {
        this.emulatorFiles = fileList
        this.fileModels = fileModelMap
        this.fileSizes = fileSizeMap
        notifyItemChanged(2)
    }

    fun setEmulatorSelectedFiles(selectedFiles: Set<File>?, selectedSize: Long) {
        this.emulatorSelectedFiles = selectedFiles
        this.emulatorSelectedSize = selectedSize
        notifyItemChanged(2)
    }

    fun setEmulatorVolumeSize(volumeSize: Long) {
        this.emulatorVolumeSize = volumeSize
        notifyItemChanged(2)
    }

    fun setRomFiles(
        fileList: MutableList<File>,
        fileModelMap: Map<File, AppModel>,
        fileSizeMap: Map<File, Long>
    ) {
        this.romFiles = fileList
        this.fileModels = fileModelMap
        this.fileSizes = fileSizeMap
        notifyItemChanged(1)
    }

    fun setRomSelectedFiles(selectedFiles: Set<File>?, selectedSize: Long) {
        this.romSelectedFiles = selectedFiles
        this.romSelectedSize = selectedSize
        notifyItemChanged(1)
    }

    fun setRomVolumeSize(volumeSize: Long) {
        this.romVolumeSize = volumeSize
        notifyItemChanged(1)
    }

    fun setInstallFiles(
        fileList: MutableList<File>,
        fileModelMap: Map<File, AppModel>,
        fileSizeMap: Map<File, Long>
    ) {
        this.installFiles = fileList
        this.fileModels = fileModelMap
        this.fileSizes = fileSizeMap
        notifyItemChanged(0)
    }





    /**
     * 安装包选中的文件集合
     */
    fun setInstallSelectedFiles(selectedFiles: Set<File>?, selectedSize: Long) {
        this.installSelectedFiles = selectedFiles
        this.installSelectedSize = selectedSize
        notifyItemChanged(0)
    }

    fun setInstallVolumeSize(volumeSize: Long) {
        this.installVolumeSize = volumeSize
        notifyItemChanged(0)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Rows are refreshed through notifyItemChanged by almost every setter and by each expand
        // toggle, and change animations are switched off once the adapter is attached.
        disableChangeAnimations()
    }

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<SettingsItemVolumeCleanerGroupBinding>,
        groupName: String
    ) {
        val binding = holder.binding
        binding.groupNameView.text = groupName
        // The position is found by looking up the label in data, so the labels must stay distinct;
        // a duplicate label would bind the first matching group's state.
        val position = data.indexOf(groupName)
        when (position) {
            0 -> {
                // An empty file list binds the placeholder, whatever sizes or selection are stored
                // for the group.
                if (installFiles.isEmpty()) {
                    bindEmptyGroup(binding)
                } else {
                    bindGroupContent(
                        binding,
                        0,
                        installFiles,
                        installVolumeSize,
                        installSelectedFiles,
                        installSelectedSize
                    )
                }
            }
            1 -> {
                if (romFiles.isEmpty()) {
                    bindEmptyGroup(binding)
                } else {
                    bindGroupContent(binding, 1, romFiles, romVolumeSize, romSelectedFiles, romSelectedSize)
                }
            }
            2 -> {
                if (emulatorFiles.isEmpty()) {
                    bindEmptyGroup(binding)
                } else {
                    bindGroupContent(
                        binding,
                        2,
                        emulatorFiles,
                        emulatorVolumeSize,
                        emulatorSelectedFiles,
                        emulatorSelectedSize
                    )
                }
            }
            3 -> {
                if (otherFiles.isEmpty()) {
                    bindEmptyGroup(binding)
                } else {
                    bindGroupContent(
                        binding,
                        3,
                        otherFiles,
                        otherVolumeSize,
                        otherSelectedFiles,
                        otherSelectedSize
                    )
                }
            }
        }
    }

    fun isDeleting(): Boolean {
        return deleting
    }

    /**
     * Runs once for each created row. It gives the row a vertical file list with nested scrolling
     * off, so the outer list does the scrolling, plus a divider decoration and a new
     * VolumeCleanerGroupFileAdapter that bindGroupContent later finds through
     * groupRecyclerView.adapter.
     */
    override fun onCreatedViewHolder(binding: SettingsItemVolumeCleanerGroupBinding) {
        super.onCreatedViewHolder(binding)
        val groupRecyclerView = binding.groupRecyclerView
        groupRecyclerView.setVerticalLayout()
        groupRecyclerView.isNestedScrollingEnabled = false
        groupRecyclerView.setupOffsetDecoration {
            setMainAxisSpaceRes(R.dimen.dp_10)
            setStartColorRes(R.color.color_divide)
            setDividerSizeRes(R.dimen.dp_1)
            setPaddingRes(R.dimen.dp_15)
        }
        val fileAdapter = VolumeCleanerGroupFileAdapter()
        fileAdapter.bindToRecyclerView(groupRecyclerView)
    }

    /**
     * Binds a group that has files. It sets the size label, the header, the selection box and the
     * nested list, using only the arguments it is given and the adapter's scanning and deleting
     * flags.
     */
    private fun bindGroupContent(
        binding: SettingsItemVolumeCleanerGroupBinding,
        groupIndex: Int,
        files: List<File>,
        volumeSize: Long,
        selectedFiles: Set<File>?,
        selectedSize: Long
    ) {
        binding.groupArrowView.setVisible()
        //分组的占用空间
        if (selectedFiles.isNullOrEmpty()) {
            // With nothing selected the label shows the group's total volume, otherwise the
            // selected bytes; for example, a volume of 500 MB with 120 MB selected shows 120 MB.
            binding.groupVolumeSizeView.text = volumeSize.formatFileSize()
        } else {
            binding.groupVolumeSizeView.text = selectedSize.formatFileSize()
        }
        // The color is set again here because this row may have been tinted with the hint color by
        // bindEmptyGroup.
        binding.groupVolumeSizeView.setTextColor(getColorCompat(R.color.color_on_surface))

        bindGroupHeader(binding, groupIndex)

        //选择框区域
        if (scanning) {
            // While scanning, the whole selection area is hidden, so no group can be toggled.
            binding.checkBoxLayout.setGone()
        } else {
            binding.checkBoxLayout.setVisible()
            //分组文件的总数
            val totalSize = files.size
            // This local selectedSize shadows the parameter and counts files, not bytes.
            val selectedSize = selectedFiles?.size ?: 0
            //只有选择了部分文件才显示为RadioButton状态
            if (selectedSize == 0) {
                // There are three states: with 4 files, 0 selected shows an unchecked checkbox, 4
                // selected shows a checked one, and 1 to 3 selected shows the checked radio button
                // in its place.
                binding.radioButton.setGone()
                binding.checkBox.setVisible()
                binding.checkBox.isChecked = false
            } else if (selectedSize == totalSize) {
                binding.radioButton.setGone()
                binding.checkBox.setVisible()
                binding.checkBox.isChecked = true
            } else {
                binding.checkBox.setGone()
                binding.radioButton.setVisible()
                binding.radioButton.isChecked = true
                // This listener is set only for the partial state. Because of the isPressed check,
                // only a user press reports, and it always asks for the whole group to be
                // selected.
                binding.radioButton.setOnCheckedChangeListener { button: SmoothAbstractButton, isChecked ->
                    if (button.isPressed) {
                        groupCheckListener?.onGroupChecked(groupIndex, true)
                    }
                }
            }
            // Returning deleting consumes touches while a deletion runs, so neither box can be
            // toggled; otherwise the touch goes on as normal.
            binding.radioButton.setOnTouchListener { _, _ -> deleting }
            binding.checkBox.setOnTouchListener { _, _ ->
                deleting
            }
            // The isPressed check filters out the change made by setting isChecked during binding,
            // so only user taps reach groupCheckListener.
            binding.checkBox.setOnCheckedChangeListener { button: SmoothAbstractButton, isChecked ->
                if (button.isPressed) {
                    groupCheckListener?.onGroupChecked(groupIndex, isChecked)
                }
            }
        }


        //更新文件列表
        val fileAdapter = binding.groupRecyclerView.adapter as? VolumeCleanerGroupFileAdapter
        // Every bind sends the files, the shared maps, the selection and both flags again, so the
        // nested list always shows this group's current state.
        fileAdapter?.apply {
            updateGroup(groupIndex, files, fileModels, fileSizes)
            syncSelection(selectedFiles)
            setScanning(scanning)
            setDeleting(deleting)
            // A new listener is made on each bind to capture this groupIndex, and it turns the
            // nested item position into the group-level file callback.
            setListener(object : VolumeCleanerGroupFileAdapter.ItemCheckListener {
                override fun onItemChecked(position: Int, isChecked: Boolean) {
                    fileCheckListener?.onGroupFileChecked(groupIndex, position, isChecked)
                }

            })
        }
    }

    /**
     * 为分组设置头部区域
     */
    private fun bindGroupHeader(binding: SettingsItemVolumeCleanerGroupBinding, groupIndex: Int) {
        // groupExpanded starts as all true, so every group with files opens expanded.
        val isExpanded = groupExpanded[groupIndex]
        //分组箭头图标
        binding.groupArrowView.setImageResource(
            if (isExpanded) {
                R.drawable.ic_tag_manager_arrow_up
            } else {
                R.drawable.ic_tag_manager_arrow_down
            }
        )
        //是否折叠起来
        if (isExpanded) {
            binding.groupRecyclerView.setVisible()
        } else {
            binding.groupRecyclerView.setGone()
        }
        //统一设置分组的顶部和底部间距，展开时的底部间距较小
        binding.root.setPadding(
            0,
            getDimensionSize(R.dimen.dp_10),
            0,
            if (isExpanded) {
                // The bottom padding is 5 when expanded and 10 when collapsed, while the top
                // padding stays 10.
                getDimensionSize(R.dimen.dp_5)
            } else {
                getDimensionSize(R.dimen.dp_10)
            }
        )
        // The title height is 25 when expanded and 30 when collapsed, the same 30 that
        // bindEmptyGroup uses.
        val titleLayout = binding.titleLayout
        titleLayout.layoutParams?.let { layoutParams ->
            layoutParams.height = getDimensionSize(
                if (isExpanded) {
                    R.dimen.dp_25
                } else {
                    R.dimen.dp_30
                }
            )
            // Assigning layoutParams back is what makes the changed height take effect on the next
            // layout.
            titleLayout.layoutParams = layoutParams
        }
        binding.titleLayout.setOnClickListener {
            // groupIndex is used as the adapter position for the refresh, which holds because the
            // group order is the data order.
            groupExpanded[groupIndex] = !groupExpanded[groupIndex]
            notifyItemChanged(groupIndex)
        }
    }

    /**
     * 为数据为空的分组显示内容
     */
    private fun bindEmptyGroup(binding: SettingsItemVolumeCleanerGroupBinding) {
        // An empty group hides the arrow, the selection area and the file list, and shows
        // placeholder text in the hint color.
        binding.groupArrowView.setGone()
        binding.checkBoxLayout.setGone()
        binding.groupRecyclerView.setGone()
        binding.groupVolumeSizeView.text = "未发现"
        binding.groupVolumeSizeView.setTextColor(getColorCompat(R.color.color_hint))
        val titleLayout = binding.titleLayout
        titleLayout.layoutParams?.let { layoutParams ->
            layoutParams.height = getDimensionSize(R.dimen.dp_30)
            titleLayout.layoutParams = layoutParams
        }
        // Clearing the click listener stops an empty group from toggling expansion, since this row
        // may still hold the listener set by bindGroupHeader.
        binding.titleLayout.setOnClickListener(null)
    }
}

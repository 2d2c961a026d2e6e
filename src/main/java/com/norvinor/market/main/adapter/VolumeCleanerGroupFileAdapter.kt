/*
 * RecyclerView adapter for one group of files in a storage cleaner list: each row shows an icon, a
 * name, an optional tag, the modified time, the size and a checkbox. updateGroup supplies the
 * files together with per-file app info and sizes. It replaces the list when the group index
 * changes and otherwise diffs it in place. Checkbox presses do not change the selection here. They
 * only record pressedFile and report to the listener. The selection set changes only in
 * syncSelection, which also rebinds the pressed row. scanning hides the checkboxes and ignores row
 * taps; deleting blocks checkbox touches and row taps.
 */
package com.norvinor.market.main.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.provider.DocumentsContract
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.formatFileSize
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.SettingsItemVolumeCleanerGroupFileBinding
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import java.io.File

class VolumeCleanerGroupFileAdapter : BaseBindingAdapter<File, SettingsItemVolumeCleanerGroupFileBinding>() {
    /**
     * 单选框事件回调
     */
    private var listener: ItemCheckListener? = null
    interface ItemCheckListener{
        fun onItemChecked(position: Int, isChecked: Boolean)
    }

    /**
     * The index from the last updateGroup call. It starts at 0, so a first call with index 0 diffs
     * against the empty list and adds each file.
     */
    private var groupIndex = 0

    /**
     * The last file whose checkbox the user pressed. syncSelection rebinds its row even when its
     * selection did not change, so the checkbox shows the set's state again.
     */
    private var pressedFile: File? = null

    private var scanning: Boolean = false
    private var deleting: Boolean = false

    /**
     * The selection the checkboxes are drawn from. It is filled only by syncSelection.
     */
    private var selectedFiles = mutableSetOf<File>()
    /**
     * App info per file. Files with no entry are shown by name and file type.
     */
    private var fileModels: Map<File, AppModel> = mutableMapOf()
    /**
     * Sizes shown per file. A missing entry shows as 0.
     */
    private var fileSizes: Map<File, Long> = mutableMapOf()

    /**
     * Nothing is rebound here. The touch and click listeners read the field when an event happens,
     * so the change applies at once.
     */
    fun setDeleting(value: Boolean) {
        deleting = value
    }

    fun setListener(listener: ItemCheckListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setScanning(scanning: Boolean) {
        if (this.scanning == scanning) {
            return
        }
        enableChangeAnimations()
        this.scanning = scanning
        notifyDataSetChanged()
    }

    /**
     * The maps are replaced before the list changes, so rows bound by the add and remove calls use
     * the new models and sizes.
     */
    fun updateGroup(
        index: Int,
        fileList: List<File>,
        fileModelMap: Map<File, AppModel>,
        fileSizeMap: Map<File, Long>
    ) {
        enableChangeAnimations()
        fileModels = fileModelMap
        fileSizes = fileSizeMap
        if (this.groupIndex != index) {
            this.groupIndex = index
            setNewData(fileList)
        } else {
            try {
                // The loop runs over a copy because remove changes data. Example: data [a,b,c] and
                // fileList [b,d] give [b] after this loop and [b,d] after the next one. Kept files
                // keep their old order and new files go at the end.
                val fff = ArrayList<File>()
                fff.addAll(data)
                for(f in fff) {
                    if (fileList.contains(f)) {
                        continue
                    }
                    try {
                        // The index is looked up on each pass because earlier removals shift
                        // positions.
                        val find = data.indexOf(f)
                        remove(find)
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            for (f in fileList) {
                try {
                    if (data.contains(f)) {
                        continue
                    }
                    addData(f)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A null argument counts as an empty set. Only files in the current data are compared, so
     * selected files outside this group are ignored. Example: files {a}, new {b}, data [a,b]: a is
     * removed and row 0 is notified, then b is added and row 1 is notified.
     */
    fun syncSelection(selectedFiles: Set<File>?) {
        val files = this.selectedFiles
        if (files.isEmpty() && (selectedFiles == null || selectedFiles.isEmpty())) {
            return
        }
        // Change animations are turned off before the per-row notifications below.
        disableChangeAnimations()
        val data = this.data
        val selectedFileSet = selectedFiles?.let { selectedFile ->
            File@ selectedFile
        } ?: setOf()
        data.forEachIndexed { index, file ->
            val currentChecked = file in files
            val newChecked = file in selectedFileSet
            if (currentChecked != newChecked) {
                if (newChecked) {
                    files.add(file)
                } else {
                    files.remove(file)
                }
                notifyItemChanged(index)
            } else {
                if (pressedFile == file) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * The shape is reset to plain corners because rows are reused and app icons set rounded ones.
     * Image extensions load the file itself. Unknown types get a grey rounded background.
     */
    private fun bindIcon(iconView: ShapeableImageView, file: File) {
        iconView.shapeAppearanceModel = ShapeAppearanceModel.builder().build()
        if (file.isDirectory) {
            // 文件夹
            iconView.setImageResource(R.drawable.ic_file_folder)
        } else if (file.extension.equals("iso", ignoreCase = true)) {
            iconView.setImageResource(R.drawable.ic_file_iso)
        } else if (file.extension.equals("zip", ignoreCase = true)) {
            iconView.setImageResource(R.drawable.ic_file_zip)
        } else if (file.extension.equals("apk", ignoreCase = true)) {
            iconView.setImageResource(R.drawable.ic_file_android)
        } else if (file.extension.equals("png", ignoreCase = true) ||
            file.extension.equals("jpg", ignoreCase = true) ||
            file.extension.equals("jpeg", ignoreCase = true) ||
            file.extension.equals("gif", ignoreCase = true)
        ) {
            iconView.loadAppIcon("file://${file.absolutePath}", 0)
        } else {
            iconView.background = GradientDrawable().apply {
                setColor(this@VolumeCleanerGroupFileAdapter.getColorCompat(R.color.color_hint))
                cornerRadius = this@VolumeCleanerGroupFileAdapter.getDimensionFloat(R.dimen.dp_5)
            }
            iconView.setImageResource(R.drawable.ic_file_unknow)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<SettingsItemVolumeCleanerGroupFileBinding>, file: File) {
        val binding = holder.binding
        val fileModel = fileModels[file]
        // This is cleared on every bind because bindIcon's unknown-type branch sets a background
        // that a reused view would otherwise keep.
        binding.iconView.background = null
        if (fileModel == null) {
            bindIcon(binding.iconView, file)
            binding.nameView.text = file.name
            binding.tagView.setGone()
            binding.splitLineView.setGone()
        } else {
            val icon = fileModel.appIcon
            // A missing or blank app icon falls back to the file-type icon.
            if (icon.isNullOrBlank()) {
                bindIcon(binding.iconView, file)
            } else {
                binding.iconView.shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCornerSizes(getDimensionFloat(R.dimen.dp_5))
                    .build()
                binding.iconView.loadAppIcon(fileModel.appIcon, 0)
            }
            binding.nameView.text = fileModel.appName
            // Platform 1 shows the version with a "V " prefix unless it already starts with v or
            // V, so "1.2" becomes "V 1.2" and "v3" stays. Platform 2 shows the parent folder name,
            // 101 the app name, and others nothing.
            binding.tagView.text = when (fileModel.platform) {
                1 -> {
                    val version = fileModel.versionName
                    if (version?.startsWith("V", ignoreCase = true) == true) {
                        version
                    } else if (version == null) {
                        ""
                    } else {
                        "V $version"
                    }
                }

                2 -> {
                    file.parentFile?.name ?: ""
                }

                101 -> {
                    fileModel.appName
                }

                else -> {
                    ""
                }
            }
            // The tag and its split line are shown or hidden together.
            if (binding.tagView.text.isNullOrBlank()) {
                binding.tagView.setGone()
                binding.splitLineView.setGone()
            } else {
                binding.tagView.setVisible()
                binding.splitLineView.setVisible()
            }
        }
        binding.timeView.text = DateUtils.formatTimestamp(
            file.lastModified(),
            "yyyy-MM-dd HH:mm:ss"
        )
        binding.volumeSizeView.text = (fileSizes[file] ?: 0L).formatFileSize()
        if (scanning) {
            binding.checkBox.setGone()
        } else {
            binding.checkBox.setVisible()
            // Setting this can fire the listener left over from an earlier bind. The isPressed
            // check below drops that event.
            binding.checkBox.isChecked = selectedFiles.contains(file)
            // Returning true while deleting consumes the touch, so the box cannot be toggled.
            binding.checkBox.setOnTouchListener { _, _ ->
                return@setOnTouchListener deleting
            }
            binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!buttonView.isPressed) {
                    return@setOnCheckedChangeListener
                }
                try {
                    this.pressedFile = file
                    // indexOf gives -1 if the file is no longer in data. Any exception from the
                    // listener is dropped.
                    listener?.onItemChecked(this.data.indexOf(file), isChecked)
                } catch (_: Exception) {
                }
            }
        }
        binding.root.setOnClickListener {
            // The path dialog is not shown while scanning or deleting.
            if (scanning||deleting) return@setOnClickListener
            val filePath = file.absolutePath
            NormalUtil.showDialog(
                it.context,
                "文件位置",
                filePath,
                "查看",
                {
                    // The storage root is found by cutting the app's obb path before "android/obb"
                    // or "Android/obb". Example: "/storage/emulated/0/Android/obb/pkg" becomes
                    // "/storage/emulated/0/".
                    var volumePath = it.context.obbDir.absolutePath
                    var index = volumePath.indexOf("android/obb")
                    if(index <= 0){
                        index = volumePath.indexOf("Android/obb")
                    }
                    // If neither spelling is found, the full obb path is used as the prefix.
                    if (index>0){
                        volumePath = volumePath.substring(0, index)
                    }
                    // The root is removed from the path and slashes are escaped. Example:
                    // "/storage/emulated/0/Download/a.zip" becomes "primary:Download%2fa.zip".
                    val uri = Uri.parse("content://com.android.externalstorage.documents/document/primary:${filePath.replace(volumePath, "").replace("/", "%2f")}")
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "*/*" // 限制文件类型，"*/*" 为任意类型
                    // The initial location is passed only on API 26 and above. Older versions open
                    // the picker with no starting folder.
                    if(isOsVersionAtLeast(26)) {
                        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
                    }
                    it.context.startActivity(intent)
                },
                "取消"
            ) { }
        }
    }
}

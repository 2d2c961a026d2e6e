/*
 * Lists file browser entries, each a map holding name, path, icon, version and info, and turns
 * taps into callbacks: directories navigate, files are reported, and an entry without a path goes
 * back to storage selection. When a directory mode is given, a directory that passes that mode's
 * EmulatorUtil check also shows an import button, which asks for confirmation before calling the
 * import listener. Each of the three listeners is set on its own and may stay null, in which case
 * its events are dropped.
 */
package com.norvinor.market.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.io.File

/**
 * With an empty directorySupportMode, or isCheckEmuFileType set to false, no row ever shows the
 * import button.
 */
class EmuFileExplorerAdapter(
    private val directorySupportMode: String,
    private val isCheckEmuFileType: Boolean = true
) : BaseQuickAdapter<MutableMap<String, Any?>, BaseViewHolder>(R.layout.item_emu_file_explorer) {

    private var directoryListener: DirectoryListener? = null
    private var importListener: ImportListener? = null
    private var fileClickListener: FileClickListener? = null

    fun setDirectoryListener(listener: DirectoryListener?) {
        directoryListener = listener
    }

    fun setImportListener(listener: ImportListener?) {
        importListener = listener
    }

    fun setFileClickListener(listener: FileClickListener?) {
        fileClickListener = listener
    }

    interface DirectoryListener {
        fun onDirectoryNavigate(position: Int, directoryPath: String?, isBack: Boolean)
    }

    interface ImportListener {
        fun onImport(position: Int, directoryPath: String?)
    }

    interface FileClickListener {
        fun onFileClick(position: Int, filePath: String?)
    }

    /**
     * "SdCardSelect" is the path convert substitutes when an entry has no FilePath, and it
     * navigates with isBack true. Real paths that no longer exist are ignored, and a directory
     * named ".." is reported as a back navigation.
     */
    private fun onItemClick(filePath: String, position: Int, fileName: String, view: View) {
        if ("SdCardSelect" == filePath) {
            directoryListener?.onDirectoryNavigate(position, filePath, true)
            return
        }
        val file = try {
            File(filePath)
        } catch (e: Exception) {
            null
        }
        if (file == null || !file.exists()) return

        if (file.isDirectory) {
            directoryListener?.onDirectoryNavigate(position, filePath, fileName == "..")
        } else {
            fileClickListener?.onFileClick(position, filePath)
        }
    }

    /**
     * The import listener is called only from the confirm callback given to the dialog.
     */
    private fun onImportClick(context: Context, position: Int, directoryPath: String?, view: View) {
        NormalUtil.showConfirmDialog(context, "该文件夹将作为游戏目录导入到模拟器中，请确认是否继续？", {
            importListener?.onImport(position, directoryPath)
        }, null)
    }

    /**
     * Restores the default look: a dp_15 right margin on the content and a hidden button. convert
     * calls this on every full bind before deciding, so a reused row never keeps a button earned
     * by an earlier directory.
     */
    private fun resetItemLayout(contentLayout: View, buttonLayout: RelativeLayout) {
        val layoutParams = contentLayout.layoutParams
        if (layoutParams != null) {
            (layoutParams as ViewGroup.MarginLayoutParams).rightMargin =
                contentLayout.context.resources.getDimensionPixelOffset(R.dimen.dp_15)
            contentLayout.layoutParams = layoutParams
        }
        buttonLayout.visibility = View.GONE
    }

    override fun convert(helper: BaseViewHolder, item: MutableMap<String, Any?>?) {
        if (item == null) return

        // indexOf compares maps by content, so entries with equal maps all get the first one's
        // index, and an item missing from data gets -1. This position is captured by the click
        // lambdas at bind time.
        val position = data.indexOf(item)
        val mContext = helper.itemView.context
        var fileName = item["FileName"] as String? ?: ""
        var fileInfo = ""
        val path = item["FilePath"] as String? ?: "SdCardSelect"

        val tvFileName: TextView? = helper.getView(R.id.tv_title)
        tvFileName?.text = fileName

        val photoView: ImageView? = helper.getView(R.id.iv_photo)
        if (photoView != null) {
            // Images are picked by case-insensitive name suffix, e.g. COVER.PNG, and their path is
            // passed to the image loader; other entries use the map's icon or a default one.
            if (fileName.endsWith("jpg", true) || fileName.endsWith("jpeg", true) ||
                fileName.endsWith("png", true) || fileName.endsWith("gif", true)
            ) {
                photoView.setBackgroundColor(Color.BLACK)
                GlideImageLoader.loadImageNoSize(mContext, path, photoView, R.drawable.ic_file_unknow)
            } else {
                photoView.setBackgroundColor(Color.TRANSPARENT)
                val icon = item["icon"] as Drawable?
                photoView.setImageDrawable(
                    icon ?: ContextCompat.getDrawable(mContext, R.drawable.ic_android)
                )
            }
        }

        val tvGameVersion: TextView? = helper.getView(R.id.tv_version)
        tvGameVersion?.apply { text = (item["FileVersion"] as String?) ?: "" }

        fileInfo = item["FileInfo"] as String? ?: ""
        val tvFileInfo: TextView? = helper.getView(R.id.tv_statue)
        tvFileInfo?.text = fileInfo

        helper.itemView.setOnClickListener { view -> onItemClick(path, position, fileName, view) }

        // Rows whose layout lacks the button, its progress bar or the content view stop here,
        // before resetItemLayout, with only the texts, icon and row click bound.
        val buttonLayout: RelativeLayout? = helper.getView(R.id.buttonLayout)
        if (buttonLayout == null) return

        val progressBar: ProgressBar? = helper.getView(R.id.buttonView)
        if (progressBar == null) return

        progressBar.setText("导入")
        buttonLayout.setOnClickListener { view ->
            onImportClick(mContext, position, path, view)
        }

        val itemContentLayout: View? = helper.getView(R.id.ll_content)
        if (itemContentLayout == null) return

        resetItemLayout(itemContentLayout, buttonLayout)

        // The checks below leave the button hidden for the placeholder, missing paths, plain files
        // and the ".." entry.
        if (directorySupportMode.isNotEmpty()) {
            if ("SdCardSelect" == path) return
            val file = try {
                File(path)
            } catch (e: Exception) {
                null
            }
            if (file == null || !file.exists()) return
            // Each mode string is paired with one EmulatorUtil check, so only that check decides;
            // a mode not in the list never shows the button.
            if (file.isDirectory) {
                if (".." == fileName) return

                // show the import button only for folders the emulator recognizes as a game directory
                if (isCheckEmuFileType && (
                    (directorySupportMode == "FOLDER_ONS" && EmulatorUtil.getInstance().hasNintendoScriptFiles(file)) ||
                    (directorySupportMode == "FOLDER_RPG" && EmulatorUtil.getInstance().isRpgMakerFolder(file)) ||
                    (directorySupportMode == "FOLDER_PS1" && EmulatorUtil.getInstance().hasM3uCueFiles(file)) ||
                    (directorySupportMode == "FOLDER_DC" && EmulatorUtil.getInstance().hasDiscImageFile(file)) ||
                    (directorySupportMode == "FOLDER_SS" && EmulatorUtil.getInstance().hasCcdCueFiles(file)) ||
                    (directorySupportMode == "FOLDER_PCE" && EmulatorUtil.getInstance().hasCueTocCcdFiles(file)) ||
                    (directorySupportMode == "FOLDER_DOS" && EmulatorUtil.getInstance().hasDosGameFile(file)) ||
                    (directorySupportMode == "FOLDER_SYMBIAN_V1" && EmulatorUtil.getInstance().isAndroidSystemFolder(file)) ||
                    (directorySupportMode == "FOLDER_MD" && EmulatorUtil.getInstance().hasBinCueFiles(file)))
                ) {
                    // A zero right margin lets the content reach the now visible button;
                    // resetItemLayout undoes both on the next bind.
                    val layoutParams = itemContentLayout.layoutParams
                    if (layoutParams != null) {
                        (layoutParams as ViewGroup.MarginLayoutParams).rightMargin = 0
                        itemContentLayout.layoutParams = layoutParams
                    }
                    buttonLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}

/*
 * Fills the single-import form from the chosen file and its app model, or clears it when either is
 * missing. It toggles the icon block, sets icon and cover file names on the fragment, and loads
 * both images. Each value then refreshes the editable state of both fields.
 */
package com.norvinor.market.main.ui.game

import androidx.core.view.isVisible
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.FragmentEmuGameImportSingleBinding
import com.google.android.material.imageview.ShapeableImageView

internal class ImportFileObserver(
    private val binding: FragmentEmuGameImportSingleBinding,
    private val fragment: EmuGameImportSingleFragment
) : (ImportEmulatorGameViewModel.ImportFileAndAppModel?) -> Unit {

    override fun invoke(value: ImportEmulatorGameViewModel.ImportFileAndAppModel?) {
        val appModel = value?.appModel
        val mFile = value?.file
        // Both parts must be present, otherwise the form resets, so a stale name or icon never
        // stays shown.
        if (appModel == null || mFile == null) {
            binding.storageView.setText("")
            binding.storageView.hint = "修改游戏名"
            binding.nameEditText.setText("")
            binding.iconLayout.isVisible = false
        } else {
            binding.storageView.setText(appModel.appName ?: "")
            // Puts the cursor after the prefilled text.
            binding.storageView.setSelection(binding.storageView.length())
            binding.storageView.hint = mFile.nameWithoutExtension
            binding.nameEditText.setText(appModel.packageName)
            binding.nameEditText.setSelection(binding.nameEditText.length())
            binding.iconLayout.isVisible = true
            // For example, appId 42 gives icon_import_42_icon.png and icon_import_42_cover.png.
            fragment.iconName = "icon_import_${appModel.appId}_icon.png"
            fragment.coverName = "icon_import_${appModel.appId}_cover.png"
            AppLogger.info("mIconName=${fragment.iconName}")
            binding.iconImageView.loadImage(appModel.appIcon ?: "")
            binding.coverImageView.loadImage(appModel.appCover ?: "")
        }
        // Runs in both branches, so the cleared form is refreshed as well.
        fragment.updateStorageEditable(binding.storageView)
        fragment.updateNameEditable(binding.nameEditText)
    }

}

// Loads the image at [url] into this view, using dp_10 and the add-picture drawable.
private fun ShapeableImageView.loadImage(url: String) {
    GlideUtils.loadUrlImage(
        context,
        url,
        this,
        resources.getDimensionPixelSize(R.dimen.dp_10),
        R.drawable.ic_add_pic
    )
}

/*
 * Lists the results of a batch emulator-game import, one row per file, showing its icon, display
 * name, path, an optional ROM name field and any error. Edit fields write straight into the row's
 * AppModel through text watchers kept in view tags. Each watcher is detached before its field's
 * text is reset, so rebinding a recycled row does not trigger it. In delete mode every row shows a
 * checkbox, and its touches go to an external OnItemClickListener with the item's position, while
 * the checked state comes from selectedAppIds. Each mode setter redraws all rows.
 */
package com.norvinor.market.ui.adapter

import android.annotation.SuppressLint
import android.os.Environment
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.MarqueeTextView
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.ext.setGone
import com.norvinor.market.main.ui.game.EmulatorGameBatchImportViewModel
import com.norvinor.market.ui.widget.smooth.SmoothAbstractButton
import com.norvinor.market.ui.widget.smooth.SmoothCircleFillCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BatchImportEmuGameResultAdapter : BaseQuickAdapter<EmulatorGameBatchImportViewModel.ImportFileAndAppModel, BaseViewHolder>(R.layout.item_batch_import_emu_game_result) {
    /**
     * Prefix removed from shown paths; if it is /sdcard, then /sdcard/roms/a.nes shows as
     * /roms/a.nes.
     */
    private var rootPath = Environment.getExternalStorageDirectory().absolutePath
    private var deleteMode: Boolean = false
    /**
     * Held by reference, not copied; enterDeleteMode replaces it, and the caller's later changes
     * appear on the next rebind.
     */
    private var selectedAppIds: List<Long>? = ArrayList()
    private var needRomName: Boolean = true
    private var itemClickListener: AdapterView.OnItemClickListener? = null
    fun setItemClickListener(listener: AdapterView.OnItemClickListener?) {
        itemClickListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: EmulatorGameBatchImportViewModel.ImportFileAndAppModel) {
        // Rows whose item has no model are left as they were last bound.
        val appModel: AppModel = item.appModel ?: return
        // Only the first row gets the top view and the add-icon hint, and the hint hides itself
        // ten seconds after binding.
        if (helper.getAdapterPosition() == 0) {
            helper.getView<View>(R.id.topView).setVisibility(View.VISIBLE)
            helper.getView<View>(R.id.topView).postDelayed({
                hideAddIconHint(
                    helper
                )
            }, 10000)
            helper.getView<View>(R.id.addIconHintView).setVisibility(View.VISIBLE)
        } else {
            helper.getView<View>(R.id.topView).setVisibility(View.GONE)
            helper.getView<View>(R.id.addIconHintView).setVisibility(View.GONE)
        }
        val iconImageView: ImageView = helper.getView(R.id.iconImageView)
        // With no icon, the hint image prompts for one; otherwise the icon is loaded with a dp_10
        // dimension and a default placeholder.
        if (appModel.getAppIcon() != null) {
            GlideUtils.loadUrlImage(
                mContext, appModel.getAppIcon(), iconImageView,
                mContext.getResources().getDimensionPixelSize(R.dimen.dp_10), R.drawable.ic_default_for_app_icon
            )
            helper.getView<View>(R.id.hintImageView).setVisibility(View.GONE)
        } else {
            iconImageView.setImageDrawable(null)
            helper.getView<View>(R.id.hintImageView).setVisibility(View.VISIBLE)
        }
        // Icon taps go to the adapter's item-child click callback, not to a handler here.
        helper.addOnClickListener(R.id.iconImageView)
        val storageView = helper.getView<MarqueeTextView>(R.id.storageView)
        storageView.setText(appModel.getAppName() ?: "")
        val filePathView = helper.getView<TextView>(R.id.filePathView)
        // Null only when the item has no file, which leaves the path view empty.
        val path = item.file?.getAbsolutePath()?.replace(rootPath, "")
        if (path != null) {
            filePathView.setText(path)
        } else {
            filePathView.setText(item.file?.getAbsolutePath())
        }
        val nameEditText = helper.getView<EditText>(R.id.nameEditText)
        (nameEditText.getTag(R.id.nameEditText) as? TextWatcher)?.let { nameEditText.removeTextChangedListener(it) }
        // The old watcher was removed above before setText, and the new one is added only
        // afterwards, so filling the field does not trigger either watcher.
        if (needRomName) {
            nameEditText.setVisibility(View.VISIBLE)
            nameEditText.setText(appModel.packageName)
            nameEditText.setSelection(nameEditText.length())
        } else {
            nameEditText.visibility = View.GONE
        }
        val modifyView = helper.getView<View>(R.id.modifyView)
        val nameEditView = helper.getView<EditText>(R.id.nameEditView)
        // Every bind returns the name to display mode, so an edit left open on a recycled row does
        // not carry over.
        modifyView.visibility = View.VISIBLE
        storageView.visibility = View.VISIBLE
        nameEditView.visibility = View.GONE
        modifyView.setOnClickListener { v -> onModifyClick(modifyView, storageView, nameEditView, appModel, v) }
        // Attached even when the field is hidden; the tag lets the next bind find and remove it.
        val packageNameWatcher = PackageNameWatcher(appModel)
        nameEditText.addTextChangedListener(packageNameWatcher)
        nameEditText.setTag(R.id.nameEditText, packageNameWatcher)
        val errorLayoutView = helper.getView<View>(R.id.errorLayoutView)
        val errorMessageView = helper.getView<TextView>(R.id.errorMessageView)
        if (item.errorMessage.isNullOrBlank()) {
            errorLayoutView.visibility = View.GONE
        } else {
            errorLayoutView.visibility = View.VISIBLE
            errorMessageView.setText(item.errorMessage)
        }
        setupDeleteCheckBox(helper, item)
    }

    private fun hideAddIconHint(helper: BaseViewHolder) {
        helper.getView<View>(R.id.addIconHintView).visibility = View.GONE
    }

    private fun onModifyClick(modifyView: View, storageView: MarqueeTextView, nameEditView: EditText, appModel: AppModel,
                              view: View) {
        modifyView.visibility = View.GONE
        storageView.visibility = View.GONE
        nameEditView.visibility = View.VISIBLE
        (nameEditView.getTag(R.id.nameEditView) as? TextWatcher)?.let { nameEditView.removeTextChangedListener(it) }
        // The old watcher is removed before the name is filled in and AppNameWatcher is added
        // after, so only the user's typing updates the model's name.
        nameEditView.setText(appModel.getAppName())
        val appNameWatcher = AppNameWatcher(appModel)
        nameEditView.addTextChangedListener(appNameWatcher)
        nameEditView.setTag(R.id.nameEditView, appNameWatcher)
    }

    private fun setupDeleteCheckBox(helper: BaseViewHolder, item: EmulatorGameBatchImportViewModel.ImportFileAndAppModel) {
        val appModel: AppModel = item.appModel ?: return
        if (deleteMode) {
            setVisible(helper.getView<View>(R.id.deleteLayout))
            var position = - 1
            try {
                // Index in the adapter data, or -1 if it is not found or the lookup throws; this
                // row's click handler captures it.
                position = data.indexOf(item)
            } catch (ignore: Exception) {
            }

            val checkBox = helper.getView<SmoothCircleFillCheckBox>(R.id.checkBox)
            // Checked only when the selected ids include this app; a null list leaves every box
            // unchecked.
            checkBox.isChecked = selectedAppIds != null && selectedAppIds !!.contains(appModel.getAppId())
            checkBox.setOnCheckedChangeListener { button, isChecked ->
                onDeleteCheckChanged(helper, button, isChecked)
            }
            helper.getView<View>(R.id.deleteLayout).setOnClickListener { view ->
                dispatchItemClick(
                    position,
                    view
                )
            }
        } else {
            helper.getView<View>(R.id.deleteLayout).setGone()
        }
    }

    private fun onDeleteCheckChanged(helper: BaseViewHolder, button: SmoothAbstractButton, isChecked: Boolean) {
        if (button.isPressed()) {// only react to changes made by the user's touch
            // A touch becomes a click on the delete layout, so the outer listener decides the
            // selection; state set during binding is not pressed and sends nothing.
            helper.getView<View>(R.id.deleteLayout).performClick()
        }
    }

    private fun dispatchItemClick(position: Int, view: View) {
        if (itemClickListener != null) {
            // Parent is null and the id is zero, so receivers get only the view and position.
            itemClickListener !!.onItemClick(null, view, position, 0)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDeleteMode(isDeleteMode: Boolean) {
        this.deleteMode = isDeleteMode
        notifyDataSetChanged()
    }

    fun setNeedRomName(isNeedRomName: Boolean) {
        // Redraws all rows to show or hide the ROM name field.
        this.needRomName = isNeedRomName
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun enterDeleteMode(appIdList: List<Long>?) {
        this.deleteMode = true
        this.selectedAppIds = appIdList
        notifyDataSetChanged()
    }
}

/*
 * Binds each EmulatorEntity into a list row showing title, file size, version, update time and an
 * optional explanation. The selected row also shows the default checkbox and the mark. Toggling a
 * checkbox clears every default flag, gives the toggled item the new state and saves its package
 * name, or an empty string when unchecked, under preferenceKey through EmulatorSelector. The whole
 * list then redraws, so after any toggle at most one item is the default.
 */
package com.norvinor.market.main.ui.emulator

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.databinding.EmulatorItemSelectListBinding
import com.norvinor.market.ext.visibleOrGone
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.util.io.FileUtils

class SelectDefaultEmulatorListAdapter :
    BaseBindingAdapter<EmulatorEntity, EmulatorItemSelectListBinding>() {

    /**
     * Every save goes under this key, so set it before rows can be toggled.
     */
    var preferenceKey: String = ""

    override fun convert(
        helper: BaseBindingViewHolderAdapter.BaseBindingViewHolder<EmulatorItemSelectListBinding>,
        item: EmulatorEntity?
    ) {
        item ?: return
        val binding = helper.binding
        binding.nameView.text = item.title
        binding.saveVersionView.text = StringBuilder().apply {
            val versionName = item.versionName
            append("")
            append(FileUtils.formatFileSize(item.fileSize))
            append("  ")
            append(helper.resources.getString(R.string.icon_icon_split_fengexian_shuxian_e601))
            append("  版本：")
            append(versionName)
        }
        binding.root.isSelected = item.isSelect
        binding.defaultCheckBox.visibleOrGone = item.isSelect
        binding.rlMark.visibleOrGone = item.isSelect
        binding.defaultCheckBox.setChecked(item.isDefaultEmulator,false,false)
        binding.tagView.visibleOrGone = item.isDefault

        binding.explainView.text = item.explain
        // The explanation shows only on the selected row, and only when it has non-blank text.
        binding.explainView.visibleOrGone =
            item.explain.isNotBlank() && item.isSelect
        binding.updateTimeView.text = StringBuilder().apply {
            append("更新:")
            append(
                DateUtils.formatDateString(
                    item.updateTime,
                    false,
                    true
                )
            )
        }
        // The guard ignores a callback whose state already equals the item's flag, so repeating
        // the same state saves nothing.
        binding.defaultCheckBox.setOnCheckedChangeListener { checkBox, isChecked ->
            if (isChecked == item.isDefaultEmulator) return@setOnCheckedChangeListener
            clearDefaultFlags()
            item.isDefaultEmulator = isChecked
            if (isChecked) {
                EmulatorSelector.savePackageName(preferenceKey, item.packageName)
            } else {
                EmulatorSelector.savePackageName(preferenceKey, "")
            }
            // Redraws every row, since clearing the flags may have unchecked rows other than this
            // one.
            notifyDataSetChanged()
        }
    }

    private fun clearDefaultFlags() {
        data.forEach {
            it.isDefaultEmulator = false
        }
    }
}

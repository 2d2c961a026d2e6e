/*
 * Completes the delete confirmation text and switches the dialog from its deleting view to the
 * message view.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.kotlin.setVisible
import com.norvinor.market.ext.setGone

internal fun GameDeleteDialogFragment.updateDeleteMessage(messageBuilder: StringBuilder) {
    // The delete-files checkbox is shown only when downloadedKeys has entries, and the
    // save-archive checkbox only when emulatorKeys has entries.
    val hasGameFiles = downloadedKeys.isNotEmpty()
    if (hasGameFiles) {
        binding?.deleteFileCheckBox?.setVisible()
    } else {
        binding?.deleteFileCheckBox?.setGone()
    }

    if (emulatorKeys.isNotEmpty()) {
        // This notice goes before the closing question, so the message always ends with the
        // confirmation prompt.
        messageBuilder.append("，移植游戏将跳转模拟器删除，支持保存存档")
        binding?.saveArchiveCheckBox?.setVisible()
    } else {
        binding?.saveArchiveCheckBox?.setGone()
    }

    messageBuilder.append("。是否确认删除？")
    binding?.messageView?.setText(messageBuilder)
    binding?.messageLayout?.setVisible()
    binding?.deletingLayout?.setGone()
}

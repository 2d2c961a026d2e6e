/*
 * Reads the first clipboard item as JSON and saves a non-blank invite code from it into app
 * settings under "friends_invitation_code". checkClipboard is the entry point: it checks clipboard
 * permission and then defers the read. getSavedInviteCode reads the same key back and turns a
 * blank value into null.
 */
package com.norvinor.market.util

import app.activities.AppSettings
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.storage.PermissionHelper
import com.norvinor.market.data.entity.FriendsInvitationClipEntity

object ClipboardInviteHelper {

    /**
     * 从剪贴板解析邀请码并自动存储
     */
    private fun readClipboardInvite(activity: Activity) {
        val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // An empty clipboard returns quietly and leaves any saved code as it is.
        val clipData = clipboardManager.primaryClip ?: return
        val count = clipData.itemCount
        if (count > 0) {
            // Only the first item is looked at, even when the clip holds several.
            val clipText = clipData.getItemAt(0).text
            try {
                val clipEntity = JsonUtils.fromJson(
                    clipText.toString(),
                    FriendsInvitationClipEntity::class.java
                )
                if (clipEntity != null) {
                    val inviteCode = clipEntity.inviteCode
                    if (!inviteCode.isNullOrBlank()) {
                        AppSettings.saveString("friends_invitation_code", inviteCode)
                    }
                }
            } catch (e: Exception) {
                // Any parse failure is swallowed, so text that is not the expected JSON just
                // leaves the saved code unchanged.
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取已存储的邀请码（为空则返回 null）
     */
    fun getSavedInviteCode(): String? {
        return AppSettings.getString("friends_invitation_code").takeIf { it.isNotBlank() }
    }

    /**
     * 有权限时检查剪贴板并解析邀请码（保存供后续使用）
     */
    fun checkClipboard(activity: Activity) {
        if (!PermissionHelper.hasClipboardPermission()) return
        // Posting to the decor view queues the read on the UI thread, so it runs after the caller
        // returns, not inside it.
        activity.window.decorView.post { readClipboardInvite(activity) }
    }
}

/*
 * Handles the server reply to a rename request from GameMenuFragment's rename dialog.
 * convertResponse parses the body into a BaseEntity. onSuccess toasts the message and, only on
 * code 0, closes the dialog, hides the keyboard, writes the new title into the entity and redraws
 * its row, so a failed rename leaves the dialog open and the list unchanged.
 */
package com.norvinor.market.ui.fragment

import android.content.Context
import android.content.DialogInterface
import app.callback2.ErrorToastCallback
import com.norvinor.market.data.entity.GameMenuEntity
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import model.HttpResponse
import okhttp3.Response

/**
 * gameMenuEntity is the object taken from the adapter's data, so setting its title changes what
 * its row shows once it is redrawn. dialog is kept so that it closes only after success.
 */
internal class ModifyMenuCallback(
    private val fragment: GameMenuFragment,
    private val dialog: DialogInterface,
    private val gameMenuEntity: GameMenuEntity,
    private val newTitle: String,
    private val position: Int,
    context: Context?
) : ErrorToastCallback<BaseEntity>(context) {
    override fun onSuccess(response: HttpResponse<BaseEntity>) {
        val result = response.body()
        if (result != null) {
            NormalUtil.showToast(fragment.context, result.message)
            if (result.code == 0) {
                dialog.dismiss()
                NormalUtil.hideKeyboard(fragment.activity)
                // Apply the title that was actually sent to the server
                gameMenuEntity.title = newTitle
                fragment.mGameMenuAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun convertResponse(response: Response): BaseEntity? {
        var responseStr: String? = null
        val body = response.body()
        if (body != null) {
            responseStr = body.string()
        }
        val result = BaseEntity()
        // A null body still reaches parseResult as null, and a BaseEntity is returned either way.
        result.parseResult(responseStr)
        return result
    }
}

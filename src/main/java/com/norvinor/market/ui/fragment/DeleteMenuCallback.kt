/*
 * Handles the server reply to a delete request for GameMenuFragment. convertResponse turns the raw
 * body into a BaseEntity, and onSuccess toasts its message and, only when the code is 0, removes
 * the row at the captured position from the fragment's adapter.
 */
package com.norvinor.market.ui.fragment

import android.content.Context
import app.callback2.ErrorToastCallback
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import model.HttpResponse
import okhttp3.Response

/**
 * position is the adapter index captured when the delete was confirmed, and the removal uses that
 * index as it stands when the reply arrives.
 */
internal class DeleteMenuCallback(
    private val fragment: GameMenuFragment,
    private val position: Int,
    context: Context?
) : ErrorToastCallback<BaseEntity>(context) {
    override fun onSuccess(response: HttpResponse<BaseEntity>) {
        val result = response.body()
        if (result != null) {
            NormalUtil.showToast(fragment.context, result.message)
            if (result.code == 0) {
                // Code 0 is the only success case; any other code leaves just the toast, and the
                // list is unchanged.
                fragment.mGameMenuAdapter.remove(position)
                fragment.mGameMenuAdapter.notifyItemRemoved(position)
                // Show the empty hint once the last menu is gone
                if (fragment.mGameMenuAdapter.data.isEmpty()) {
                    fragment.pagerLayout!!.showEmptyTip("\u60a8\u8fd8\u6ca1\u6709\u6e38\u620f\u5355")
                }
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
        // A missing body leaves responseStr null, and parseResult is still called with it, so a
        // BaseEntity is always returned.
        result.parseResult(responseStr)
        return result
    }
}

package com.norvinor.market.main.ui.game

import android.content.Context
import app.callback2.ErrorToastCallback
import com.norvinor.core.http.entity.BaseDataEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.data.model.AppModel
import java.io.IOException
import model.HttpResponse
import okhttp3.Response

class AppDetailTabInfoFragment {
    /**
     * Callback for the related-apps request; it fills the fragment's adapter with at most 8 parsed
     * apps.
     */
    class RelatedAppsCallback(
        context: Context,
        private val fragment: AppDetailTabInfoFragment
    ) : ErrorToastCallback<BaseDataEntity>(context) {
        override fun onSuccess(response: HttpResponse<BaseDataEntity>) {
            val data = response.body()?.data ?: return
            val appModel = JsonUtils.fromJsonList(data.toJSONString(), AppModel::class.java)
            // A null or empty list returns early and leaves the adapter's current data unchanged.
            if (appModel == null || appModel.isEmpty()) return
            val adapter = fragment.goldOlGameAdapter
            if (adapter != null) {
                // Show at most 8 apps
                if (appModel.size < 8) {
                    adapter.setNewData(appModel)
                } else {
                    // For example, 12 parsed apps show only the first 8.
                    adapter.setNewData(appModel.subList(0, 8))
                }
            }
        }

        @Throws(IOException::class)
        override fun convertResponse(response: Response): BaseDataEntity? {
            // A response without a body yields null instead of throwing.
            val body = response.body() ?: return null
            return JsonUtils.fromJson(body.string(), BaseDataEntity::class.java)
        }

        override fun onAfterFinish() {
            // The binding may be null, so every view access is null-safe.
            val binding = fragment.binding
            binding?.goldOlGameRefreshImageView?.clearAnimation()
            binding?.goldOlGameRefreshTextView?.tag = null
        }
    }

}

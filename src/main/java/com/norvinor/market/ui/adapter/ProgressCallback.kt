/*
 * Relays download changes from DownloadHandleHelper to one DownloadListAdapter row, telling the
 * adapter's listener and then redrawing that row.
 */
package com.norvinor.market.ui.adapter

import com.norvinor.gamebox.R
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.norvinor.market.work.util.getDownloadKey
import com.chad.library.adapter.base.BaseViewHolder

class ProgressCallback(
    private val holder: BaseViewHolder,
    private val adapter: DownloadListAdapter
) : DownloadHandleHelper.DownloadChangedListener {

    override fun onDownloadChanged(downloadWithAppAndVersion: DownloadWithAppAndVersion?) {
        // A holder since rebound to another key carries a different tag, so changes for its old
        // download are dropped.
        if (holder.itemView.getTag(R.id.download_recycler_view_tag)
            == downloadWithAppAndVersion?.getDownloadKey()) {
            adapter.listener?.onUpdate()
            adapter.updateDownloadStatus(holder, downloadWithAppAndVersion)
        }
    }
}

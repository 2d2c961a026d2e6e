/*
 * Binds one row per app showing its icon, name, gift count and download button, with a nested
 * horizontal list of that app's gifts. Tapping the detail area opens the app's detail screen.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.ui.game.AppDetailActivity
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GiftListAdapter(data: List<AppModel>?) : BaseQuickAdapter<AppModel, BaseViewHolder>(R.layout.item_gift_list, data) {
    override fun convert(helper: BaseViewHolder, item: AppModel) {
        val llDetail = helper.getView<View>(R.id.ll_detail)
        val paddingDefault = getDimensionSize(R.dimen.dp_20)
        val paddingTop = getDimensionSize(R.dimen.dp_30);
        // The first row gets dp_30 of top padding and every other row gets dp_20. Both branches
        // set it because rows are recycled.
        if (helper.adapterPosition == 0) {
            llDetail.setPadding(0, paddingTop, 0, 0)
        } else {
            llDetail.setPadding(0, paddingDefault, 0, 0)
        }

        val iconView = helper.getView<ImageView>(R.id.iconView)
        GlideImageLoader.loadRectImage(mContext, item.appIcon, iconView, R.drawable.ic_default_for_app_icon, mContext.resources.getDimensionPixelSize(R.dimen.dp_10))
        helper.setText(R.id.nameView, item.appName)
                //显示礼包个数
                .setText(R.id.countView, "${item.giftListDataSize}个礼包")

        val downloadButton = helper.getView<ProgressBar>(R.id.downloadButton)
        // The label is reset before DownloadHandleHelper attaches to the button, so a recycled
        // button does not start from the previous row's text.
        downloadButton.setText("下载")
        DownloadHandleHelper.attachDownloadButtonFromView(downloadButton, item)

        helper.getView<View>(R.id.ll_detail).setOnClickListener { AppDetailActivity.start(mContext, item.appId) }


        val contentListView = helper.getView<RecyclerView>(R.id.contentListView)
        // A new layout manager and a new GiftListForGiftListAdapter are created on every bind,
        // replacing whatever the recycled nested list held before.
        contentListView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val adapter = GiftListForGiftListAdapter(item.giftDataList)
        adapter.bindToRecyclerView(contentListView)
    }
}

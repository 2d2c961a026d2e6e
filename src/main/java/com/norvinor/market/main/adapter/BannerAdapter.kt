/*
 * Renders banner pages from AppModel items. Each page shows the app icon, with a default cover as
 * the placeholder. A tap reports an ad hit and then opens the target chosen by jumpType.
 */
package com.norvinor.market.main.adapter

import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemBannerPageBinding
import com.norvinor.market.util.JumpTypeUtil
import com.lzy.okgo.request.GetRequest
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import net2.HttpRequestFactory
import app.callback2.EmptyCallback

class BannerAdapter : BaseBannerAdapter<AppModel>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_page
    }

    override fun bindData(
        holder: BaseViewHolder<AppModel>?,
        data: AppModel?,
        position: Int,
        pageSize: Int
    ) {
        val binding = ItemBannerPageBinding.bind(holder?.itemView ?: return)
        val imgUrl = data?.appIcon
        GlideUtils.loadUrlImage(binding.imageView.context, imgUrl, binding.imageView, placeDrawableRes = R.drawable.ic_default_cover)

        binding.root.setOnClickListener {
            // A null item makes the tap do nothing. The hit request is sent with the item's
            // advertId and its result is ignored through EmptyCallback, so navigation does not
            // wait for it.
            data?.run {
                (HttpRequestFactory.createGetRequest("gameHomeUrlMethod/Count.aspx", "AdHits") as GetRequest<Any>)
                    .params("Act", "AdHits")
                    .params("AdId", this.advertId)
                    .execute(EmptyCallback())
                // Inside run, this is the AppModel while it is still the tapped view, and that
                // view's context starts the jump. appId is passed as a string.
                JumpTypeUtil.jumpWithJumpId(
                    it.context,
                    this.jumpType,
                    null,
                    null,
                    this.appName,
                    this.appId.toString()
                )
            }
        }
    }
}

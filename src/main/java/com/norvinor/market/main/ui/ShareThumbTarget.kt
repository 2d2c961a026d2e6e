/*
 * Receives the thumbnail bitmap that shareTo loads with Glide and performs the actual share when
 * it arrives. On success, it sets the bitmap as the web card's thumbnail and sends the text, card,
 * platform and callback through the fragment's shared ShareAction. On failure, it only shows a
 * toast and shares nothing.
 */
package com.norvinor.market.main.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.norvinor.market.util.android.NormalUtil
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class ShareThumbTarget constructor(
    private val web: UMWeb,
    private val context: Context,
    private val fragment: ShareBoxDialogFragment,
    private val media: SHARE_MEDIA
) : CustomTarget<Bitmap>() {
    /**
     * Left empty because the bitmap is passed on in onResourceReady rather than stored in a field
     * of this target.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        NormalUtil.showToast(context, "获取分享的图片失败")
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The share text repeats the description already set on the web card in shareTo.
        web.setThumb(UMImage(context, resource))
        ShareBoxDialogFragment.getShareActionOf(fragment).withText(
            "星河乐园(星河乐园客户端)是国内领先的修改游戏发布平台，各种无限币，解锁破解免费游戏下载，游戏完全绿色。更有集成大部份经典游戏机的模拟器游戏，首发安卓3DS/WII/NGC模拟器，提供海量经典游戏下载，无限速，高品质。还有BT游戏无限送充值、送代金券、送GM权限，有了星河乐园再也不用到处找游戏了。\n"
        )
            .withMedia(web)
            .setPlatform(media)
            .setCallback(ShareBoxDialogFragment.getShareListenerOf(fragment))
            .share()
    }
}

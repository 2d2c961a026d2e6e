/*
 * Glide target that, once the thumbnail bitmap loads, sets it as the share link's thumbnail and
 * then attaches the link and its description to the activity's share action. If the activity has
 * no share action yet, only the thumbnail is set. Clearing the load does nothing.
 */
package com.norvinor.market.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ShareThumbTarget(
    private val web: UMWeb,
    private val activity: TopicDetailActivity
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        web.setThumb(UMImage(activity, resource))
        activity.shareAction?.let {
            it.withText(web.description)
            it.withMedia(web)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

}

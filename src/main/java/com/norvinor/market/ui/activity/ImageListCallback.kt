/*
 * Passes a loaded image-size list straight to a CommentDetailAdapter, replacing the images it
 * showed before.
 */
package com.norvinor.market.ui.activity

import com.norvinor.market.data.entity.ImageSizeEntity
import com.norvinor.market.ui.adapter.CommentDetailAdapter

internal class ImageListCallback(
    private val adapter: CommentDetailAdapter
) : (List<ImageSizeEntity>) -> Unit {
    override fun invoke(imageEntities: List<ImageSizeEntity>) {
        adapter.setNewData(imageEntities)
    }
}

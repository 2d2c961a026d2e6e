/*
 * Passes the first image the picture selector returns to a callback, using the cropped path when
 * the image was cut; an empty result or a cancel does nothing.
 */
package com.norvinor.market.handheld.ui.importgame

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/**
 * 图片选择器结果回调
 */
class ImageResultListener(private val callback: (path: String) -> Unit) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: MutableList<LocalMedia>?) {
        val data = result ?: return
        val media = data.firstOrNull() ?: return
        val path = if (media.isCut) media.cutPath else media.path
        callback(path)
    }

    override fun onCancel() = Unit

}

/*
 * Measures the pixel size of each non-empty thumbnail URL on a background coroutine and publishes
 * the results through sizes in two passes. First it posts one 9x16 placeholder per URL so
 * observers can lay out at once, then it downloads each bitmap with Glide, records its real width
 * and height, and posts that list. currentSize keeps the dimensions of the first image measured
 * while it still equals the default.
 */
package com.norvinor.market.ui.viewmodel

import android.graphics.Bitmap
import android.graphics.Point
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.market.AppApplication
import com.norvinor.market.data.entity.ImageSizeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThumbnailViewModel : ViewModel() {

    val sizes = MutableLiveData<List<ImageSizeEntity>>()

    var currentSize: Point = defaultSize
        private set

    fun loadImage(thumbnailList: List<String>?) {
        // Runs on the IO dispatcher because FutureTarget.get() below blocks until the bitmap is
        // loaded, and postValue is used because this is not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Placeholder sizes first, replaced once the real bitmaps are measured
            val result = ArrayList<ImageSizeEntity>()
            thumbnailList?.forEach { url ->
                if (url.isEmpty()) return@forEach
                result.add(ImageSizeEntity("", 9, 16))
            }
            sizes.postValue(result)

            val list = ArrayList<ImageSizeEntity>()
            thumbnailList?.forEach { imageUrl ->
                if (imageUrl.isEmpty()) return@forEach
                var requestOptions: com.bumptech.glide.request.FutureTarget<Bitmap>? = null
                try {
                    requestOptions =
                        com.bumptech.glide.Glide.with(AppApplication.getInstance()).asBitmap()
                            .load(GlideUtils.createGlideUrl(imageUrl))
                            .submit()

                    val bitmap = requestOptions.get()
                    val width = bitmap.width
                    val height = bitmap.height
                    com.bumptech.glide.Glide.with(AppApplication.getInstance()).clear(requestOptions)

                    val beanExtra = ImageSizeEntity(imageUrl, width, height)
                    list.add(beanExtra)

                    if (currentSize == defaultSize) {
                        currentSize = Point(width, height)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    requestOptions?.let {
                        com.bumptech.glide.Glide.with(AppApplication.getInstance()).clear(it)
                    }
                }
            }
            sizes.postValue(list)
        }
    }

    companion object {
        private val defaultSize = Point(9, 16)
    }
}

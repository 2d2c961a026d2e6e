/*
 * Holds a private list of thumbnail sizes, with no value set, and a current thumbnail size that
 * starts as the shared DEFAULT_SIZE Point.
 */
package com.norvinor.market.ui.viewmodel

import android.graphics.Point
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvinor.market.data.entity.ImageSizeEntity

class SpecialBigPicThumbnailViewModel : ViewModel() {

    companion object {
        private val DEFAULT_SIZE = Point(9, 16)
    }

    private val thumbnailSizes = MutableLiveData<List<ImageSizeEntity>>()
    private var thumbnailSize: Point = DEFAULT_SIZE
}

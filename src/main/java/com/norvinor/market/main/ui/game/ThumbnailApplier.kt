/*
 * Observer for ThumbnailViewModel.sizes. Each emission first sets the adapter's image ratio from
 * viewModel.currentSize, then replaces its data with the emitted list.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.data.entity.ImageSizeEntity
import com.norvinor.market.ui.adapter.AppDetailThumbnailAdapter
import com.norvinor.market.ui.viewmodel.ThumbnailViewModel

internal class ThumbnailApplier(
    private val thumbnailAdapter: AppDetailThumbnailAdapter,
    private val viewModel: ThumbnailViewModel,
) : (List<ImageSizeEntity>?) -> Unit {

    override fun invoke(list: List<ImageSizeEntity>?) {
        thumbnailAdapter.setImageRatio(viewModel.currentSize)
        thumbnailAdapter.setNewData(list)
    }
}

/*
 * Launches cropping of a picked photo under the name "<id>_cover.png". applyCroppedCover checks
 * for that suffix to store a cover.
 */
package com.norvinor.market.ui.fragment

import com.norvinor.market.result.contract.CropPhoto
import com.norvinor.market.result.contract.PickPhoto

internal class PickCoverLaunch(
    private val result: PickPhoto.PickResult,
    private val fragment: MyEmuGameListFragment,
) : () -> Unit {
    override fun invoke() {
        // Without an id in the extras, this falls back to 0, giving "0_cover.png".
        val appId = result.extraArguments?.getLong("extra.app.id.key") ?: 0L
        fragment.mCropPhotoLauncher.launch(
            CropPhoto.CropParams(
                result.pickUri!!,
                "${appId}_cover.png",
                result.extraArguments,
                160,
                227
            )
        )
    }
}

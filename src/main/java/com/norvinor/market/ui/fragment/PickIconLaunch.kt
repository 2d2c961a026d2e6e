/*
 * Launches cropping of a picked photo as "<id>_icon.png". Lacking the "_cover.png" suffix, it is
 * stored as an icon by applyCroppedCover.
 */
package com.norvinor.market.ui.fragment

import com.norvinor.market.result.contract.CropPhoto
import com.norvinor.market.result.contract.PickPhoto

internal class PickIconLaunch(
    private val result: PickPhoto.PickResult,
    private val fragment: MyEmuGameListFragment,
) : () -> Unit {
    override fun invoke() {
        val appId = result.extraArguments?.getLong("extra.app.id.key")?: 0L
        fragment.mCropPhotoLauncher.launch(
            CropPhoto.CropParams(
                result.pickUri!!,
                "${appId}_icon.png",
                result.extraArguments
            )
        )
    }
}

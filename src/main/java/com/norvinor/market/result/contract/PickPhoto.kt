package com.norvinor.market.result.contract

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

class PickPhoto : ActivityResultContract<Bundle, PickPhoto.PickResult>() {

    private var extraArguments: Bundle? = null

    override fun createIntent(context: Context, input: Bundle): Intent {
        // Kept on the instance so parseResult can hand these extras back with the picked image.
        extraArguments = input
        val intent = Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        return intent
    }

    /**
     * pickUri is null whenever no intent or data comes back, as on cancel.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PickResult
        =PickResult(intent?.data, extraArguments)

    data class PickResult(
        val pickUri: Uri?,
        val extraArguments: Bundle?,
    )
}

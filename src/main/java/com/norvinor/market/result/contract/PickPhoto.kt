/*
 * Activity result contract that opens the system image picker and returns the chosen URI together
 * with the caller's extras. createIntent keeps the extras in a field, and parseResult returns
 * them. If the field is empty after recreation, it returns the bundle restored from saved state
 * instead.
 */
package com.norvinor.market.result.contract

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.savedstate.SavedStateRegistryOwner

/**
 * The extras are also kept in [owner]'s saved state under [key], so a recreated owner still hands
 * them back with the picked image.
 */
class PickPhoto(
    private val owner: SavedStateRegistryOwner,
    private val key: String,
) : ActivityResultContract<Bundle, PickPhoto.PickResult>() {

    private var extraArguments: Bundle? = null

    init {
        // An empty Bundle is saved when no extras were set, so after recreation the result carries
        // an empty bundle rather than null.
        owner.savedStateRegistry.registerSavedStateProvider(key) { extraArguments ?: Bundle() }
    }

    override fun createIntent(context: Context, input: Bundle): Intent {
        extraArguments = input
        val intent = Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        return intent
    }

    /**
     * The result code is not checked, and pickUri is null when the picker returns no intent or no
     * data.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PickResult
        =PickResult(intent?.data, extraArguments ?: owner.savedStateRegistry.consumeRestoredStateForKey(key))

    data class PickResult(
        val pickUri: Uri?,
        val extraArguments: Bundle?,
    )
}

/*
 * Activity result contract that sends an image to the system crop action and reports where the
 * cropped PNG is written. createIntent cleans up the file name and the size parameters, stores the
 * name and extras, and points EXTRA_OUTPUT at a file under the app directory. parseResult rebuilds
 * that same path, restoring the stored name from saved state when it is missing, and takes success
 * from the result code.
 */
package com.norvinor.market.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.savedstate.SavedStateRegistryOwner
import app.log.logWarning
import com.norvinor.market.work.util.DownloadPathUtils
import java.io.File

/**
 * Output name and extras live in fields between createIntent and parseResult, so one instance
 * handles one crop at a time. They are also kept in [owner]'s saved state under [key], so a
 * recreated owner still finds them.
 */
class CropPhoto(
    private val owner: SavedStateRegistryOwner,
    private val key: String,
) : ActivityResultContract<CropPhoto.CropParams, CropPhoto.CropResult>() {

    private var extraArguments: Bundle? = null
    private var outputFileName: String? = null

    init {
        // The provider runs each time the owner saves state, so it captures whatever createIntent
        // last stored. Registering a second provider under the same key makes the registry throw.
        owner.savedStateRegistry.registerSavedStateProvider(key) {
            Bundle().apply {
                putString("outputFileName", outputFileName)
                putBundle("extraArguments", extraArguments)
            }
        }
    }

    private val outputPath: String
        /**
         * Each read makes sure the images directory exists. A failure to create it is only
         * printed, so the path is returned either way.
         */
        private get() {
            val path =  DownloadPathUtils.getAppFileDirectory() + "/25game/images/"
            try {
                val fileFile = File(path)
                if (!fileFile.exists()) {
                    fileFile.mkdirs()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return path + this.outputFileName
        }

    override fun createIntent(context: Context, input: CropParams): Intent {
        var fileName = input.outputFileName
        // An empty name becomes temp.png, and a name without a .png suffix (checked ignoring case)
        // gets one, so photo becomes photo.png while Photo.PNG stays as it is.
        if (fileName.isEmpty()) fileName = "temp.png"
        //裁剪后图片类型
        if (!fileName.endsWith(".png", true)) {
            fileName += ".png"
        }
        outputFileName = fileName
        extraArguments = input.extraArguments
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(input.source, "image/*")
        // 设置裁剪
        intent.putExtra("crop", "true")
        var aspectX = input.aspectX
        var aspectY = input.aspectY
        var outputX = input.outputX
        var outputY = input.outputY
        // Zero or negative inputs fall back to a 1:1 ratio and a 192 by 192 box.
        if (aspectX <= 0) aspectX = 1
        if (aspectY <= 0) aspectY = 1
        if (outputX <= 0) outputX = 192
        if (outputY <= 0) outputY = 192
        // 按宽高比计算输出高度，至少为outputY，再由高度反推宽度
        var targetHeight = (outputX * aspectY.toFloat() / aspectX).toInt()
        if (targetHeight < outputY) targetHeight = outputY
        val targetWidth = (targetHeight * aspectX.toFloat() / aspectY).toInt()
        intent.putExtra("aspectX", aspectX)
        intent.putExtra("aspectY", aspectY)
        intent.putExtra("outputX", targetWidth)
        intent.putExtra("outputY", targetHeight)
        val path = outputPath
        ("path=" + path).logWarning()
        val file = File(path)
        ("file=$file").logWarning()
        val newUri = Uri.fromFile(file)
        ("newUri=$newUri").logWarning()
        // The crop activity is asked to write PNG data to the file URI built above.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString())
        intent.putExtra(MediaStore.EXTRA_OUTPUT, newUri)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CropResult {
        // The intent is not consulted. The path is rebuilt from the name stored by createIntent.
        if (outputFileName == null) owner.savedStateRegistry.consumeRestoredStateForKey(key)?.let {
            outputFileName = it.getString("outputFileName")
            extraArguments = it.getBundle("extraArguments")
        }
        return CropResult("file://" + outputPath, extraArguments, resultCode == Activity.RESULT_OK)
    }

    /**
     * Ratio and box values of zero or less are replaced with defaults in createIntent.
     */
    data class CropParams(
        val source: Uri,
        val outputFileName: String,
        val extraArguments: Bundle? =null,
        //目标宽高比------
        val aspectX: Int =1,
        val aspectY: Int =1,
        //输出的限定框大小
        val outputX: Int =192,
        val outputY: Int =192,
    )
    data class CropResult(
        val outputFilePath: String,
        val extraArguments: Bundle?,
        val isSuccess: Boolean = false,
    )
}

/*
 * Backs a pager image viewer: the adapter builds an ImageItemViewModel for each URL string, and
 * saveImageCommand saves the image at the current position. Glide downloads the URL into a cache
 * file, and SaveTarget checks the storage permission on the main thread. It then copies the file
 * on BackgroundExecutor into a DCIM subfolder and asks the media scanner to index it, posting
 * result toasts back to the main looper. imageUrls and position must be set before the command
 * runs.
 */
package com.norvinor.market.bt.ui.viewmodel

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import app.binding.BindingAction
import app.binding.BindingCommand
import app.activities.BackgroundExecutor
import app.storage.AppFileUtils
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.livadata.SingleLiveEvent
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.bt.mvvm.viewmodel.BaseViewModel
import com.norvinor.market.bt.ui.adapter.BasePagerAdapter
import com.norvinor.market.bt.util.FormatUtils
import com.norvinor.market.util.io.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * 查看图片的viewModel
 */
class ImageViewModel : BaseViewModel() {
    /** 图片列表 **/
    var imageUrls: MutableList<String>? = null
    /** 图片位置 **/
    var position = 0

    /** 适配器 **/
    val adapter = BasePagerAdapter<String, ImageItemViewModel>(
            R.layout.item_image,
            14,
            this,
            ImageItemViewModel::class.java)

    /**
     * 关闭事件
     */
    val myFinishEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    /**
     * 保存图片命令
     */
    fun saveImageCommand(context:Context): BindingCommand<Any> {
        return BindingCommand(object : BindingAction {
            @SuppressLint("CheckResult")
            override fun call() {
                // A null imageUrls list gives a null URL here rather than throwing.
                val imageUrl = this@ImageViewModel.imageUrls?.get(position)
                if (FormatUtils.isEmpty(imageUrl)){
                    showToast("图片读取失败")
                    return
                }
                val glideUrl = GlideUtils.createGlideUrl(imageUrl)
                // downloadOnly hands back the file in Glide's cache rather than a decoded image,
                // so the saved copy keeps the downloaded bytes.
                Glide.with(context).load(glideUrl)
                    .downloadOnly(SaveTarget(context, this@ImageViewModel))
            }
        })
    }

    class SaveTarget(private val context: Context, private val model: ImageViewModel) : SimpleTarget<File>() {
        override fun onResourceReady(resource: File, glideAnimation: Transition<in File>?) {
            // The permission is checked only once the download is done; on denial the viewer
            // closes and nothing is written.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                model.closePage()
                // This callback runs on the main thread, which already has a Looper for the toast.
                model.showToast("文件写入失败")
                return
            }
            // The copy runs off the main thread, so its toasts must be posted back to the main
            // looper.
            BackgroundExecutor.getInstance().execute { saveImage(resource, context, model)  }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            model.showToast("图片读取失败")
        }

        companion object {
            private fun saveImage(resource: File, context: Context, model: ImageViewModel) {
                // The target folder is DCIM/aiwuMarket under the external storage root, and it is
                // created with parents when it is missing.
                val destPath = AppFileUtils.getExternalStoragePath(AppApplication.getmApplicationContext()) + "/DCIM/aiwuMarket/"
                val destFile = File(destPath)
                if (!destFile.exists()) {
                    destFile.mkdirs()
                }
                // The millisecond timestamp gives each save a new name, so saving the same image
                // twice gives two files.
                val fileName = "${System.currentTimeMillis()}.jpg"
                val destFileName = File(destFile, fileName)
                if (FileUtils.copyFile(resource.absolutePath, destFileName.absolutePath)) {
                    // The broadcast lets the gallery index the new file; if it throws, the error
                    // is only printed and the success toast still shows.
                    try {
                        (context as BTBaseActivity<*, *>).sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destFileName)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The toast reports the full path of the copy.
                    Handler(Looper.getMainLooper()).post { model.showToast("图片已保存到${destFileName.absolutePath}") }
                } else {
                    // A failed copy leaves no broadcast, only this toast.
                    Handler(Looper.getMainLooper()).post { model.showToast("图片保存失败") }
                }
            }
        }


    }
}

/*
 * Shows a full-screen popup for one comment that draws its content layout into a bitmap. The
 * bitmap is either handed to a share helper for the friend or circle target, or saved as a PNG in
 * the public DCIM folder. The companion tracks the single live popup. onCreate wires the buttons,
 * and onShow and onDismiss attach and drop the view binding. The dialog is its own
 * UMShareListener: the share helper reports back through it, and local render or save failures
 * call onError and onResult directly, so the loading layout and toasts are handled in one place.
 */
package com.norvinor.market.main.ui

import android.annotation.SuppressLint
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.kotlin.http.TipException
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.kotlin.isOsVersionBelow
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.runOnMainThread
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.databinding.ShareDialogLayoutCommentDetailBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.ext.setGone
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import app.share.ShareHelper
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
class CommentShareDialog(
    activity: AppCompatActivity,
    mCommentEntity: CommentEntity
) : FullScreenPopupView(activity), UMShareListener {

    companion object {
        /**
         * Holds at most one popup; show dismisses the previous one before building and showing a
         * new one.
         */
        private var currentPopup: BasePopupView? = null
        fun show(activity: AppCompatActivity, commentEntity: CommentEntity) {
            currentPopup?.dismiss()
            currentPopup = XPopup.Builder(activity)
                .asCustom(CommentShareDialog(activity, commentEntity)).show()
        }
    }

    private var binding: ShareDialogLayoutCommentDetailBinding? = null
    private val commentEntity = mCommentEntity
    /**
     * Weak reference: each use calls get() and stops quietly when the activity is gone.
     */
    private val activityRef: WeakReference<AppCompatActivity> = WeakReference(activity)

    override fun getImplLayoutId(): Int {
        return R.layout.share_dialog_layout_comment_detail
    }

    override fun onCreate() {
        super.onCreate()
        val activity = activityRef.get()
        if (activity == null) {
            dismiss()
            return
        }

        // Binds onto the inflated popupImplView; binding is nulled in onDismiss and set again in
        // onShow.
        val viewBinding = ShareDialogLayoutCommentDetailBinding.bind(popupImplView)
        binding = viewBinding
        viewBinding.root.setOnClickListener {
            dismiss()
        }
        viewBinding.shareByFriendView.setOnClickListener {
            shareByBitmap(true)
        }
        viewBinding.shareByCircleView.setOnClickListener {
            shareByBitmap(false)
        }
        viewBinding.shareByImageView.setOnClickListener {
            lifecycleScope.launch {
                val bitmap = try {
                    renderToBitmap(viewBinding.contentLayout)
                } catch (e: Exception) {
                    onError(null, e)
                    return@launch
                }
                // hashCode can be negative, so a value of -123 gives the file -123.png; saving the
                // same comment again targets the same name.
                val name = commentEntity.commentId.hashCode().toString()
                try {
                    // Disk and MediaStore writes run on the IO dispatcher, while rendering above
                    // stays on the launching coroutine's context.
                    val path = withContext(Dispatchers.IO) { saveBitmapToDcim(activity, name, bitmap) }
                    runOnMainThread {
                        EventManager.getInstance().sendToastEvent("图片已保存到$path")
                        onResult(null)
                    }
                } catch (e: Exception) {
                    onError(null, e)
                }
            }
        }
    }

    /**
     * Draws the view as currently measured into an ARGB_8888 bitmap at 4 bytes per pixel, so
     * 720x1280 takes 3,686,400 bytes. A measured side of zero or less throws TipException, which
     * callers route to onError.
     */
    private fun renderToBitmap(view: View): Bitmap {
        val width = view.measuredWidth
        val height = view.measuredHeight
        if (width <= 0 || height <= 0) {
            throw TipException("生成分享图片失败")
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // A view that already has positive right and bottom keeps its bounds; otherwise it is laid
        // out at the origin with its measured size before drawing.
        if (view.right > 0 && view.bottom > 0) {
            view.layout(view.left, view.top, view.right, view.bottom)
        } else {
            view.layout(0, 0, width, height)
        }

        val bitmapCanvas = Canvas(bitmap)
        view.draw(bitmapCanvas)
        return bitmap
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveToMediaStore(activity: AppCompatActivity, file: File, bitmap: Bitmap): Boolean {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
        }
        val contentResolver = activity.contentResolver
        val insertUri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
        // A null insert Uri returns false, so saveBitmapToDcim falls back to writing the file
        // directly.
        insertUri ?: return false

        try {
            contentResolver.openOutputStream(insertUri)?.also {
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, it)
                it.flush()
                it.close()
            }
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    @Throws(IOException::class)
    private fun saveBitmapToDcim(activity: AppCompatActivity, name: String, bm: Bitmap): String {
        // Both return paths give this public DCIM directory plus name.png, whichever branch wrote
        // the image.
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        if (!dcim.exists()) {
            dcim.mkdirs()
        }
        if (!dcim.exists()) {
            throw TipException("文件夹创建失败")
        }
        val filePath = dcim.absolutePath + "/" + name + ".png"
        val file = File(filePath)
        // Removed first so a re-save under the same name starts from a fresh file.
        if (file.exists()) {
            file.delete()
        }

        // On Q and later MediaStore is tried first; when it returns false, the direct file write
        // below runs as a fallback.
        if (isOsVersionAtLeast(Build.VERSION_CODES.Q)) {
            val result = saveToMediaStore(activity, file, bm)
            if (result) {
                return filePath
            }
        }

        // The boolean from createNewFile is ignored; the existence check below decides instead.
        file.createNewFile()
        if (!file.exists()) {
            throw TipException("图片创建失败")
        }
        FileOutputStream(file).use { fos ->
            bm.compress(Bitmap.CompressFormat.PNG, 80, fos)
            fos.flush()
        }

        // 通知媒体库更新
        if (isOsVersionBelow(Build.VERSION_CODES.Q)) {
            try {
                // Scan failures are only logged, so the saved file's path is still returned.
                scanMediaFile(file)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return filePath
    }

    /**
     * 通过Bitmap分享图片
     */
    private fun shareByBitmap(isFriend: Boolean) {
        // isFriend is true from the friend button and false from the circle button, and is passed
        // to ShareHelper.shareImage unchanged.
        lifecycleScope.launch {
            val bitmap = try {
                // A null binding, as after onDismiss, ends the coroutine without any error toast.
                val viewBinding = binding ?: return@launch
                renderToBitmap(viewBinding.contentLayout)
            } catch (e: Exception) {
                onError(null, e)
                return@launch
            }
            val activity = activityRef.get() ?: return@launch
            val image = UMImage(activity, bitmap)
            runOnMainThread {
                // This dialog is the listener, so the helper's start, result, error and cancel
                // callbacks arrive in the overrides below.
                ShareHelper.shareImage(activity, image, isFriend, this@CommentShareDialog)
            }
        }
    }

    private fun scanMediaFile(file: File) {
        // Uses the application context, not the activity; the completion lambda forwards path and
        // Uri to onScanCompleted.
        MediaScannerConnection.scanFile(
            AppApplication.getmApplicationContext(),
            arrayOf(file.absolutePath),           // 文件路径
            arrayOf("image/png")                  // 文件类型
        ) { path: String?, uri: Uri? ->
            onScanCompleted(path, uri)
        }
    }

    private fun onScanCompleted(path: String?, uri: Uri?) {

    }

    override fun onStart(platform: SHARE_MEDIA?) {
        // Shows the loading layout with its tip text while the share is prepared.
        binding?.loadingTipView?.text = "正在生成分享内容..."
        binding?.loadingLayout.setVisible()
    }

    override fun onResult(platform: SHARE_MEDIA?) {
        binding?.loadingLayout.setGone()
        // Reached from the share helper and after a local save, so either kind of success closes
        // the dialog.
        dismiss()
    }

    override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
        // This can be reached from any thread, so UI work is posted to the main thread.
        // The message falls back to the cause's message, and an empty message gives just "分享失败".
        runOnMainThread {
            binding?.loadingLayout.setGone()
            val msg = throwable?.message ?: throwable?.cause?.message
            EventManager.getInstance().sendToastEvent("分享失败" + if (!msg.isNullOrEmpty()) ":$msg" else "")
        }
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
        binding?.loadingLayout.setGone()
        // Cancelling hides the loading layout but leaves the dialog open for another attempt.
        EventManager.getInstance().sendToastEvent("取消分享")
    }

    override fun onDismiss() {
        binding?.loadingLayout.setGone()
        val activity = activityRef.get()
        if (activity != null) {
            UMShareAPI.get(activity).release()
        }
        binding = null
        // Identity check keeps a newer popup's reference when an older one finishes dismissing
        // after show replaced it.
        if (currentPopup === this) {
            currentPopup = null
        }
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
        try {
            // Rebinds because onDismiss nulled binding; a failure is only logged and binding keeps
            // its previous value, so later binding?. calls may do nothing.
            binding = ShareDialogLayoutCommentDetailBinding.bind(popupImplView)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding?.loadingLayout?.setGone()
    }

}

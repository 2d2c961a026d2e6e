/*
 * Shows a centred publicity dialog that opens a jump target when its image is tapped. The
 * companion show() first downloads the full image on the IO dispatcher only to learn its pixel
 * size, then on the main thread builds the fragment with the entity and size as arguments, shows
 * it and stores the show time. initViews reads both arguments back and wires the close and image
 * clicks. loadImage then sizes the image view to the screen width and loads the thumbnail. The
 * close view stays hidden until that load succeeds or fails, and then a five-second timer
 * dismisses the dialog.
 */
package com.norvinor.market.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.entity.AppPublicityEntity
import com.norvinor.market.data.entity.ImageSizeEntity
import com.norvinor.market.util.JumpTypeUtil
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import app.activities.AppSettings
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 宣传对话框
 */
class PublicityDialogFragment : GravityCenterDialogFragment() {

    /**
     * Set in initViews; loadImage returns early while this is still null.
     */
    private var imageView: ImageView? = null
    private var closeView: TextView? = null

    /**
     * Outside touches and cancelling are both refused, so the dialog closes only through the close
     * view, an image tap or the timer.
     */
    override fun canDismissOnTouchOutside(): Boolean {
        return false
    }

    override fun canCancel(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.fragment_dialog_publicity

    /**
     * loadImage also uses this padding, subtracting it on both sides to get the image width, so
     * tablets get a narrower image.
     */
    override fun getHorizontalPadding(): Int {
        return if (ScreenUtils.isTablet()) {
            resources.getDimensionPixelOffset(R.dimen.dp_150)
        } else {
            resources.getDimensionPixelSize(R.dimen.dp_30)
        }
    }

    override fun initViews(view: View) {
        // Both arguments come from createInstance; if either is missing, the dialog dismisses
        // before any view is wired.
        val entity = arguments?.getSerializable("data") as AppPublicityEntity?
        if (entity == null) {
            dismiss()
            return
        }
        val imageSizeEntity = arguments?.getSerializable("size") as ImageSizeEntity?
        if (imageSizeEntity == null) {
            dismiss()
            return
        }
        imageView = view.findViewById(R.id.imageView)
        closeView = view.findViewById(R.id.closeView)
        closeView?.setOnClickListener {
            dismiss()
        }
        // Must follow the findViewById calls, since loadImage needs imageView to be assigned.
        loadImage(imageSizeEntity)
        imageView?.setOnClickListener {
            // A null jumpType falls back to 0, and jumpId is passed as a string.
            JumpTypeUtil.jumpWithJumpId(
                it.context, entity.jumpType ?: 0,
                null, null, null, entity.jumpId.toString()
            )
            dismiss()
        }
    }

    private fun loadImage(imageSizeEntity: ImageSizeEntity) {
        val imageView = this.imageView ?: return
        val context = imageView.context
        // Available width is the screen width minus the padding on both sides.
        val maxWidth = ScreenUtils.getScreenWidth() - getHorizontalPadding() * 2
        var width = imageSizeEntity.width
        var height = imageSizeEntity.height
        // Scales the height to keep the aspect ratio; for example, 600x300 with maxWidth 1000
        // gives a height of 300*1000/600 = 500, and integer division drops any fraction.
        if (width != maxWidth) {
            height = height * maxWidth / width
            width = maxWidth
        }
        imageView.layoutParams = imageView.layoutParams.apply {
            this.width = width
            this.height = height
        }
        // Hidden so the dialog cannot be closed before the image has loaded or failed.
        closeView?.visibility = View.INVISIBLE
        if (ScreenUtils.isTablet()) {
            // On tablets the close text is set to 15sp, converted to pixels.
            closeView?.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, ScreenUtils.spToPx(15).toFloat())
        }
        //加载图片
        val path = GlideUtils.createGlideUrl(
            imageSizeEntity.thumbnail
        )
        // Both listener methods return false, so Glide still delivers the result to imageView as
        // usual.
        Glide
            .with(context)
            .asBitmap()
            .load(path)
            .listener(object: RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    closeView?.visibility = View.VISIBLE
                    scheduleAutoDismiss()
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    closeView?.visibility = View.VISIBLE
                    scheduleAutoDismiss()
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * 创建5秒自动消失的定时任务
     */
    private fun scheduleAutoDismiss() {
        // Runs in the fragment's lifecycleScope, so the pending dismiss is cancelled if the
        // fragment is destroyed before the five seconds pass.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(5000L)
            dismiss()
        }
    }

    companion object {

        fun show(
            activity: AppCompatActivity,
            publicityEntity: AppPublicityEntity
        ) {
            // Runs on IO because future.get() blocks until the bitmap is decoded.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    //加载图片
                    val future = Glide
                        .with(AppApplication.getInstance())
                        .asBitmap()
                        .load(
                            GlideUtils.createGlideUrl(
                                publicityEntity.imagePath
                            )
                        )
                        .submit()
                    // Throws if the download or decode fails; the catch below then skips showing
                    // the dialog and does not record the time.
                    val resource: Bitmap = future.get()
                    val imageWidth = resource.width
                    val imageHeight = resource.height
                    // The bitmap was needed only for its width and height, so the request is
                    // cleared to release it.
                    Glide.with(AppApplication.getInstance()).clear(future)
                    val imageSizeEntity = ImageSizeEntity(
                        publicityEntity.imagePath ?: "",
                        imageWidth,
                        imageHeight
                    )
                    withContext(Dispatchers.Main) {
                        //准备数据
                        val publicityDialogFragment = createInstance(
                            publicityEntity,
                            imageSizeEntity
                        )
                        if (publicityDialogFragment.isAdded) {
                            publicityDialogFragment.dismiss()
                        }
                        // The show time is stored only after a successful show.
                        publicityDialogFragment.show(activity.supportFragmentManager, "")
                        AppSettings.setHomePublicityTipTime(
                            System.currentTimeMillis()
                        )
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun createInstance(
            publicityEntity: AppPublicityEntity,
            imageSizeEntity: ImageSizeEntity
        ): PublicityDialogFragment {
            val publicityDialogFragment = PublicityDialogFragment()
            // The entity and size travel in the arguments bundle so initViews can read them back.
            val args = Bundle().apply {
                putSerializable("data", publicityEntity)
                putSerializable("size", imageSizeEntity)
            }
            publicityDialogFragment.arguments = args
            return publicityDialogFragment
        }
    }
}

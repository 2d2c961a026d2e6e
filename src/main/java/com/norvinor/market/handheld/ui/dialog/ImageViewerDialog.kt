/*
 * Shows a list of image URLs full-screen inside an XPopup popup as swipeable pages, with per-page
 * rotation, a page indicator and gamepad shortcuts. The companion's show builds and shows the
 * popup. onCreate then connects the ViewPager to PhotoViewAdapter, which inflates one page per URL
 * and starts a Glide download-only request. That request's ImageLoadTarget decides how the
 * downloaded file is displayed. currentPosition is shared state: it is written by the adapter's
 * onPageSelected and read by the indicator, the current-view lookup and rotation, while
 * rotationMap keeps the rotation in degrees per page position.
 */
package com.norvinor.market.handheld.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldDialogImageViewerBinding
import com.norvinor.market.databinding.HandheldItemDialogImageViewerBinding
import com.norvinor.market.handheld.util.KeyCodeMapper
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.chrisbanes.photoview.PhotoView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.util.ImageDownloadTarget
import com.lxj.xpopup.util.XPopupUtils
import com.luck.picture.lib.tools.MediaUtils
import com.lxj.xpopup.XPopup
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition
import java.io.File
import kotlin.math.min

/**
 * The lint check for the standard (Context, AttributeSet) view constructor is suppressed;
 * instances are built only through the companion's show with an explicit argument list.
 */
@SuppressLint("ViewConstructor")
class ImageViewerDialog(
    context: Context,
    private val urls: List<String>,
    private var currentPosition: Int,
    private val isBigImage: Boolean,
    @DrawableRes
    private val errorImg: Int,
    private val isLocalImageUrl: Boolean,
    private val onPageSelected: ((Int) -> Unit)?
) : FullScreenPopupView(context) {

    /**
     * Binds lazily to popupImplView, so the first access has to come after the popup has inflated
     * the layout returned by getImplLayoutId.
     */
    private val binding by lazy { HandheldDialogImageViewerBinding.bind(popupImplView) }
    
    // 缓存适配器
    private val photoViewAdapter by lazy { PhotoViewAdapter() }
    // 存储每个位置的旋转角度
    private val rotationMap = HashMap<Int, Int>()

    private fun buildImageModel(url: String): Any {
        return if (isLocalImageUrl && !url.startsWith("http", true)) {
            GlideUtils.stripSignature(url)
        } else {
            GlideUtils.createGlideUrl(url)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.handheld_dialog_image_viewer
    }

    override fun onCreate() {
        super.onCreate()
        binding.run {
            pager.apply {
                isFocusable = false
                adapter = photoViewAdapter
                // The adapter is set before currentItem, and the page listener is added only
                // afterwards, so the initial position does not fire onPageSelected or the external
                // callback.
                currentItem = currentPosition
                // Keeps up to two pages on each side alive, so destroyItem, and with it the
                // rotation reset, runs only for pages further away than that.
                offscreenPageLimit = 2
                addOnPageChangeListener(photoViewAdapter)
            }

            tabLTipView.setOnClickListener { showPrevious() }
            tabRTipView.setOnClickListener { showNext() }
            rotateBtn.setOnClickListener { rotateCurrentImage() }
            dismissBtn.setOnClickListener { dismiss() }
            
            // 根据图片数量调整UI
            if (urls.size > 1) {
                indicatorTv.setVisible()
                tabLTipView.setVisible()
                tabRTipView.setVisible()
                updateIndicator()
            } else {
                // With a single URL, updateIndicator is never called, so the indicator text stays
                // as the layout left it.
                indicatorTv.setGone()
                tabLTipView.setGone()
                tabRTipView.setGone()
            }
        }
    }

    /**
     * Stops at the last index instead of wrapping, so pressing next on the final page does
     * nothing.
     */
    private fun showNext() {
        if (binding.pager.currentItem < urls.size - 1) {
            binding.pager.setCurrentItem(binding.pager.currentItem + 1, true)
        }
    }

    private fun showPrevious() {
        // Mirrors showNext: on page 0 the call is a no-op.
        if (binding.pager.currentItem > 0) {
            binding.pager.setCurrentItem(binding.pager.currentItem - 1, true)
        }
    }

    /**
     * 获取当前显示的图片视图
     */
    private fun getCurrentImageView(): Any? {
        // Scans the pager's children and reads the non-public position field of
        // ViewPager.LayoutParams through reflection to find the non-decor child for
        // currentPosition. From that child it returns the view carrying the tag set in
        // createItemView. It returns null when nothing matches or any reflection step throws, and
        // rotation then silently does nothing.
        return try {

            // 通过ViewGroup的getChildAt方法获取所有子视图
            for (i in 0 until binding.pager.childCount) {
                val child = binding.pager.getChildAt(i)

                // 获取这个子视图在ViewPager中的布局参数
                val lp = child.layoutParams as? ViewPager.LayoutParams
                    ?: continue

                // 使用反射获取布局参数中的position字段
                val positionField = lp.javaClass.getDeclaredField("position")
                // The field is not public, so reading it needs access forced on.
                positionField.isAccessible = true
                val childPosition = positionField.get(lp) as? Int

                // 确保这是当前页的子视图且不是装饰视图
                if (!lp.isDecor && childPosition == currentPosition) {
                    return child.findViewWithTag<View>("image_view_tag")
                }
            }

            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 旋转当前图片
     */
    private fun rotateCurrentImage() {
        // 获取当前图片视图
        val imageView = getCurrentImageView()
        // A null result, such as a page not yet instantiated, leaves both the rotation and
        // rotationMap unchanged.
        if (imageView != null) {
            rotateView(imageView)
        }
    }

    /**
     * 旋转视图
     */
    private fun rotateView(imageView: Any) {
        // 更新这个位置的旋转角度
        val newDegree = ((rotationMap[currentPosition]
            ?: (imageView as? SubsamplingScaleImageView)?.orientation ?: 0) + 90) % 360
        // The start value is the stored degree for this page, else the SubsamplingScaleImageView's
        // current orientation, which is set from EXIF in onResourceReady, else 0. For example, an
        // orientation of 270 on the first press gives (270 + 90) % 360 = 0, while a PhotoView page
        // cycles 90, 180, 270, 0.
        rotationMap[currentPosition] = newDegree

        when (imageView) {
            // 如果使用 PhotoView
            is PhotoView -> {
                val attacher = imageView.attacher
                if (attacher != null) {
                    // setRotationTo sets an absolute angle rather than adding to it, which is why
                    // newDegree is the full target angle.
                    attacher.update()
                    attacher.setRotationTo(newDegree.toFloat())
                    // getDisplayRect can be null, for example with no drawable yet, and in that
                    // case only the rotation is applied.
                    val info = attacher.getDisplayRect()
                    info?.let {
                        val imageHeight = it.height()
                        val imageWidth = it.width()
                        val height = imageView.height
                        val width = imageView.width
                        var minScale = -1f
                        var maxScale = -1f

                        // 旋转后图片会被缩小，需要重新设置缩放
                        if (imageHeight < height * 3) {
                            maxScale = height.toFloat() / imageHeight.toFloat()
                        }
                        if (imageWidth < width * 3) {
                            minScale = width.toFloat() / imageWidth.toFloat()
                        }
                        if (minScale > 0 && maxScale > 0) {
                            attacher.setScale(min(maxScale, minScale),false)
                            attacher.setRotationTo(newDegree.toFloat())
                        }
                    }
                }
            }

            // 如果使用 SubsamplingScaleImageView
            is SubsamplingScaleImageView -> {
                // SubsamplingScaleImageView rotates its own tiles, so no rescaling is needed here.
                imageView.orientation = newDegree
            }
        }
    }

    /**
     * 自定义的ViewPager适配器
     */
    inner class PhotoViewAdapter : PagerAdapter(), ViewPager.OnPageChangeListener {

        /**
         * Each page inflates a fresh item binding. The image view is inserted at child index 0, so
         * it sits beneath the item's other children, such as loadingView, in the FrameLayout. The
         * returned root is the object that isViewFromObject and destroyItem later receive.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val binding = HandheldItemDialogImageViewerBinding.inflate(
                LayoutInflater.from(container.context)
            )
            val url = urls[position]
            val imageView = createItemView(url, binding)
            binding.root.addView(
                imageView,
                0, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            container.addView(binding.root)
            return binding.root
        }

        /**
         * The loading view stays visible until ImageLoadTarget or ImageEventListener hides it. GIF
         * URLs always get a PhotoView, even in big-image mode. The tag is what getCurrentImageView
         * searches for.
         */
        fun createItemView(url: String, binding: HandheldItemDialogImageViewerBinding): View {
            binding.loadingView.setVisible()
            val view = if (isBigImage && !url.endsWith("gif", true)) {
                createSubsamplingView()
            } else {
                createPhotoView()
            }
            view.tag = "image_view_tag"
            val context = binding.root.context

            // downloadOnly delivers a cached File rather than a decoded image, so the target can
            // pick its own decoding path per view type.
            Glide.with(view)
                .downloadOnly()
                .load(buildImageModel(url))
                .into<ImageDownloadTarget>(ImageLoadTarget(binding, view, this@ImageViewerDialog, context))
            return view
        }

        /**
         * Forgetting the rotation means a page that is recreated later starts again from 0 or from
         * its EXIF orientation.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
            rotationMap.remove(position)
        }

        override fun getCount(): Int = urls.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = obj == view

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}

        /**
         * currentPosition is updated first because updateIndicator and later rotations read it.
         */
        override fun onPageSelected(position: Int) {
            currentPosition = position
            updateIndicator()
            onPageSelected?.invoke(position)
        }

        /**
         * A single tap dismisses the dialog; double-tap zooms toward the centre in 250 ms, up to
         * 3×.
         */
        private fun createSubsamplingView(): SubsamplingScaleImageView {
            return SubsamplingScaleImageView(context).apply {
                setDoubleTapZoomDuration(250)
                maxScale = 3f
                setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
                setOnClickListener { dismiss() }
            }
        }

        /**
         * Zoom stays off until the image arrives or fails, and both paths in ImageLoadTarget turn
         * it back on.
         */
        private fun createPhotoView(): PhotoView {
            return PhotoView(context).apply {
                isZoomable = false
                minimumScale = 0.5f
                setOnClickListener { dismiss() }
            }
        }

        /**
         * 自定义的Target实现
         */
        private inner class ImageLoadTarget(
            private val binding: HandheldItemDialogImageViewerBinding,
            private val view: View,
            private val dialog: ImageViewerDialog,
            private val context: Context
        ) : ImageDownloadTarget() {

            /**
             * The limits are twice the app width and twice the screen height. For example, with a
             * 1080 px wide app, a 4000×3000 image exceeds 2160 in width and takes the bitmap path.
             * That path requests a bounded bitmap and rotates it by the file's EXIF degree, using
             * half the original dimensions as the pivot; images within the limits are loaded by
             * Glide at their own size, with errorImg as the fallback.
             */
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                super.onResourceReady(resource, transition)

                val maxWidth: Int = XPopupUtils.getAppWidth(context) * 2
                val maxHeight: Int = XPopupUtils.getScreenHeight(context) * 2
                val imgArr = XPopupUtils.getImageSize(resource)
                val degree: Int = XPopupUtils.getRotateDegree(resource.absolutePath)
                val isLongImg: Boolean = MediaUtils.isLongImg(imgArr[0], imgArr[1])

                if (view is PhotoView) {
                    binding.loadingView.setGone()
                    view.isZoomable = true

                    if (imgArr[0] <= maxWidth && imgArr[1] <= maxHeight) {
                        Glide.with(view).load(resource)
                            .apply(
                                RequestOptions()
                                    .error(dialog.errorImg)
                                    .override(imgArr[0], imgArr[1])
                            )
                            .into(view)
                    } else {
                        val bm = XPopupUtils.getBitmap(
                            resource,
                            maxWidth,
                            maxHeight
                        )
                        view.setImageBitmap(
                            XPopupUtils.rotate(
                                bm,
                                degree,
                                imgArr[0] / 2f,
                                imgArr[1] / 2f
                            )
                        )
                    }
                } else {
                    // Any view that is not a PhotoView is assumed to be the subsampling view
                    // created by createItemView.
                    val longImageView = view as SubsamplingScaleImageView
                    if (isLongImg) {
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START)
                    } else {
                        longImageView.setMinimumScaleType(
                            SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
                    }

                    // 计算实际图片与屏幕的放大比例
                    val bitMapSize = imgArr[0] * imgArr[1]
                    // A zero size, which happens when dimensions could not be read, skips the
                    // ratio and avoids a division by zero.
                    if (bitMapSize != 0) {
                        val screenSize =
                            XPopupUtils.getAppWidth(context) * XPopupUtils.getWindowHeight(context)
                        // This is integer division. For example, a 1080×2340 window (2,527,200 px)
                        // and a 1000×1000 image give 2, so the double-tap dpi is 160. Any image
                        // larger than the window gives 0 and keeps the default dpi.
                        val scale = screenSize / bitMapSize
                        if (scale > 0) {
                            longImageView.setDoubleTapZoomDpi(320 / scale)
                        }
                    }

                    // Starting from the EXIF degree here is also what rotateView uses as its first
                    // base for this page.
                    longImageView.orientation = degree
                    longImageView.setOnImageEventListener(ImageEventListener(binding, longImageView, isLongImg, resource, dialog))

                    val bm = XPopupUtils.getBitmap(
                        resource,
                        XPopupUtils.getAppWidth(context),
                        XPopupUtils.getScreenHeight(context)
                    )
                    // A preview may only be passed when the main source has dimensions set, which
                    // is why the size is supplied. If the bounded bitmap is null, the view loads
                    // without a preview.
                    longImageView.setImage(
                        ImageSource.uri(Uri.fromFile(resource))
                            .dimensions(imgArr[0], imgArr[1]),
                        if (bm == null) null else ImageSource.cachedBitmap(bm)
                    )
                }
            }

            /**
             * Both view types fall back to errorImg, and the PhotoView becomes zoomable so it
             * behaves like a loaded page.
             */
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                binding.loadingView.setGone()
                if (view is PhotoView) {
                    view.setImageResource(dialog.errorImg)
                    view.isZoomable = true
                } else if (view is SubsamplingScaleImageView) {
                    view.setImage(ImageSource.resource(dialog.errorImg))
                }
            }

            /**
             * Hides the loader once the full image decodes and applies the scale type again. If
             * decoding fails, it tries a bitmap bounded by the view's measured size and shows
             * errorImg when that also returns null.
             */
            private inner class ImageEventListener(
                private val binding: HandheldItemDialogImageViewerBinding,
                private val view: SubsamplingScaleImageView,
                private val longImg: Boolean,
                private val file: File,
                private val dialog: ImageViewerDialog
            ) : SubsamplingScaleImageView.OnImageEventListener {
                override fun onReady() {}

                override fun onImageLoaded() {
                    binding.loadingView.setGone()
                    view.setMinimumScaleType(if (longImg) {
                        SubsamplingScaleImageView.SCALE_TYPE_START
                    } else {
                        SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE
                    })
                }

                override fun onPreviewLoadError(e: Exception?) {}

                override fun onImageLoadError(e: Exception?) {
                    val bitmap = XPopupUtils.getBitmap(
                        file,
                        view.measuredWidth,
                        view.measuredHeight
                    )
                    if (bitmap == null) {
                        view.setImage(ImageSource.resource(dialog.errorImg))
                    } else {
                        view.setImage(ImageSource.bitmap(bitmap))
                    }
                    binding.loadingView.setGone()
                }

                override fun onTileLoadError(e: Exception?) {}

                override fun onPreviewReleased() {}
            }
        }
    }

    /**
     * The count is 1-based: position 0 of three URLs shows "1/3".
     */
    private fun updateIndicator() {
        binding.indicatorTv.text = "${currentPosition + 1}/${urls.size}"
    }

    /**
     * Only ACTION_DOWN is handled here, after KeyCodeMapper normalises the code: Y rotates, L1
     * goes back and R1 goes forward, and each of these is consumed. Other keys, and every non-down
     * event, go to the superclass.
     */
    override fun processKeyEvent(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            return when (KeyCodeMapper.normalizeKeyCode(keyCode)) {
                KeyEvent.KEYCODE_BUTTON_Y -> {
                    rotateCurrentImage()
                    true
                }
                KeyEvent.KEYCODE_BUTTON_L1 -> {
                    showPrevious()
                    true
                }
                KeyEvent.KEYCODE_BUTTON_R1 -> {
                    showNext()
                    true
                }
                else -> super.processKeyEvent(keyCode, event)
            }
        }
        return super.processKeyEvent(
            keyCode,
            event
        )
    }

    /**
     * Detaches the adapter's listener so that no page callbacks reach the dialog after teardown.
     */
    override fun destroy() {
        super.destroy()
        binding.pager.removeOnPageChangeListener(photoViewAdapter)
    }

    /**
     * After the superclass has handled focus, descendants are given the first chance to take
     * focus.
     */
    override fun focusAndProcessBackPress() {
        super.focusAndProcessBackPress()
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS)
    }

    /**
     * Only an EditText that holds focus is cleared, and super is not called, so any other focused
     * child keeps its focus.
     */
    override fun clearFocus() {
        (focusedChild as? EditText)?.clearFocus()
    }

    companion object {

        /**
         * The builder makes the popup destroy itself on dismiss, hide the status and navigation
         * bars and use a scale-alpha animation. customConfig runs afterwards, so it can override
         * any of these defaults. The return value is the popup that has already been shown.
         */
        fun show(
            context: Context,
            urls: List<String>,
            isBigImage : Boolean = false,
            currentPosition: Int,
            @DrawableRes
            errorImg: Int = R.drawable.ic_default_for_app_icon,
            isLocalImageUrl: Boolean = false,
            customConfig: ((XPopup.Builder) -> Unit)? = null,
            onPageSelected: ((Int) -> Unit)?
        ): BasePopupView {
            val dialogConfig = XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            customConfig?.invoke(dialogConfig)
            return dialogConfig.asCustom(
                ImageViewerDialog(
                    context,
                    urls,
                    currentPosition,
                    isBigImage,
                    errorImg,
                    isLocalImageUrl,
                    onPageSelected
                )
            ).show()
        }

        /**
         * Wraps the URL in a one-element list at position 0 with no page callback, so the
         * indicator and arrows are hidden.
         */
        fun showSingle(
            context: Context,
            url: String,
            isBigImage : Boolean = false,
            @DrawableRes
            errorImg: Int = R.drawable.ic_default_for_app_icon,
            isLocalImageUrl: Boolean = false,
            customConfig: ((XPopup.Builder) -> Unit)? = null
        ): BasePopupView {
            return show(
                context,
                arrayListOf(url),
                isBigImage,
                errorImg = errorImg,
                isLocalImageUrl = isLocalImageUrl,
                customConfig = customConfig,
                currentPosition = 0,
                onPageSelected = null
            )
        }
    }
}

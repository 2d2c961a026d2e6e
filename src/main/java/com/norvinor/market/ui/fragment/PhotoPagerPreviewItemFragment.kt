/*
 * Shows one image as a page of a photo pager. `initView` reads the path, index and flags from the
 * arguments and resolves the path to either a local file or a value from `GlideUtils`. Paths
 * ending in "gif" are loaded with Glide into the touch view. All other paths are loaded as a
 * bitmap into the subsampling view, and when the bitmap arrives its size is recorded, a landscape
 * image may be turned 90 degrees, the host is told through `onCanRotateListener`, and `fitImage`
 * sets the scale. The host can later call `updateRotation` or `toggleRotation`, and both change
 * `rotateAngle` and refit; once `toggleRotation` has run, `updateRotation` does nothing.
 */
package com.norvinor.market.ui.fragment

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.MaterialLoadingView
import com.norvinor.gamebox.R
import com.norvinor.core.kotlin.setGone
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.util.ui.activity.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

class PhotoPagerPreviewItemFragment : BaseFragment() {

    /**
     * Falls back to an empty string when there are no arguments or the key holds no string.
     */
    private val path by lazy {
        arguments?.getString(ARG_PARAM_PATH) ?: ""
    }
    /**
     * -1 only when there are no arguments at all; a Bundle without this key gives 0 from getInt.
     */
    private val index by lazy {
        arguments?.getInt(ARG_PARAM_INDEX) ?: -1
    }
    private val isLocalPath by lazy {
        arguments?.getBoolean(ARG_PARAM_LOCAL, false) ?: false
    }
    /**
     * Assigned in initView before either load starts; typed Any because it holds either the raw
     * local path or whatever resolveImageUrl returns.
     */
    private lateinit var picPath: Any
    private lateinit var normalImageView: SubsamplingScaleImageView
    private lateinit var loadingView: MaterialLoadingView
    /**
     * Set true by the first landscape bitmap, so the automatic rotation choice is made at most
     * once; its value is also what onRotate reports as whether rotation is offered.
     */
    var isTouchChange = false
    private var isFromBbs = false
    /**
     * Set only by toggleRotation; once true, updateRotation stops following the host's default.
     */
    private var isUserRotated = false
    /**
     * Zero means no bitmap has arrived; onStart resets both sizes and fitImage skips work while
     * either is zero.
     */
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    /**
     * Only ever 0 or 90 here, and it is passed to ImageViewState as the view orientation.
     */
    private var rotateAngle = 0
    /**
     * Kept so that a new load can clear the previous request before it starts.
     */
    private var glideTarget: CustomTarget<Bitmap>? = null
    var singleTapListener: ImageViewTouch.OnImageViewTouchSingleTapListener? = null
    val isRotated: Boolean get() = rotateAngle == 90
    var onCanRotateListener: OnCanRotateListener? = null
    var placeholderView: View? = null
    /**
     * Read from the arguments in initView and overwritten by updateRotation.
     */
    private var defaultRotate = true
    /**
     * Tells the host, by page index, whether this page can be rotated.
     */
    fun interface OnCanRotateListener {
        fun onRotate(index: Int, isCanRotate: Boolean)
    }

    // gif加载监听
    private class LoadingHideRequestListener(private val loadingView: MaterialLoadingView) :
        RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            setGone(loadingView)
            // Returning false lets Glide go on and deliver the result or error to the view itself.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            setGone(loadingView)
            return false
        }
    }

    // 显示gif
    private fun loadGif(
        picPath: Any,
        gifImageView: ImageViewTouch,
        loadingView: MaterialLoadingView
    ) {
        // For gifs the placeholder view is hidden at once; the bitmap path never touches it.
        placeholderView?.visibility = View.GONE
        Glide.with(gifImageView)
            .asDrawable()
            .load(picPath)
            .placeholder(R.drawable.ic_default_for_app_icon)
            .listener(LoadingHideRequestListener(loadingView))
            .into(gifImageView)
        gifImageView.displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN
        gifImageView.setSingleTapListener {
            singleTapListener?.onSingleTapConfirmed()
        }
        // Gif pages always report that they cannot be rotated.
        onCanRotateListener?.onRotate(index, false)
    }

    // 普通图片加载
    private fun loadNormal(
        picPath: Any,
        loadingView: MaterialLoadingView
    ) {
        // Uses a custom minimum scale type so that the scale set in fitImage is kept; zoom stays
        // between 0.3 and 5 times.
        normalImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
        normalImageView.setMaxScale(5.0f)
        normalImageView.setMinScale(0.3f)
        normalImageView.setZoomEnabled(true)
        normalImageView.setOnClickListener { singleTapListener?.onSingleTapConfirmed() }
        loadIntoNormalView(picPath, loadingView)
    }

    // 重新加载
    private fun loadIntoNormalView(
        picPath: Any,
        loadingView: MaterialLoadingView
    ) {
        // Cancels any earlier request so that a late bitmap cannot overwrite the new one.
        Glide.with(normalImageView.context).clear(glideTarget)
        glideTarget = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                imageWidth = resource.width
                imageHeight = resource.height
                setGone(loadingView)
                normalImageView.setImage(ImageSource.bitmap(resource))
                // For example, a 1920x1080 bitmap is landscape; on its first arrival it is rotated
                // to 90 only when rotation is wanted (by the user or by default) and the page is
                // not from bbs.
                if (imageWidth > imageHeight && !isTouchChange) {
                    isTouchChange = true
                    if ((isUserRotated || defaultRotate) && !isFromBbs) {
                        AppLogger.info("(mIsTouchChange || mIsDefaultRotate) && !mIsFromBBS= true")
                        rotateAngle = 90
                    }
                }
                // Reports true for any landscape bitmap, even one that was not turned, and false
                // for portrait or square ones.
                onCanRotateListener?.onRotate(index, isTouchChange)
                fitImage()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                setGone(loadingView)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                setGone(loadingView)
            }

            override fun onStart() {
                super.onStart()
                imageWidth = 0
                imageHeight = 0
            }
        }
        Glide.with(normalImageView.context)
            .asBitmap()
            .load(picPath)
            .placeholder(R.drawable.ic_default_for_app_icon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(glideTarget!!)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_photo_pager_preview_fragment
    }

    override fun initView(view: View?) {
        // Keeps the current default when the arguments are missing.
        defaultRotate = arguments?.getBoolean(ARG_PARAM_ROTATE, defaultRotate) ?: defaultRotate
        isFromBbs = arguments?.getBoolean("is_from_bbs", false) ?: false
        if (null != view) {

            // If any view is missing, initView returns early and no load starts.
            loadingView  = view.findViewById(R.id.loadingView)?: return
            normalImageView = view.findViewById(R.id.normalImageView)?: return
            val gifImageView: ImageViewTouch = view.findViewById(R.id.gifImageView)?:return;
            setVisible(loadingView)
            // A local path that does not start with http is used as it is only when the file
            // exists; otherwise it goes through resolveImageUrl like a remote path.
            picPath = if (isLocalPath && !path.startsWith("http", true)) {
                if (FileUtils.exists(path)) path else GlideUtils.resolveImageUrl(path)
            } else {
                GlideUtils.resolveImageUrl(path)
            }
            // Gif or not is decided only by the path suffix, ignoring case, and not by the file
            // content.
            if (path.endsWith("gif", true)) {
                normalImageView.visibility = View.GONE
                gifImageView.visibility = View.VISIBLE
                loadGif(picPath, gifImageView, loadingView)
            } else {
                normalImageView.visibility = View.VISIBLE
                gifImageView.visibility = View.GONE
                loadNormal(picPath, loadingView)
            }
        }
    }

    private fun applyViewState(state: ImageViewState) {
        normalImageView.setOrientation(state.orientation)
        normalImageView.setScaleAndCenter(state.scale, state.center)
        normalImageView.invalidate()
    }

    /**
     * Uses the loaded size with the axes swapped at angle 0 and as loaded at 90. For a 1000x3000
     * bitmap at angle 0, width 3000 and height 1000 give a ratio of 3, so center crop with scale
     * screenWidth/1000 is chosen.
     */
    private fun fitImage() {
        AppLogger.info("mRotateAngle=$rotateAngle")
        if (imageWidth > 0 && imageHeight > 0) {
            val mScreenHeight = ScreenUtils.getScreenHeight()
            val mScreenWidth = ScreenUtils.getScreenWidth()
            var width = imageWidth
            var height = imageHeight
            if (rotateAngle == 0) {
                width = imageHeight
                height = imageWidth
            }
            val center = PointF(0f, 0f)
            if (width * 1.0f / height >= 3) {
                normalImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                val state = ImageViewState(mScreenWidth * 1.0f / height, center, rotateAngle)
                applyViewState(state)
            } else if (height < mScreenWidth * 1.0f / 3) {
                normalImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
                val state = ImageViewState(
                    mScreenWidth * 1.0f / height,
                    center, rotateAngle
                )
                applyViewState(state)
                normalImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_FIXED)
            } else {
                normalImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
                val xScale = mScreenWidth * 1.0f / height
                val yScale = mScreenHeight * 1.0f / width
                // Takes the smaller scale so that the whole image fits. For example, with
                // 1920x1080 and a 1080x2340 screen, xScale is 1.0 and yScale is about 1.22, so 1.0
                // is used.
                val default = if (xScale < yScale) xScale else yScale
                val state = ImageViewState(default, center, rotateAngle)
                applyViewState(state)
                normalImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_FIXED)
            }
        }
    }

    /**
     * Does nothing after the user has toggled; otherwise it stores the requested default and flips
     * the angle only when the requested state differs from the current one.
     */
    fun updateRotation(isRotate: Boolean) {
        if (!isUserRotated) {
            defaultRotate = isRotate
            if (isRotate != isRotated) {
                rotateAngle = if (rotateAngle == 90) 0 else 90
                fitImage()
            }
        }
    }

    /**
     * Flips between 0 and 90 and marks the rotation as user-chosen, so later updateRotation calls
     * are ignored.
     */
    fun toggleRotation() {
        rotateAngle = if (rotateAngle == 90) 0 else 90
        isUserRotated = true
        fitImage()
    }

    companion object {
        private const val ARG_PARAM_PATH = "ARG_PARAM_PATH"
        private const val ARG_PARAM_INDEX = "ARG_PARAM_INDEX"
        private const val ARG_PARAM_LOCAL = "ARG_PARAM_LOCAL"
        private const val ARG_PARAM_ROTATE = "ARG_PARAM_ROTATE"

        /**
         * Puts every value into the arguments so that the lazy fields and initView can read them
         * back when the fragment is recreated.
         */
        fun newInstance(
            index: Int, path: String?, isLoaderByLocal: Boolean,defaultRotate:Boolean,isFromBBS:Boolean
        ): PhotoPagerPreviewItemFragment {
            val fragment = PhotoPagerPreviewItemFragment()
            val bundle = Bundle()
            bundle.putString(ARG_PARAM_PATH, path)
            bundle.putInt(ARG_PARAM_INDEX, index)
            bundle.putBoolean(ARG_PARAM_LOCAL, isLoaderByLocal)
            bundle.putBoolean(ARG_PARAM_ROTATE, defaultRotate)
            bundle.putBoolean("is_from_bbs", isFromBBS)
            fragment.arguments = bundle
            return fragment
        }
    }

}

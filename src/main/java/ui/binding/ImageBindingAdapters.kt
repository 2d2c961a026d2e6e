/*
 * Data binding adapters that let layouts set an image resource or background, show a
 * Base64-encoded image, or load an image by uri. loadImage takes up to thirteen optional
 * attributes and picks one loader: either a blurred Glide request or an ImageLoadUtil call chosen
 * by circle, radiusDp, placeholderRes and the border settings. The functions share no state; each
 * acts only on the ImageView it is given.
 */
package ui.binding

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import base.ImageLoadListener
import jp.wasabeef.glide.transformations.BlurTransformation
import com.norvinor.gamebox.R
import com.norvinor.market.bt.util.ImageLoadUtil
import com.norvinor.market.util.StringUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class ImageBindingAdapters {
    companion object {
        @JvmStatic
        @BindingAdapter("src")
        fun setSrc(iv: ImageView, src: Int) {
            // Sets the drawable synchronously, with no Glide request involved.
            iv.setImageResource(src)
        }

        @JvmStatic
        @BindingAdapter("background")
        fun setBackground(iv: ImageView, src: Int) {
            // Changes the background, not the image, so any image set on the view draws over it.
            iv.setBackgroundResource(src)
        }

        /**
         * base64加载方法
         */
        @JvmStatic
        @BindingAdapter("base64")
        fun loadBase64(iv: ImageView, base64: String?) {
            // A null or empty string skips everything and leaves the view's current image in
            // place.
            if (!StringUtil.isNullOrEmpty(base64)) {
                // Input that is not valid Base64 makes decode throw IllegalArgumentException,
                // which reaches the binding caller.
                val bytes = android.util.Base64.decode(base64, android.util.Base64.DEFAULT)
                // decodeByteArray returns null for bytes that are not a decodable image, and
                // setImageBitmap(null) then clears the view.
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                iv.setImageBitmap(bitmap)
            }
        }

        /**
         * 统一BindingAdapter，使用ImageLoadUtil加载图片
         */
        @JvmStatic
        @BindingAdapter(
            value = [
                "uri",
                "radiusDp",
                "placeholderRes",
                "emptyUriGone",
                "video",
                "circle",
                "borderWidthDp",
                "borderColor",
                "centerCrop",
                "local",
                "clearOnDetach",
                "loadImageListener",
                "blurTrans"
            ],
            requireAll = false
        )
        /**
         * With requireAll = false, attributes missing from the layout arrive as null, 0 or false.
         * Checks run in this order and the first match returns: null uri, empty uri with
         * emptyUriGone, non-empty video, then blur. Visibility is set to GONE in those two cases
         * and back to VISIBLE before any load.
         */
        fun loadImage(
            iv: ImageView,
            uri: String?,
            radiusDp: Int,
            @DrawableRes placeholderRes: Int,
            emptyUriGone: Boolean,
            video: String?,
            circle: Boolean,
            borderWidthDp: Int,
            @ColorInt
            borderColor: Int,
            centerCrop: Boolean,
            local: Boolean,
            clearOnDetach: Boolean,
            loadImageListener: ImageLoadListener?,
            blurTrans: Boolean
        ) {
            // A null uri returns before touching visibility, so the view keeps its current state
            // and image. An empty uri without emptyUriGone still goes on to load.
            if (uri == null) return
            if (emptyUriGone && uri.isEmpty()) {
                iv.visibility = View.GONE
                return
            }
            // Any non-empty video hides the image, whatever the uri is.
            if (!video.isNullOrEmpty()) {
                iv.visibility = View.GONE
                return
            }
            // Restores visibility that an earlier binding of the same view may have set to GONE.
            iv.visibility = View.VISIBLE
            // The blur path ignores every other attribute, including the listener and placeholder.
            // Glide loads the url wrapped by ImageLoadUtil.buildGlideUrl, applies
            // BlurTransformation with radius 25 and sampling 8 and then CenterCrop, and shows a
            // ColorDrawable on error.
            if (blurTrans) {
                iv.scaleType = ImageView.ScaleType.FIT_CENTER
                Glide.with(iv.context).load(ImageLoadUtil.buildGlideUrl(uri))
                    .apply(
                        RequestOptions().error(ColorDrawable(Color.parseColor("#30000000")))
                            .transform(BlurTransformation(25, 8), CenterCrop())
                    )
                    .into(iv)
                return
            }
            // circle wins over radiusDp and always uses R.drawable.ic_default_avatar, ignoring
            // placeholderRes. A bordered loader needs both borderWidthDp > 0 and a nonzero
            // borderColor, so borderWidthDp 2 with borderColor 0 gives a plain circle. In the
            // rounded path a bordered loader is also used only when placeholderRes is set.
            // centerCrop and clearOnDetach reach only loadRoundedImageWithListener, so every other
            // path ignores them.
            if (circle) {
                // 圆形加载逻辑
                if (borderWidthDp > 0 && borderColor != 0) {
                    // 带边框的圆形头像
                    ImageLoadUtil.loadBorderedImage(
                        iv.context,
                        uri,
                        iv,
                        R.drawable.ic_default_avatar,
                        borderWidthDp,
                        borderColor,
                        loadImageListener,
                        local
                    )
                } else {
                    // 普通圆形头像
                    ImageLoadUtil.loadImage(
                        iv.context,
                        uri,
                        iv,
                        R.drawable.ic_default_avatar,
                        loadImageListener,
                        local
                    )
                }
            } else if (radiusDp > 0) {
                // 圆角加载逻辑
                if (placeholderRes != 0) {
                    // 带占位图的圆角
                    if (borderWidthDp > 0 && borderColor != 0) {
                        // 带边框的圆角
                        ImageLoadUtil.loadRoundedBorderedImage(
                            iv.context,
                            uri,
                            iv,
                            placeholderRes,
                            radiusDp,
                            borderWidthDp,
                            borderColor,
                            loadImageListener,
                            local
                        )
                    } else {
                        // 普通圆角
                        ImageLoadUtil.loadRoundedImageWithListener(
                            iv.context,
                            uri,
                            iv,
                            placeholderRes,
                            radiusDp,
                            centerCrop,
                            loadImageListener,
                            local,
                            clearOnDetach
                        )
                    }
                } else {
                    // 无占位图的圆角
                    ImageLoadUtil.loadRoundedImageWithListener(
                        iv.context,
                        uri,
                        iv,
                        null,
                        radiusDp,
                        centerCrop,
                        loadImageListener,
                        local,
                        clearOnDetach
                    )
                }
            } else {
                // 普通图片加载逻辑
                if (placeholderRes != 0) {
                    // 带占位图
                    ImageLoadUtil.loadImage(
                        iv.context,
                        uri,
                        iv,
                        placeholderRes,
                        loadImageListener,
                        local
                    )
                } else {
                    // 无占位图
                    ImageLoadUtil.loadPlainImage(
                        iv.context,
                        uri,
                        iv,
                        null,
                        loadImageListener,
                        local
                    )
                }
            }
        }
    }
}

/*
 * Loads images into ImageViews with Glide, turning raw or relative image strings into full URLs
 * and applying rounded-corner or circular crops. URL loads pass through resolveImageUrl. An http
 * address then becomes a GlideUrl with Referer and User-Agent headers, and any other string
 * becomes a path with its signature removed. Both end in loadIntoView, which picks the transform
 * and the placeholder. Cache busting uses a shared key-value store: appendSignature adds a
 * signature parameter whose value is a key, updateSignature stamps that key with the current time,
 * and signatureOptions turns the stored time into a Glide signature, so a new stamp forces a
 * reload.
 */
package com.norvinor.core.http.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.webkit.WebSettings
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import com.norvinor.core.AppContext
import com.norvinor.core.R
import com.norvinor.core.http.glide.transform.RoundCornersTransformation
import com.norvinor.core.http.glide.transform.RoundCornersTransformation.CornerType
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.core.utils.KeyValueManagers
import com.bumptech.glide.RequestBuilder
import app.activities.AppSettings
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import imageconfig.ImageUrlConfig
import java.lang.ref.WeakReference
import com.bumptech.glide.load.resource.bitmap.Rotate
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

@Suppress("unused")

object GlideUtils {
    /**
     * CIRCLE selects a circular crop in createTransform; RECTANGLE selects rounded corners or no
     * transform at all.
     */
    enum class TransformType {
        RECTANGLE,
        CIRCLE
    }

    /**
     * Builds request options carrying the stored signature of [url], if there is one. Zero is the
     * default from getStoredSignature and means updateSignature was never called for this key, so
     * no signature option is added.
     */
    private fun signatureOptions(url: String): RequestOptions {
        val options = RequestOptions()
        try {
            // The parameter's value is the key that appendSignature added and updateSignature
            // stamped, so this cache key changes only when that key is stamped again.
            val signature = Uri.parse(url).getQueryParameter("signature")?.let { getStoredSignature(it) } ?: 0L
            if (signature > 0) {
                return options.signature(ObjectKey(signature))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return options
    }

    /**
     * 处理 URL
     */
    @JvmStatic
    fun resolveImageUrl(url: String?, isLocalFile: Boolean = false): String {
        // Null or empty input resolves to a fixed fallback icon URL instead of failing.
        if (url.isNullOrEmpty()) {
            return "https://m.gamesite.example/Images/icon-404.png"
        }

        if (!isLocalFile) {
            // URLs matching a configured direct prefix are returned untouched for remote loads;
            // local files skip this check.
            for (key in ImageUrlConfig.directPrefixes) {
                if (url.startsWith(key, ignoreCase = true)) {
                    return url
                }
            }
        }

        var imageUrl = url

        // A comma-separated list keeps only its first entry when that entry ends in .png, .jpg or
        // .gif, e.g. "a/b.png, c.jpg" resolves as "a/b.png". The recursion stops after one level
        // because the split part holds no comma.
        val strings = imageUrl.split(",")
        if (strings.size > 1) {
            val firstPart = strings[0].trim()
            if (firstPart.endsWith(".png", ignoreCase = true) ||
                firstPart.endsWith(".jpg", ignoreCase = true) ||
                firstPart.endsWith(".gif", ignoreCase = true)
            ) {
                imageUrl = firstPart
                return resolveImageUrl(imageUrl, isLocalFile)
            }
        }

        if (!imageUrl.startsWith("http://", ignoreCase = true) && !imageUrl.startsWith(
                "https://",
                ignoreCase = true
            )
        ) {
            return when {
                imageUrl.startsWith("file://", ignoreCase = true) -> {
                    imageUrl.replace("file://", "")
                }

                isLocalFile -> {
                    imageUrl
                }

                imageUrl.contains("/Emu/", ignoreCase = true) -> {
                    "${AppSettings.getEmuHost()}$imageUrl"
                }

                else -> {
                    "${AppSettings.getImageHost()}$imageUrl"
                }
            }
        }

        return imageUrl
    }

    /**
     * 构建 GlideUrl
     */
    @JvmStatic
    fun createGlideUrl(url: String?, isThirdDomain: Boolean = false): GlideUrl {
        // An absolute http URL without commas passes through resolveImageUrl unchanged, so callers
        // may pass either raw or already resolved strings.
        val imageUrl = resolveImageUrl(url, false)

        val headersBuilder = LazyHeaders.Builder()
        // Third-party domains get no Referer header; every request still carries the WebView
        // default User-Agent.
        if (!isThirdDomain) {
            headersBuilder.addHeader("Referer", "http://www.gamesite.example/")
        }

        val glideHeaders = headersBuilder
            .addHeader("User-Agent", WebSettings.getDefaultUserAgent(AppContext.getAppContext()))
            .build()

        return GlideUrl(imageUrl, glideHeaders)
    }

    @JvmStatic
    fun loadDrawableResource(
        context: Context,
        @DrawableRes drawableRes: Int,
        imageView: ImageView,
        @Px cornerSize: Int = 0,
        @ColorInt borderColor: Int = 0,
        transformType: TransformType = TransformType.RECTANGLE,
        listener: RequestListener<Drawable>? = null
    ) {
        var options = RequestOptions()
        // A layout height of -2 is WRAP_CONTENT, for which a rectangular request gets no transform
        // and the drawable loads uncropped.
        val transform = createTransform(
            cornerSize, borderColor, transformType, imageView.scaleType,
            isWrapHeight = imageView.layoutParams?.height == -2
        )
        if (transform != null) {
            options = options.transform(transform)
        }
        Glide.with(context)
            .load(drawableRes)
            .apply(options)
            .listener(listener)
            .into(imageView)
    }

    @JvmStatic
    fun loadUrlImage(
        context: Context,
        url: String?,
        imageView: ImageView,
        @Px cornerSize: Int = 0,
        @DrawableRes placeDrawableRes: Int = R.drawable.ic_logo,
        @ColorInt borderColor: Int = 0,
        transformType: TransformType = TransformType.RECTANGLE,
        isLocalFile: Boolean = false,
        isThirdDomain: Boolean = false
    ) {
        // Only null falls back to the placeholder resource here; an empty string goes on to
        // resolveImageUrl's fallback URL.
        if (url == null) {
            loadDrawableResource(
                context,
                placeDrawableRes,
                imageView,
                cornerSize,
                borderColor,
                transformType
            )
            return
        }

        val imageUrl = resolveImageUrl(url, isLocalFile)

        val manager = Glide.with(context)

        // The signature is read from the resolved URL before stripSignature removes it, so local
        // files also keep their cache-busting key.
        val loadRequestBuilder = manager
            .asDrawable()
            .apply(signatureOptions(imageUrl))

        val requestBuilder = if (imageUrl.startsWith("http")) {
            loadRequestBuilder.load(createGlideUrl(imageUrl, isThirdDomain))
        } else {
            loadRequestBuilder.load(stripSignature(imageUrl))
        }

        loadIntoView(requestBuilder, imageView, placeDrawableRes, cornerSize, borderColor, transformType)
    }

    /**
     * Loads [picUrl] with [radius] corners and [errorResId] as placeholder; [isCenterCrop] first
     * sets the view to crop its center, which the corner transform follows.
     */
    @JvmStatic
    fun loadUrlImage(
        context: Context,
        picUrl: String?,
        imageView: ImageView,
        @Px radius: Int,
        @DrawableRes errorResId: Int,
        isCenterCrop: Boolean
    ) {
        if (isCenterCrop) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // radius and errorResId fill cornerSize and placeDrawableRes, and the rest take their
        // defaults, so the shape is a rounded rectangle.
        loadUrlImage(context, picUrl, imageView, radius, errorResId)
    }

    /**
     * 加载到ImageView
     * @param placeDrawableRes 占位资源和加载错误占位资源
     * @param cornerSize 圆角半径
     * @param borderColor 边框颜色
     * @param transformType 裁切形状（矩形、圆形）
     */
    fun loadIntoView(
        requestBuilder: RequestBuilder<Drawable>,
        imageView: ImageView,
        @DrawableRes placeDrawableRes: Int = 0,
        @Px cornerSize: Int = 0,
        @ColorInt borderColor: Int = 0,
        transformType: TransformType = TransformType.RECTANGLE,
        listener: RequestListener<Drawable>? = null,
    ) {
        val imageViewRef = WeakReference(imageView)
        val imageViewAlive = imageViewRef.get() ?: return

        val options = RequestOptions()
        val transform = createTransform(
            cornerSize, borderColor, transformType, imageViewAlive.scaleType,
            isWrapHeight = imageViewAlive.layoutParams?.height == -2
        )
        var finalRequestBuilder = requestBuilder
        // With a transform, the placeholder is loaded as a thumbnail through the same transform,
        // so it shows the same corners or circle, while the error drawable stays untransformed.
        // Without a transform, the resource serves as a plain placeholder and error image.
        val finalOptions = if (transform != null) {
            val transformedOptions = options.transform(transform)
            finalRequestBuilder = requestBuilder.thumbnail(
                Glide.with(imageViewAlive)
                    .load(placeDrawableRes)
                    .apply(RequestOptions().transform(transform))
            )
                .error(placeDrawableRes)
            transformedOptions
        } else {
            options.placeholder(placeDrawableRes)
                .error(placeDrawableRes)
        }

        finalRequestBuilder
            .apply(finalOptions)
            .addListener(listener)
            .into(imageViewAlive)

    }

    /**
     * 加载图片并根据指定角度旋转
     * @param url 图片地址
     * @param imageView ImageView控件
     * @param cornerSize 圆角大小
     * @param placeDrawableRes 加载错误/预占位资源
     * @param rotateDegree 旋转角度
     */
    fun loadWithRotation(
        url: String?,
        imageView: ImageView,
        @DrawableRes placeDrawableRes: Int = 0,
        @Px cornerSize: Int = 0,
        rotateDegree: Int = 0
    ) {
        // Loading stops silently when the view's context leads to no activity.
        val context = ActivityUtils.findActivity(imageView.context) ?: return

        val imageUrl = resolveImageUrl(url, false)

        val manager = Glide.with(context)

        val requestBuilder = if (imageUrl.startsWith("http")) {
            manager.asDrawable()
                .load(createGlideUrl(imageUrl))
        } else {
            manager.asDrawable()
                .load(stripSignature(imageUrl))
        }

        var transformationsRequest = requestBuilder.apply(signatureOptions(imageUrl))
        // Corners are cropped as CENTER_CROP here, whatever the view's scale type, and only a
        // positive cornerSize adds them.
        if (cornerSize > 0) {
            transformationsRequest = transformationsRequest.transform(
                RoundCornersTransformation(cornerSize, CornerType.ALL, ImageView.ScaleType.CENTER_CROP)
            )
        }
        // Only positive angles rotate the image; zero or negative values leave it as loaded.
        if (rotateDegree > 0) {
            transformationsRequest = transformationsRequest.transform(Rotate(rotateDegree))
        }
        transformationsRequest
            .placeholder(placeDrawableRes)
            .error(placeDrawableRes)
            .into(imageView)
    }

    /**
     * 创建圆角变换对象
     * @return 若返回空，则无圆角变换
     */
    private fun createTransform(
        cornerSize: Int,
        borderColor: Int,
        transformType: TransformType,
        scaleType: ImageView.ScaleType,
        isWrapHeight: Boolean
    ): Transformation<Bitmap>? {
        // CIRCLE ignores scale type and wrap height and passes cornerSize as the circle
        // transformation's first argument. Rectangles get no transform when the height wraps or
        // the scale type is FIT_START, FIT_END or MATRIX. Otherwise the corners follow the view's
        // scale type, even when cornerSize is 0.
        return if (transformType == TransformType.CIRCLE) {
            CropCircleWithBorderTransformation(cornerSize, borderColor)
        } else if (isWrapHeight || scaleType == ImageView.ScaleType.FIT_START ||
            scaleType == ImageView.ScaleType.FIT_END || scaleType == ImageView.ScaleType.MATRIX
        ) {
            null
        } else {
            RoundCornersTransformation(cornerSize, CornerType.ALL, scaleType)
        }
    }

    /**
     * 添加签名
     */
    fun appendSignature(url: String?, key: String): String? {
        return if (url.isNullOrBlank()
            || (!url.startsWith("http", ignoreCase = true)
                    && !url.startsWith("file://", ignoreCase = true))
        ) {
            url
        } else {
            "$url${if (url.contains('?')) '&' else '?'}signature=$key"
        }
    }

    /**
     * 去除签名
     */
    fun stripSignature(url: String): String {
        // Everything from the first ?signature or &signature marker is cut, so later parameters
        // are dropped too: "/d/a.png?signature=k&w=1" becomes "/d/a.png". With no marker, indexOf
        // gives -1, substring throws, and the catch keeps the path unchanged.
        var finalUrl = if (url.startsWith("file://")) {
            url.replace("file://", "")
        } else {
            url
        }
        try {
            val index = finalUrl.indexOf("?signature").takeIf { it >= 0 } ?: finalUrl.indexOf("&signature")
            finalUrl = finalUrl.substring(0, index)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return finalUrl
    }

    /**
     * 获取已缓存的签名
     */
    fun getStoredSignature(key: String): Long {
        // Reads the same store name that updateSignature writes; keys that were never stamped
        // return 0.
        return KeyValueManagers.openManager("SP_GLIDE_SIGNATURE")
            .getLong(key, 0)
    }

    /**
     * 更新签名标识
     */
    fun updateSignature(key: String) {
        // Stores the current time, so each call changes the signature that signatureOptions attaches
        // for this key.
        KeyValueManagers.openManager("SP_GLIDE_SIGNATURE")
            .putLong(key, System.currentTimeMillis())
    }
}

/** Loads [url] into [imageView] as [GlideUtils.loadUrlImage] does, with this context. */
fun Context.loadImage(
    url: String?,
    imageView: ImageView,
    @Px radius: Int = 0,
    @DrawableRes errorResId: Int = R.drawable.ic_logo,
    isCenterCrop: Boolean = false
) {
    // When isCenterCrop is true, the delegated overload switches the view to CENTER_CROP first;
    // the default of false leaves the scale type as set.
    GlideUtils.loadUrlImage(this, url, imageView, radius, errorResId, isCenterCrop)
}

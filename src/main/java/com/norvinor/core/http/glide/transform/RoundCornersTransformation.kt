/*
 * Scales a Glide bitmap to the requested size and then erases the pixels outside a rounded
 * rectangle, so the chosen corners become transparent. transform first stretches the image for
 * FIT_XY or center-crops it for any other scale type. Unless no rounding applies, it then makes
 * sure it holds a writable bitmap and hands it to clipRoundedCorners. That method builds its path
 * from the corner radii that buildCornerRadii picks for the CornerType. updateDiskCacheKey, equals
 * and hashCode all depend on radius, cornerType and scaleType, so two instances with the same
 * three values count as the same transformation.
 */
package com.norvinor.core.http.glide.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.widget.ImageView

import bitmap.BitmapScaleUtils

import com.norvinor.core.http.glide.transform.RoundCornersTransformation.CornerType.*

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest


class RoundCornersTransformation(private val radius: Int, private val cornerType: CornerType, private val scaleType: ImageView.ScaleType) : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key joins the radius with the enum names. For radius 8, TOP and CENTER_CROP it ends
        // in "8TOPCENTER_CROP", so changing any parameter gives a separate disk cache entry.
        val ID = "com.norvinor.core.RoundedCornersTransformation.1" + radius + cornerType + scaleType
        messageDigest.update(ID.toByteArray(Key.CHARSET))
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val bitmap = when (scaleType) {
            ImageView.ScaleType.FIT_XY -> BitmapScaleUtils.fitXY(pool, toTransform, outWidth, outHeight)
            else -> TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        }
        // A NONE corner type or a radius of zero or less returns the scaled bitmap without
        // clipping.
        return if (this.cornerType == CornerType.NONE || radius <= 0) bitmap else {
            // Glide's centerCrop can hand back the input bitmap itself when its size already
            // matches. Drawing on it would then change the source, so a mutable copy is taken
            // instead. A missing config falls back to ARGB_8888.
            val target = if (bitmap === toTransform) bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true) else bitmap
            // The bitmap is marked as having alpha so the cleared corner pixels count as
            // transparent.
            target.setHasAlpha(true)
            clipRoundedCorners(target, outWidth.toFloat(), outHeight.toFloat())
        }
    }

    private fun clipRoundedCorners(croppedBitmap: Bitmap, outWidth: Float, outHeight: Float): Bitmap {
        //指定画布
        val canvas = Canvas(croppedBitmap)
        //创建一个路径
        val path = Path()
        path.reset()
        //rect：最外层饱和矩形区域
        val rect = RectF(0f,0f, outWidth,outHeight)
        // The outer rectangle winds counter-clockwise and the rounded rectangle clockwise. Under
        // the default winding fill rule they cancel inside the rounded shape, so only the small
        // regions between each corner and its curve get filled.
        path.addRect(rect, Path.Direction.CCW)
        //往路径里添加圆角矩形。
        //设置内部内容区域rect；设置圆角大小：radii[1]：左上角垂直半径，其余同理。。。
        path.addRoundRect(rect, buildCornerRadii(), Path.Direction.CW)
        val mPaint = Paint()
        //将混合模式设置为清空底层
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        mPaint.color = Color.WHITE
        // With the CLEAR mode the paint colour has no effect: every pixel the path covers is set
        // to fully transparent.
        canvas.drawPath(path, mPaint)
        //将混合模式置为空
        mPaint.xfermode = null
        return croppedBitmap
    }

    /**
     * The eight values form (x, y) radius pairs going clockwise from the top left: 0-1 top-left,
     * 2-3 top-right, 4-5 bottom-right, 6-7 bottom-left. For example, radius 12 with LEFT gives
     * [12,12,0,0,0,0,12,12].
     */
    private fun buildCornerRadii(): FloatArray {
        val fl = radius.toFloat()
        /*
        radii (float[])：数组长度必须为8，才能一一对应8个角Path
        Direction.CW : clockwise（顺时针方向）
        Direction.CCW : counter-clockwise（逆时针方向）
        */
        val radii =
            floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)//左上角  //右上角//右下角//左下角
        when (cornerType) {
            ALL -> {
                radii[0] = fl
                radii[1] = fl
                radii[2] = fl
                radii[3] = fl
                radii[4] = fl
                radii[5] = fl
                radii[6] = fl
                radii[7] = fl
            }
            TOP_LEFT -> {
                radii[0] = fl; radii[1] = fl
            }
            TOP_RIGHT -> {
                radii[2] = fl; radii[3] = fl
            }
            BOTTOM_LEFT -> {
                radii[6] = fl; radii[7] = fl
            }
            BOTTOM_RIGHT -> {
                radii[4] = fl; radii[5] = fl
            }
            TOP -> {
                radii[0] = fl; radii[1] = fl
                radii[2] = fl; radii[3] = fl
            }
            BOTTOM -> {
                radii[4] = fl; radii[5] = fl
                radii[6] = fl; radii[7] = fl
            }
            LEFT -> {
                radii[0] = fl; radii[1] = fl
                radii[6] = fl; radii[7] = fl
            }
            RIGHT -> {
                radii[2] = fl; radii[3] = fl
                radii[4] = fl; radii[5] = fl
            }
            // Each OTHER_ type rounds every corner except the one it names.
            OTHER_TOP_LEFT -> {
                radii[2] = fl; radii[3] = fl
                radii[4] = fl; radii[5] = fl
                radii[6] = fl; radii[7] = fl
            }
            OTHER_TOP_RIGHT -> {
                radii[0] = fl; radii[1] = fl
                radii[4] = fl; radii[5] = fl
                radii[6] = fl; radii[7] = fl
            }
            OTHER_BOTTOM_LEFT -> {
                radii[0] = fl; radii[1] = fl
                radii[2] = fl; radii[3] = fl
                radii[4] = fl; radii[5] = fl
            }
            OTHER_BOTTOM_RIGHT -> {
                radii[0] = fl; radii[1] = fl
                radii[2] = fl; radii[3] = fl
                radii[6] = fl; radii[7] = fl
            }
            // Each DIAGONAL_ type rounds the named corner and the corner opposite it.
            DIAGONAL_FROM_TOP_LEFT -> {
                radii[0] = fl; radii[1] = fl
                radii[4] = fl; radii[5] = fl
            }
            DIAGONAL_FROM_TOP_RIGHT -> {
                radii[2] = fl; radii[3] = fl
                radii[6] = fl; radii[7] = fl
            }
            else -> {}
        }
        return radii
    }

    /**
     * Describes how corners of an image are rounded.
     */
    enum class CornerType {
        ALL, NONE, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP, BOTTOM, LEFT, RIGHT, OTHER_TOP_LEFT, OTHER_TOP_RIGHT, OTHER_BOTTOM_LEFT, OTHER_BOTTOM_RIGHT, DIAGONAL_FROM_TOP_LEFT, DIAGONAL_FROM_TOP_RIGHT
    }

    /**
     * The hash uses the same three fields as equals, keeping the two consistent. For radius 8 and
     * TOP (ordinal 6) it is 1687353137 + 80000 + scaleType.ordinal × 100 + 60.
     */
    override fun hashCode(): Int =
        1687353137 + radius * 10000 + scaleType.ordinal * 100 + cornerType.ordinal * 10

    /**
     * 判断两个对象是否一致，包括其中的参数决定的属性是否均一致。
     */
    override fun equals(other: Any?): Boolean {
        return if (other is RoundCornersTransformation) other.radius == radius && other.cornerType == cornerType && other.scaleType == scaleType else false
    }
}

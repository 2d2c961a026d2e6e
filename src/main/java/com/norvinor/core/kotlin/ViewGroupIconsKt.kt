/*
 * Fills a ViewGroup with platform icons parsed from a "|"-separated id string. The current
 * platform's icon is placed last, and a "more" icon follows whenever at least one icon was added.
 * Sizes and margins come from dimension resources, and handheld mode fixes only the height and
 * adds start margins.
 */
package com.norvinor.core.kotlin

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.widget.ImageViewCompat
import com.norvinor.core.R

/**
 * 添加图标view
 * @param data 数据中获取的平台类型，格式如"1|2|3"
 * @param currentClassType 当前平台类型
 * @param moreDrawableResId 末尾显示的更多图标drawable
 * @param isHandheldMode 是否掌机模式
 */
fun ViewGroup.addIconViews(data: String?, currentClassType: Int, @DrawableRes moreDrawableResId: Int, isHandheldMode: Boolean = false) {
    // Existing children are cleared first, so repeated calls replace the icons instead of
    // appending to them.
    this.removeAllViews()
    // Non-numeric parts are dropped, and the current type is removed so it is added only once. For
    // example, "1|x|3" with current type 3 leaves [1]. Ids with no icon are then skipped.
    var classTypes = data?.split("|")?.mapNotNull {
        try { it.toIntOrNull() } catch (_: Exception) { null }
    }?.filter { it != currentClassType }?.mapNotNull {
        // Other platforms get the handheld hint color in handheld mode and 0 otherwise. The
        // current platform is given -1 instead.
        val color = if (isHandheldMode) getColorCompat(R.color.color_hint_handheld) else 0
        it.getPlatformIcon(context, color)
    }?.toMutableList() ?: mutableListOf()
    // 当前平台添加在数组末尾
    currentClassType.getPlatformIcon(context, -1)?.apply {
        classTypes.add(this)
    }
    classTypes.forEachIndexed { index, drawable ->
        val imageView = ImageView(context)
        imageView.adjustViewBounds = true
        imageView.setImageDrawable(drawable)
        var params: ViewGroup.LayoutParams
        if (isHandheldMode) {
            // The first icon gets the dp_8_handheld start margin and later icons get
            // dp_5_handheld.
            params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDimensionSize(R.dimen.dp_6_handheld))
            (params as ViewGroup.MarginLayoutParams).marginStart = if (index == 0) getDimensionSize(R.dimen.dp_8_handheld) else getDimensionSize(R.dimen.dp_5_handheld)
        } else {
            params = ViewGroup.LayoutParams(getDimensionSize(R.dimen.dp_21), getDimensionSize(R.dimen.dp_12))
        }
        addView(imageView, params)
    }
    // The more drawable is set as the view's background rather than its image.
    if (classTypes.isNotEmpty()) {
        val imageView = ImageView(context)
        imageView.adjustViewBounds = true
        imageView.setBackgroundResource(moreDrawableResId)
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(-1))
        var params: ViewGroup.LayoutParams
        if (isHandheldMode) {
            params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, imageView.getDimensionSize(R.dimen.dp_4_handheld))
            (params as ViewGroup.MarginLayoutParams).marginStart = imageView.getDimensionSize(R.dimen.dp_5_handheld)
            (params as ViewGroup.MarginLayoutParams).marginEnd = imageView.getDimensionSize(R.dimen.dp_8_handheld)
        } else {
            // Outside handheld mode the more icon is a square of dp_12.
            val size = imageView.getDimensionSize(R.dimen.dp_12)
            params = ViewGroup.LayoutParams(size, size)
        }
        addView(imageView, params)
    }
}

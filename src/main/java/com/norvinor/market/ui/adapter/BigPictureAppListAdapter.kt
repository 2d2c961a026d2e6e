/*
 * Binds each app to a large-cover list row: the video button appears only when the app has a
 * video, a bold "推荐理由:" (recommendation reason) label precedes the synopsis or "暂无" (none) when it
 * is null, and the cover is stretched with only its top corners rounded. Taps on the video, edit
 * and delete views are registered as child clicks, so the screen gets them through the adapter's
 * child-click listener.
 */
package com.norvinor.market.ui.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.extension.loadCover
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * isFromMine is fixed per adapter, so every row hides the edit and delete views, or every row
 * leaves them at the layout's own visibility.
 */
class BigPictureAppListAdapter(
    data: List<AppModel>?,
    private val isFromMine: Boolean
) :
    BaseQuickAdapter<AppModel, BaseViewHolder>(R.layout.item_app_list_for_big_picture_new, data) {
    override fun convert(helper: BaseViewHolder, item: AppModel) {
        val videoView: View = helper.getView(R.id.videoPlayView)
        val ll_subjectSynopsis: View = helper.getView(R.id.ll_subjectSynopsis)
        val tv_subjectSynopsis: TextView = helper.getView(R.id.tv_subjectSynopsis)
        // TextUtils.isEmpty treats both null and an empty string as no video, and in that case no
        // child click is registered for the video view.
        if (!TextUtils.isEmpty(item.appVideo)) {
            videoView.setVisibility(View.VISIBLE)
            helper.addOnClickListener(R.id.videoPlayView)
        } else {
            videoView.setVisibility(View.GONE)
        }
        helper.setText(R.id.nameView, item.appName)

        // The synopsis block is always shown; only its text differs between the two branches
        // below.
        ll_subjectSynopsis.setVisibility(View.VISIBLE)
        val subjectSynopsis = item.synopsis
        if (subjectSynopsis != null) {
            val spannableStringBuilder = SpannableStringBuilder()
            val boldSpan = StyleSpan(Typeface.BOLD)
            val start = spannableStringBuilder.length
            spannableStringBuilder.append("推荐理由:")
            // Here start is 0 and the end is 5, the five label characters;
            // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended after the label out of the bold span,
            // so the synopsis stays regular weight.
            spannableStringBuilder.setSpan(
                boldSpan,
                start,
                spannableStringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tv_subjectSynopsis.text = spannableStringBuilder.append(subjectSynopsis)
        } else {
            val spannableStringBuilder = SpannableStringBuilder()
            val boldSpan = StyleSpan(Typeface.BOLD)
            val start = spannableStringBuilder.length
            spannableStringBuilder.append("推荐理由:")
            spannableStringBuilder.setSpan(
                boldSpan,
                start,
                spannableStringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tv_subjectSynopsis.text = spannableStringBuilder.append("暂无")
        }
        if (isFromMine) {
            helper.setGone(R.id.editView, true)
            helper.setGone(R.id.deleteView, true)
        }
        helper.addOnClickListener(R.id.editView).addOnClickListener(R.id.deleteView)

        // 设置大尺寸封面图，顶部两角为圆角
        val coverImageView = helper.getView<ShapeableImageView>(R.id.coverImageView)
        // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
        coverImageView.setScaleType(ImageView.ScaleType.FIT_XY)
        coverImageView.loadCover(item.appCover, false, R.drawable.ic_default_cover)
        // 圆角半径为 10dp
        val cornerRadius = coverImageView.getDimensionFloat(R.dimen.dp_10)
        // The builder starts from a new model, so only the two top corners get the rounded size
        // and the bottom ones keep the builder's defaults.
        coverImageView.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
            .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
            .build()
    }
}

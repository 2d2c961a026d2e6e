/*
 * Shows order records, one OrderInfoEntity per row of item_order_info: a rounded product image
 * sized to its own aspect ratio, title, post date, gold price, optional memo lines and a status
 * label. convert reads each field directly. The image is loaded with Glide into a custom bitmap
 * target that resizes the ImageView before showing the bitmap, and dpToPx supplies its fixed
 * width.
 */
package com.norvinor.market.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.OrderInfoEntity
import com.norvinor.market.util.StringUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.activities.AppSettings
import transform.RoundedCornersTransform

class OrderListAdapter(private val context: Context, goodsList: MutableList<OrderInfoEntity>) :
    BaseQuickAdapter<OrderInfoEntity, BaseViewHolder>(R.layout.item_order_info, goodsList) {
    private val statusFlag = AppSettings.getPrimaryColor()

    /**
     * Converts dp to pixels using the current display density and truncates the result; 60 dp at
     * density 2.75 gives 165 px.
     */
    private fun dpToPx(context: Context, dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).toInt()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: OrderInfoEntity?) {
        // A null item is skipped without binding anything.
        if (item == null) return

        val imgView = helper.getView<ImageView>(R.id.im_goodsIcon)
        val titleView = helper.getView<TextView>(R.id.tv_goodsTitle)
        val postDateView = helper.getView<TextView>(R.id.postDateView)
        val priceView = helper.getView<TextView>(R.id.tv_goodsPrice)
        val statusView = helper.getView<TextView>(R.id.tv_orderStatus)
        val customMemoView = helper.getView<TextView>(R.id.order_memo)
        val adminMemoView = helper.getView<TextView>(R.id.order_memo1)
        // Target width of the image in pixels; its height is derived from the loaded bitmap in
        // onResourceReady.
        val width = dpToPx(context, 60f)
        Glide.with(context).asBitmap()
            .load(GlideUtils.createGlideUrl(item.icon))
            .apply(
                RequestOptions()
                    .transform(RoundedCornersTransform(10))
                    .placeholder(R.drawable.ic_default_for_app_icon)
            )
            .into(object : BitmapImageViewTarget(imgView) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val bWidth = resource.width
                    val bHeight = resource.height
                    // The height keeps the bitmap's aspect ratio using integer math: a 120 px
                    // width and a 200 by 100 bitmap give 120 * 100 / 200 = 60 px. New
                    // RelativeLayout params replace the view's existing ones, so margins or rules
                    // set in the layout are not carried over.
                    val height = width * bHeight / bWidth
                    val layoutParams = RelativeLayout.LayoutParams(width, height)
                    imgView.layoutParams = layoutParams
                    imgView.setImageBitmap(resource)
                }
            })
        titleView.text = item.title
        postDateView.text = item.postDate
        // The price is shown as goldPrice followed by a fixed unit text.
        priceView.text = item.goldPrice.toString() + "金币"
        // The memo line is shown only when customMemo has content; otherwise it is removed from
        // the layout with GONE.
        if (!StringUtil.isNullOrEmpty(item.customMemo)) {
            var spanStringBuilder = SpannableStringBuilder("备注信息：")
            // The bold and color spans are applied while the builder still holds only the prefix.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps them from spreading over the memo appended below, so
            // only the label is styled.
            spanStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                spanStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanStringBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_hint)),
                0,
                spanStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            customMemoView.text = spanStringBuilder.append(item.customMemo)
            customMemoView.visibility = View.VISIBLE
        } else {
            customMemoView.visibility = View.GONE
        }
        // Uses the same labelled format as the custom memo, with adminMemo and its own prefix.
        if (!StringUtil.isNullOrEmpty(item.adminMemo)) {
            var spanStringBuilder = SpannableStringBuilder("客服回复：")
            spanStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                spanStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanStringBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_hint)),
                0,
                spanStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            adminMemoView.text = spanStringBuilder.append(item.adminMemo)
            adminMemoView.visibility = View.VISIBLE
        } else {
            adminMemoView.visibility = View.GONE
        }
        statusView.text = item.statusDetail
        // The status text is colored by an exact match on statusDetail: one value uses
        // orange_ff9d1b, two share color_on_surface, and one uses color_hint. Any other value sets
        // no color here.
        when (item.statusDetail) {
            "已发货" -> statusView.setTextColor(mContext.resources.getColor(R.color.orange_ff9d1b))
            "未发货", "信息错误" -> statusView.setTextColor(
                mContext.resources.getColor(
                    R.color.color_on_surface
                )
            )

            "订单取消" -> statusView.setTextColor(
                mContext.resources.getColor(
                    R.color.color_hint
                )
            )
        }
    }
}

/*
 * Fills each row of an open-server list from an AppModel: a corner badge, the rounded app icon,
 * name, size, relative time, server number and name, a download button and a one-line strip of
 * tags. convert runs once per bind and calls the two private helpers. The same item.tag string
 * picks the badge through getTagIconRes and, once split by GameTagHelper, feeds the strip built by
 * addTagViews. Tapping the row passes the item's appId to JumpTypeUtil.
 */
package com.norvinor.market.ui.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.core.widget.FloatLayout
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import tags.GameTagHelper

class OpenServiceListAdapter(
    context: Context,
    data: List<AppModel>?
) : BaseQuickAdapter<AppModel, BaseViewHolder>(R.layout.item_open_content, data) {

    init {
        // The inherited mContext is assigned from the constructor argument here, and jumpToApp,
        // addTagViews and convert all read it for resources, colors and navigation.
        mContext = context
    }

    private fun jumpToApp(
        adapter: BaseQuickAdapter<*, *>,
        item: AppModel,
        view: View
    ) {
        JumpTypeUtil.jumpByJumpId(mContext, item.appId)
    }

    private fun addTagViews(mTagLayout: FloatLayout, tagList: List<String>?) {
        // Children are cleared first because the layout is reused across binds; without this, the
        // tags of a previously bound item would remain. A null list returns right after clearing
        // and leaves visibility as it was, while an empty list hides the layout.
        mTagLayout.removeAllViews()
        if (tagList == null) return
        if (tagList.isEmpty()) {
            mTagLayout.visibility = android.view.View.GONE
            return
        }
        mTagLayout.visibility = android.view.View.VISIBLE
        // The dp_5 value is used twice: as spacing between tag groups, and as left padding between
        // a divider and the tag text that follows it.
        val leftPadding = mContext.resources.getDimensionPixelOffset(R.dimen.dp_5)
        mTagLayout.setChildHorizontalSpacing(leftPadding)
        mTagLayout.setMaxLines(1)
        mTagLayout.setGravity(Gravity.START)
        val height = mContext.resources.getDimensionPixelOffset(R.dimen.dp_16)
        // Each tag becomes its own horizontal LinearLayout of height dp_16. For every tag after
        // the first, that group starts with a 1 by 6 dp divider in silver_e6 before the text, so
        // tags [a, b, c] read a | b | c.
        tagList.forEachIndexed { index, tag ->
            val layout = LinearLayout(mContext)
            layout.orientation = LinearLayout.HORIZONTAL
            layout.gravity = Gravity.CENTER_VERTICAL
            if (index > 0) {
                val dividerView = android.view.View(mContext)
                dividerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.silver_e6))
                val params = ViewGroup.MarginLayoutParams(
                    mContext.resources.getDimensionPixelOffset(R.dimen.dp_1),
                    mContext.resources.getDimensionPixelOffset(R.dimen.dp_6)
                )
                layout.gravity = Gravity.CENTER_VERTICAL
                layout.addView(dividerView, params)
            }
            val textView = TextView(mContext)
            textView.text = tag
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color_c2c2c2_999999))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.sp_10))
            // The first tag has no divider before it and gets no left padding; later tags are
            // padded by dp_5 away from their divider.
            textView.setPadding(if (index == 0) 0 else leftPadding, 0, 0, 0)
            layout.addView(
                textView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
            mTagLayout.addView(layout, ViewGroup.LayoutParams.WRAP_CONTENT, height)
        }
    }

    private fun getTagIconRes(style: String?): Int {
        // Null or empty input yields 0, which convert reads as no badge.
        if (style.isNullOrEmpty()) return 0
        // Checks run in order and the first contained substring wins, so a style containing both
        // "MOD" and "GM" gets ic_mod.
        return when {
            style.contains("MOD") -> R.drawable.ic_mod
            style.contains("精品") -> R.drawable.ic_jingpin
            style.contains("加速") -> R.drawable.ic_speed_up
            style.contains("GM") -> R.drawable.ic_gm
            style.contains("满Vip") -> R.drawable.ic_vip
            else -> 0
        }
    }

    override fun convert(helper: BaseViewHolder, item: AppModel) {
        val ivTag = helper.getView<ImageView>(R.id.iv_tag)
        val tagRes = getTagIconRes(item.tag)
        // The else branch clears the image so a recycled row does not keep the badge of an earlier
        // item.
        if (tagRes != 0) {
            ivTag.setImageResource(tagRes)
        } else {
            ivTag.setImageBitmap(null)
        }
        val iv = helper.getView<ImageView>(R.id.iconImageView)
        GlideImageLoader.loadRectImage(mContext
                , item.appIcon
                , iv
                , R.drawable.ic_default_for_app_icon
                , mContext.resources.getDimensionPixelSize(R.dimen.dp_5))
        helper.setText(R.id.nameView, item.appName)
            .setText(R.id.sizeView, FileSizeFormatter.formatSizeWithUnits(item.fileSize))
            .setText(R.id.tv_time, DateUtils.formatRelativeTime(item.olGameDate))
            .setText(R.id.tv_server_no, "${item.olGameNo}区")
            .setText(R.id.tv_server_name, item.olGameName)
        val btnDownBtn = helper.getView<ProgressBar>(R.id.downloadButton)
        btnDownBtn.tag = item
        DownloadHandleHelper.bindDownloadButton(
            btnDownBtn,
            item
        )
        helper.itemView.setOnClickListener { view -> jumpToApp(this, item, view) }
        val mTagLayout = helper.getView<FloatLayout>(R.id.tagLayout)
        addTagViews(mTagLayout, GameTagHelper.splitTags(item.tag))
    }
}

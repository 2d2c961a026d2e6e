/*
 * Binds an app from the user's own thematic list into a row that reuses the standard game item
 * layout. The row shows the icon, badge, name, tags, edition subtitle, language, size and divider,
 * and the download button is always hidden. The edit and delete views are registered as child
 * clicks for the adapter's listener. Under the game view, a bold "推荐理由:" label is followed by the
 * app's synopsis, or by "暂无" when it has none.
 */
package com.norvinor.market.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ModuleItemStandardGameViewBinding
import com.norvinor.market.util.extension.bindDivider
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.bindLanguage
import com.norvinor.market.util.extension.setMaskIcon
import com.norvinor.market.util.extension.bindSize
import com.norvinor.market.util.extension.bindTags
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AppListForThematicDetailOfMineAdapter(mContext: Context,  private val style: Int):
    BaseQuickAdapter<AppModel, BaseViewHolder>(R.layout.item_app_list_for_thematic_detail_of_mine) {

    init {
        // Stores the constructor's context in the base adapter's mContext field.
        this.mContext = mContext
    }

    override fun convert(helper: BaseViewHolder, item: AppModel) {
        // With style 3, platformDefault is written onto the AppModel itself, so the change stays
        // in the list data after this bind.
        if (style == 3) {
            item.platformDefault = 101
        }
        // Binds the included game view on every convert, so the binding is rebuilt each time the
        // row is bound.
        val binding = ModuleItemStandardGameViewBinding.bind(helper.getView(R.id.game))

        //游戏图标
        val iconImageView = binding.iconImageView
        iconImageView.loadAppIcon(item.appIcon)
        //脚标
        val iconMaskView = binding.iconMaskView
        iconMaskView.setMaskIcon(item.hasCheat, item.tag)
        //游戏名称
        val nameView = binding.nameView
        nameView.text = item.appName
        //游戏标签
        val tagRecyclerView = binding.tagRecyclerView
        tagRecyclerView.bindTags(item)
        //副标题
        val subtitleView = binding.subtitleView
        val edition = item.edition
        // A null or empty edition hides the subtitle; VISIBLE is set explicitly in the other
        // branch because recycled rows may arrive hidden.
        if (edition.isNullOrEmpty()) {
            subtitleView.visibility = View.GONE
        } else {
            subtitleView.visibility = View.VISIBLE
            subtitleView.text = edition
        }
        val languageView = binding.languageView
        languageView.bindLanguage(item)
        val sizeView = binding.sizeView
        sizeView.bindSize(item)

        //乱入线的对齐
        val lineView = binding.lineView
        // The divider is bound only after the size and language views have been filled.
        lineView.bindDivider(sizeView, languageView)

        //下载按钮
        val downloadButton = binding.downloadButton
        downloadButton.visibility = View.GONE
        //内容描述
        helper.addOnClickListener(R.id.editView)
            .addOnClickListener(R.id.deleteView)
        val synopsis = item.synopsis
        // A null synopsis shows "暂无" after the label. An empty string is not null, so it shows the
        // label alone.
        if (synopsis != null) {
            val contentTextView = helper.getView<TextView>(R.id.tv_bottom_subjectSynopsis)
            val spannableStringBuilder = SpannableStringBuilder()
            // Kotlin evaluates arguments left to right, so start reads the length (0) before
            // append runs and end reads it after, giving 0..5 over the five-character label.
            // INCLUSIVE_EXCLUSIVE keeps text appended after the end, such as the synopsis, out of
            // the bold span.
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                spannableStringBuilder.length,
                spannableStringBuilder.append("推荐理由:").length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.append(synopsis)
            contentTextView.text = spannableStringBuilder
        } else {
            val contentTextView = helper.getView<TextView>(R.id.tv_bottom_subjectSynopsis)
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                spannableStringBuilder.length,
                spannableStringBuilder.append("推荐理由:").length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.append("暂无")
            contentTextView.text = spannableStringBuilder
        }
    }
}

/*
 * Binds a short list of replies. Each row shows a coloured nickname, a full-width colon and the
 * reply's spanned content in one text view. The text size comes from a dimension resource chosen
 * at construction, and every row except the first gets top padding.
 */
package com.norvinor.market.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.ReplyEntity;
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReplyPreviewListAdapter extends BaseQuickAdapter<ReplyEntity, BaseViewHolder> {

    /**
     * Starts with no data; items are supplied later through the base adapter.
     */
    ReplyPreviewListAdapter(@DimenRes int textSizeRes) {
        super(R.layout.item_reply_preview_list, null);
        this.textSizeRes = textSizeRes;
    }

    private int textSizeRes;

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ReplyEntity replyEntity) {
        if (replyEntity == null) return;
        if (baseViewHolder.getAdapterPosition() == 0) {
            baseViewHolder.itemView.setPadding(0, 0, 0, 0);
        } else {
            baseViewHolder.itemView.setPadding(0, mContext.getResources().getDimensionPixelSize(R.dimen.dp_8), 0, 0);
        }
        CheckOverSizeTextView replyContentView = baseViewHolder.getView(R.id.replyContentView);
        // The dimension is read in pixels, so the size is set with COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        replyContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(textSizeRes));

        //昵称
        String nickname = replyEntity.getNickname();
        // Replies from "管理员" are shown in full; all others are cut to three lines.
        if ("管理员".equals(nickname)) {
            replyContentView.setMaxLines(Integer.MAX_VALUE);
        } else {
            replyContentView.setMaxLines(3);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(nickname);
        // The span covers only the nickname; SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended colon and
        // content from taking its colour.
        builder.setSpan(new ForegroundColorSpan(ExtendsionForCommonKt.getColorCompat(this, R.color.color_primary)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //内容
        builder.append("：");
        builder.append(replyEntity.getContentSpanned(replyContentView.getContext()));
        replyContentView.setText(builder);
    }
}

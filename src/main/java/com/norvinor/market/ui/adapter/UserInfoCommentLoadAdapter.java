/*
 * Binds a user's comments to list rows. It picks the reference icon loader and the name source
 * from each comment's type id, then fills counts, time, device fields and the content text. Child
 * clicks on the content and icon and a long click on the content are registered with the base
 * adapter, so the list's owner handles them.
 */
package com.norvinor.market.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.CommentEntity;
import com.norvinor.market.util.DateUtils;
import com.norvinor.market.util.GlideImageLoader;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.activities.AppSettings;

import java.util.List;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;

public class UserInfoCommentLoadAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {
    /**
     * Used as the context for the icon load of type ids 0 and 3; the other branches use the
     * adapter's own context.
     */
    private final BaseActivity activity;
    private int displayMode;

    public UserInfoCommentLoadAdapter(@Nullable List<CommentEntity> data, BaseActivity activity) {
        super(R.layout.item_user_info_comment, data);
        this.activity = activity;
        displayMode = AppSettings.getPrimaryColor();
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentEntity item) {
        // Margins are set on every bind because holders are recycled, and a holder first bound at
        // position 0 can later show another row. The first row gets 20 dp on top and the rest get
        // 15 dp, with 15 dp on each side and none below.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        if (helper.getAdapterPosition() == 0) {
            lp.setMargins(ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(20), ScreenUtils.dpToPxInt(15), 0);
        } else {
            lp.setMargins(ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(15), 0);
        }
        helper.itemView.setLayoutParams(lp);

        ImageView div = helper.getView(R.id.div);

        // Type ids 0, 3 and 4 use the app-icon loader, and 1 and 2 use the rounded rect loader
        // with the app-icon default. Type 5 shows the share title and a fixed archive icon. Any
        // other id gets the rect loader with an empty path and an empty name.
        if (item.getTypeId() == 0 || item.getTypeId() == 3) {
            GlideImageLoader.loadAppIcon(activity,
                    item.getReferenceIcon(),
                    div,
                    mContext.getResources().getDimensionPixelSize(R.dimen.dp_5)
            );
            helper.setText(R.id.tv_name, item.getReferenceName());
        } else if (item.getTypeId() == 1) {
            GlideImageLoader.loadRectImage(this.mContext,
                    item.getReferenceIcon(),
                    div,
                    R.drawable.ic_default_for_app_icon,
                    this.mContext.getResources().getDimensionPixelSize(R.dimen.dp_5)
            );
            helper.setText(R.id.tv_name, item.getReferenceName());

        } else if (item.getTypeId() == 2) {
            GlideImageLoader.loadRectImage(this.mContext,
                    item.getReferenceIcon(),
                    div,
                    R.drawable.ic_default_for_app_icon,
                    this.mContext.getResources().getDimensionPixelSize(R.dimen.dp_5)
            );
            helper.setText(R.id.tv_name, item.getReferenceName());

        } else if (item.getTypeId() == 4) {
            GlideImageLoader.loadAppIcon(this.mContext,
                    item.getReferenceIcon(),
                    div,
                    this.mContext.getResources().getDimensionPixelSize(R.dimen.dp_5)
            );
            helper.setText(R.id.tv_name, item.getReferenceName());
        } else if (item.getTypeId() == 5) {
            helper.setText(R.id.tv_name, item.getShareTitle());
            div.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_archive));

        } else {
            GlideImageLoader.loadRectImage(this.mContext,
                    "",
                    div,
                    R.drawable.ic_default_for_app_icon,
                    this.mContext.getResources().getDimensionPixelSize(R.dimen.dp_5)
            );
            helper.setText(R.id.tv_name, "");

        }

        // Counts are turned into text by concatenation. setVisible hides the version and phone
        // groups when empty but keeps their space, while setGone removes the fine badge from
        // layout unless the comment is fine.
        helper.setText(R.id.tv_zan_count, item.getGood() + "")
                .setText(R.id.tv_reply_count, item.getReplyCount() + "")
                .setText(R.id.tv_rank, item.getReferenceVersion())
                .setText(R.id.tv_time, DateUtils.formatRelativeTime(item.getPostDate()))
                .setText(R.id.tv_from, item.getPhone())
                .setText(R.id.tv_sdk_version, ExtendsionForCommonKt.getAndroidVersionName(item.getSdkVersion()))
                .setVisible(R.id.layout_version, !TextUtils.isEmpty(item.getReferenceVersion()))
                .setVisible(R.id.layout_phone, !TextUtils.isEmpty(item.getPhone()))
                .setGone(R.id.iv_fine, item.isFine())
                .addOnClickListener(R.id.tv_content)
                .addOnClickListener(R.id.div)
                .addOnLongClickListener(R.id.tv_content);
        // The content goes through setContent on the custom text view rather than setText on the
        // helper.
        helper.<CheckOverSizeTextView>getView(R.id.tv_content).setContent(item.getContent());
    }
}

/*
 * Lists topic reward records, treating adapter position 0 as a summary row and every later
 * position as one donor. Row 0 shows the total icon, the amount with no sign and a fixed
 * total-coins label, both in the title color. Other rows show the donor's avatar, a plus-prefixed
 * amount and the nickname, both in the tip color.
 */
package com.norvinor.market.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.TopicRewardRecordEntity;
import com.norvinor.market.util.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SharingDetailRewardListAdapter extends BaseQuickAdapter<TopicRewardRecordEntity, BaseViewHolder> {
    private Context context;

    public SharingDetailRewardListAdapter(Context context, @Nullable List<TopicRewardRecordEntity> data) {
        super(R.layout.item_share_reward_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicRewardRecordEntity item) {
        ImageView iconView = helper.getView(R.id.iconView);
        // The branch depends on adapter position, not on the record's content. Each branch sets
        // the icon, both texts and both colors, so a recycled view never keeps the other row
        // style.
        if(helper.getAdapterPosition() == 0) {
            GlideImageLoader.loadImageNoSize(context, "", iconView, R.drawable.icon_sharing_reward_total);
            helper.setText(R.id.rewardView, item.getAmount())
                    .setText(R.id.nameView, "总打赏金币")
                    .setTextColor(R.id.rewardView, context.getResources().getColor(R.color.text_title))
                    .setTextColor(R.id.nameView, context.getResources().getColor(R.color.text_title));
        }else {
            GlideImageLoader.loadImageNoSize(context, item.getAvatar(), iconView, R.drawable.ic_default_avatar);
            helper.setText(R.id.rewardView, "+" + item.getAmount())
                    .setText(R.id.nameView, item.getNickname())
                    .setTextColor(R.id.rewardView, context.getResources().getColor(R.color.text_tip2))
                    .setTextColor(R.id.nameView, context.getResources().getColor(R.color.text_tip2));
        }
    }
}

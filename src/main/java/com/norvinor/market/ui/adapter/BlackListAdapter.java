package com.norvinor.market.ui.adapter;

import androidx.annotation.Nullable;

import com.norvinor.core.http.glide.GlideUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.BlackInfoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of the ban list: the banned player's avatar and nickname, the reason, and the days and
 * release date of the ban.
 */
public class BlackListAdapter extends BaseQuickAdapter<BlackInfoEntity, BaseViewHolder> {

    public BlackListAdapter(@Nullable List<BlackInfoEntity> data) {
        super(R.layout.item_black_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackInfoEntity item) {
        GlideUtils.loadUrlImage(mContext, item.getAvatar(), helper.getView(R.id.div_photo), 0,
                R.drawable.ic_logo, 0, GlideUtils.TransformType.CIRCLE, false, false);
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_reason, item.getExplain())
                .setText(R.id.tv_time, "禁言" + item.getSentence() + "天，" + item.getReleaseDate() + "解禁");
    }
}

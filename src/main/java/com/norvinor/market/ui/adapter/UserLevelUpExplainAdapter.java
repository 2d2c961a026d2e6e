/*
 * Lists level-up explanations, each with its title and numbered from 1 in adapter order.
 */
package com.norvinor.market.ui.adapter;

import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.UserLevelEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserLevelUpExplainAdapter extends BaseQuickAdapter<UserLevelEntity, BaseViewHolder> {

    public UserLevelUpExplainAdapter(@Nullable List<UserLevelEntity> data) {
        super(R.layout.item_user_level_up_explain, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLevelEntity item) {
        // Concatenating with "" turns the number into a String, so the text overload of setText is
        // used rather than the one that takes a string resource id.
        helper.setText(R.id.positionView, "" + (helper.getAdapterPosition() + 1))
                .setText(R.id.titleView, item.getTitle());
    }
}

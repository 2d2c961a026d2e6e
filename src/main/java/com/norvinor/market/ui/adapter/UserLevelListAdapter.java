/*
 * Lists user levels, each row showing its title above two nested vertical lists built from the
 * same level strings. Through UserLevelListTitleAdapter's useFirstTitle flag, one list shows the
 * part before the '|' and the other the part after it.
 */
package com.norvinor.market.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.UserLevelEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserLevelListAdapter extends BaseQuickAdapter<UserLevelEntity, BaseViewHolder> {

    public UserLevelListAdapter(@Nullable List<UserLevelEntity> data) {
        super(R.layout.item_user_level_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLevelEntity item) {
        helper.setText(R.id.nameView, item.getTitle());

        RecyclerView levelView = helper.getView(R.id.levelView);
        levelView.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerView expView = helper.getView(R.id.expView);
        expView.setLayoutManager(new LinearLayoutManager(mContext));

        // A row counts as last when its adapter position equals getItemCount() - 1, for example
        // position 2 of 3 rows; both child adapters then hide their bottom lines.
        UserLevelListTitleAdapter levelAdapter = new UserLevelListTitleAdapter(item.getLevelList(), helper.getAdapterPosition() == getItemCount() - 1, true);
        UserLevelListTitleAdapter expAdapter = new UserLevelListTitleAdapter(item.getLevelList(), helper.getAdapterPosition() == getItemCount() - 1, false);
        levelAdapter.bindToRecyclerView(levelView);
        expAdapter.bindToRecyclerView(expView);
    }
}

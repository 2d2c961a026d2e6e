/*
 * Shows one half of each "first|second" string in a title view, and hides every item's bottom line
 * when the list belongs to the last group.
 */
package com.norvinor.market.ui.adapter;

import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserLevelListTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean isLast;
    private boolean useFirstTitle;

    public UserLevelListTitleAdapter(@Nullable List<String> data, boolean isLast, boolean useFirstTitle) {
        super(R.layout.item_user_level_list_title, data);
        this.isLast = isLast;
        this.useFirstTitle = useFirstTitle;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // split takes a regex, so the pipe must be escaped. Each entry needs at least one '|' or
        // index 1 throws; for example, "A|B" gives A and B.
        String firstTitle = item.split("\\|")[0];
        String secondTitle = item.split("\\|")[1];
        if (useFirstTitle) {
            helper.setText(com.beizi.ad.R.id.title, firstTitle);
        } else {
            helper.setText(com.beizi.ad.R.id.title, secondTitle);
        }
        if (isLast)
            helper.setGone(R.id.bottomLine, false);
        else {
            helper.setGone(R.id.bottomLine, true);
        }
    }
}

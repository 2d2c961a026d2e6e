/*
 * Binds one row per SGGMBean level reward, showing its reward in coins and its level. It compares
 * the item's level with the userLevel fixed at construction to choose which of two status views to
 * show.
 */
package com.norvinor.market.synthesisGame.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Nullable;

import com.norvinor.core.utils.AppLogger;
import com.norvinor.gamebox.R;
import com.norvinor.market.synthesisGame.bean.SGGMBean;
import com.norvinor.core.utils.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SGLevelRewardListAdapter extends BaseQuickAdapter<SGGMBean, BaseViewHolder> {

    private Context context;
    /**
     * The level every row is compared against. It is only set in the constructor, so a level
     * change needs a new adapter.
     */
    private int userLevel;

    public SGLevelRewardListAdapter(@Nullable List<SGGMBean> data, int userLevel, Context context) {
        super(R.layout.item_synthesis_game_level_reward_normal, data);
        AppLogger.info("data.size=" + (data == null ? 0 : data.size()));
        this.context = context;
        this.userLevel = userLevel;
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, SGGMBean item) {
        AppLogger.info("convert=" + JsonUtils.toJson(item));
        helper.setText(R.id.rewardView, item.getReward() + "金币")
                .setText(R.id.levelView, "" + item.getLevel());

        // A reached level shows hadGetView and hides the hint; otherwise the hint reads
        // "<level>级可领". In this BaseViewHolder, setGone(id, true) shows a view and false hides it.
        // For example, userLevel 3 with item level 5 shows "5级可领". Both branches set both views
        // because rows are recycled.
        if (userLevel >= item.getLevel()) {
            helper.setGone(R.id.levelHintView, false).setGone(R.id.hadGetView, true);
        } else {
            helper.setGone(R.id.levelHintView, true)
                    .setText(R.id.levelHintView, item.getLevel() + "级可领")
                    .setGone(R.id.hadGetView, false);
        }
    }

}

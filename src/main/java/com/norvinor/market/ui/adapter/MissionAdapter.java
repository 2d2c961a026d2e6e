/*
 * Binds mission rows: title, info, progress text, a reward line built from the gold and experience
 * strings, and an action button. The button's style, label and enabled state follow the mission's
 * completion code. Button taps are reported through the adapter's child-click listener.
 */
package com.norvinor.market.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.MissionEntity;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MissionAdapter extends BaseQuickAdapter<MissionEntity, BaseViewHolder> {
    private BaseActivity activity;
    public MissionAdapter(@Nullable List<MissionEntity> data, BaseActivity activity) {
        super(R.layout.item_mission, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionEntity item) {
        // The split line is hidden on the first row and shown on the others; both branches set it
        // because rows are recycled.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.splitLine, false);
        } else {
            helper.setGone(R.id.splitLine, true);
        }
        helper.setText(com.beizi.ad.R.id.tv_title, item.getMissionTitle())
                .setText(R.id.tv_info, item.getMissionInfo())
                .setText(R.id.tv_progress, item.getMissionProgress())
                .addOnClickListener(R.id.btn_missionUrl);
        String missionGold = item.getMissionGold();
        String mission_gold = "";
        String mission_exp = "";
        // Reward line examples: gold "10" with exp "5" gives "金币10个，经验5点"; exp "5" alone gives
        // "经验5点"; neither gives an empty string.
        if (!TextUtils.isEmpty(missionGold)) {
            mission_gold = "金币" + missionGold + "个";
        }
        // From here on, missionGold holds the experience value.
        missionGold = item.getMissionExp();
        if (!TextUtils.isEmpty(missionGold)) {
            if (mission_gold.isEmpty()) {
                mission_gold = mission_exp + "经验" + missionGold + "点";
            } else {
                mission_gold = mission_gold + "，经验" + missionGold + "点";
            }
        }
        helper.setText(R.id.tv_gold, mission_gold);
        ProgressBar missionUrl = helper.getView(R.id.btn_missionUrl);
        // Code 0 shows an enabled light "去完成" button, 1 an enabled yellow "领取", 2 a disabled
        // "已完成", and 3 hides the button. Cases 0 to 2 set VISIBLE again because a recycled row may
        // come from case 3. Any other code leaves the button as it was.
        switch (item.getMissionCompleted()) {
            case 0:
                missionUrl.setVisibility(View.VISIBLE);
                missionUrl.setEnabled(true);
                missionUrl.applyStyle(R.style.ProgressBar_Button_Light);
                missionUrl.setText("去完成");
                break;
            case 1:
                missionUrl.setVisibility(View.VISIBLE);
                missionUrl.setEnabled(true);
                missionUrl.applyStyle(R.style.ProgressBar_Button_Normal_Yellow);
                missionUrl.setText("领取");
                break;
            case 2:
                missionUrl.setVisibility(View.VISIBLE);
                missionUrl.applyStyle(R.style.ProgressBar_Button_Light);
                missionUrl.setEnabled(false);
                missionUrl.setText("已完成");
                break;
            case 3:
                missionUrl.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}

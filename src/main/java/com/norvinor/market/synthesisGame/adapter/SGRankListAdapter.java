/*
 * Binds leaderboard rows of SGUserBean: a rank badge or number taken from the row's adapter
 * position, a circular avatar, the nickname, a zero-padded level and the total. Tapping a row
 * opens SynthesisGameStealActivity for that row's userId and passes along the userLevel given to
 * the constructor.
 */
package com.norvinor.market.synthesisGame.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.norvinor.core.http.glide.GlideUtils;
import com.norvinor.core.utils.AppLogger;
import com.norvinor.gamebox.R;
import com.norvinor.market.synthesisGame.activity.SynthesisGameStealActivity;
import com.norvinor.market.synthesisGame.bean.SGUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SGRankListAdapter extends BaseQuickAdapter<SGUserBean, BaseViewHolder> {

    private Context context;
    /**
     * Sent unchanged as the "userLevel" extra on every row click; it is not the row user's level.
     */
    private int userLevel = 0;

    public SGRankListAdapter(@Nullable List<SGUserBean> data, Context context, int userLevel) {
        super(R.layout.item_synthesis_game_rank, data);
        AppLogger.info("data.size=" + (data == null ? 0 : data.size()));
        this.context = context;
        this.userLevel = userLevel;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, SGUserBean item) {
        // Rank comes from position alone, so the data must already be in rank order; position 0 is
        // shown as first place.
        int position = helper.getAdapterPosition();
        // Positions 0–2 show image badges and hide the text. Visibility is set in both branches
        // because a recycled row can move between the two cases.
        if (position < 3) {
            helper.setGone(R.id.rankImageView, true)
                    .setGone(R.id.rankTextView, false);
            ImageView view = helper.getView(R.id.rankImageView);
            if (position == 0) {
                view.setBackgroundResource(R.drawable.bg_sysnthesis_game_rank_1);
            }
            if (position == 1) {
                view.setBackgroundResource(R.drawable.bg_sysnthesis_game_rank_2);
            }
            if (position == 2) {
                view.setBackgroundResource(R.drawable.bg_sysnthesis_game_rank_3);
            }
        } else {
            helper.setGone(R.id.rankImageView, false)
                    .setGone(R.id.rankTextView, true);
            // Single-digit ranks get a leading zero: position 3 gives "04", position 9 gives "10".
            String numberText = "" + (position + 1);
            if (numberText.length() == 1) {
                helper.setText(R.id.rankTextView, "0" + numberText);
            } else {
                helper.setText(R.id.rankTextView, numberText);
            }
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SynthesisGameStealActivity.class);
                intent.putExtra("userId", item.getUserId());
                intent.putExtra("userLevel", userLevel);
                context.startActivity(intent);
            }
        });

        ImageView imageView = helper.getView(R.id.avatarImageView);
        // Loads the avatar with a circular transform, and ic_default_avatar is passed as the
        // default image.
        GlideUtils.loadUrlImage(context, item.getAvatar(), imageView, 0, R.drawable.ic_default_avatar, -1, GlideUtils.TransformType.CIRCLE, false, false);
        String levelNumber = "" + item.getLevel();
        // Levels get the same padding: 7 becomes "Lv.07", and 12 stays "Lv.12".
        if (levelNumber.length() == 1) {
            levelNumber = "0" + levelNumber;
        }
        helper.setText(R.id.nameView, item.getNickName())
                .setText(R.id.levelView, "Lv." + levelNumber)
                .setText(R.id.totalAmountView, "总值 " + item.getGoldTotal());
    }

}

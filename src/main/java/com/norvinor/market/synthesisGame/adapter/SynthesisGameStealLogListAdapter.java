/*
 * Binds the log of users who took earnings from the current user: avatar, nickname, relative post
 * time, the profit taken and an unread marker. It reuses
 * SynthesisGameStealListAdapter.OnStealListener, so a row tap hands that SGUserBean to the same
 * callback type as the steal list.
 */
package com.norvinor.market.synthesisGame.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.norvinor.core.http.glide.GlideUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.synthesisGame.bean.SGUserBean;
import com.norvinor.market.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SynthesisGameStealLogListAdapter extends BaseQuickAdapter<SGUserBean, BaseViewHolder> {

    private SynthesisGameStealListAdapter.OnStealListener listener;
    private Context context;

    public SynthesisGameStealLogListAdapter(Context context, @Nullable List<SGUserBean> data) {
        super(R.layout.item_synthesis_game_steal_log, data);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, SGUserBean item) {
        ImageView imageView = helper.getView(R.id.iconView);
        GlideUtils.loadUrlImage(context, item.getAvatar(), imageView, 0, R.drawable.ic_default_avatar, -1, GlideUtils.TransformType.CIRCLE, false, false);
        // The time column comes from DateUtils.formatRelativeTime applied to the item's post date.
        helper.setText(R.id.nameView, item.getNickName())
                .setText(R.id.timeView, DateUtils.formatRelativeTime(item.getPostDate()))
                .setText(R.id.countView, "偷取了你" + item.getProfit() + "收益")
                .setGone(R.id.readView, !item.isRead());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time; while none is set through
                // setOnStealListener, taps do nothing.
                if(listener != null){
                    listener.onSteal(item);
                }
            }
        });
    }

    public void setOnStealListener(SynthesisGameStealListAdapter.OnStealListener listener) {
        this.listener = listener;
    }



}

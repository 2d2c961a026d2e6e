/*
 * Binds rows of users to steal from: avatar, nickname, unpadded level and a fixed "去偷取" label.
 * Tapping a row forwards that user's bean to the OnStealListener.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SynthesisGameStealListAdapter extends BaseQuickAdapter<SGUserBean, BaseViewHolder> {

    private OnStealListener listener;

    public SynthesisGameStealListAdapter(Context mContext, @Nullable List<SGUserBean> data) {
        super(R.layout.item_synthesis_game_steal_gold, data);
        // Stores the context in BaseQuickAdapter's inherited mContext field, which convert uses
        // for image loading.
        this.mContext = mContext;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, SGUserBean item) {
        ImageView imageView = helper.getView(R.id.iconView);
        GlideUtils.loadUrlImage(mContext, item.getAvatar(), imageView, 0, R.drawable.ic_default_avatar, -1, GlideUtils.TransformType.CIRCLE, false, false);
        // The level is not zero-padded here, so level 7 reads "Lv.7", unlike the rank list.
        helper.setText(R.id.nameView, item.getNickName())
                .setText(R.id.levelView, "Lv." + item.getLevel())
                .setText(R.id.operationView, "去偷取");

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time; while none is set, taps do nothing.
                if(listener != null){
                    listener.onSteal(item);
                }
            }
        });
    }

    public void setOnStealListener(OnStealListener listener) {
        this.listener = listener;
    }
    /**
     * The steal log adapter also uses this interface, so one listener type serves both lists.
     */
    public interface OnStealListener {
        void onSteal(SGUserBean bean);
    }
}

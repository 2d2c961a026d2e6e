/*
 * Binds media score entries into item_app_detail_media_info rows with a name, an explanation and
 * the score content. Platform 1 writes the score into scoreView, and every other platform writes
 * it into evaluateView.
 */
package com.norvinor.market.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.norvinor.core.utils.AppLogger;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.MediaScoreDataEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AppDetailMediaScoreAdapter extends BaseQuickAdapter<MediaScoreDataEntity, BaseViewHolder> {
    private Context context;

    public AppDetailMediaScoreAdapter(Context context, List<MediaScoreDataEntity> dataList) {
        super(R.layout.item_app_detail_media_info, dataList);

        // dataList must not be null, because its size is read for logging.
        AppLogger.info("data.size=" + dataList.size());

        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MediaScoreDataEntity item) {
        helper.setText(R.id.nameView, item.getPlatforName())
                .setText(R.id.hintView, "" + item.getSpareExplain());
        // Each branch passes opposite setGone flags for the two views and writes the text into the
        // view given true.
        if (item.getPlatform() == 1) {
            helper.setGone(R.id.scoreView, true)
                    .setGone(R.id.evaluateView, false)
                    .setText(R.id.scoreView, item.getScoreContent());
        } else {
            helper.setGone(R.id.scoreView, false)
                    .setGone(R.id.evaluateView, true)
                    .setText(R.id.evaluateView, item.getScoreContent());
        }
    }
}

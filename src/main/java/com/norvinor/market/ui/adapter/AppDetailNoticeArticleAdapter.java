/*
 * Lists an app's notice articles. Each row shows a title and a gradient button whose two colours
 * and label come from the notice entity.
 */
package com.norvinor.market.ui.adapter;

import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;
import com.norvinor.market.MyGradientRoundButton;
import com.norvinor.market.data.entity.AppNoticeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AppDetailNoticeArticleAdapter extends BaseQuickAdapter<AppNoticeEntity, BaseViewHolder> {
    public AppDetailNoticeArticleAdapter(@Nullable List<AppNoticeEntity> data) {
        super(R.layout.item_app_detail_notice_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,  AppNoticeEntity item) {
        helper.setText(R.id.titleView, item.getTitle());
        MyGradientRoundButton iconTextView = helper.getView(R.id.iconTextView);
        // The start colour, the end colour and the text are passed together in a single call.
        iconTextView.setGradientColorsAndText(item.getColorStart(), item.getColorEnd(), item.getText());
    }
}

/*
 * Binds AppModel items into item_article_app rows of a BaseQuickAdapter list, showing each app's
 * name, its icon loaded through GlideImageLoader, and its tags as views inside a FloatLayout.
 */
package com.norvinor.market.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.norvinor.core.widget.FloatLayout;
import com.norvinor.gamebox.R;
import com.norvinor.market.AppApplication;
import com.norvinor.market.data.model.AppModel;
import com.norvinor.market.util.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Random;

import tags.GameTagHelper;

public class ArticleAppAdapter extends BaseQuickAdapter<AppModel, BaseViewHolder> {
    private final String[] styleColors = AppApplication.getmApplicationContext().getResources().getStringArray(R.array.llstyleColor);
    private final String randomStyleColor = styleColors[new Random().nextInt(8)];
    public ArticleAppAdapter(@Nullable List<AppModel> data) {
        super(R.layout.item_article_app, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppModel item) {
        helper.setText(R.id.tv_appTitle, item.getAppName());
        ImageView imageView = helper.getView(R.id.im_appIcon);
        // The dp_5 dimension is passed in pixels; mContext is the context BaseQuickAdapter
        // supplies to subclasses.
        GlideImageLoader.loadAppIcon(mContext, item.getAppIcon(), imageView,
                mContext.getResources().getDimensionPixelSize(R.dimen.dp_5));
        FloatLayout layout = helper.getView(R.id.ll_style);
        // Tags come from splitting the model's single tag string into separate entries before they
        // are added to the layout.
        GameTagHelper.addTagViews(layout, GameTagHelper.splitTags(item.getTag()), 0, null, 0);
    }
}

/*
 * Binds each ChannelItem to a row by setting its text on the name view and loading its icon
 * through Glide, with the default app icon drawable as the fallback image.
 */
package com.norvinor.market.ui.adapter;

import android.widget.ImageView;

import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.ChannelItem;
import com.norvinor.market.util.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @desc 可滚动菜单适配器（ChannelItem）
 */
public class ScrollableMenuAdapter extends BaseQuickAdapter<ChannelItem, BaseViewHolder> {

    protected ScrollableMenuAdapter() {
        super(0);
    }

    /**
     * Called per bound row; the icon is loaded with no fixed size, so the image view's own layout
     * decides how it is scaled.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChannelItem item) {
        helper.setText(R.id.nameView, item.getText());
        ImageView iconView = helper.getView(R.id.iconView);
        GlideImageLoader.loadImageNoSize(mContext, item.getIcon(), iconView, R.drawable.ic_default_for_app_icon);
    }
}

/*
 * Lays out menu items at a fixed width, icon size and pixel text size. With more than one column,
 * it shifts each item inside its equal share of the screen width so the row keeps a dp_10 gap at
 * both ends and equal gaps between items. Items whose action is "MORE" load their moreIcon, or a
 * built-in drawable when it is empty; all other items load their icon with a default placeholder.
 */
package com.norvinor.market.ui.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.ChannelItem;
import com.norvinor.market.util.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WelfareMenuAdapter extends BaseQuickAdapter<ChannelItem, BaseViewHolder> {

    private int textSize;

    private int iconSize;

    private int itemWidth;

    private int columnCount;

    public WelfareMenuAdapter(@Nullable List<ChannelItem> data, int columnCount, int itemWidth, int iconSize, int textSize) {
        super(R.layout.item_welfare_menu, data);
        this.columnCount = columnCount;
        this.itemWidth = itemWidth;
        this.iconSize = iconSize;
        this.textSize = textSize;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ChannelItem item) {
        ConstraintLayout contentLayout = helper.getView(R.id.contentLayout);
        ConstraintLayout.MarginLayoutParams params = (ConstraintLayout.MarginLayoutParams) contentLayout.getLayoutParams();
        params.width = itemWidth;
        // This guard also prevents a division by zero in (columnCount - 1); with one column, the
        // layout's own left margin is kept.
        if (columnCount > 1) {
            int index = helper.getAdapterPosition() % columnCount;
            int totalWidth = ScreenUtils.getScreenWidth() / columnCount;
            int firstMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
            int middleMargin = itemWidth + ((totalWidth - itemWidth) * columnCount - firstMargin - firstMargin) / (columnCount - 1);
            // middleMargin is the distance between item left edges, and margin is the item's
            // offset inside its cell. For example, width 1080, 4 columns, itemWidth 200 and
            // firstMargin 30 give a 270 cell and a stride of 200 + (280 - 60) / 3 = 273. The
            // margins are then 30, 33, 36 and 39, so the last item ends 31 px from the right edge.
            int margin = firstMargin + middleMargin * index - (totalWidth * index);
            // Clamped to 0 for cases where the computed offset would be negative.
            if (margin < 0) {
                margin = 0;
            }
            params.leftMargin = margin;
        }
        contentLayout.setLayoutParams(params);

        TextView textView = helper.getView(R.id.text_item);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        textView.setText(item.getText());

        ImageView imageView = helper.getView(R.id.image_channel_item);
        ConstraintLayout.LayoutParams imageParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();

        imageParams.height = imageParams.width = iconSize;
        imageView.setLayoutParams(imageParams);

        if ("MORE".equals(item.getAction())) {
            if (TextUtils.isEmpty(item.getMoreIcon())) {
                GlideImageLoader.loadResourceImage(mContext, R.drawable.ic_menu_more, imageView);
            } else {
                GlideImageLoader.loadImageNoSize(mContext, item.getMoreIcon(), imageView, R.drawable.ic_default_for_app_icon);
            }
        } else {
            GlideImageLoader.loadImageNoSize(mContext, item.getIcon(), imageView, R.drawable.ic_default_for_app_icon);
        }
    }
}

/*
 * Renders a two-column VIP price table where each entry of items is one row: position 0 is drawn
 * as a bold header from the first entry's name and price, and later entries as plain rows. Each
 * row's background view gets a GradientDrawable; header cells have no fill so the warning color
 * shows, while body cells get a surface color over a divider-colored background, and the margins
 * from setMargins leave divider-colored lines between them. The header's top corners and the last
 * row's bottom corners are rounded with the dp_10 radius.
 */
package com.norvinor.market.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.gamebox.R;

import java.util.List;

import bean.SearchDomain;

/**
 * VIP价格表的适配器
 */
public class AppDetailVipPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The first element is drawn as the header, so a list with one element shows only the header.
     */
    private final List<SearchDomain> items;

    public AppDetailVipPriceAdapter(List<SearchDomain> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VipPriceViewHolder vipPriceViewHolder = (VipPriceViewHolder) holder;
        Context context = vipPriceViewHolder.itemView.getContext();
        GradientDrawable backgroundDrawable = new GradientDrawable();
        SearchDomain item = items.get(position);
        // A float dimension not rounded to pixels, unlike the pixel-size line width below.
        float radius = context.getResources().getDimension(R.dimen.dp_10);
        if (position == 0) {
            applyBoldText(vipPriceViewHolder.column1View, item.getName());
            applyBoldText(vipPriceViewHolder.column2View, item.getPrice());
            backgroundDrawable.setColor(ContextCompat.getColor(context, R.color.color_warning));
            // Radius pairs run top-left, top-right, bottom-right, bottom-left; only the top
            // corners are rounded here.
            backgroundDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
            // Clearing the column backgrounds and margins undoes what a recycled body row left
            // behind.
            vipPriceViewHolder.column1View.setBackground(null);
            vipPriceViewHolder.column2View.setBackground(null);
            setMargins(vipPriceViewHolder.column1View, 0, 0, 0, 0);
            setMargins(vipPriceViewHolder.column2View, 0, 0, 0, 0);
            vipPriceViewHolder.column1View.setTextColor(ContextCompat.getColor(context, R.color.color_on_warning));
            vipPriceViewHolder.column2View.setTextColor(ContextCompat.getColor(context, R.color.color_on_warning));
        } else {
            // Text colors are set in both branches because a recycled holder may have shown the
            // header.
            vipPriceViewHolder.column1View.setTextColor(ContextCompat.getColor(context, R.color.color_on_surface));
            vipPriceViewHolder.column2View.setTextColor(ContextCompat.getColor(context, R.color.color_on_surface));
            vipPriceViewHolder.column1View.setText(item.getName());
            vipPriceViewHolder.column2View.setText(item.getPrice());
            backgroundDrawable.setColor(ContextCompat.getColor(context, R.color.color_divide));
            backgroundDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
            int lineWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_1);
            GradientDrawable column1Drawable = new GradientDrawable();
            GradientDrawable column2Drawable = new GradientDrawable();
            column1Drawable.setColor(ContextCompat.getColor(context, R.color.color_surface));
            column2Drawable.setColor(ContextCompat.getColor(context, R.color.color_surface));
            // With one item, position 0 is also the last but takes the header branch, so this only
            // applies from the second row on.
            if (position == getItemCount() - 1) {
                backgroundDrawable.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
                // Column 1 carries the line between the columns, column 2 only adds its right
                // edge, and the last row adds a bottom line to close the table.
                setMargins(vipPriceViewHolder.column1View, lineWidth, lineWidth, lineWidth, lineWidth);
                setMargins(vipPriceViewHolder.column2View, 0, lineWidth, lineWidth, lineWidth);
                // Bottom-left for column 1 and bottom-right for column 2 match the rounded row
                // background.
                column1Drawable.setCornerRadii(new float[] {0, 0, 0, 0, 0, 0, radius, radius});
                column2Drawable.setCornerRadii(new float[] {0, 0, 0, 0, radius, radius, 0, 0});
            } else {
                backgroundDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
                // Rows before the last add only a top line; the following row's top margin closes
                // them.
                setMargins(vipPriceViewHolder.column1View, lineWidth, lineWidth, lineWidth, 0);
                setMargins(vipPriceViewHolder.column2View, 0, lineWidth, lineWidth, 0);
                column1Drawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
                column2Drawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
            }
            vipPriceViewHolder.column1View.setBackground(column1Drawable);
            vipPriceViewHolder.column2View.setBackground(column2Drawable);
        }
        // Set in both branches so every bind replaces the previous row's drawable.
        vipPriceViewHolder.backgroundView.setBackground(backgroundDrawable);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_detail_vip_price, parent, false);
        return new VipPriceViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Bolds the full text with a span; the plain setText in body rows replaces it on a recycled
     * view.
     */
    private void applyBoldText(TextView textView, String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ssb);
    }

    /**
     * 设置View的外边距
     * @param view 目标View
     * @param left 左间距
     * @param top 上间距
     * @param right 右间距
     * @param bottom 下间距
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only margin-capable params are changed and reapplied, and only the absolute left and
        // right margins are set; other params are left alone with no relayout request.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // 设置边距，单位是像素
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.leftMargin = left;
            marginLayoutParams.topMargin = top;
            marginLayoutParams.rightMargin = right;
            marginLayoutParams.bottomMargin = bottom;
            view.setLayoutParams(layoutParams); // 应用新的布局参数
        }
    }

    /**
     * Looks up the three views once per holder so every bind reuses them.
     */
    static class VipPriceViewHolder extends RecyclerView.ViewHolder {

        private View backgroundView;
        private TextView column1View;
        private TextView column2View;

        public VipPriceViewHolder(@NonNull View itemView) {
            super(itemView);
            backgroundView = itemView.findViewById(R.id.backgroundView);
            column1View = itemView.findViewById(R.id.columnView1);
            column2View = itemView.findViewById(R.id.columnView2);
        }
    }
}

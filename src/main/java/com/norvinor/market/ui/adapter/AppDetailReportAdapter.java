/*
 * Renders a tested-devices table in a RecyclerView: row 0 is a bold header, and each later row
 * shows one entry of the labels array, split on underscores into model and system version, with a
 * pass or fail result. Rows are painted with GradientDrawables: the row background takes the
 * divider color and the three columns are filled on top, so the margins from setMargins leave thin
 * divider-colored gaps between cells. The header's top corners and the last row's outer bottom
 * corners are rounded with cornerRadius, which onCreateViewHolder fills before any bind.
 */
package com.norvinor.market.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.norvinor.market.databinding.ItemAppDetailReportBinding;

/**
 * 通过机型的适配器
 */
public class AppDetailReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries shaped like model_version_result; row n (counting from 1) shows labels[n - 1]. A
     * null array gives an empty table, without even a header.
     */
    private final String[] labels;

    /**
     * Pixel size of R.dimen.dp_5, written in onCreateViewHolder; RecyclerView creates a holder
     * before binding it, so the value is set by the time onBindViewHolder reads it.
     */
    private float cornerRadius;

    public AppDetailReportAdapter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: 3 labels give 4 rows, an empty array gives only the
        // header, and a null array gives 0 rows.
        return labels == null ? 0 : labels.length + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        Context context = reportViewHolder.itemView.getContext();
        // Holders are recycled between header and data rows, so each branch below resets
        // backgrounds, margins, texts and visibility instead of relying on what the view held
        // before.
        ItemAppDetailReportBinding binding = ItemAppDetailReportBinding.bind(reportViewHolder.itemView);
        GradientDrawable backgroundDrawable = new GradientDrawable();
        GradientDrawable column1Drawable = new GradientDrawable();
        GradientDrawable column2Drawable = new GradientDrawable();
        GradientDrawable column3Drawable = new GradientDrawable();
        // Thickness of the divider gaps, used as a margin size in pixels.
        int lineWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_1);
        if (position == 0) {
            backgroundDrawable.setColor(ContextCompat.getColor(context, R.color.color_warning));
            column1Drawable.setColor(Color.TRANSPARENT);
            column2Drawable.setColor(Color.TRANSPARENT);
            column3Drawable.setColor(Color.TRANSPARENT);
            // Radii come in pairs for top-left, top-right, bottom-right and bottom-left, so only
            // the header's top corners are rounded.
            backgroundDrawable.setCornerRadii(new float[] {cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
            applyBoldText(binding.columnView1, "手机型号");
            applyBoldText(binding.columnView2, "系统版本");
            applyBoldText(binding.columnTextView3, "测试结果");
            binding.columnTextView3.setVisibility(View.VISIBLE);
            // The header shows only the title text in the result column; data rows show both text
            // and icon.
            binding.columnImageView3.setVisibility(View.GONE);
            setMargins(binding.columnView1, 0, 0, 0, 0);
            setMargins(binding.columnView2, 0, 0, 0, 0);
            setMargins(binding.columnView3, 0, 0, 0, 0);
            // Transparent column fills let the warning-colored row background show across the
            // whole header.
            binding.columnView1.setBackground(column1Drawable);
            binding.columnView2.setBackground(column2Drawable);
            binding.columnView3.setBackground(column3Drawable);
        } else {
            column1Drawable.setColor(ContextCompat.getColor(context, R.color.color_warning));
            column2Drawable.setColor(ContextCompat.getColor(context, R.color.color_warning));
            column3Drawable.setColor(ContextCompat.getColor(context, R.color.color_warning));
            // Data cells are warning-colored over a divider-colored row, so wherever a margin
            // leaves a gap the divider color shows as a grid line.
            backgroundDrawable.setColor(ContextCompat.getColor(context, R.color.color_divide));
            // With a single label, position 1 is both the first and the last data row, so it takes
            // this branch.
            if (position == getItemCount() - 1) {
                // The last row rounds the bottom-left corner of column 1, the bottom-right of
                // column 3, and both bottom corners of the row background so the cells follow its
                // outline.
                column1Drawable.setCornerRadii(new float[] {0, 0, 0, 0, 0, 0, cornerRadius, cornerRadius});
                column2Drawable.setCornerRadii(new float[] {0, 0, 0, 0, 0, 0, 0, 0});
                column3Drawable.setCornerRadii(new float[] {0, 0, 0, 0, cornerRadius, cornerRadius, 0, 0});
                backgroundDrawable.setCornerRadii(new float[] {0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
                // Column 2 carries both inner gaps while columns 1 and 3 only add their outer
                // side, so each vertical line is one lineWidth wide; the last row also adds a
                // bottom gap to close the table.
                setMargins(binding.columnView1, lineWidth, lineWidth, 0, lineWidth);
                setMargins(binding.columnView2, lineWidth, lineWidth, lineWidth, lineWidth);
                setMargins(binding.columnView3, 0, lineWidth, lineWidth, lineWidth);
            } else {
                column1Drawable.setCornerRadii(new float[] {0, 0, 0, 0, 0, 0, 0, 0});
                column2Drawable.setCornerRadii(new float[] {0, 0, 0, 0, 0, 0, 0, 0});
                column3Drawable.setCornerRadii(new float[] {0, 0, 0, 0, 0, 0, 0, 0});
                backgroundDrawable.setCornerRadii(new float[] {0, 0, 0, 0, 0, 0, 0, 0});
                // Middle rows add only a top gap; the next row's top margin draws the line below.
                setMargins(binding.columnView1, lineWidth, lineWidth, 0, 0);
                setMargins(binding.columnView2, lineWidth, lineWidth, lineWidth, 0);
                setMargins(binding.columnView3, 0, lineWidth, lineWidth, 0);
            }

            binding.columnView1.setBackground(column1Drawable);
            binding.columnView2.setBackground(column2Drawable);
            binding.columnView3.setBackground(column3Drawable);

            // Cleared first so a recycled row does not keep old text when the label has fewer
            // parts.
            binding.columnView1.setText("");
            binding.columnView2.setText("");
            String item = labels[position - 1];
            // For example, "ModelA_12_√" splits into ModelA, 12 and √; the trailing part is not
            // shown as text but decides the result below. A label without underscores fills only
            // column 1.
            String[] arrays = item.split("_");
            if (arrays.length > 0) {
                binding.columnView1.setText(arrays[0]);
                if (arrays.length > 1) {
                    binding.columnView2.setText(arrays[1]);
                }
            }
            binding.columnTextView3.setVisibility(View.VISIBLE);
            binding.columnImageView3.setVisibility(View.VISIBLE);
            // Any label not ending in the check mark, including one with no result part, is shown
            // as failed.
            if (item.endsWith("√")) {
                binding.columnTextView3.setText("通过");
                binding.columnImageView3.setImageResource(R.drawable.ic_game_detail_repoet_pass);
            } else {
                binding.columnTextView3.setText("失败");
                binding.columnImageView3.setImageResource(R.drawable.ic_game_detail_report_error);
            }
        }
        // Applied for both branches, so every row gets a fresh drawable instead of sharing one.
        binding.getRoot().setBackground(backgroundDrawable);
    }

    /**
     * Bolds the whole text with a span instead of changing the TextView's typeface, so a later
     * plain setText on a recycled view drops the bold.
     */
    private void applyBoldText(TextView textView, String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ssb);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_detail_report, parent, false);
        // Stored on the adapter so onBindViewHolder can use it; each holder creation rewrites it
        // from the same dimension resource.
        cornerRadius = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_5);
        return new ReportViewHolder(itemView);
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
        // A view without layout params is left unchanged.
        if (layoutParams == null) {
            return;
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // 设置边距，单位是像素
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.leftMargin = left;
            marginLayoutParams.topMargin = top;
            marginLayoutParams.rightMargin = right;
            marginLayoutParams.bottomMargin = bottom;
            // Relative start and end margins are set too, from the left and right values, because
            // once set they take precedence over leftMargin and rightMargin when the layout
            // direction is resolved.
            marginLayoutParams.setMarginStart(left);
            marginLayoutParams.setMarginEnd(right);
        }
        // Reassigning the params makes the view request a new layout so the margins take effect.
        view.setLayoutParams(layoutParams); // 应用新的布局参数
    }

    /**
     * Holds no view references; views are reached through the binding on each bind.
     */
    static class ReportViewHolder extends RecyclerView.ViewHolder {

        public ReportViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}

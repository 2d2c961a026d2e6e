/*
 * Shows each string as a bordered tag, drawn in the primary colour when it appears in the selected
 * list and in gray otherwise.
 */
package com.norvinor.market.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.BorderTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Held by reference and checked with contains at bind time; null means no tag is selected.
     */
    private List<String> selectedTags;

    public TagAdapter(@Nullable List<String> data, List<String> selectedTags) {
        super(R.layout.item_tag, data);
        this.selectedTags = selectedTags;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        BorderTextView textView = helper.getView(R.id.tv_tag);
        // A row without a tv_tag view is left unbound.
        if (textView == null) {
            return;
        }

        textView.setText(item);
        // Matching is by string equality, so duplicate tags in the data are highlighted together.
        if (selectedTags != null && selectedTags.contains(item)) {
            int colorId = R.color.colorPrimary;
            int color = ContextCompat.getColor(mContext, colorId);
            textView.setTextColorWithBorder(color);
        } else {
            int colorId = R.color.gray_76;
            int color = ContextCompat.getColor(mContext, colorId);
            textView.setTextColorWithBorder(color);
        }
    }
}

/*
 * Binds an array of labels into a RecyclerView in one of three fixed modes: single choice with
 * radio buttons, multiple choice with check boxes (plainText set, singleChoice not), or plain
 * bordered text rows that act as buttons. The mode flags are set once in the constructor and read
 * both by ItemViewHolder, which builds one kind of child view, and by onBindViewHolder, which
 * fills it and attaches the matching handler. Selection lives in the adapter: selectedPosition for
 * single choice, and the caller's checked array for multiple choice, which is written in place.
 * Clicks are reported through DialogInterface listeners with a null dialog.
 */
package com.norvinor.market.ui.widget;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothAbstractButton;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;
import com.norvinor.market.ui.widget.smooth.SmoothRadioButton;

import app.activities.AppSettings;

public class ItemArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public DialogInterface.OnClickListener clickListener;
    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    /**
     * Caller's array, written in place as boxes change; each index matches an item position.
     */
    private boolean[] checked;
    private boolean plainText;
    private boolean singleChoice;
    private CharSequence[] items;
    /**
     * Index of the checked radio; a value outside the item range leaves every radio unchecked.
     */
    private int selectedPosition;

    public ItemArrayAdapter(CharSequence[] items, boolean singleChoice, int checkItem, boolean plainText, boolean[] checked) {
        this.items = items;
        this.checked = checked;
        this.plainText = plainText;
        this.singleChoice = singleChoice;
        this.selectedPosition = checkItem;
    }

    /**
     * Reports the position captured at bind time; the dialog argument is always null.
     */
    private void onItemClick(int position, View v) {
        if (this.clickListener != null) {
            this.clickListener.onClick(null, position);
        }
    }

    private void onCheckChanged(ItemViewHolder itemHolder, int position, SmoothAbstractButton buttonView, boolean isChecked) {
        // Stores the new state at the holder's current adapter position, then reports the position
        // captured at bind time.
        checked[itemHolder.getAdapterPosition()] = isChecked;
        if (multiChoiceListener != null) {
            this.multiChoiceListener.onClick(null, position, isChecked);
        }
    }

    private void onRadioChecked(ItemViewHolder itemHolder, int position, SmoothAbstractButton buttonView, boolean isChecked) {
        // Tapping the radio that is already selected changes nothing and fires no callback.
        if (selectedPosition == itemHolder.getAdapterPosition()) {
            return;
        }
        selectedPosition = itemHolder.getAdapterPosition();
        if (clickListener != null) {
            this.clickListener.onClick(null, position);
        }
        // Rebinds all rows so the previous radio is drawn unchecked; only the row equal to the new
        // selectedPosition is checked in setChecked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null array counts as empty.
        return items == null ? 0 : items.length;
    }

    public void setMultiChoiceListener(DialogInterface.OnMultiChoiceClickListener multiChoiceListener) {
        this.multiChoiceListener = multiChoiceListener;
    }

    public void setClickListener(DialogInterface.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        if (singleChoice || plainText) {
            // The divider is hidden in every mode.
            itemHolder.divider.setVisibility(View.GONE);
            itemHolder.checkBox.setText(items[position]);
            if (singleChoice) {
                itemHolder.checkBox.setChecked(selectedPosition == position, false, false);
                itemHolder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onRadioChecked(itemHolder, position, buttonView, isChecked));
            } else {
                // A null or too short checked array throws here; the error is printed, the box
                // keeps the state left from a recycled row, and the listener below is still
                // attached.
                try {
                    itemHolder.checkBox.setChecked(this.checked[position], false, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                itemHolder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(itemHolder, position, buttonView, isChecked));
            }
        } else {
            itemHolder.divider.setVisibility(View.GONE);
            // Spacing between button rows: each row except the last gets a bottom margin of twice
            // dp_10, so three rows show two gaps and no trailing space.
            int paddingSize = holder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemHolder.textView.getLayoutParams();
            if (position == getItemCount() - 1) {
                lp.bottomMargin = 0;
            } else {
                lp.bottomMargin = paddingSize * 2;
            }
            itemHolder.textView.setLayoutParams(lp);
            itemHolder.textView.setText(items[position]);
            itemHolder.textView.setOnClickListener(v -> onItemClick(position, v));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same view type; the holder picks its child views from the mode flags.
        LinearLayout frameLayout = new LinearLayout(parent.getContext());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frameLayout.setOrientation(LinearLayout.VERTICAL);
        return new ItemViewHolder(frameLayout);
    }

    /**
     * Inner rather than static so it can read plainText and singleChoice. The divider is added
     * first, then one control; only one of checkBox or textView is created, so the other stays
     * null and binding must take the matching branch.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private View divider;
        private TextView textView;
        private SmoothAbstractButton checkBox;
        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            if (itemView instanceof ViewGroup) {

                divider = new View(itemView.getContext());
                divider.setBackgroundColor(ExtendsionForCommonKt.getColorCompat(itemView, R.color.silver_d));
                ViewGroup itemFrameLayout = (ViewGroup) itemView;
                itemFrameLayout.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_0_5));

                final int textColor = ContextCompat.getColor(itemView.getContext(), R.color.text_title);
                // Already a pixel size, applied with COMPLEX_UNIT_PX below so it is not scaled a
                // second time.
                final int textSize = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.sp_14);
                final int height = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_40);
                if (plainText || singleChoice) {
                    final int focusColor = ContextCompat.getColor(itemView.getContext(), R.color.text_title);
                    final int primaryColor = AppSettings.getPrimaryColor();
                    // Radio for single choice, check box otherwise; both get the app's primary
                    // color and the title text color.
                    if (singleChoice) {
                        checkBox = new SmoothRadioButton(itemView.getContext(), primaryColor, focusColor);
                    } else {
                        checkBox = new SmoothCheckBox(itemView.getContext(), primaryColor, focusColor);
                    }
                    checkBox.setTextColor(textColor);
                    checkBox.setEnabled(true);
                    checkBox.setFocusable(true);
                    checkBox.setClickable(true);
                    checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    checkBox.setMaxLines(1);
                    checkBox.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    itemFrameLayout.addView(checkBox, ViewGroup.LayoutParams.MATCH_PARENT, height);
                } else {
                    textView = new TextView(itemView.getContext());
                    textView.setTextColor(textColor);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    textView.setMaxLines(1);
                    textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

                    itemFrameLayout.addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, height);

                    // Themed fill, a dp_1 border and dp_5 corners give each text row a button
                    // look.
                    GradientDrawable backet = new GradientDrawable();
                    backet.setColor(itemView.getResources().getColor(R.color.theme_color_ffffff_0e151f));
                    int boardColor = ContextCompat.getColor(itemView.getContext(), R.color.theme_color_f2f2f2_0e151f);
                    backet.setStroke(itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_1), boardColor);
                    backet.setCornerRadius(itemView.getContext().getResources().getDimension(R.dimen.dp_5));
                    textView.setBackground(backet);
                    int paddingLeftRight = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_15);
                    textView.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
                }
            }
        }

    }
}

/*
 * Lays out server-opening entries in a grid of columnCount columns. convert first sets each cell's
 * margins from its position after any header rows. It then fills in the time, code and name from
 * the split string, reformatting the time when it parses.
 */
package com.norvinor.market.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.norvinor.gamebox.R;
import com.norvinor.market.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Each item is "date|code|name". Items not splitting into exactly three parts get margins only,
 * and their texts are cleared.
 */
public class OpenServerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public OpenServerAdapter(int columnCount) {
        super(R.layout.item_open_server);
        this.columnCount = columnCount;
        // Parses the output of DateUtils.formatDateString. The pattern has no year, so parsed
        // dates fall in 1970, which does not matter because only month to minute is shown again.
        dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINESE);
    }

    private int columnCount;

    private DateFormat dateFormat;

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        // Null items return before the margins are touched, so the cell keeps its recycled layout.
        if (s == null) {
            return;
        }
        // Header rows are subtracted so that the first data cell is position 0.
        int position = baseViewHolder.getAdapterPosition() - getHeaderLayoutCount();
        View viewContainer = baseViewHolder.getView(R.id.rl_server);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewContainer.getLayoutParams();
        if (params != null) {
            int dp5 = mContext.getResources().getDimensionPixelSize(R.dimen.dp_5);
            int dp10 = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
            int dp15 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
            // With columnCount 2, position 1 is still in the first row and gets a top margin of
            // dp15, while position 2 gets dp10. columnCount must be above zero because it is also
            // used as a divisor below.
            if (position < columnCount) {
                params.topMargin = dp15;
            } else {
                params.topMargin = dp10;
            }
            // Left-column cells get a wide outer left margin and a narrow right one, and every
            // other cell gets the mirror image; e.g. with columnCount 2, position 3 gets left dp5
            // and right dp15.
            if (position % columnCount == 0) {
                params.leftMargin = dp15;
                params.rightMargin = dp5;
            } else {
                params.leftMargin = dp5;
                params.rightMargin = dp15;
            }
        }
        // String.split drops trailing empty parts, so "05-01 10:00|S1|" yields two parts and goes
        // to the cleared branch.
        String[] array = s.split("\\|");
        if (array.length == 3) {
            String openDate = DateUtils.formatDateString(array[0], true, false);
            Date openTime = null;
            // A parse failure is logged and leaves openTime null.
            if (openDate != null) {
                try {
                    openTime = dateFormat.parse(openDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            String code = array[1];
            String name = array[2];
            if (openTime == null) {
                // Unparsed text is shown exactly as DateUtils returned it.
                baseViewHolder.setText(R.id.tv_server_time, openDate);
            } else {
                // Reformatted with the same pattern, so a parsed value is shown with two digits
                // per field.
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
                baseViewHolder.setText(R.id.tv_server_time, format.format(openTime));
            }
            baseViewHolder.setText(R.id.tv_server_code, code)
                    .setText(R.id.tv_server_name, name);
        } else {
            // Cleared because the view holder may still show a previous item's texts.
            baseViewHolder.setText(R.id.tv_server_time, "")
                    .setText(R.id.tv_server_code, "")
                    .setText(R.id.tv_server_name, "");
        }
    }
}

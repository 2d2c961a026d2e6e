/*
 * Row of dot views marking the current page. setPageCount rebuilds one dot per page with the first
 * dot marked selected, and updateSelected moves the mark when the page changes. setPageCount must
 * run before updateSelected, which reads the dot list it builds.
 */
package com.chinalwb.are.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.chinalwb.are.R;

import density.DensityUtils;

import java.util.ArrayList;

public class EmojiIndicatorView extends LinearLayout {
    private Context context;
    private int maxDots = 6;
    private int dotSize; // 点直径
    private int dotMargin; // 点间距
    private ArrayList<View> dots;
    private int dotSpacingDp = 15;

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Dot size (6dp) and gap (15dp) are converted to pixels once, here; the gap is applied
        // only as the left margin of each dot after the first.
        dotSize = DensityUtils.dp2px(6);
        dotMargin = DensityUtils.dp2px(dotSpacingDp);
    }

    /**
     * 设置页数
     */
    public void setPageCount(int pageCount) {
        dots = new ArrayList<>();
        removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            View view = new View(context);
            LayoutParams layoutParams = new LayoutParams(dotSize, dotSize);
            if (i != 0) {
                layoutParams.leftMargin = dotMargin;
            }
            view.setLayoutParams(layoutParams);
            if (i == 0) {
                view.setBackgroundResource(R.drawable.shape_bg_indicator_point_select);
            } else {
                view.setBackgroundResource(R.drawable.shape_bg_indicator_point_nomal);
            }
            dots.add(view);
            addView(view);
        }
    }

    /**
     * 设置点的选中状态
     */
    public void updateSelected(int lastPos, int pos) {
        // Negative or equal positions collapse both indices to pos, or to 0 when pos is negative,
        // so a single dot is reset and then selected. For example, (-1, 2) gives (2, 2) and (3,
        // -1) gives (0, 0). An index past the last dot throws from the list.
        if (lastPos < 0 || pos < 0 || pos == lastPos) {
            lastPos = pos < 0 ? 0 : pos;
            pos = lastPos;
        }
        View lastView = dots.get(lastPos);
        View nowView = dots.get(pos);

        lastView.setBackgroundResource(R.drawable.shape_bg_indicator_point_nomal);
        nowView.setBackgroundResource(R.drawable.shape_bg_indicator_point_select);
    }

}

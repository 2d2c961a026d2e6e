package com.norvinor.market.ui.widget;

import android.content.Context;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

/**
 * FlexboxLayoutManager that shows at most maxLine lines: the lines past the limit are dropped
 * (the plain manager keeps wrapping its items into the last line instead).
 */
public class MaxLineEnableFlexBoxLayoutManager extends FlexboxLayoutManager {

    /** -1 (or any value below 1): no limit. */
    private int maxLine = -1;

    public MaxLineEnableFlexBoxLayoutManager(Context context) {
        super(context);
    }

    public MaxLineEnableFlexBoxLayoutManager(Context context, int flexDirection, int flexWrap) {
        super(context, flexDirection, flexWrap);
    }

    /**
     * Kept here and not handed to the super class, whose own limit stops the wrapping.
     */
    @Override
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        requestLayout();
    }

    @Override
    public List<FlexLine> getFlexLinesInternal() {
        List<FlexLine> lines = super.getFlexLinesInternal();
        if (maxLine > 0 && lines.size() > maxLine) {
            lines.subList(maxLine, lines.size()).clear();
        }
        return lines;
    }
}

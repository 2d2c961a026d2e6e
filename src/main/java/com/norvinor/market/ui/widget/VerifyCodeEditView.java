package com.norvinor.market.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The hidden field behind a code input: the caret always stays after the last digit, so digits
 * are only added or removed at the end.
 */
public class VerifyCodeEditView extends AppCompatEditText {

    public VerifyCodeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCursorVisible(false);
        setLongClickable(false);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        int length = length();
        if (selStart != length || selEnd != length) {
            setSelection(length);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}

// Stand-in for RWidgetHelper (com.ruffian.library.widget), which no registry serves: only the members this app calls.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ruffian.library.widget.helper.RTextViewHelper;

/** A EditText whose background (and text) colours per state and corner radii are set through {@link #getHelper()}. */
public class REditText extends EditText {
    private final RTextViewHelper mHelper;

    public REditText(Context context) {
        super(context);
        mHelper = new RTextViewHelper(context, this);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RTextViewHelper(context, this);
    }

    public REditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RTextViewHelper(context, this);
    }

    public RTextViewHelper getHelper() {
        return mHelper;
    }
}

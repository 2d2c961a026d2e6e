// Stand-in for RWidgetHelper (com.ruffian.library.widget), which no registry serves: only the members this app calls.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ruffian.library.widget.helper.RBaseHelper;

/** A View whose background colours per state and corner radii are set through {@link #getHelper()}. */
public class RView extends View {
    private final RBaseHelper<RView> mHelper;

    public RView(Context context) {
        super(context);
        mHelper = new RBaseHelper<>(context, this);
    }

    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(context, this);
    }

    public RView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RBaseHelper<>(context, this);
    }

    public RBaseHelper<RView> getHelper() {
        return mHelper;
    }
}

// Stand-in for RWidgetHelper (com.ruffian.library.widget), which no registry serves: only the members this app calls.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ruffian.library.widget.helper.RBaseHelper;

/** A ImageView whose background colours per state and corner radii are set through {@link #getHelper()}. */
public class RImageView extends ImageView {
    private final RBaseHelper<RImageView> mHelper;

    public RImageView(Context context) {
        super(context);
        mHelper = new RBaseHelper<>(context, this);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(context, this);
    }

    public RImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RBaseHelper<>(context, this);
    }

    public RBaseHelper<RImageView> getHelper() {
        return mHelper;
    }
}

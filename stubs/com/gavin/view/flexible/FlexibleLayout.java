// Stand-in for FlexibleLayout (com.gavin.view.flexible), which no registry serves: only the members this app calls.
package com.gavin.view.flexible;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.gavin.view.flexible.callback.OnReadyPullListener;

/**
 * A layout whose header view grows (scales from its top edge) while the user pulls down, as long as
 * the ready listener allows it, and springs back on release.
 */
public class FlexibleLayout extends FrameLayout {
    private static final float MAX_STRETCH = 0.5f;
    private View header;
    private OnReadyPullListener readyListener;
    private final int touchSlop;
    private float downY;
    private boolean pulling;

    public FlexibleLayout(Context context) {
        this(context, null);
    }

    public FlexibleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexibleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public FlexibleLayout setHeader(View header) {
        this.header = header;
        return this;
    }

    public FlexibleLayout setReadyListener(OnReadyPullListener readyListener) {
        this.readyListener = readyListener;
        return this;
    }

    private boolean ready() {
        return header != null && (readyListener == null || readyListener.isReady());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && ready()) {
                    pulling = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float height = Math.max(1, header.getHeight());
                float stretch = Math.min(MAX_STRETCH, Math.max(0, (event.getY() - downY) / 2f / height));
                header.setPivotY(0);
                header.setPivotX(header.getWidth() / 2f);
                header.setScaleX(1 + stretch);
                header.setScaleY(1 + stretch);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                header.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                return true;
            default:
                return true;
        }
    }
}

/*
 * Draws an on/off switch whose knob position and track colour both follow one progress value,
 * which setOpened animates from wherever it is to 0 or 1. A click flips the state directly only
 * when no listener is set; otherwise it just reports the requested direction, and nothing changes
 * until the listener calls setOpened or toggleSwitch. onMeasure asks for 44 x 26 dp by default,
 * and onDraw derives the track's corner radius and the knob from the padded height.
 */
package com.norvinor.market.ui.widget.customView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvinor.gamebox.R;

/**
 * An on/off switch drawn as a rounded track with a round knob. A tap does not flip it by itself:
 * it asks the listener (toggleToOn / toggleToOff), which calls setOpened to accept the change.
 * Without a listener a tap flips it directly.
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int onColor;
    private final int offColor = Color.parseColor("#E5E5E5");
    /**
     * The logical state; it changes at once in setOpened, while progress catches up over the 200
     * ms animation.
     */
    private boolean opened;
    /**
     * 0 means off (knob at the start, grey track), 1 means on (knob at the end, primary colour),
     * and values in between occur during the animation.
     */
    private float progress;
    private ValueAnimator animator;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onColor = ContextCompat.getColor(context, R.color.color_primary);
        setClickable(true);
        // With a listener the tap only asks for the opposite state, so a listener that never calls
        // setOpened leaves the switch where it was.
        setOnClickListener(v -> {
            if (listener == null) {
                setOpened(!opened);
            } else if (opened) {
                listener.toggleToOff(this);
            } else {
                listener.toggleToOn(this);
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        // Setting the state it already has returns at once, so the animation is not restarted and
        // the knob does not jump.
        if (this.opened == opened) return;
        this.opened = opened;
        // The running animation is cancelled and the new one starts from the current progress, so
        // a reversal mid-way continues from where the knob is, e.g. from 0.6 back down to 0.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(progress, opened ? 1f : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 44 x 26 dp default unless the parent's spec requires another size;
        // at density 2 the default is 88 x 52 px.
        int width = resolveSize((int) (44 * density), widthMeasureSpec);
        int height = resolveSize((int) (26 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2f;
        paint.setAlpha(255);
        paint.setColor(blend(progress, offColor, onColor));
        // setColor also sets alpha, so the half alpha for a disabled switch has to come after it;
        // the knob's setColor below brings alpha back to full.
        if (!isEnabled()) paint.setAlpha(128);
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The knob is inset by 8% of the height from the track edge; with h = 52 the track radius
        // is 26 and the knob radius 26 - 4.16 = 21.84.
        float inset = h * 0.08f;
        float knobRadius = radius - inset;
        // The knob centre moves from left + radius at progress 0 to left + w - radius at progress
        // 1, staying inside the rounded ends; with w = 88 and h = 52 it runs from 26 to 62.
        float cx = left + radius + (w - 2 * radius) * progress;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, knobRadius, paint);
    }

    /**
     * Linear interpolation per channel, each truncated to int; halfway between a red of 0xE5 (229)
     * and 0x00 gives 229 - 114.5 = 114.5, stored as 114.
     */
    private static int blend(float p, int from, int to) {
        return Color.argb(
                (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * p),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * p),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * p),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * p));
    }
}

/*
 * A checkable text view that hands all indicator work to a drawer made by the subclass's
 * createDrawer. The drawer's width is added to the left compound padding so the text starts after
 * it. onDraw places the drawer at the left padding and paints it at a progress from 0 (unchecked)
 * to 1 (checked). Touches, drawable state, attach and detach are all forwarded to the drawer. The
 * Checkable setter, toggle and performClick all end in the three-argument setChecked, which moves
 * progress, refreshes drawable state and tells the listener.
 */
package com.norvinor.market.ui.widget.smooth;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Checkable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.norvinor.gamebox.R;

import ui.indicator.AbstractIndicatorDrawer;

/**
 * A text button with an animated indicator (drawn by an {@link AbstractIndicatorDrawer}) before
 * its text. A click toggles it; the listener hears every change unless told not to.
 */
public abstract class SmoothAbstractButton extends AppCompatTextView implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothAbstractButton button, boolean isChecked);
    }

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private static final long ANIMATION_DURATION = 300;

    private AbstractIndicatorDrawer drawer;
    private final RectF indicatorBounds = new RectF();
    private boolean checked;
    private float progress;
    private ValueAnimator animator;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SmoothAbstractButton(Context context, AttributeSet attrs) {
        this(context, attrs, ContextCompat.getColor(context, R.color.color_primary),
                ContextCompat.getColor(context, R.color.silver_d));
    }

    public SmoothAbstractButton(Context context, int activeColor, int inactiveColor) {
        this(context, null, activeColor, inactiveColor);
    }

    protected SmoothAbstractButton(Context context, AttributeSet attrs, int activeColor, int inactiveColor) {
        super(context, attrs);
        // createDrawer runs before any subclass constructor body, so an implementation can rely
        // only on its arguments, not on subclass fields.
        drawer = createDrawer(context, activeColor, inactiveColor);
        setClickable(true);
        setFocusable(true);
    }

    protected abstract AbstractIndicatorDrawer createDrawer(Context context, int activeColor, int inactiveColor);

    protected AbstractIndicatorDrawer getIndicatorDrawer() {
        return drawer;
    }

    /**
     * The indicator's colours when checked and when not.
     */
    public void setColors(int checkedColor, int uncheckedColor) {
        // The old drawer lets go of the view first. The new one is attached here only if the view
        // is already in a window; otherwise onAttachedToWindow attaches it later. requestLayout
        // follows because the drawer's size feeds the padding and minimum sizes.
        drawer.detachFromView(this);
        drawer = createDrawer(getContext(), checkedColor, uncheckedColor);
        if (isAttachedToWindow()) drawer.attachToView(this);
        requestLayout();
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false, true);
    }

    public void setChecked(boolean checked, boolean animate) {
        setChecked(checked, animate, true);
    }

    public void setChecked(boolean checked, boolean animate, boolean notify) {
        // Setting the current value again returns at once: no animation, no redraw and no listener
        // call.
        if (this.checked == checked) return;
        this.checked = checked;
        float target = checked ? 1f : 0f;
        // A running animation is cancelled, and the new one starts from the current progress, so a
        // reversal mid-way continues from there. At progress 0.4, unchecking animates from 0.4 to
        // 0, still over the full 300 ms.
        if (animator != null) animator.cancel();
        if (animate) {
            animator = ValueAnimator.ofFloat(progress, target);
            animator.setDuration(ANIMATION_DURATION);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = target;
        }
        // Drawable state and the listener change at once, before any animation ends; the listener
        // hears of it only when notify is true.
        refreshDrawableState();
        invalidate();
        if (notify && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked, true, true);
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means any click listener already sees the new checked
        // state.
        toggle();
        return super.performClick();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public int getCompoundPaddingLeft() {
        return super.getCompoundPaddingLeft() + drawer.getWidth();
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return Math.max(super.getSuggestedMinimumHeight(), drawer.getHeight() + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return Math.max(super.getSuggestedMinimumWidth(), drawer.getWidth() + getPaddingLeft() + getPaddingRight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = drawer.getWidth();
        float left = getPaddingLeft();
        // The vertical centring uses the drawer's height, while the bounds are a square of the
        // drawer's width.
        float top = (getHeight() - drawer.getHeight()) / 2f;
        indicatorBounds.set(left, top, left + size, top + size);
        drawer.setBounds(indicatorBounds);
        drawer.draw(canvas, progress, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        drawer.setHotspot(event.getX(), event.getY());
        // The drawer gets the touch point for its hotspot first and may consume the event;
        // otherwise normal text-view handling, including click detection, runs.
        if (drawer.handleTouch(event, this)) return true;
        return super.onTouchEvent(event);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One spare slot is reserved so mergeDrawableStates can add state_checked without the
        // array growing.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) mergeDrawableStates(state, CHECKED_STATE_SET);
        return state;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The null check matters because this can run from the superclass constructor, before
        // drawer is assigned.
        if (drawer != null) drawer.updateState(this);
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        return super.verifyDrawable(who) || drawer.isOwnDrawable(who);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (drawer != null) drawer.jumpToCurrentState();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        drawer.attachToView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The drawer is detached before super so it lets go while the view is still attached.
        drawer.detachFromView(this);
        super.onDetachedFromWindow();
    }
}

/*
 * Draws a spinning wheel of twelve spokes. draw builds one spoke path against the right edge at
 * mid-height, then stamps it twelve times, turning the canvas 30° before each stamp with rising
 * alpha. The animator feeds onAnimationUpdate, which snaps its value to a multiple of 30 for the
 * rotation field and redraws. start attaches the listener and stop detaches it.
 */
package app.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

// Loading indicator of twelve rounded spokes that turns in 30 degree steps.
public class SpinnerDrawable extends BaseDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    protected int cachedWidth = 0;
    protected int cachedHeight = 0;
    protected ValueAnimator animator;
    protected int rotation = 0;
    protected Path spokePath = new Path();

    public SpinnerDrawable() {
        super();
        // Runs from 30 to 3600 over 10 s with no interpolator, so the value rises linearly. After
        // snapping, the wheel steps 30° about every 84 ms.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(1000 * 10);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // position is the spoke's half-thickness and cap radius, never below 1. For width 220 it
        // is 10, giving spoke ends at x 170 and 210. With the caps, the spoke spans x 160 to 220.
        float position = Math.max(1, (float) width / 22);
        float spokeLength = width;
        float spokeRight = spokeLength - position;
        float spokeLeft = spokeLength - 5 * position;
        if (cachedWidth != width || cachedHeight != height) {
            spokePath.reset();
            spokePath.addCircle(spokeRight, height / 2f, position, Path.Direction.CW);
            spokePath.addRect(spokeLeft, height / 2f - position, spokeRight, height / 2f + position, Path.Direction.CW);
            spokePath.addCircle(spokeLeft, height / 2f, position, Path.Direction.CW);
            cachedWidth = width;
            cachedHeight = height;
        }
        int count = 12;
        int spokeWidth = 3;
        canvas.save();
        // Rotating about the centre turns the whole wheel, and restore undoes it after the loop.
        canvas.rotate(rotation, width / 2f, height / 2f);
        float degree = 360 / (float) count;
        for (int i = 0; i < count; i++) {
            // The alpha is 255*(i+5)/15: spoke 0 gets 85, and spokes 10 and 11 are capped at 255,
            // giving a fading tail.
            int spokeDegree = Math.min(255, 255 * (i + 5) / (count + spokeWidth));
            paint.setAlpha(spokeDegree);
            // The rotations add up inside the saved canvas, so spoke i lands (i+1)*30° past the
            // current rotation.
            canvas.rotate(degree, width / 2f, height / 2f);
            canvas.drawPath(spokePath, paint);
        }
        canvas.restore();
    }


    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // Integer division snaps the value down to a multiple of 30. For example, 95 becomes 90.
        rotation = (value / 30) * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard keeps a second start from registering the listener twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }

    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Removing the update listener before cancelling leaves rotation at its last value,
            // and lets the next start add exactly one listener again.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}

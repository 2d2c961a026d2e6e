/*
 * Static helpers that move and resize a single view: a repeating spin, a resize and an offset
 * driven by an input value, an animated return to a target size, and a slide out of view. The only
 * shared state is the static rotationAnimator. startSpinning sets it and slideOut cancels it, so
 * slideOut stops the spin only if startSpinning ran first. Every helper changes the view's layout
 * params, translation or rotation in place.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ViewAnimator {
    /**
     * Holds only the animator from the most recent startSpinning call, and that is the one
     * slideOut cancels.
     */
    private static ObjectAnimator rotationAnimator;

    public static void startSpinning(final View view) {
        float rotation = view.getRotation();
        // Starting from the current rotation lets the spin carry on from where the view already
        // points. Each pass turns one full revolution in 1000 ms at constant speed and restarts
        // without end.
        rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", rotation, rotation + 360);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.start();
    }

    /**
     * Example with min=100, max=200, more=50, value=100: 100^0.8 ≈ 39.8, truncated to 39. The
     * height is min(150, 139) = 139, the scale is 1.39, and the width is 278. The offset is
     * (278-200)/2 = 39, so translationX becomes -39 unless the parent is a RelativeLayout.
     */
    public static void applyScaledSize(View view, int min, int max, int value, int more) {
        if (view == null) {
            return;
        }
        // Grows the height sub-linearly with the pulled distance, capped at min + more.
        int end = (int) Math.pow(value, 0.8);
        int newHeight = Math.min(more + min, end + min);
        float scale = newHeight / (float) min;
        int newWidth = (int) (scale * max);
        // The layout params are changed in place, and the new size only takes effect after the
        // requestLayout call below.
        view.getLayoutParams().height = newHeight;
        view.getLayoutParams().width = newWidth;
        int offset = (newWidth - max) / 2;
        // Shifting left by half the extra width keeps the grown view centred on its old position.
        // Inside a RelativeLayout the shift is zero.
        view.setTranslationX(-(view.getParent() != null && view.getParent() instanceof RelativeLayout ? 0 : offset));
        view.requestLayout();
    }


    /**
     * a^0.9 serves both as the downward travel, capped at c, and as the rotation in degrees. The
     * translation starts from -b. Example: a=100 gives 63; with b=80 and c=50, translationY is -30
     * and the rotation is 63.
     */
    public static void applyOffset(View view, int a, int b, int c) {
        if (view == null) {
            return;
        }
        int end = (int) Math.pow(a, 0.9);
        view.setTranslationY(-b + Math.min(c, end));
        view.setRotation(end);
        view.requestLayout();
    }

    /**
     * Animates the height and width from their current values to the targets, and translationX
     * back to 0, all together over 100 ms. The height and width listeners only write the params.
     * The layout pass is requested by the translation listener, which runs on the same frames.
     */
    public static void animateSize(View view, int height, int width) {
        if (view == null) {
            return;
        }
        ValueAnimator heightAnimator = ValueAnimator.ofInt(view.getLayoutParams().height, height);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                view.getLayoutParams().height = value;
            }
        });
        ValueAnimator widthAnimator = ValueAnimator.ofInt(view.getLayoutParams().width, width);
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                view.getLayoutParams().width = value;
            }
        });
        ValueAnimator valueAnimator = ValueAnimator.ofInt((int) view.getTranslationX(), 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                view.setTranslationX(value);
                view.requestLayout();
            }
        });
        AnimatorSet spinUpAnimatorSet = new AnimatorSet();
        spinUpAnimatorSet.setInterpolator(new FastOutSlowInInterpolator());
        spinUpAnimatorSet.setDuration(100);
        spinUpAnimatorSet.play(heightAnimator).with(widthAnimator).with(valueAnimator);
        spinUpAnimatorSet.start();
    }

    /**
     * Cancels the spin first so the view stops turning, then moves it from its current Y to
     * -offset over 500 ms. The caller's listener receives the start and end callbacks.
     */
    public static void slideOut(View view, int offset, Animator.AnimatorListener listener) {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), -offset);
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addListener(listener);
        objectAnimator.start();
    }
}

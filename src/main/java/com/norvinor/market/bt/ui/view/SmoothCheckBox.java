/*
 * A circular check box view with an optional label to its right. onLayout sizes the circle, border
 * and the three points of a two-segment check mark on a 30-unit grid. onDraw paints the outer
 * circle in currentColor, an inner circle shrunk by innerScale, and the check mark up to
 * progressLength. A click toggles the state and starts ValueAnimators that blend the colour, scale
 * the inner circle and pulse the outer radius; after animationDuration a posted runnable sets
 * delayPassed, and the check mark then grows one step per redraw, reposting invalidates every 10
 * ms until both segments are drawn. setChecked without a click jumps straight to the final look
 * through resetState, and the checked flag survives state saving through a Bundle.
 */
package com.norvinor.market.bt.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Checkable;

import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.market.R;
import com.norvinor.market.util.ColorUtil;

public class SmoothCheckBox extends View implements Checkable {
    /**
     * Default box colours, and the label colours used for the checked and unchecked states.
     */
    private static final int CHECKED_COLOR;
    private static final int UNCHECKED_COLOR;

    static {
        CHECKED_COLOR = Color.parseColor("#0079FE");
        UNCHECKED_COLOR = Color.parseColor("#999999");
    }

    private Paint innerPaint;
    private Paint checkPaint;
    private Paint textPaint;
    private Paint boxPaint;
    private Point centerPoint;
    private Point[] checkPoints;
    private Path checkPath;
    private String text;

    /**
     * Pixel lengths of the two check-mark strokes, set in onLayout; progressLength runs from 0 up
     * to their sum as the mark is drawn along the polyline.
     */
    private float firstSegmentLength;
    private float secondSegmentLength;
    private float progressLength;

    private boolean checked;

    /**
     * Circle diameter in pixels: the full measured width without a label, a fixed 20 dp with one.
     */
    private int boxWidth;
    private int animationDuration;
    private int borderWidth;
    private int currentColor;
    private int checkedColor;
    private int uncheckedColor;
    private int innerColor;

    /**
     * Gates drawing of the check mark; a click clears it, and enableCheckMarkAfterDelay or
     * resetState sets it again.
     */
    private boolean delayPassed;
    /**
     * At 1 the inner circle covers everything inside the border, giving the unchecked look; at 0
     * it has shrunk away so the box colour shows.
     */
    private float innerScale = 1.0F;
    private float pressScale = 1.0F;
    /**
     * In dp, the gap between the circle and the label.
     */
    private int textSpacing = 5;

    @Override
    public boolean isChecked() {
        return checked;
    }

    private void drawBackground(Canvas canvas) {
        boxPaint.setColor(currentColor);
        int x = centerPoint.x;
        if (this.checked) {
            boxPaint.setShadowLayer(5, 0, 5, Color.parseColor("#3038C299"));
        } else {
            boxPaint.clearShadowLayer();
        }
        // Radius is half the box width times the press pulse, minus a 3 px inset; for example
        // boxWidth 60 and pressScale 0.8 give 30 * 0.8 - 3 = 21.
        canvas.drawCircle(centerPoint.x, centerPoint.y, x * pressScale - 3, boxPaint);
        if (!TextUtils.isEmpty(text)) {
            if (this.checked)
                this.textPaint.setColor(CHECKED_COLOR);
            else
                this.textPaint.setColor(UNCHECKED_COLOR);

            // Offsets the baseline so the text is centred vertically on centerPoint.y; with top
            // -15 and bottom 4 this gives 19 / 2 - 4 = 5.5 px below the centre.
            float baselineDiff = (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top) / 2.0f - textPaint.getFontMetrics().bottom;
            // The label starts at 20 dp plus textSpacing, past the fixed 20 dp circle used when a
            // label is present.
            canvas.drawText(this.text, ScreenUtils.dpToPxInt(textSpacing + 20), this.centerPoint.y + baselineDiff, this.textPaint);
        }
    }

    private void drawInnerCircle(Canvas canvas) {
        this.innerPaint.setColor(this.innerColor);
        // Leaves a ring of borderWidth in the box colour; as innerScale falls to 0 the ring widens
        // until the box colour fills the circle.
        float innerWidth = (this.centerPoint.x - this.borderWidth) * this.innerScale;
        canvas.drawCircle(this.centerPoint.x, this.centerPoint.y, innerWidth - 3, this.innerPaint);
    }

    private void drawCheckMark(Canvas canvas) {
        // The mark appears only once the delay has passed and the state is checked, so unchecking
        // removes it at once.
        if (this.delayPassed && this.isChecked()) {
            this.drawCheckAnimation(canvas);
        }

    }

    private void enableCheckMarkAfterDelay() {
        postDelayed(new Runnable() {
            public void run() {
                delayPassed = true;
                postInvalidate();
            }
        }, animationDuration);
    }

    private void drawCheckAnimation(Canvas canvas) {
        this.checkPath.reset();
        float x;
        float y;
        if (this.progressLength < this.firstSegmentLength) {
            // Each redraw advances by boxWidth / 20 but never less than 3 px, so boxWidth 60 steps
            // 3 px and boxWidth 100 steps 5 px. Advancing before drawing means the first frame
            // already shows a piece of the stroke.
            this.progressLength = this.progressLength + (((float) this.boxWidth / 20.0f < 3.0f) ? 3.0f : ((float) this.boxWidth / 20.0f));

            x = this.checkPoints[0].x + (this.checkPoints[1].x - this.checkPoints[0].x) * this.progressLength / this.firstSegmentLength;
            y = this.checkPoints[0].y + (this.checkPoints[1].y - this.checkPoints[0].y) * this.progressLength / this.firstSegmentLength;

            this.checkPath.moveTo((float) this.checkPoints[0].x, (float) this.checkPoints[0].y);
            this.checkPath.lineTo(x, y);
            canvas.drawPath(this.checkPath, this.checkPaint);

            // Clamping makes the next frame start the second stroke at exactly zero progress.
            if (this.progressLength > this.firstSegmentLength) {
                this.progressLength = this.firstSegmentLength;
            }
        } else {
            // During the second phase the whole first stroke is drawn before the path is reset for
            // the partial second stroke.
            this.checkPath.moveTo((float) this.checkPoints[0].x, (float) this.checkPoints[0].y);
            this.checkPath.lineTo((float) this.checkPoints[1].x, (float) this.checkPoints[1].y);
            canvas.drawPath(this.checkPath, this.checkPaint);

            if (this.progressLength < this.firstSegmentLength + this.secondSegmentLength) {
                x = this.checkPoints[1].x + (this.checkPoints[2].x - this.checkPoints[1].x) * (this.progressLength - this.firstSegmentLength) / this.secondSegmentLength;
                y = this.checkPoints[1].y - (this.checkPoints[1].y - this.checkPoints[2].y) * (this.progressLength - this.firstSegmentLength) / this.secondSegmentLength;

                this.checkPath.reset();
                this.checkPath.moveTo((float) this.checkPoints[1].x, (float) this.checkPoints[1].y);
                this.checkPath.lineTo(x, y);

                canvas.drawPath(this.checkPath, this.checkPaint);
                // Here the step is added after drawing, so the final frame lands in the branch
                // below and draws the second stroke to its end point.
                this.progressLength = this.progressLength + (((float) this.boxWidth / 20.0f < 3.0f) ? 3.0f : ((float) this.boxWidth / 20.0f));
            } else {
                this.checkPath.reset();
                this.checkPath.moveTo((float) this.checkPoints[1].x, (float) this.checkPoints[1].y);
                this.checkPath.lineTo((float) this.checkPoints[2].x, (float) this.checkPoints[2].y);

                canvas.drawPath(this.checkPath, this.checkPaint);
            }
        }
        // Until both strokes are complete, another redraw is scheduled in 10 ms; each onDraw
        // advances one step, which drives the animation frame by frame.
        if (this.progressLength < this.firstSegmentLength + this.secondSegmentLength) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    postInvalidate();
                }
            }, 10);
        }
    }

    private void initAttributes(AttributeSet attrs) {
        // Attributes are read by index into R.styleable.SmoothCheckBox, so these indices must
        // follow the order of that styleable's attributes.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SmoothCheckBox);
        int checkColor = typedArray.getColor(4, -1);
        this.animationDuration = typedArray.getInt(7, 300);
        this.currentColor = typedArray.getColor(6, UNCHECKED_COLOR);
        this.checkedColor = typedArray.getColor(3, CHECKED_COLOR);
        this.innerColor = typedArray.getColor(5, -1);
        // A border of 0 here lets onLayout derive the border from the box width.
        this.borderWidth = typedArray.getDimensionPixelSize(10, ScreenUtils.dpToPxInt(0));
        this.text = typedArray.getString(11);
        boolean clickable = typedArray.getBoolean(2, true);
        typedArray.recycle();
        // The starting box colour is also the colour that animateUncheck and resetState return to.
        this.uncheckedColor = this.currentColor;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, the same flag textPaint uses.
        this.checkPaint = new Paint(1);
        this.checkPaint.setStyle(Paint.Style.STROKE);
        this.checkPaint.setStrokeCap(Paint.Cap.ROUND);
        this.checkPaint.setColor(checkColor);
        this.boxPaint = new Paint(1);
        this.boxPaint.setStyle(Paint.Style.FILL);
        this.boxPaint.setColor(this.currentColor);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextSize(ScreenUtils.spToPx(13));
        this.innerPaint = new Paint(1);
        this.innerPaint.setStyle(Paint.Style.FILL);
        this.innerPaint.setColor(this.checkedColor);
        this.checkPath = new Path();
        this.centerPoint = new Point();
        this.checkPoints = new Point[3];
        this.checkPoints[0] = new Point();
        this.checkPoints[1] = new Point();
        this.checkPoints[2] = new Point();
        if (clickable) {
            this.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    toggle();
                    // These must come after toggle: toggle runs resetState, which sets delayPassed
                    // and a full progressLength, and clearing them here lets the mark grow from
                    // zero after the delay.
                    delayPassed = false;
                    progressLength = 0.0F;
                    if (isChecked()) {
                        animateCheck();
                    } else {
                        animateUncheck();
                    }

                }
            });
        }

    }

    /**
     * Defaults to 20 dp. With an UNSPECIFIED (0) or AT_MOST spec, the width gets the label added
     * without capping, for example 40 px circle + 10 px spacing + 40 px text = 90 at density 2;
     * other cases are capped by the spec size. EXACTLY uses the spec size as given.
     */
    private int measureDimension(int measureSpec, boolean isWidth) {
        int result = ScreenUtils.dpToPxInt(20);
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);
        switch (specMode) {
            case 0:
            case MeasureSpec.AT_MOST:
                if (!TextUtils.isEmpty(this.text) && isWidth) {
                    result = (int) (result + ScreenUtils.dpToPxInt(this.textSpacing) + this.textPaint.measureText(this.text));
                } else {
                    result = Math.min(result, specSize);
                }
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            default:
                result = 0;
        }
        return result;
    }

    /**
     * Jumps to the end state with no animation: when checked, the inner circle is hidden, the
     * colour is checkedColor and the mark is full; when unchecked, the inner circle is full, the
     * colour is the unchecked colour and progress is 0.
     */
    private void resetState() {
        this.delayPassed = true;
        this.pressScale = 1.0F;
        this.innerScale = this.isChecked() ? 0.0F : 1.0F;
        this.currentColor = this.isChecked() ? this.checkedColor : this.uncheckedColor;
        this.progressLength = this.isChecked() ? (this.firstSegmentLength + this.secondSegmentLength) : 0.0F;
    }

    private void animateCheck() {
        ValueAnimator uncheckColorAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        // Integer division, so 300 ms gives 200 ms and 100 ms gives 33 * 2 = 66 ms.
        uncheckColorAnimator.setDuration(this.animationDuration / 3 * 2);
        uncheckColorAnimator.setInterpolator(new LinearInterpolator());
        uncheckColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animator) {
                innerScale = (float) animator.getAnimatedValue();
                // The blend starts at innerColor, so the circle first matches the inner fill and
                // shifts to checkedColor as the inner circle shrinks.
                currentColor = ColorUtil.lerpArgb(1 - innerScale, innerColor, checkedColor);
                postInvalidate();
            }
        });
        uncheckColorAnimator.start();
        // The radius dips to 80% and back over the full duration.
        ValueAnimator pressAnimator = ValueAnimator.ofFloat(1.0F, 0.8F, 1.0F);
        pressAnimator.setDuration(this.animationDuration);
        pressAnimator.setInterpolator(new LinearInterpolator());
        pressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animator) {
                pressScale = (float) animator.getAnimatedValue();
                postInvalidate();
            }
        });
        pressAnimator.start();
        enableCheckMarkAfterDelay();
    }

    private void animateUncheck() {
        ValueAnimator uncheckColorAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        // Unchecking blends over the full duration rather than two thirds, from checkedColor back
        // to the unchecked colour, while the inner circle grows back.
        uncheckColorAnimator.setDuration(this.animationDuration);
        uncheckColorAnimator.setInterpolator(new LinearInterpolator());
        uncheckColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animator) {
                innerScale = (float) animator.getAnimatedValue();
                currentColor = ColorUtil.lerpArgb(innerScale, checkedColor, uncheckedColor);
                postInvalidate();
            }
        });
        uncheckColorAnimator.start();
        ValueAnimator pressAnimator = ValueAnimator.ofFloat(1.0F, 0.8F, 1.0F);
        pressAnimator.setDuration(this.animationDuration);
        pressAnimator.setInterpolator(new LinearInterpolator());
        pressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animator) {
                pressScale = (float) animator.getAnimatedValue();
                postInvalidate();
            }
        });
        pressAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing order matters: the inner circle covers the box fill and the check mark sits on
        // top of both.
        this.drawBackground(canvas);
        this.drawInnerCircle(canvas);
        this.drawCheckMark(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // With a label the box stays 20 dp wide, so the label area to the right is not part of the
        // circle.
        if (TextUtils.isEmpty(this.text)) {
            boxWidth = getMeasuredWidth();
        } else {
            boxWidth = ScreenUtils.dpToPxInt(20);
        }

        // The border defaults to a tenth of the box, is capped at a fifth and is floored at 3 px;
        // for example boxWidth 60 gives 6, a 20 px attribute is capped to 12, and boxWidth 20
        // gives 2, raised to 3.
        this.borderWidth = this.borderWidth == 0 ? this.boxWidth / 10 : this.borderWidth;

        this.borderWidth = this.borderWidth > this.boxWidth / 5 ? this.boxWidth / 5 : this.borderWidth;

        this.borderWidth = this.borderWidth < 3 ? 3 : this.borderWidth;

        // The centre's x depends only on the box width, while y uses the full measured height.
        this.centerPoint.x = this.boxWidth / 2;
        this.centerPoint.y = this.getMeasuredHeight() / 2;

        // The mark's points sit at (7,14), (13,20) and (22,10) on a 30-by-30 grid scaled to the
        // view; a 60x60 box gives (14,28), (26,40) and (44,20).
        this.checkPoints[0].x = Math.round((float) this.boxWidth / 30.0F * 7.0F);
        this.checkPoints[0].y = Math.round((float) this.getMeasuredHeight() / 30.0F * 14.0F);
        this.checkPoints[1].x = Math.round((float) this.boxWidth / 30.0F * 13.0F);
        this.checkPoints[1].y = Math.round((float) this.getMeasuredHeight() / 30.0F * 20.0F);
        this.checkPoints[2].x = Math.round((float) this.boxWidth / 30.0F * 22.0F);
        this.checkPoints[2].y = Math.round((float) this.getMeasuredHeight() / 30.0F * 10.0F);

        // For the 60x60 example this is sqrt(12² + 12²) ≈ 16.97, and the second stroke is sqrt(18²
        // + 20²) ≈ 26.9.
        this.firstSegmentLength = (float) Math.sqrt(Math.pow((double) (this.checkPoints[1].x - this.checkPoints[0].x), 2.0D) + Math.pow((double) (this.checkPoints[1].y - this.checkPoints[0].y), 2.0D));

        this.secondSegmentLength = (float) Math.sqrt(Math.pow((double) (this.checkPoints[2].x - this.checkPoints[1].x), 2.0D) + Math.pow((double) (this.checkPoints[2].y - this.checkPoints[1].y), 2.0D));

        // The stroke of the check mark is as thick as the border ring.
        this.checkPaint.setStrokeWidth((float) this.borderWidth);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size measured by super is replaced at once by this class's own measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureDimension(widthMeasureSpec, true);
        int height = measureDimension(heightMeasureSpec, false);
        this.setMeasuredDimension(width, height);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The state is restored through setChecked, so it snaps to the final look without
            // animating.
            this.setChecked(bundle.getBoolean("CheckedState"));
            super.onRestoreInstanceState(bundle.getParcelable("InstanceState"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onRestoreInstanceState.
        bundle.putParcelable("InstanceState", super.onSaveInstanceState());
        bundle.putBoolean("CheckedState", this.isChecked());
        return bundle;
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttributes(attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value returns early, so neither a reset nor a redraw takes place.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        this.resetState();
        this.invalidate();
    }

    @Override
    public void toggle() {
        this.setChecked(!this.isChecked());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
    }

    public void setText(String text) {
        this.text = text;
        // Snaps any running check-mark progress to the final state for the current checked value.
        resetState();
        // The text changes the measured width and the box size that onLayout computes.
        requestLayout();
        invalidate();
    }

    public interface OnCheckedChangeListener {
    }
}

/*
 * Fades its children out toward chosen edges. Each child is drawn into an offscreen layer, then a
 * gradient rectangle fadeLength deep is drawn over it with DST_OUT. That mode erases the child in
 * proportion to the mask's alpha: fully at the edge and not at all fadeLength inward. The top
 * strip is drawn as it is, and the bottom, left and right strips reuse the same shader by rotating
 * the canvas about the view center. The edges attribute is a bit mask in which 0 fades all four
 * sides.
 */
package com.norvinor.market.ui.widget.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.market.R;

public class EdgeTransparentView extends FrameLayout {

    private Paint maskPaint;
    /**
     * Flags are combined with OR, so fading top and bottom is 0b0011.
     */
    private final int edgeLeft = 0b0100;
    private final int edgeTop = 0b0001;
    private final int edgeRight = 0b1000;
    private final int edgeBottom = 0b0010;
    private int edges;

    private float fadeLength;
    private int viewWidth;
    private int viewHeight;

    /**
     * Opaque at the gradient start and transparent at its end, so DST_OUT removes the most at the
     * edge itself.
     */
    private final int[] gradientColors = new int[] {
            0xFFFFFFFF,
            0x00000000
    };

    private final float[] gradientPositions = new float[] {
            0.f,
            1.0f
    };

    public EdgeTransparentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EdgeTransparentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EdgeTransparentView);
        this.edges = a.getInt(0, 0);
        // fadeLength is in pixels, with a default of 20 dp. It is fixed after construction.
        this.fadeLength = a.getDimension(1, ScreenUtils.dpToPxInt(20));
        a.recycle();
    }

    private void updateShader() {
        // The gradient is vertical from y = 0 to fadeLength. CLAMP keeps it transparent past that
        // point, so only the first fadeLength pixels are erased.
        LinearGradient gradient = new LinearGradient(0, 0, 0, fadeLength, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
        maskPaint.setShader(gradient);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // A separate layer for each child means DST_OUT erases only that child's pixels and not
        // whatever lies beneath this layout.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        boolean res = super.drawChild(canvas, child, drawingTime);

        if (edges == 0 || (edges & edgeTop) != 0) {
            canvas.drawRect(0, 0, viewWidth, fadeLength, maskPaint);
        }

        if (edges == 0 || (edges & edgeBottom) != 0) {

            int saveCount1 = canvas.save();

            // Rotating 180 degrees about the center maps the top strip onto the bottom edge, with
            // the opaque end of the gradient along that edge.
            canvas.rotate(180, viewWidth / 2f, viewHeight / 2f);

            canvas.drawRect(0, 0, viewWidth, fadeLength, maskPaint);

            canvas.restoreToCount(saveCount1);

        }

        // After a 90 or 270 degree turn about the center, the strip must span the view's height.
        // Shifting by diff and widening the rectangle by diff on each side gives that. For a view
        // 100 wide and 300 tall, diff is 100 and the strip runs from -100 to 200, which is 300
        // long and lies along the edge.
        float diff = (viewHeight - viewWidth) / 2f;
        if (edges == 0 || (edges & edgeLeft) != 0) {
            int saveCount2 = canvas.save();
            canvas.rotate(270, viewWidth / 2f, viewHeight / 2f);
            canvas.translate(0, diff);
            canvas.drawRect(0 - diff, 0, viewWidth + diff, fadeLength, maskPaint);
            canvas.restoreToCount(saveCount2);
        }

        if (edges == 0 || (edges & edgeRight) != 0) {
            int saveCount3 = canvas.save();
            canvas.rotate(90, viewWidth / 2f, viewHeight / 2f);
            canvas.translate(0, diff);
            canvas.drawRect(0 - diff, 0, viewWidth + diff, fadeLength, maskPaint);
            canvas.restoreToCount(saveCount3);

        }

        canvas.restoreToCount(saveCount);

        return res;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader depends only on fadeLength, while the stored sizes feed the strip rectangles
        // and rotation centers used in drawChild.
        updateShader();
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

}

/*
 * Draws a radio indicator whose progress animates an empty ring into a ring with a centre dot.
 * Eased progress selects a branch: ring only at 0, ring plus full dot at 1, and in between a
 * shrink to 0.84 while the hole closes, then a regrow while the hole reopens and the dot grows.
 * Each ring is a filled disc with a smaller disc erased by DST_OUT inside an offscreen layer.
 * Setting useActiveColor to false keeps the ring in inactiveColor.
 */
package ui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;

/**
 * Radio 指示器
 */
public class RadioAnimDrawer extends AbstractIndicatorDrawer {
    public RadioAnimDrawer(Context ctx, int activeColor, int inactiveColor) {
        super(ctx, activeColor, inactiveColor);
        this.paint.setStrokeJoin(Paint.Join.MITER);
    }

    private final PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    private final Interpolator interpolator = new FastOutSlowInInterpolator();

    private boolean useActiveColor = true;

    @Override
    protected void drawIndicator(Canvas canvas, float progress, float left, float top, float size, View view) {
        // 绘制 空radio 是个空心圆
        float margin = 0.188f * size;
        float mIconWidth = size - margin - margin;
        float halfWidth = mIconWidth / 2f;

        float borderRadius = mIconWidth * 0.083f; // 边框宽度
        float innerBorderRadius = 0.417f * halfWidth;

        float cx = this.bounds.centerX();
        float cy = this.bounds.centerY();

        updateColorFilter(view);

        // The layer keeps DST_OUT erasures inside this indicator, and restoring it undoes the
        // scale calls.
        int saveCount = ExtendsionForCommonKt.isOsVersionAtLeast(21) ? canvas.saveLayer(this.bounds, (Paint) null) : canvas.saveLayer(this.bounds, (Paint) null, 31);
        float p = this.interpolator.getInterpolation(progress);
        if (p == .0f) {
            // 没有选中
            this.paint.setColor(this.inactiveColor);
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, halfWidth, this.paint);

            // Erasing a disc smaller by the ring width leaves only the border ring.
            this.paint.setXfermode(this.clearXfermode);
            this.paint.setColorFilter(null);
            this.paint.setColor(0xffffffff);
            canvas.drawCircle(cx, cy, halfWidth - borderRadius, this.paint);
            this.paint.setXfermode(null);
        } else if (p == 1.0f) {
            // 选中
            this.paint.setStyle(Paint.Style.FILL);
            if (this.useActiveColor) {
                this.paint.setColor(activeColor);
            } else {
                this.paint.setColor(inactiveColor);
            }
            canvas.drawCircle(cx, cy, halfWidth, this.paint);

            this.paint.setXfermode(this.clearXfermode);
            this.paint.setColorFilter(null);
            this.paint.setColor(0xffffffff);
            canvas.drawCircle(cx, cy, halfWidth - borderRadius, this.paint);
            this.paint.setXfermode(null);

            this.paint.setColor(activeColor);
            // The filter was cleared for erasing; it is re-applied so the dot is dimmed like the
            // ring when the view is disabled.
            this.updateColorFilter(view);
            canvas.drawCircle(cx, cy, innerBorderRadius, this.paint);
        } else {
            // 由未选中 向 已选中过渡
            int backgroundColor = blendColors(p, inactiveColor, activeColor);
            if (p <= 0.5) {
                // p 0.25 gives p2 0.5, scale 0.92 and an erased disc at half the inner radius; at
                // p 0.5 the hole is gone and the disc is solid.
                float p2 = p / 0.5f;
                float transformScale = 1f - 0.16000003f * p2;
                canvas.scale(transformScale, transformScale, cx, cy);
                this.paint.setStyle(Paint.Style.FILL);
                if (this.useActiveColor) {
                    this.paint.setColor(backgroundColor);
                } else {
                    this.paint.setColor(inactiveColor);
                }
                canvas.drawCircle(cx, cy, halfWidth, this.paint);

                this.paint.setXfermode(this.clearXfermode);
                this.paint.setColorFilter(null);
                this.paint.setColor(0xffffffff);
                canvas.drawCircle(cx, cy, (1 - p2) * (halfWidth - borderRadius), this.paint);
                this.paint.setXfermode(null);
            } else {
                // The hole reopens at full size at once, and the dot radius grows linearly: p 0.75
                // gives a dot radius of innerBorderRadius * 0.5.
                float p2 = (p - 0.5f) / 0.5f;
                float transformScale = 0.84f + 0.16000003f * p2;
                canvas.scale(transformScale, transformScale, cx, cy);
                this.paint.setStyle(Paint.Style.FILL);
                if (this.useActiveColor) {
                    this.paint.setColor(backgroundColor);
                } else {
                    this.paint.setColor(inactiveColor);
                }
                canvas.drawCircle(cx, cy, halfWidth, this.paint);

                this.paint.setXfermode(this.clearXfermode);
                this.paint.setColorFilter(null);
                this.paint.setColor(0xffffffff);
                canvas.drawCircle(cx, cy, halfWidth - borderRadius, this.paint);
                this.paint.setXfermode(null);

                this.paint.setColor(backgroundColor);
                this.updateColorFilter(view);
                canvas.drawCircle(cx, cy, innerBorderRadius * p2, this.paint);
            }
        }

        if (!view.isInEditMode()) {
            canvas.restoreToCount(saveCount);
        }

    }

    @Override
    public void setBounds(RectF bounds) {
        super.setBounds(bounds);
    }

    /**
     * The Boolean is auto-unboxed, so passing null throws NullPointerException.
     */
    public void setUseActiveColor(Boolean useActiveColor) {
        this.useActiveColor = useActiveColor;
    }
}

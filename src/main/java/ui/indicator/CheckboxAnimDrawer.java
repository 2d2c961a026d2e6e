/*
 * Draws a checkbox indicator whose progress animates an outlined rounded square into a filled
 * square with a check mark. Progress is eased by a fast-out-slow-in curve, and the eased value
 * picks one of four branches: an empty outline at 0, filled with a check at 1, shrinking while the
 * hole closes up to 0.5, and regrowing while the check extends above that. All drawing happens
 * inside an offscreen layer, so DST_OUT can cut the interior or the check out of the box and leave
 * those pixels transparent.
 */
package ui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;

/**
 * CheckBox 指示器
 */
public class CheckboxAnimDrawer extends AbstractIndicatorDrawer {

    public CheckboxAnimDrawer(Context ctx, int activeColor, int inactiveColor) {
        super(ctx, activeColor, inactiveColor);
        // Field initializers run right after super() even though they are written below, so matrix
        // already exists here. The 0.56 scale shrinks the check path, and setBounds scales the
        // stroke width by the same factor.
        this.matrix.setScale(0.56f, 0.56f);
    }

    /**
     * DST_OUT removes destination pixels wherever the source is drawn; this is how a white shape
     * erases part of the box inside the layer.
     */
    private final PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    private final Interpolator interpolator = new FastOutSlowInInterpolator();

    private final RectF innerBounds = new RectF();

    @FloatRange(from = 0, to = 1)
    private float cornerRatio = 0.5f;
    private Paint.Join strokeJoin = Paint.Join.ROUND;
    private Paint.Cap strokeCap = Paint.Cap.ROUND;

    /**
     * Zero acts as a marker: fillColor 0 erases the unchecked interior and checkColor 0 erases the
     * check, instead of painting them.
     */
    private int fillColor = 0;
    private int checkColor = 0;

    private final Path checkPath = new Path();
    private final Matrix matrix = new Matrix();

    // 勾勾三个顶点的相对坐标：startPoints 为 x，endPoints 为 y
    private static final float[] startPoints = new float[]{0.2749f, 0.436f, 0.7204f};
    private static final float[] endPoints = new float[]{0.4692f, 0.6256f, 0.3365f};

    /**
     * 创建勾选 Path
     * @param left 偏移x
     * @param top 偏移y
     * @param mIconWidth 图标尺寸
     * @param padding padding
     * @param progress 执行百分比
     */
    private void buildCheckPath(float left, float top, float mIconWidth, float padding, float progress) {
        this.checkPath.reset();
        float startX, startY, endX, endY;
        // Progress 0 means the complete check, used for the checked state. The interpolation below
        // would collapse both ends onto the corner vertex at 0.
        if (progress == 0.0f) {
            startX = startPoints[0];
            startY = endPoints[0];
            endX = startPoints[2];
            endY = endPoints[2];
        } else {
            // check path的动画从中间点开始
            startX = startPoints[1] + (startPoints[0] - startPoints[1]) * progress;
            startY = endPoints[1] + (endPoints[0] - endPoints[1]) * progress;
            endX = startPoints[1] + (startPoints[2] - startPoints[1]) * progress;
            endY = endPoints[1] + (endPoints[2] - endPoints[1]) * progress;
        }
        this.checkPath.moveTo(startX * mIconWidth, startY * mIconWidth);
        this.checkPath.lineTo(startPoints[1] * mIconWidth, endPoints[1] * mIconWidth);
        this.checkPath.lineTo(endX * mIconWidth, endY * mIconWidth);

        // 缩放后平移到绘制区域
        this.checkPath.transform(this.matrix);
        // Padding is added after scaling, so it is measured in final pixels.
        this.checkPath.offset(left + padding, top + padding);
    }

    /**
     * 使用指定颜色绘制圆角矩形背景
     */
    private void drawBackground(Canvas canvas, @ColorInt int color) {
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
        float radius;
        // A 40 px inner box with ratio 0.25 gets radius 10; ratio 0.8 is clamped to 20, a full
        // circle.
        if (this.cornerRatio > 0.5f) {
            radius = this.innerBounds.width() / 2f;
        } else {
            radius = this.innerBounds.width() * this.cornerRatio;
        }
        canvas.drawRoundRect(this.innerBounds, radius, radius, this.paint);
    }

    /**
     * 设置圆角比例
     * @param cornerRatio 圆角比例
     */
    public void setCornerRatio(@FloatRange(from = 0, to = 1) float cornerRatio) {
        this.cornerRatio = cornerRatio;
    }

    /**
     * 设置 画笔 CAP
     * @param cap 画笔头样式
     */
    public void setStrokeCap(Paint.Cap cap) {
        this.strokeCap = cap;
        this.paint.setStrokeCap(cap);
    }

    /**
     * 设置 画笔 连接点样式
     * @param strokeJoin 连接点样式
     */
    public void setStrokeJoin(Paint.Join strokeJoin) {
        this.strokeJoin = strokeJoin;
        this.paint.setStrokeJoin(strokeJoin);
    }

    /**
     * 设置勾勾颜色
     * @param checkColor 勾勾颜色
     * @param fillColor 内部颜色
     */
    public void setColors(@ColorInt int checkColor, @ColorInt int fillColor) {
        this.checkColor = checkColor;
        this.fillColor = fillColor;
    }

    @Override
    protected void drawIndicator(Canvas canvas, float progress, float left, float top, float size, View view) {
        // 计算图标尺寸与边框宽度
        float margin = size * 0.22f;
        float mIconWidth = size - margin - margin;
        float halfWidth = mIconWidth / 2f;
        float borderRadius = mIconWidth * 0.083f; // 边框宽度



        // The box is centred on the bounds rather than placed at left and top.
        float cx = this.bounds.centerX();
        float cy = this.bounds.centerY();
        this.innerBounds.left = cx - halfWidth;
        this.innerBounds.top = cy - halfWidth;
        this.innerBounds.right = cx + halfWidth;
        this.innerBounds.bottom = cy + halfWidth;


        // The disabled filter tints the outer box; later steps reset the filter to null before
        // erasing or stroking.
        updateColorFilter(view);

        // The layer keeps DST_OUT erasures inside this indicator, and restoring to saveCount also
        // undoes the canvas.scale calls below.
        int saveCount = ExtendsionForCommonKt.isOsVersionAtLeast(21) ? canvas.saveLayer(this.bounds, (Paint) null) : canvas.saveLayer(this.bounds, (Paint) null, 31);
        float p = this.interpolator.getInterpolation(progress);
        if (p == .0f) {
            drawBackground(canvas, inactiveColor);
            this.innerBounds.inset(borderRadius, borderRadius);
            this.paint.setColorFilter(null);
            if (this.fillColor == 0) {
                // 以 DST_OUT 清除内部
                this.paint.setXfermode(this.clearXfermode);
                drawBackground(canvas, 0xffffffff);
            } else {
                drawBackground(canvas, fillColor);
            }
            this.innerBounds.offset(borderRadius, borderRadius);
            this.paint.setXfermode(null);
        } else if (p == 1.0f) {
            drawBackground(canvas, activeColor);
            // Progress 0 asks buildCheckPath for the full check.
            buildCheckPath(left, top, size, margin, 0);
            // 画 勾勾
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setColorFilter(null);
            if (this.checkColor == 0) {
                this.paint.setXfermode(this.clearXfermode);
                this.paint.setColor(0xffffffff);
                canvas.drawPath(this.checkPath, this.paint);
                this.paint.setXfermode(null);
            } else {
                this.paint.setColor(this.checkColor);
                canvas.drawPath(this.checkPath, this.paint);
            }
        } else {
            // 由未选中 向 已选中过渡
            int backgroundColor = this.fillColor == 0 ? blendColors(p, inactiveColor, activeColor) : blendColors(p, this.fillColor, activeColor);
            if (p <= 0.5) {
                // The first half maps p from 0..0.5 to p2 from 0..1 and shrinks about the centre:
                // p 0.25 gives p2 0.5 and scale 1 - 0.16 * 0.5 = 0.92.
                float p2 = p / 0.5f;
                float transformScale = 1f - 0.16000003f * p2;
                canvas.scale(transformScale, transformScale, cx, cy);
                drawBackground(canvas, backgroundColor);
                // At p2 = 0 each side is inset by borderRadius; at p2 = 1 by halfWidth, so the
                // hole has closed.
                this.innerBounds.inset(borderRadius + (halfWidth - borderRadius) * p2, borderRadius + (halfWidth - borderRadius) * p2);
                this.paint.setColorFilter(null);
                if (this.fillColor == 0) {
                    this.paint.setXfermode(this.clearXfermode);
                    drawBackground(canvas, 0xffffffff);
                } else {
                    drawBackground(canvas, this.fillColor);
                }

                this.innerBounds.offset((halfWidth - borderRadius) * p2, (halfWidth - borderRadius) * p2);
                this.paint.setXfermode(null);
            } else {
                // The second half scales back from 0.84 to 1 while the check arms grow with p2: p
                // 0.75 gives scale 0.92 and half-length arms.
                float p2 = (p - 0.5f) / 0.5f;
                float transformScale = 0.84f + 0.16000003f * p2;
                canvas.scale(transformScale, transformScale, cx, cy);
                drawBackground(canvas, backgroundColor);
                buildCheckPath(left, top, size, margin, p2);
                // draw check path
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setColorFilter(null);
                if (this.checkColor == 0) {
                    this.paint.setXfermode(this.clearXfermode);
                    this.paint.setColor(0xffffffff);
                } else {
                    this.paint.setColor(this.checkColor);
                }

                canvas.drawPath(this.checkPath, this.paint);
                this.paint.setXfermode(null);
            }
        }
        if (!view.isInEditMode()) {
            canvas.restoreToCount(saveCount);
        }

    }

    @Override
    public void setBounds(RectF bounds) {
        super.setBounds(bounds);
        // Stroke width follows the bounds and the same 0.56 scale as the path: width 100 gives 100
        // * 0.1005 * 0.56 ≈ 5.63 px.
        this.paint.setStrokeWidth(bounds.width() * 0.1005f * 0.56f);
        // Re-applies the stored join, cap and corner ratio to the shared paint.
        setStrokeJoin(this.strokeJoin);
        setStrokeCap(this.strokeCap);
        setCornerRatio(this.cornerRatio);
    }
}

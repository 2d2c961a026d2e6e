/*
 * Base for animated selection indicators. It owns a press-feedback drawable, one shared Paint, and
 * the square bounds that subclasses draw into. The host sizes it with setBounds, binds the
 * drawable with attachToView, forwards state and touch position through updateState and
 * setHotspot, and calls draw with a progress value. draw passes the stored left, top and width to
 * the subclass's drawIndicator. Helpers convert dp and mix colors, and updateColorFilter dims the
 * paint while the host view is disabled.
 */
package ui.indicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.market.ui.widget.smooth.SmoothAbstractButton;

/**
 * 指示器绘制基类（含点击指示背景）
 */
public abstract class AbstractIndicatorDrawer {

    /**
     * Evaluated once in the static initializer. When false (below API 21), a state-list fallback
     * replaces RippleDrawable and hotspots are ignored.
     */
    protected static final boolean rippleSupported;
    static {
        rippleSupported = ExtendsionForCommonKt.isOsVersionAtLeast(21);
    }

    /**
     * Press-feedback drawable built once in the constructor; this class only sizes it, feeds it
     * state and binds its callback.
     */
    protected final Drawable drawable;
    /**
     * Shared by every drawing step of a subclass; color, style, xfermode and filter persist
     * between steps, so each step sets what it needs.
     */
    protected final Paint paint;
    /**
     * Copy of the last rectangle passed to setBounds; draw reads only its left, top and width, so
     * the area is treated as a square.
     */
    protected final RectF bounds;
    protected int activeColor;
    protected int inactiveColor;
    /**
     * Created lazily by updateColorFilter on the first disabled draw, then reused.
     */
    protected ColorFilter disabledFilter;
    protected final float density;
    protected final Context context;
    protected int customWidth;
    protected int customHeight;

    /**
     * 创建 指示Drawable
     */
    @SuppressLint("NewApi")
    private Drawable createRippleDrawable() {
        if (rippleSupported) {
            // Translucent black ripple with no content and no mask.
            return new RippleDrawable(ColorStateList.valueOf(0x40000000), null, null);
        }

        int rippleColor = 0x22000000;
        StateListDrawable touched = new StateListDrawable();
        ShapeDrawable rect = new ShapeDrawable(new OvalShape());
        rect.getPaint().setColor(rippleColor);

        // StateListDrawable picks the first matching state set, so the pressed oval must come
        // before the empty catch-all set, which shows a transparent ColorDrawable.
        touched.addState(new int[]{ android.R.attr.state_pressed }, rect);
        touched.addState(new int[]{}, new ColorDrawable(0));
        touched.setExitFadeDuration(240);
        touched.setEnterFadeDuration(240);
        return touched;
    }

    private static ColorFilter createDisabledFilter() {
        // Row-major 4x5 color matrix: red, green and blue pass unchanged while alpha is multiplied
        // by 0.2, so an opaque pixel's alpha 255 becomes 51.
        float[] matrix = {
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 0.2f, 0
        };


        return new ColorMatrixColorFilter(new ColorMatrix(matrix));
    }

    /**
     * 设置指定透明度
     * @param alpha 透明度系数，1f 表示保持原透明度
     * @param baseColor 基本颜色（包含有透明度）
     * @return 混合后的颜色（新的透明度）
     */
    @ColorInt
    protected int withAlpha(float alpha, @ColorInt int baseColor) {
        // Scales only the alpha channel and keeps RGB: alpha 0.5 on 0x80FF0000 gives round(128 *
        // 0.5) = 64, so the result is 0x40FF0000.
        int alphaInt = Math.round(Color.alpha(baseColor) * alpha);
        int rgb = 0x00ffffff & baseColor;
        return alphaInt << 24 | rgb;
    }

    /**
     * 根据progress计算 颜色插值
     * @param progress 进度
     * @param startValue 起始颜色
     * @param endValue 目的颜色
     * @return 插值颜色
     */
    @ColorInt
    protected int blendColors(@FloatRange(from = 0f, to = 1f) float progress, @ColorInt int startValue, @ColorInt int endValue) {
        int startA = Color.alpha(startValue);
        int startR = Color.red(startValue);
        int startG = Color.green(startValue);
        int startB = Color.blue(startValue);
        int endA = Color.alpha(endValue);
        int endR = Color.red(endValue);
        int endG = Color.green(endValue);
        int endB = Color.blue(endValue);

        // Each channel is interpolated linearly and truncated: progress 0.5 from 0xFF000000 to
        // 0xFFFFFFFF gives 127.5, cut to 127, so the result is 0xFF7F7F7F.
        int a = (int) (startA + ((endA - startA)) * progress);
        int r = (int) (startR + ((endR - startR)) * progress);
        int g = (int) (startG + ((endG - startG)) * progress);
        int b = (int) (startB + ((endB - startB)) * progress);

        return Color.argb(a, r, g, b);
    }

    /**
     * dp 转成 pixel
     */
    protected final int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive values to nearest: 32dp at density 2.625
        // is 84.0 + 0.5, giving 84 px.
        return (int) (dp * this.density + 0.5f);
    }

    public AbstractIndicatorDrawer(Context context, int activeColor, int inactiveColor) {
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
        this.bounds = new RectF();
        this.drawable = createRippleDrawable();
        // anti alias 防锯齿
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    /**
     * 抽象方法，用于绘制指示器
     * @param canvas 画布
     * @param progress 进度
     * @param left 左边界
     * @param top 上边界
     * @param size 尺寸
     * @param view 宿主控件
     */
    protected abstract void drawIndicator(Canvas canvas, float progress, float left, float top, float size, View view);

    public void draw(Canvas canvas, float progress, View view) {
        // Until setBounds is called, left, top and width are all zero.
        this.drawIndicator(canvas, progress, this.bounds.left, this.bounds.top, this.bounds.width(), view);
    }

    @SuppressLint("NewApi")
    public void setHotspot(float x, float y) {
        if (rippleSupported) {
            this.drawable.setHotspot(x, y);
        }

    }

    public void updateState(View owner) {
        // Copies the view's current state set into the feedback drawable, then invalidates so the
        // change is redrawn.
        int[] states = owner.getDrawableState();
        this.drawable.setState(states);

        owner.invalidate();
    }

    protected int getDefaultHeight() {
        return dpToPx(32);
    }

    protected int getDefaultWidth() {
        return dpToPx(32);
    }

    public int getHeight() {
        // A custom size wins only when positive; zero or negative falls back to the 32dp default.
        return this.customHeight > 0 ? this.customHeight : getDefaultHeight();
    }

    public int getWidth() {
        return this.customWidth > 0 ? this.customWidth : getDefaultWidth();
    }

    public boolean isAnimating() {
        return false;
    }

    public boolean isSelectable() {
        return false;
    }

    public void jumpToCurrentState() {
        this.drawable.jumpToCurrentState();
    }

    /**
     * 将Drawable的回调绑定到控件，并关闭父控件的裁剪，使背景可超出控件边界
     * @param view 宿主控件
     */
    public void attachToView(View view) {
        // The callback lets the drawable's animations invalidate the host view; detachFromView
        // clears it again.
        this.drawable.setCallback(view);
        ViewParent parent = view.getParent();
        // Parent clipping is turned off so the expanded fallback background can draw outside the
        // view. Without a ViewGroup parent, only the callback is set.
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)parent;
            viewGroup.setClipToPadding(false);
            viewGroup.setClipChildren(false);
        }

    }

    public void detachFromView(View view) {
        this.drawable.setCallback(null);
        // Also cancels any animation frames the drawable had scheduled on the view.
        view.unscheduleDrawable(this.drawable);
    }

    /**
     * 触摸事件处理，默认不处理
     * @param event 触摸事件
     * @return 是否消费了事件
     */
    public boolean handleTouch(MotionEvent event, SmoothAbstractButton owner) {
        return false;
    }

    /**
     * 初始化Drawable的bounds
     * @param bounds 已有尺寸的矩形
     */
    public void setBounds(RectF bounds) {
        this.bounds.set(bounds);
        if (rippleSupported) {
            this.drawable.setBounds((int)this.bounds.left, (int)this.bounds.top, (int)this.bounds.right, (int)this.bounds.bottom);
        } else {
            // 非涟漪背景向四周扩展
            int offset = (int) (this.bounds.width() * 0.41400003f / 2f);
            this.drawable.setBounds((int)(this.bounds.left - offset), (int)(this.bounds.top - offset), (int)(this.bounds.right + offset), (int)(this.bounds.bottom + offset));
        }
    }

    public void setCustomHeight(int customHeight) {
        this.customHeight = customHeight;
    }

    public void setCustomWidth(int customWidth) {
        this.customWidth = customWidth;
    }

    /**
     * 根据控件是否可用设置画笔滤镜
     * @param view 宿主控件
     */
    protected void updateColorFilter(View view) {
        if (view.isEnabled()) {
            // An enabled view clears any filter left over from an earlier disabled draw.
            this.paint.setColorFilter((ColorFilter) null);
        } else {
            if (this.disabledFilter == null) {
                this.disabledFilter = createDisabledFilter();
            }

            this.paint.setColorFilter(this.disabledFilter);
        }

    }

    /**
     * 提供外界获得 此Drawable的方式
     * @param who 某一对象
     * @return 是否为此Drawable对象
     */
    public boolean isOwnDrawable(Drawable who) {
        // Identity comparison: only the exact instance this drawer created matches.
        return who == this.drawable;
    }

}

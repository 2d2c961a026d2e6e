/*
 * Paints a filled circle behind its children in a color and alpha read from attributes, which the
 * theme manager can later replace. The color is split into red, green and blue parts in rgb, and
 * onDraw combines them with the separate alpha field. setColor, setThemeColor and setAlhpa update
 * these values and invalidate. Unless the theme-disabled attribute is set, the view is registered
 * with ThemeManager while it is attached.
 */
package com.norvinor.market.ui.widget.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.norvinor.gamebox.R;

import theme.ThemeColorable;
import theme.ThemeManager;

public class CircleRelativeLayout extends RelativeLayout implements ThemeColorable {

    private Context appContext;
    private boolean themeDisabled;

    private Paint paint;
    private int color;
    private int alpha;
    private int[] rgb;

    public CircleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.appContext = context.getApplicationContext();
        paint = new Paint();
        initAttributes(attrs);
        // ViewGroups skip onDraw by default; without this call the circle is never painted.
        setWillNotDraw(false);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray a = this.appContext.obtainStyledAttributes(attrs, com.norvinor.market.R.styleable.CircleRelativeLayoutLayout);
        color = a.getColor(2, getResources().getColor(R.color.blue_5d9cec));
        // Alpha defaults to 255, fully opaque, on the 0 to 255 scale that setARGB expects.
        alpha = a.getInteger(0, 255);
        themeDisabled = a.getBoolean(6, false);
        updateRgb();
        a.recycle();
    }

    /**
     * Masks out and shifts each channel: 0x80123456 gives {0x12, 0x34, 0x56}. The color's own
     * alpha byte is dropped, because opacity comes only from the alpha field.
     */
    private void updateRgb() {
        int rgb = this.color & 0x00FF0000;
        int gb = this.color & 0x0000FF00;
        int b = this.color & 0x000000FF;
        rgb = rgb>>16;
        gb = gb>>8;
        this.rgb = new int[]{rgb, gb, b};
    }

    @Override
    public void setThemeColor(int color) {
        setColor(color);
    }

    // Registration happens on attach, and onDetachedFromWindow undoes it.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!themeDisabled) {
            ThemeManager.getInstance().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!themeDisabled) {
            ThemeManager.getInstance().unregister(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        paint.setARGB(alpha, rgb[0], rgb[1], rgb[2]);
        paint.setAntiAlias(true);
        // The circle is sized by width alone and centered at (w/2, w/2). A view 100 wide and 60
        // tall gets radius 50 centered at (50,50), which runs past the bottom edge. Integer
        // division makes width 101 give 50.
        canvas.drawCircle(width / 2, width / 2, width / 2, paint);
        super.onDraw(canvas);
    }

    public void setAlhpa(int alpha) {
        this.alpha = alpha;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        updateRgb();
        invalidate();
    }

}

package com.norvinor.market.ui.widget.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.norvinor.gamebox.R;

import theme.ThemeColorable;
import theme.ThemeManager;

/**
 * Layout that paints a rounded rectangle behind its children in a theme-driven color. Without a
 * corner radius the short sides are fully round.
 */
public class RoundRelativeLayout extends RelativeLayout implements ThemeColorable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean themeDisabled;
    private int color;
    private int alpha;
    private float cornerRadius = -1;

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, com.norvinor.market.R.styleable.CircleRelativeLayoutLayout);
        color = a.getColor(2, getResources().getColor(R.color.blue_5d9cec));
        alpha = a.getInteger(0, 255);
        themeDisabled = a.getBoolean(6, false);
        TypedValue value = new TypedValue();
        if (a.getValue(3, value)) {
            // A bare integer is taken as dp, as in the other layouts of this package.
            if (value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT) {
                cornerRadius = value.data * getResources().getDisplayMetrics().density;
            } else if (value.type == TypedValue.TYPE_DIMENSION) {
                cornerRadius = TypedValue.complexToDimension(value.data, getResources().getDisplayMetrics());
            }
        }
        a.recycle();
        // ViewGroups skip onDraw unless this is cleared.
        setWillNotDraw(false);
    }

    @Override
    public void setThemeColor(int color) {
        setColor(color);
    }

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
        paint.setColor(color);
        paint.setAlpha(alpha);
        rect.set(0, 0, getWidth(), getHeight());
        float radius = cornerRadius >= 0 ? cornerRadius : Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawRoundRect(rect, radius, radius, paint);
        super.onDraw(canvas);
    }

    /**
     * Alpha ranges from 0 to 255.
     */
    public void setAlhpa(int alpha) {
        this.alpha = alpha;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }
}

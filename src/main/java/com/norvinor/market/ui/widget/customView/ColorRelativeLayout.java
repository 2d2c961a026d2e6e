/*
 * Gives a RelativeLayout a single background color that the theme can replace. With a positive
 * corner radius, the background is a state list of GradientDrawables rounded on all corners, only
 * the top or only the bottom, colored normally when enabled and unselected and gray when disabled.
 * With no radius, it is a plain ColorDrawable whose color and alpha are changed in place. The
 * constructors read color, corner shape, radius and the theme-disabled flag, register with
 * ThemeManager unless that flag is set, and end with setThemeColor, which resets alpha to 255.
 */
package com.norvinor.market.ui.widget.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.gamebox.R;

import app.activities.AppSettings;
import theme.ThemeColorable;
import theme.ThemeManager;

public class ColorRelativeLayout extends RelativeLayout implements ThemeColorable {
    private int mode = 0;
    public boolean themeEnabled = true;
    /**
     * Corner radius in pixels. A value of zero sends setColorAndAlpha down the plain ColorDrawable
     * path.
     */
    private int cornerRadius;
    //圆角的形状，0全角，1上角，2下角
    private int cornerMode ;
    private final Context appContext;
    private int color;
    /**
     * Applied by createBackground to every state drawable and by the ColorDrawable path alike.
     */
    private int alpha = 255;
    private boolean themeDisabled;

    public ColorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This constructor keeps the given context itself, while the three-argument constructor
        // keeps the application context.
        this.appContext = context;
        TypedArray a = this.appContext.obtainStyledAttributes(attrs, com.norvinor.market.R.styleable.CircleRelativeLayoutLayout);
        color = a.getColor(2, AppSettings.getPrimaryColor());
        mode = a.getInt(5, 0);
        cornerMode = a.getInt(7, 0);
        themeDisabled = a.getBoolean(6, false);
        TypedValue typedValue = new TypedValue();
        // A bare integer such as 12 is treated as dp and becomes dpToPxInt(12). A dimension such
        // as 12px becomes 12, and other types become 5 dp. If the attribute is absent, the radius
        // stays 0 and the corners stay square.
        if (a.getValue(3, typedValue)) {
            if (typedValue.type >= TypedValue.TYPE_FIRST_INT && typedValue.type <= TypedValue.TYPE_LAST_INT) {
                cornerRadius = ScreenUtils.dpToPxInt(typedValue.data);
            } else if (typedValue.type == TypedValue.TYPE_DIMENSION) {
                cornerRadius = TypedValue.complexToDimensionPixelOffset(typedValue.data, getResources().getDisplayMetrics());
            }else{
                cornerRadius=ScreenUtils.dpToPxInt(5);
            }
        }
        // Registration happens in the constructors and again in onAttachedToWindow.
        if (!themeDisabled) {
            ThemeManager.getInstance().register(this);
        }
        a.recycle();
        // This comes last because setColorAndAlpha chooses its path from cornerRadius, which must
        // already be read.
        setThemeColor(color);


    }

    public ColorRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.appContext = context.getApplicationContext();
        this.setWillNotDraw(false);
        TypedArray a = this.appContext.obtainStyledAttributes(attrs, com.norvinor.market.R.styleable.ColorRelativeLayout);
        // In the layout editor the resource color is used instead of asking AppSettings.
        if (!isInEditMode()) {
            color = a.getColor(3, AppSettings.getPrimaryColor());
        } else {
            color = ContextCompat.getColor(context, R.color.color_primary);
        }
        mode = a.getInt(5, 0);
        //圆角的形状，0全角，1上角，2下角
        cornerMode = a.getInt(7, 0);
        themeDisabled = a.getBoolean(6, false);
        TypedValue typedValue = new TypedValue();
        if (a.getValue(3, typedValue)) {
            if (typedValue.type >= TypedValue.TYPE_FIRST_INT && typedValue.type <= TypedValue.TYPE_LAST_INT) {
                cornerRadius = ScreenUtils.dpToPxInt(typedValue.data);
            } else if (typedValue.type == TypedValue.TYPE_DIMENSION) {
                cornerRadius = TypedValue.complexToDimensionPixelOffset(typedValue.data, getResources().getDisplayMetrics());
            }else{
                cornerRadius=ScreenUtils.dpToPxInt(5);
            }
        }
        if (!themeDisabled) {
            ThemeManager.getInstance().register(this);
        }
        a.recycle();
        setThemeColor(color);


    }
    /**
     * The radii array holds x and y pairs for the top-left, top-right, bottom-right and
     * bottom-left corners. Mode 1 rounds the two top corners and mode 2 the two bottom ones; any
     * other mode leaves the shape unrounded.
     */
    private GradientDrawable createBackground(int color) {
        GradientDrawable stateNormalDrawable = new GradientDrawable();
        stateNormalDrawable.setColor(color);
        stateNormalDrawable.setAlpha(alpha);
        if (cornerRadius > 0) {
            switch (cornerMode){
                case 0:
                    stateNormalDrawable.setCornerRadii(new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius,cornerRadius, cornerRadius,  cornerRadius, cornerRadius});
                    break;
                case 1:
                    stateNormalDrawable.setCornerRadii(new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius,0,0,0, 0});
                    break;
                case 2:
                    stateNormalDrawable.setCornerRadii(new float[] {0, 0, 0,0, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
                    break;
            }

        }
        return stateNormalDrawable;
    }

    private void setDrawable(int color) {
        // 获取颜色的hsv
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // 增加饱和度
        hsv[1] += 0.1f;
        // 减小明度
        hsv[2] -= 0.1f;
        // 转换回rgb颜色
        int presscolor = Color.HSVToColor(hsv);
        int Graycolor=appContext.getResources().getColor(R.color.silver_ab);

        GradientDrawable stateNormalDrawable = createBackground(color);
        GradientDrawable stateGrayDrawable= createBackground(Graycolor);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // As in the other state lists, enabled and unselected shows the color and disabled shows
        // gray. An enabled, selected view matches no entry.
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected, android.R.attr.state_enabled}, stateNormalDrawable);

        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, stateGrayDrawable);

        setBackground(stateListDrawable);


    }

    @Override
    public void setThemeColor(int color) {
        setColorAndAlpha(color, 255);
    }

    /**
     * A color of -1 leaves the ColorDrawable's color as it was. The reused path mutates the
     * current background in place, so the alpha change also reaches whatever else holds that
     * drawable.
     */
    public void setColorAndAlpha(int color, int alpha) {
        this.color =color;
        this.alpha = alpha;
        if (cornerRadius > 0) {
            setDrawable(color);
        }else {
            if (getBackground() instanceof ColorDrawable) {
                ColorDrawable drawable = ((ColorDrawable) getBackground());
                if(color!=-1) {
                    drawable.setColor(color);
                }
                drawable.setAlpha(alpha);
                setBackground(drawable);
            } else {
                ColorDrawable drawable = new ColorDrawable();
                if(color!=-1) {
                    drawable.setColor(color);
                }
                drawable.setAlpha(alpha);
                setBackground(drawable);
            }
        }


    }

    @Override
    protected void onAttachedToWindow() {
        // The constructor has already registered the view, so this unregisters before registering
        // again rather than adding a second registration.
        super.onAttachedToWindow();
        if (!themeDisabled) {
            ThemeManager.getInstance().unregister(this);
            ThemeManager.getInstance().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // This runs whether or not theme updates are disabled.
        ThemeManager.getInstance().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Always rebuilds the rounded state list, even when cornerRadius is 0, and keeps the current
     * alpha instead of resetting it to 255.
     */
    public void setColor(int color) {
        this.color = color;
        setDrawable(color);
    }

    /**
     * This only stores the radius and invalidates. The background keeps its old corners until
     * setColor, setThemeColor or setColorAndAlpha rebuilds it.
     */
    public void setCornerradius(int radius) {
        this.cornerRadius = radius;
        invalidate();
    }



}

/*
 * Fills its background with the app primary color at construction. While attached it is registered
 * with ThemeManager, so later theme colors arrive through setThemeColor.
 */
package com.norvinor.market.ui.widget.customView;

import android.content.Context;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.activities.AppSettings;
import theme.ThemeColorable;
import theme.ThemeManager;

public class ColorLinearLayout extends LinearLayout implements ThemeColorable {

    private final Context appContext;

    public ColorLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.appContext=context.getApplicationContext();
        setThemeColor(AppSettings.getPrimaryColor());
    }


    @Override
    public void setThemeColor(int color) {
        // A background that is not a plain ColorDrawable, such as a shape or image, keeps its form
        // and is tinted by a LightingColorFilter. The filter multiplies each channel by the color
        // and adds 1 to blue. A missing or ColorDrawable background is replaced by the color.
        if( getBackground()!=null&&!(getBackground() instanceof ColorDrawable)){
            getBackground().setColorFilter(new LightingColorFilter(color, 1));
        } else {
            setBackgroundColor(color);

        }
    }


    @Override
    protected void onAttachedToWindow() {
        // Registration happens before the superclass attach, and onDetachedFromWindow unregisters
        // in the same order.
        ThemeManager.getInstance().register(this);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        ThemeManager.getInstance().unregister(this);
        super.onDetachedFromWindow();
    }

    public ColorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.appContext=context.getApplicationContext();
        setThemeColor(AppSettings.getPrimaryColor());
    }


}

/*
 * Gives an image button a background made from one color as a state list of plain
 * GradientDrawables. Pressed or selected shows a more saturated, darker shade; enabled and idle
 * shows the color itself, or transparent when normalStyle is positive; disabled shows a gray
 * resource color. The constructor starts from the app primary color, and setThemeColor rebuilds
 * the whole background from a new color. The view is registered with ThemeManager between attach
 * and detach.
 */
package com.norvinor.market.ui.widget.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.norvinor.gamebox.R;

import app.activities.AppSettings;
import theme.ThemeColorable;
import theme.ThemeManager;

public class ColorPressChangeImageButton extends AppCompatImageButton implements ThemeColorable {
    private int normalStyle = 0;
    private final android.content.Context appContext;

    public ColorPressChangeImageButton(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        appContext = context.getApplicationContext();
        int color = AppSettings.getPrimaryColor();
        //style大于0时普通状态的背景为透明
        TypedArray a = appContext.getTheme().obtainStyledAttributes(attrs, com.norvinor.market.R.styleable.ColorPressChangeButton, 0, 0);
        normalStyle = a.getInt(5, 0);
        a.recycle();

        setDrawable(color);
        // Making the button clickable lets touches put it into the pressed state, which selects
        // the press drawable.
        this.setClickable(true);


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach, and onDetachedFromWindow unregisters.
        ThemeManager.getInstance().register(this);
    }


    private static GradientDrawable createDrawable(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        return shape;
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


        // Color 0 is fully transparent, so only the button's image shows while it is idle.
        GradientDrawable stateNormalDrawable = createDrawable(normalStyle > 0 ? 0: color);
        GradientDrawable statePressDrawable = createDrawable(presscolor);
        GradientDrawable stateGrayDrawable= createDrawable(Graycolor);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed entry comes first so that a pressed button takes the press color before the
        // idle entry can match. Selected buttons reuse the same shade, and disabled buttons fall
        // through to gray.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, statePressDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected, android.R.attr.state_enabled}, stateNormalDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled}, statePressDrawable);

        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, stateGrayDrawable);

        setBackground(stateListDrawable);
    }

    @Override
    public void setThemeColor(int color) {
        setDrawable(color);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeManager.getInstance().unregister(this);
    }
}

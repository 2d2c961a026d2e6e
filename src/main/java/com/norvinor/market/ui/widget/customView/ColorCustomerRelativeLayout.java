/*
 * A RelativeLayout that reads a mode and an integer corner radius from attributes. It can build a
 * state-list background from rounded GradientDrawables: the given color while enabled and
 * unselected, and a gray resource color while disabled. Both constructors read the same
 * attributes; only the three-argument one also sets setWillNotDraw(false).
 */
package com.norvinor.market.ui.widget.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.gamebox.R;

public class ColorCustomerRelativeLayout extends RelativeLayout {

    private int mode = 0;
    public boolean themeEnabled = true;
    private final Context appContext;
    private int cornerRadius;

    public ColorCustomerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.appContext = context.getApplicationContext();
        TypedArray a = this.appContext.obtainStyledAttributes(attrs, com.norvinor.market.R.styleable.CircleRelativeLayoutLayout);
        mode = a.getInt(5, 0);
        // The radius is read as a plain integer and treated as dp, so 8 becomes dpToPxInt(8). It
        // is converted only when positive, and zero or a negative value leaves the corners square
        // because createDrawable then skips setCornerRadius.
        cornerRadius = a.getInt(3, 0);
        if (cornerRadius > 0) {
            cornerRadius = ScreenUtils.dpToPxInt(cornerRadius);
        }
        a.recycle();

    }

    public ColorCustomerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.appContext=context.getApplicationContext();
        this.setWillNotDraw(false);
        TypedArray a = this.appContext.obtainStyledAttributes(attrs, com.norvinor.market.R.styleable.CircleRelativeLayoutLayout);
        mode = a.getInt(5, 0);
        cornerRadius = a.getInt(3, 0);
        if (cornerRadius > 0) {
            cornerRadius = ScreenUtils.dpToPxInt(cornerRadius);
        }
        a.recycle();
    }


    /**
     * Returns a solid shape that is forced fully opaque, rounded only when cornerRadius is
     * positive.
     */
    private GradientDrawable createDrawable(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setAlpha(255);
        if (cornerRadius > 0) {
            shape.setCornerRadius(cornerRadius);
        }
        return shape;
    }

    private void setDrawable(int color) {
        // Without a context the gray resource cannot be loaded, so the background is left
        // unchanged.
        if(this.appContext==null){
            return;
        }
        // 获取颜色的hsv
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // 增加饱和度
        hsv[1] += 0.1f;
        // 减小明度
        hsv[2] -= 0.1f;
        int Graycolor=appContext.getResources().getColor(R.color.silver_ab);

        GradientDrawable stateNormalDrawable = createDrawable(color);
        GradientDrawable stateGrayDrawable= createDrawable(Graycolor);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first matching entry. An enabled, unselected view shows the
        // color and a disabled one shows gray. An enabled, selected view matches neither entry, so
        // no background is drawn in that state.
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected, android.R.attr.state_enabled}, stateNormalDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, stateGrayDrawable);
        setBackground(stateListDrawable);

    }
}

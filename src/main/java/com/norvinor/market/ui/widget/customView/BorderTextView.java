/*
 * Draws a rounded-rectangle border behind its text and colors the text from a ColorStateList
 * chosen to match that border. The constructor reads the border color, the text color, a
 * stroke-only flag and two corner radii from styled attributes, then builds the paint and a first
 * text color list. On every draw, onDraw picks the paint style from the selected and pressed
 * state, draws the rectangle, and applies the stored text colors before the superclass draws the
 * text on top. The public setters replace borderColor, the radii or the text color list and
 * invalidate, so each change shows at the next onDraw.
 */
package com.norvinor.market.ui.widget.customView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.market.R;

import app.activities.AppSettings;

public class BorderTextView extends AppCompatTextView {

    private final Context context;

    private int[] stateStates;
    /**
     * Paint color for the rectangle. onDraw reads it on every frame, and setStateColors and
     * setTextColorWithBorder overwrite it.
     */
    private int borderColor ;
    private RectF borderRect;
    /**
     * Both radii start at a raw 5 and become pixel values only when the matching attribute is
     * present. setRadius stores its argument as pixels with no conversion.
     */
    private int radiusX ;
    private int radiusY ;


    private Paint borderPaint;
    /**
     * When true, the rectangle is only outlined in every state. When false, a selected or pressed
     * view gets a filled rectangle.
     */
    private boolean strokeOnly=false;
    private StateListDrawable stateBackground;

    /**
     * onDraw reapplies this list on every draw, so it overrides any ColorStateList passed in from
     * outside through the non-overridden setTextColor overload.
     */
    private ColorStateList textColors ;

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radiusX=5;
        radiusY=5;
        this.context=context;
        int color;
        // recycle sits in finally so the TypedArray is released even if reading an attribute
        // throws.
        final TypedArray a =context.getTheme().obtainStyledAttributes(attrs, R.styleable.BorderTextView, 0, 0);
        try{
            // The border falls back to the app primary color, and the text color falls back to the
            // border color, so an unset text color matches the border.
            borderColor=a.getColor(2,AppSettings.getPrimaryColor());
            color = a.getColor(9,borderColor);
            strokeOnly=a.getBoolean(1,false);
            // One TypedValue serves both radii; each getValue call overwrites it before it is
            // read.
            TypedValue typedValue = new TypedValue();
            //圆角的x半径
            if (a.getValue(5, typedValue)) {
                //没有单位的整数按dp处理
                if (typedValue.type >= TypedValue.TYPE_FIRST_INT && typedValue.type <= TypedValue.TYPE_LAST_INT) {
                    radiusX = ScreenUtils.dpToPxInt(typedValue.data);
                } else if (typedValue.type == TypedValue.TYPE_DIMENSION) {
                    //带单位的尺寸直接取像素值
                    radiusX = TypedValue.complexToDimensionPixelOffset(typedValue.data, getResources().getDisplayMetrics());
                }else{
                    //其他类型给个默认值5dp
                    radiusX=ScreenUtils.dpToPxInt(5);
                }
            }
            //圆角的y半径
            if (a.getValue(6, typedValue)) {
                if (typedValue.type >= TypedValue.TYPE_FIRST_INT && typedValue.type <= TypedValue.TYPE_LAST_INT) {
                    radiusY = ScreenUtils.dpToPxInt(typedValue.data);
                } else if (typedValue.type == TypedValue.TYPE_DIMENSION) {
                    radiusY = TypedValue.complexToDimensionPixelOffset(typedValue.data, getResources().getDisplayMetrics());
                }else{
                    radiusY=ScreenUtils.dpToPxInt(5);
                }
            }

        }finally {
            a.recycle();
        }

        // These objects are allocated once here so that onDraw does not allocate on every frame.
        borderRect=new RectF();
        stateBackground=new StateListDrawable();
        stateStates = new int[]{ android.R.attr.state_pressed,
                android.R.attr.state_enabled,
                android.R.attr.state_selected};

        borderPaint=new Paint();

        // This branch uses the selection state at construction time. onDraw resets the paint style
        // on every draw anyway, so only textColors outlasts this choice.
        if(isSelected()){

            if(strokeOnly){
                borderPaint.setStyle(Paint.Style.STROKE);
                // A single entry with an empty state set matches every state, so stroke-only text
                // stays `color` whether the view is selected, pressed or idle.
                int[] colors = new int[] { color };
                int[][] states = new int[][] { new int[]{} };
                textColors = new ColorStateList(states, colors);
            }else{
                borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                // ColorStateList returns the first entry that matches, so a selected view gets
                // white text, a pressed one gets `color`, and the empty last set catches every
                // other state.
                int[] colors = new int[] { Color.WHITE,color ,color};
                int[][] states = new int[][] {new int[]{android.R.attr.state_selected},new int[]{android.R.attr.state_pressed}, new int[]{ }};
                textColors = new ColorStateList(states, colors);
            }


        }else{
            borderPaint.setStyle(Paint.Style.STROKE);

            if(strokeOnly){
                int[] colors = new int[] { color };
                int[][] states = new int[][] { new int[]{} };
                textColors = new ColorStateList(states, colors);
            }else{
                int[] colors = new int[] { Color.WHITE,color ,color};
                int[][] states = new int[][] {new int[]{android.R.attr.state_selected},new int[]{android.R.attr.state_pressed}, new int[]{ }};
                textColors = new ColorStateList(states, colors);
            }

        }
        //边界宽度
        borderPaint.setStrokeWidth(2);
        borderPaint.setAntiAlias(true);

    }


    /**
     * The border takes the press color. Text follows selected, then pressed, then any other state
     * in that priority, so a view that is both selected and pressed shows selectColor.
     */
    public void setStateColors(@ColorInt int selectColor, @ColorInt int pressColor, @ColorInt  int normalColor){
        borderColor=pressColor;
        int[] colors = new int[] { selectColor,pressColor ,normalColor};
        int[][] states = new int[][] {new int[]{android.R.attr.state_selected},new int[]{android.R.attr.state_pressed}, new int[]{ }};
        textColors = new ColorStateList(states, colors);

        invalidate();
        requestLayout();
    }

    /**
     * Returns whatever the constructor, setStateColors or setTextColorWithBorder stored last.
     */
    public  int getBordderColor() {
        return borderColor;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // With empty text nothing is drawn at all, neither the border nor the superclass content.
        if(TextUtils.isEmpty(getText().toString())){
            return;
        }

        // A press counts the same as selection here, so the rectangle fills while the finger is
        // down unless strokeOnly is set.
        if(isSelected()||isPressed()){
            if(strokeOnly){
                borderPaint.setStyle(Paint.Style.STROKE);
            }else{
                borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            }
        }else{
            borderPaint.setStyle(Paint.Style.STROKE);
        }




        borderPaint.setColor(borderColor);
        int width=getMeasuredWidth();
        int height=getMeasuredHeight();
        // Caps each radius at half the height, so a short view gets fully round ends: height 30
        // with radius 40 gives 15. The capped value is used only for this draw.
        int drawRadiusX=Math.min(height/2,radiusX);
        int drawRadiusY=Math.min(height/2,radiusY);

        // The 4 px inset keeps the 2 px stroke, which is centered on the path, inside the view
        // bounds. For example, a 100x40 view gives a rectangle from (4,4) to (96,36).
        borderRect.set(4,4,width-4,height-4);
        canvas.drawRoundRect(borderRect, drawRadiusX, drawRadiusY, borderPaint);
        // This calls the ColorStateList overload, not the overridden int one, so textColors is not
        // replaced. It runs before super.onDraw so the text uses the current state's color.
        setTextColor(textColors);

        super.onDraw(canvas);


    }

    /**
     * Unlike the constructor, this applies no dp conversion, and onDraw still caps the value at
     * half the height.
     */
    public void setRadius(int radius){
        //圆角的x半径
        radiusX=radius;
        //圆角的y半径
        radiusY=radius;
        invalidate();
    }

    /**
     * The superclass call applies the color at once. The list then makes the next onDraw show
     * white while the view is selected or pressed, and `color` otherwise.
     */
    @Override
    public void setTextColor(@ColorInt int color) {
        super.setTextColor(color);
        int[] colors = new int[] {
                Color.WHITE,
                Color.WHITE,
                color };
        int[][] states = new int[][] {
                new int[]{ android.R.attr.state_selected },
                new int[]{ android.R.attr.state_pressed },
                new int[]{  } };
        textColors = new ColorStateList(states, colors);

        invalidate();
        requestLayout();

    }

    /**
     * Border and text share one color in every state. Unlike the other color setters, this one
     * only invalidates and does not request a layout.
     */
    public void setTextColorWithBorder( @ColorInt int color) {
         borderColor=color;
        int[] colors = new int[] {
                color,
                color,
                color };
        int[][] states = new int[][] {
                new int[]{ android.R.attr.state_selected },
                new int[]{ android.R.attr.state_pressed },
                new int[]{  } };
        textColors = new ColorStateList(states, colors);

        invalidate();
    }
}

/*
 * Draws a five-pointed star in its own drawing pass, with color and alpha from attributes or set
 * later through updateStyle or setColor. With a stroke width of zero, onDraw fills a pentagram
 * through five points on a circle whose diameter is the view height. With a positive stroke it
 * shifts and rotates the canvas and draws a ten-vertex star outline from buildStarPath, stroked or
 * stroked and filled. updateRgb splits the color into the channels onDraw gives the paint.
 */
package com.norvinor.market.ui.widget.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.norvinor.core.utils.ScreenUtils;
import com.beizi.ad.R;

import app.activities.AppSettings;

public class FivePointedStarView extends RelativeLayout {
    private Context context;
    private int strokeWidth =0;
    private int color;
    private int[] rgb;
    private int alpha;
    /**
     * Margin of 5dp taken off half the width to get the outer radius of the outlined star.
     */
    private int radiusOffset = 0;
    private boolean filled = false;
    private Paint paint;
    private Path path;

    public FivePointedStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (paint == null) {
            paint = new Paint();
        }
        if (path == null) {
            path = new Path();
        }
        this.context = context;
        radiusOffset = ScreenUtils.dpToPxInt(5);
        readAttributes(context.getApplicationContext(), attrs);
        // A RelativeLayout skips onDraw unless this is cleared, so without it no star appears.
        setWillNotDraw(false);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, com.norvinor.market.R.styleable.CircleRelativeLayoutLayout);
        // Style 1 uses the app primary color; any other value reads the color attribute, white by
        // default.
        int style = array.getInt(5,0);
        if (style == 1) {
            color = AppSettings.getPrimaryColor();
        } else {
            color = array.getColor(2, getResources().getColor(R.color.white));
        }
        // Read in dp and kept in pixels; 0 or less leaves the stroke at 0, which selects the solid
        // star.
        int strokeWidth = array.getInt(1, 0);
        if(strokeWidth > 0){
            this.strokeWidth = ScreenUtils.dpToPxInt(strokeWidth);
        }
        this.alpha = array.getInteger(0, 255);
        updateRgb();
        array.recycle();
    }

    private  void updateRgb(){
        int color = this.color;
        // Keeps only the low 24 bits; alpha comes from the separate alpha field.
        int red = (color & 0xff0000) >> 16;
        int green = (color & 0x00ff00) >> 8;
        int blue = (color & 0x0000ff);
        rgb = new int[]{red, green, blue};
    }

    /**
     * Update the style of this star
     * @param color The color of the star
     * @param strokeWidth The Stroke Width in dp
     * @param filled Whether it should be filled.
     */
    public void updateStyle(int color, int strokeWidth, boolean filled) {

        this.color = color;
        // Positive widths are dp turned to pixels; 0 or below is stored as given, and 0 draws the
        // solid pentagram.
        if(strokeWidth > 0){
            this.strokeWidth = ScreenUtils.dpToPxInt(strokeWidth);
        }else{
            this.strokeWidth = strokeWidth;
        }
        this.filled = filled;
        updateRgb();
        invalidate();
    }

    private float sinDegrees(int degress){
        return (float) Math.sin(degress * Math.PI / 180);
    }
    private float cosDegrees(int degress){
        return (float) Math.cos(degress * Math.PI / 180);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = 0;
        int h = this.getMeasuredHeight();
        // Integer division, so a height of 101 gives r = 50.
        r = h / 2;
        paint.setARGB(alpha, rgb[0], rgb[1], rgb[2]);
        paint.setAntiAlias(true);
        canvas.save();
        if (strokeWidth == 0) {
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // Joins every second vertex of a pentagon on a circle of radius r around (r, r): top,
            // lower right, upper left, upper right, lower left. With h = 100 the lower-right point
            // is about (79.4, 90.5). Path's default winding fill also fills the center.
            path.moveTo(r, 0);
            path.lineTo(r+sinDegrees(36)*r, r+cosDegrees(36)*r);
            path.lineTo(r-sinDegrees(72)*r, r-cosDegrees(72)*r);
            path.lineTo(r+sinDegrees(72)*r, r-cosDegrees(72)*r);
            float pointX = r-sinDegrees(36)*r;
            path.lineTo(pointX, r+cosDegrees(36)*r);
            path.close();
        } else {
            // Example: width 100 and a 10px margin give R = 40.
            float R = this.getWidth() / 2 - radiusOffset;
            if (filled) {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(strokeWidth);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
            }
            float r_outer = R;
            // sin 18 / sin 126 is about 0.382, so R = 40 gives an inner radius of about 15.3.
            float r_inter = r_outer*sinDegrees(18)/sinDegrees(126);
            // With h = 100, offset is 10 and the two translations put the origin at (45, 50).
            int offset = h / 2 / 5;
            canvas.translate(offset, h / 2);
            canvas.translate(offset * 2 + 15, 0);
            // rotate so that one tip points straight up
            canvas.rotate(-90 + 72);
            path = buildStarPath(r_outer, r_inter);
        }
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /**
     * Alternates outer tips at multiples of 72 degrees with inner corners halfway between, ten
     * vertices starting from a tip on the positive x axis, around the current canvas origin.
     */
    private Path buildStarPath(float r_outer, float r_inter) {
        Path path = new Path();
        path.moveTo(cosDegrees(0) * r_outer, sinDegrees(0) * r_outer);
        path.lineTo(cosDegrees(36) * r_inter, sinDegrees(36) * r_inter);

        path.lineTo(cosDegrees(72) * r_outer, sinDegrees(72) * r_outer);
        path.lineTo(cosDegrees(108) * r_inter, sinDegrees(108) * r_inter);

        path.lineTo(cosDegrees(144) * r_outer, sinDegrees(144) * r_outer);
        path.lineTo(cosDegrees(180) * r_inter, sinDegrees(180) * r_inter);

        path.lineTo(cosDegrees(216) * r_outer, sinDegrees(216) * r_outer);
        path.lineTo(cosDegrees(252) * r_inter, sinDegrees(252) * r_inter);

        path.lineTo(cosDegrees(288) * r_outer, sinDegrees(288) * r_outer);
        path.lineTo(cosDegrees(324) * r_inter, sinDegrees(324) * r_inter);

        path.close();
        return path;
    }

    public void setColor(int color) {
        // Passes stroke 0, so the star is drawn solid in the new color; alpha stays as read from
        // attributes.
        updateStyle(color, 0,false);
    }
}

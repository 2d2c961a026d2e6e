/*
 * Fills a heart shape in the app primary color, traced from a parametric heart curve and scaled to
 * the view width. The constructor sets the color, updateRgb splits it into channels, and onDraw
 * calls drawHeart with a scale and a center point.
 */
package com.norvinor.market.ui.widget.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.activities.AppSettings;

public class HeartView extends View {
    private Paint paint;
    private Path path;
    private int color;
    private int[] rgb;
    private final Context appContext;

    public HeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context.getApplicationContext();
        if (paint == null) {
            paint = new Paint();
        }
        if (path == null) {
            path = new Path();
        }
        // -1 selects AppSettings.getPrimaryColor().
        setColor(-1);
    }
    private void updateRgb() {
        int color = this.color;

        int red = (color & 0xff0000) >> 16;
        int green = (color & 0x00ff00) >> 8;
        int blue = (color & 0x0000ff);
        rgb = new int[]{red, green, blue};
    }

    private void setColor(int color) {
        if(color == -1) {
            this.color = AppSettings.getPrimaryColor();
        } else {
            this.color = color;
        }
        updateRgb();
        invalidate();
    }

    private void drawHeart(Canvas canvas, int n, float xCord, float yCord) {
        // Always fully opaque; the alpha byte of color is dropped in updateRgb.
        paint.setARGB(255, rgb[0], rgb[1], rgb[2]);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        path.reset();
        float t = (float) 10.0;
        // t runs from 10 to 30 in 0.2 steps, so angle = t / PI spans about 3.18 to 9.55 radians,
        // just over one full turn, closing the curve. y is negated because screen y grows
        // downward.
        while (!(t > 30)) {
            float angle = (float) (t / Math.PI);
            float x = (float) (n * (Math.pow(Math.sin(angle), 3) * 18));
            float y = (float) (-n * (17 * Math.cos(angle) - 5 * Math.cos(2 * angle) - 2 * Math.cos(3 * angle) - Math.cos(4 * angle)));
            // Holds only on the first pass, before t is first increased, so moveTo runs once.
            if (t == 10) {
                path.moveTo(xCord + x, yCord + y);
            }
            t += 0.2;
            path.lineTo(xCord + x, yCord + y);
        }
        path.close();

        canvas.drawPath(path, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        float xCord = width / 2;
        //(建议:1080*1920 px)
        drawHeart(canvas, (width*30/1080), xCord, xCord);
        super.onDraw(canvas);
    }
}

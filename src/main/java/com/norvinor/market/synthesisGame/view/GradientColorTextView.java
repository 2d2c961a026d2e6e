/*
 * Draws the view's text itself, centered, with a horizontal two-color linear gradient that spans
 * the view's measured width, in place of TextView's normal text drawing.
 */
package com.norvinor.market.synthesisGame.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientColorTextView extends AppCompatTextView {

    private LinearGradient gradient;
    /**
     * Both colors start at 0, which is fully transparent, until setColors is called.
     */
    private int startColor, endColor;
    private int viewWidth = 0;
    private Paint paint;
    private Rect textBounds = new Rect();

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the colors and does not redraw the view, so they take effect on the next onDraw.
     */
    public void setColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        viewWidth = this.getMeasuredWidth();
        paint = this.getPaint();
        String text = this.getText().toString();
        // The text bounds drive the centering: with width 200 and text width 80, x = 100 - 40 =
        // 60, using integer division.
        paint.getTextBounds(text, 0, text.length(), textBounds);

        gradient = new LinearGradient(0, 0, viewWidth, 0, new int[]{startColor, endColor}, null, Shader.TileMode.REPEAT);
        paint.setShader(gradient);
        // 文字在控件中水平、垂直居中绘制
        canvas.drawText(text, this.getMeasuredWidth()/2 - textBounds.width()/2, this.getMeasuredHeight()/2 + textBounds.height()/2, paint);

    }
}

/*
 * Draws a white 5-pixel outline of the text first, then lets TextView paint its normal text on top
 * of it, which gives outlined lettering.
 */
package com.norvinor.market.synthesisGame.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StrokeTextView extends AppCompatTextView {

    private TextPaint strokePaint;

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // The stroke paint is created once and reused on later draws.
        if (strokePaint == null) {
            strokePaint = new TextPaint();
        }

        TextPaint paint = this.getPaint();

        // Size, flags and typeface are copied so the outline follows the same glyphs as the filled
        // text.
        strokePaint.setTextSize(paint.getTextSize());
        strokePaint.setFlags(paint.getFlags());
        strokePaint.setTypeface(paint.getTypeface());
        strokePaint.setAlpha(paint.getAlpha());
        strokePaint.setStyle(Paint.Style.STROKE);
        // setColor also sets alpha, so this call replaces the alpha copied above with the color's
        // full opacity.
        strokePaint.setColor(Color.parseColor("#ffffff"));
        //大小根据自己情况设置
        strokePaint.setStrokeWidth(5f);
        String text = getText().toString();
        float textWidth = strokePaint.measureText(text);
        // With width 300 and text width 120, x = 90, which centers the outline; y uses the view's
        // baseline.
        canvas.drawText(text, (getWidth() - textWidth ) / 2, getBaseline(), strokePaint);

        super.onDraw(canvas);
    }
}

/*
 * Draws a clickable button as a rounded rectangle filled with a left-to-right linear gradient,
 * with its text centred on top. Colours, corner radius, text, text colour, size and boldness come
 * from XML attributes. The colours and text can be replaced later through
 * setGradientColorsAndText. The gradient shader is rebuilt from the current colour pair in
 * onSizeChanged and, once a size is known, in the setter; onDraw only applies it.
 */
package com.norvinor.market;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.norvinor.gamebox.R;
import density.DensityUtils;

public class MyGradientRoundButton extends View {

    private int startColor;
    private int endColor;
    private float cornerRadius;
    private boolean textBold;
    private float textSize;
    private String buttonText;
    private int textColor;
    /**
     * This colour pair is what the shader is built from; it is kept in step with startColor and
     * endColor.
     */
    private int currentStartColor;
    private int currentEndColor;
    private LinearGradient gradientShader;
    private RectF bounds;
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint();

    public MyGradientRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without attributes every colour stays 0, the text null and the size 0, so nothing
        // visible is drawn.
        if (attrs != null) {
            // Attributes are read by raw index into the styleable array, and each missing one
            // takes the default given beside it.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyGradientRoundButton);
            startColor = typedArray.getColor(7, getResources().getColor(R.color.color_background));
            endColor = typedArray.getColor(4, getResources().getColor(R.color.color_background));
            cornerRadius = typedArray.getDimension(8, DensityUtils.dp2px(10.0F));
            textBold = typedArray.getBoolean(3, false);
            buttonText = typedArray.getString(0);
            textColor = typedArray.getColor(1, getResources().getColor(com.beizi.ad.R.color.black));
            // getDimension returns a default without conversion, so a missing size means 16
            // pixels, not 16 sp. The corner default, by contrast, is converted from dp.
            textSize = typedArray.getDimension(2, 16);
            currentStartColor = startColor;
            currentEndColor = endColor;
            typedArray.recycle();
        }
        // Made clickable so the view receives click and press handling without extra setup.
        this.setClickable(true);
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
    }

    public void setGradientColorsAndText(String mStartColor, String mEndColor, String btnText) {
        // An empty text ignores the whole call, colours included. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (!TextUtils.isEmpty(btnText)) {
            startColor = Color.parseColor(mStartColor);
            endColor = Color.parseColor(mEndColor);
            buttonText = btnText;
            currentStartColor = startColor;
            currentEndColor = endColor;
            // Before the first layout there are no bounds, and onSizeChanged later builds the
            // shader from these colours instead.
            if (bounds != null) {
                gradientShader = new LinearGradient(0, 0, bounds.width(), 0, new int[]{currentStartColor, currentEndColor}, null, Shader.TileMode.CLAMP);
            }
            invalidate();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        fillPaint.setShader(gradientShader);
        if (bounds != null) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        }

        textPaint.setTextSize(textSize); // 设置字体大小
        textPaint.setColor(textColor); //设置颜色
        textPaint.setFakeBoldText(textBold);

        // 获取字体度量
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // With centre alignment, the x given to drawText is the text's middle. The baseline puts
        // the glyph box's centre at the bounds' centre. For example, height 100, top -30 and
        // bottom 8 give (100 - 8 - 30) / 2 + 30 = 61, so the text spans 31 to 69.
        textPaint.setTextAlign(Paint.Align.CENTER); // 设置居中

        // 文字竖向居中内容
        float baseline = bounds.top + (bounds.bottom - bounds.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;

        // 水平居中
        float startX = canvas.getWidth() / 2;

        // startX comes from integer division, so a width of 201 gives 100. A null text draws only
        // the background.
        if (buttonText != null) {
            canvas.drawText(buttonText, startX, baseline, textPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The bounds cover the whole view. The gradient runs along x from 0 to w with CLAMP, so it
        // changes only horizontally.
        bounds = new RectF(0, 0, w, h);
        gradientShader = new LinearGradient(0, 0, w, 0, new int[]{currentStartColor, currentEndColor}, null, Shader.TileMode.CLAMP);
    }


}

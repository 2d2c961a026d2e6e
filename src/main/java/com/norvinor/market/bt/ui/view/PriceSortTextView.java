package com.norvinor.market.bt.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Price sort label with an up and a down arrow after its text. Status 0 is the default order,
 * 1 price low to high (up arrow lit), 2 price high to low (down arrow lit).
 */
public class PriceSortTextView extends AppCompatTextView {

    private static final int IDLE_COLOR = Color.parseColor("#C2C2C2");

    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    private final float arrowSize;
    private int status;

    public PriceSortTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arrowSize = getResources().getDisplayMetrics().density * 4;
        // Room for the arrows after the text.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + (int) (arrowSize * 3), getPaddingBottom());
    }

    public void setStatus(int status) {
        this.status = status;
        setSelected(status != 0);
        invalidate();
    }

    public int getStatus() {
        return status;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textWidth = getPaint().measureText(getText().toString());
        float x = Math.min(getWidth() - getPaddingRight(), getPaddingLeft() + textWidth) + arrowSize;
        float centerY = getHeight() / 2f;
        float gap = arrowSize / 3;
        // Up arrow above the middle, down arrow below it.
        arrow.reset();
        arrow.moveTo(x, centerY - gap);
        arrow.lineTo(x + arrowSize * 2, centerY - gap);
        arrow.lineTo(x + arrowSize, centerY - gap - arrowSize);
        arrow.close();
        arrowPaint.setColor(status == 1 ? getCurrentTextColor() : IDLE_COLOR);
        canvas.drawPath(arrow, arrowPaint);
        arrow.reset();
        arrow.moveTo(x, centerY + gap);
        arrow.lineTo(x + arrowSize * 2, centerY + gap);
        arrow.lineTo(x + arrowSize, centerY + gap + arrowSize);
        arrow.close();
        arrowPaint.setColor(status == 2 ? getCurrentTextColor() : IDLE_COLOR);
        canvas.drawPath(arrow, arrowPaint);
    }
}

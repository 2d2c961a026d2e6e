/*
 * Password field that keeps the normal EditText input but hides its text, cursor and background
 * and draws four boxes instead, with a dot in each box up to the current length. Input is limited
 * to four numeric characters by the input type and a length filter. A TextWatcher forwards each
 * change to the listener and also reports completion when the length reaches four.
 * onSelectionChanged pins the caret to the end, so digits are only ever added and removed there.
 */
package com.norvinor.market.ui.widget.password;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.norvinor.gamebox.R;

/**
 * Four-digit password field drawn as four separate boxes, each showing a dot once its digit is in.
 * The listener hears every change, and the completion once all four digits are in.
 */
public class SeparatedEditText extends AppCompatEditText {

    public interface TextChangedListener {
        void textChanged(@Nullable CharSequence text);

        void textCompleted(@Nullable CharSequence text);
    }

    /**
     * Sets the length filter, the number of boxes drawn and the completion length together.
     */
    private static final int MAX_LENGTH = 4;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float density;
    private TextChangedListener textChangedListener;

    public SeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        // The digits never show: onDraw below does not call the base drawing, and the text colour
        // is transparent as well.
        setTextColor(Color.TRANSPARENT);
        setBackground(null);
        int primary = ContextCompat.getColor(context, R.color.color_primary);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.parseColor("#C2C2C2"));
        dotPaint.setColor(primary);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedListener == null) {
                    return;
                }
                // A copy, as the listener may clear the field before reading it.
                String text = s.toString();
                textChangedListener.textChanged(text);
                // Completion fires on each change that leaves four characters, so it fires again
                // when the four digits are replaced by four others; the length filter keeps the
                // text from going over four.
                if (text.length() == MAX_LENGTH) {
                    textChangedListener.textCompleted(text);
                }
            }
        });
    }

    public void setTextChangedListener(TextChangedListener listener) {
        this.textChangedListener = listener;
    }

    public void clearText() {
        setText("");
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret stays at the end: digits are added and removed there only.
        if (selStart != length() || selEnd != length()) {
            // Moving the selection calls this method again with the end position, which then
            // reaches super; the return keeps the stray selection from being passed on.
            setSelection(length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure still runs so the base builds its text layout; its size is then replaced
        // by 4 x 64 dp wide and 48 dp high unless the spec demands otherwise.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = (int) (48 * density);
        setMeasuredDimension(resolveSize((int) (MAX_LENGTH * 64 * density), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 12 * density;
        // The box side is the smaller of the height less two stroke widths and the width share of
        // four boxes after three gaps; at 256 x 48 dp that is min(46, (256 - 36) / 4 = 55) = 46
        // dp.
        float size = Math.min(getHeight() - boxPaint.getStrokeWidth() * 2,
                (getWidth() - gap * (MAX_LENGTH - 1)) / MAX_LENGTH);
        // Centres the row: at 256 dp wide with 46 dp boxes and 12 dp gaps, left = (256 - 184 - 36)
        // / 2 = 18 dp.
        float left = (getWidth() - size * MAX_LENGTH - gap * (MAX_LENGTH - 1)) / 2;
        float top = (getHeight() - size) / 2;
        int length = length();
        for (int i = 0; i < MAX_LENGTH; i++) {
            box.set(left, top, left + size, top + size);
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint);
            // One dot for each entered digit, filling the boxes from the left.
            if (i < length) {
                canvas.drawCircle(box.centerX(), box.centerY(), 5 * density, dotPaint);
            }
            left += size + gap;
        }
    }
}

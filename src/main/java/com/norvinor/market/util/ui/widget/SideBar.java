/*
 * A vertical strip of 27 index letters, A to Z then #, that reports the letter under the finger.
 * onDraw splits the height into equal rows, centres each letter and highlights currentIndex.
 * onTouchEvent maps the touch y to a row and, when the row changes, notifies the listener and
 * updates an optional hint view. On release it clears the highlight and hides the hint.
 */
package com.norvinor.market.util.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.gamebox.R;

/**
 * 右边字母索引栏控件
 *
 */
public class SideBar extends View {

    /**
     * Public, static and mutable, so a change here affects the drawing and hit-testing of every
     * SideBar.
     */
    public static String[] letters = new String[]{"A", "B",
            "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * -1 means no letter is highlighted.
     */
    private int currentIndex = -1;
    private Paint paint = new Paint();
    private OnLetterChangedListener listener;
    private TextView hintView;

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = this.getHeight();
        int width = this.getWidth();
        // The integer division happens before the double conversion, so row height is truncated.
        // Example: a 540px view gives 20px rows, with letter baselines at 20, 40 and so on up to
        // 540.
        double every = height / letters.length;
        int letterHeight = (int) (every * 1);
        for (int i = 0; i < letters.length; i++) {
            if (currentIndex == -1) {
                paint.setColor(getResources().getColor(R.color.text_title));
            } else {
                paint.setColor(getResources().getColor(R.color.text_title));
            }
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(ScreenUtils.spToPx(10));
            if (i == currentIndex) {
                paint.setColor(getResources().getColor(R.color.blue_0079fe));
                paint.setFakeBoldText(true);
            }
            // The left edge that centres this letter's measured width in the view.
            float widths = width / 2F - paint.measureText(letters[i]) / 2F;
            canvas.drawText(letters[i], widths, letterHeight * i
                    + letterHeight, paint);
            // Reset clears every paint setting, so the highlight colour and fake bold never reach
            // the next letter. This is why each setting is applied again in every iteration.
            paint.reset();

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();
        float y = event.getY();
        int oldChoose = currentIndex;
        // Maps y proportionally onto rows. Example: in a 540px view, y=110 gives 110/540*27 = 5.5,
        // which truncates to 5, the letter F. The cast truncates toward zero, so a touch slightly
        // above the top maps to A. Touches further above, or at or below the bottom edge, fall
        // outside 0..26 and are ignored below.
        int index = (int) (y / getHeight() * letters.length / 1);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a row change fires the listener, so dragging within one letter notifies
                // once.
                if (oldChoose != index) {
                    if (index >= 0 && index < letters.length) {
                        if (listener != null) {
                            listener.onLetterChanged(letters[index]);
                        }
                        if (hintView != null) {
                            hintView.setText(letters[index]);
                            hintView.setVisibility(VISIBLE);
                        }
                        currentIndex = index;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                invalidate();
                if (hintView != null) {
                    hintView.setVisibility(INVISIBLE);
                }
                return true;
        }
        // The view always returns true, so it keeps receiving the moves of any gesture that starts
        // on it.
        return true;
    }

    /**
     * 设置字母改变的监听器
     *
     * @param listener OnLetterChangedListener
     */
    public void setOnLetterChangedListener(
            OnLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 字母改变的回调接口
     *
     */
    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    /**
     * 设置字母弹起提示框
     *
     * @param textView TextView
     */
    public void setTextView(TextView textView) {
        this.hintView = textView;
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

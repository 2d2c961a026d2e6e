/*
 * Draws its string items as rows one itemHeight apart, all shifted by a single pixel offset. The
 * row within half an item of the centre takes the selected colour, and rows fade with distance. A
 * GestureDetector turns drags into clamped offset changes and flings into an OverScroller fling.
 * When a gesture ends without a fling, settle scrolls to the nearest row. computeScroll drives
 * both scrolls, settles again if a fling stopped between rows, then snaps the offset and reports a
 * changed index. setItems and setSelectedIndex move the wheel directly and never notify.
 */
package com.norvinor.market.ui.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.content.ContextCompat;

import com.norvinor.gamebox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: five rows show, the middle one is the selection. It is dragged or flung
 * and always comes to rest on a whole item, then tells its listener which one.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheelView, int index);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final int selectedColor;
    private final float itemHeight;
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private OnItemSelectedListener listener;
    /** Scroll position in px; item i is in the middle at i * itemHeight. */
    private float offset;
    private int selectedIndex;
    /**
     * True while the scroller flings or settles: it keeps touch-up from starting a second settle
     * over a fling, and tells computeScroll to act.
     */
    private boolean settling;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // A row is 40dp, e.g. 120 px at density 3, so the preferred height of five rows is 600 px.
        itemHeight = 40 * density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        selectedColor = ContextCompat.getColor(context, R.color.color_primary);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(density);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling or settle where it is; returning true lets the
                // detector see the rest of the gesture.
                scroller.forceFinished(true);
                settling = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises offset and brings
                // later items to the centre; the sum is clamped to 0..maxOffset.
                offset = Math.max(0, Math.min(maxOffset(), offset + distanceY));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated for the same reason. The fling's Y range is
                // 0..maxOffset, so it cannot pass the first or last item.
                scroller.fling(0, (int) offset, 0, (int) -velocityY, 0, 0, 0, (int) maxOffset());
                settling = true;
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setItems(List<String> newItems) {
        items.clear();
        items.addAll(newItems);
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int index) {
        scroller.forceFinished(true);
        // The index is clamped to the list, and an empty list gives 0. The listener is not called.
        selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(items.size() - 1, index));
        offset = selectedIndex * itemHeight;
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float maxOffset() {
        // With one item or none this is 0, so the wheel cannot move.
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for five rows within the parent's limits; the width takes the default
        // size.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // After a fling, settling is already true, so settling onto a row is left to
        // computeScroll.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !settling) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    /** Scrolls to the nearest whole item. */
    private void settle() {
        // Example: with itemHeight 120 and offset 250, 250 / 120 rounds to 2, the target is 240,
        // and the scroll moves by -10.
        float target = Math.round(offset / itemHeight) * itemHeight;
        int startY = Math.round(offset);
        scroller.startScroll(0, startY, 0, Math.round(target) - startY);
        settling = true;
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!settling) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
            return;
        }
        // index is the row nearest the stop point. If the scroller stopped more than 1 px from it,
        // another settle runs, and this method comes back here when that ends.
        int index = Math.round(offset / itemHeight);
        // A fling stops anywhere: it is followed by a short scroll onto the nearest item.
        if (Math.abs(offset - index * itemHeight) > 1) {
            settle();
            return;
        }
        // Snapping to the exact row removes rounding left by the integer scroller.
        offset = index * itemHeight;
        settling = false;
        // An unchanged index is not reported. The bound check keeps an empty list, where index is
        // 0, from reporting anything.
        if (index != selectedIndex && index < items.size()) {
            selectedIndex = index;
            if (listener != null) {
                listener.onItemSelected(this, index);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        // ascent is negative, so subtracting this midpoint centres each line of text on its row's
        // y.
        float textOffset = (textPaint.ascent() + textPaint.descent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY);
            // Rows more than half the height plus one row away from the centre are skipped.
            if (distance > getHeight() / 2f + itemHeight) {
                continue;
            }
            boolean centered = distance < itemHeight / 2;
            textPaint.setColor(centered ? selectedColor : Color.GRAY);
            // Alpha falls linearly over two and a half rows, with a floor of 0.2. One row away
            // gives 1 - 1/2.5 = 0.6, which is alpha 153.
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance / (itemHeight * VISIBLE_ITEMS / 2f))));
            canvas.drawText(items.get(i), getWidth() / 2f, y - textOffset, textPaint);
        }
    }
}

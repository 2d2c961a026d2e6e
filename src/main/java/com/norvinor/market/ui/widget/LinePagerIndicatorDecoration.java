/*
 * Draws a row of short horizontal line segments under a horizontally scrolling RecyclerView, one
 * per adapter item, and highlights the current page. getItemOffsets reserves a strip at the bottom
 * of every item, and onDrawOver paints into that strip after the children are drawn. It first
 * draws every segment in the inactive color. It then asks the LinearLayoutManager for the first
 * visible item and how far that item has scrolled off to the left, and draws the active color over
 * the matching segments. Both drawing helpers share one Paint and set its color before they draw.
 */
package com.norvinor.market.ui.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read from the system display metrics, so every dp size below is fixed once for the class,
     * not per context.
     */
    private final static float density = Resources.getSystem().getDisplayMetrics().density;

    private int activeColor = 0xFF0079FE;
    private int inactiveColor = 0xFFF2F2F2;


    private final int bottomOffset;
    private final float dotSize;
    private final float dotSpacing;
    private final float strokeWidth;



    private final Interpolator interpolator;

    private final Paint paint;


    public LinePagerIndicatorDecoration() {
        // Each size is dp times density; with zero spacing and round caps, neighbouring segments
        // touch and read as one continuous bar.
        bottomOffset = (int) (23 * density);
        strokeWidth = 3 * density;
        dotSize = 8 * density;
        dotSpacing = 0 *density;
        interpolator = new AccelerateDecelerateInterpolator();

        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    private void drawInactiveIndicators(Canvas c, float indicatorStartX, float indicatorPosY, int itemCount) {
        paint.setColor(inactiveColor);

        // width of item indicator including padding
        final float itemWidth = dotSize + dotSpacing;

        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            // Segment i runs from indicatorStartX + i * itemWidth to that point plus dotSize.
            c.drawLine(start, indicatorPosY, start + dotSize, indicatorPosY, paint);
            start += itemWidth;
        }
    }

    private void drawActiveIndicator(Canvas c, float indicatorStartX, float indicatorPosY, int highlightPosition,
                                     float progress, int itemCount) {
        paint.setColor(activeColor);

        // width of item indicator including padding
        final float itemWidth = dotSize + dotSpacing;

        if (progress == 0F) { // no swipe
            float highlightStart = indicatorStartX + itemWidth * highlightPosition;
            c.drawLine(highlightStart, indicatorPosY, highlightStart +dotSize, indicatorPosY, paint);
        } else {
            float highlightStart = indicatorStartX + highlightPosition * itemWidth;
            // For example, with an 8 dp segment and progress 0.25, the current segment is drawn
            // from 2 dp to 8 dp and the next one from 0 to 2 dp, so the highlighted length always
            // totals dotSize.
            float partialHighlight = progress * dotSize;
            // the active item shrinks from the left while the next one grows
            c.drawLine(highlightStart + partialHighlight, indicatorPosY, highlightStart + dotSize, indicatorPosY, paint);

            if (highlightPosition < itemCount - 1) { // the last item has no next one
                highlightStart += itemWidth;
                c.drawLine(highlightStart, indicatorPosY, highlightStart + partialHighlight, indicatorPosY, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom inset is set, replacing what the super call left there, and every item
        // gets the same strip.
        outRect.bottom = bottomOffset;
    }



    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int itemCount = parent.getAdapter().getItemCount();


        // center horizontally, calculate width and subtract half from center
        float totalLength = dotSize * itemCount;
        float paddingBetweenItems = Math.max(0, itemCount - 1) * dotSpacing;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        // For example, 5 items of 8 dp with no spacing give 40 dp, so in a 360 dp wide list the
        // row starts at 160 dp.
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // Four raw pixels above the bottom edge, inside the strip reserved by getItemOffsets.
        float indicatorPosY = parent.getHeight() - 4;


        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount);


        // find active page (which should be highlighted)
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        // With no visible item, only the inactive row is drawn.
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // find offset of active page (if the user is scrolling)
        final View activeChild = layoutManager.findViewByPosition(activePosition);
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        float progress = interpolator.getInterpolation(left * -1 / (float) width);

        drawActiveIndicator(c, indicatorStartX, indicatorPosY, activePosition, progress, itemCount);
    }
}

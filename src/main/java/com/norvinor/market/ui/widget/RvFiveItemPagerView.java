/*
 * A horizontal RecyclerView that pages through its items with this package's own PagerSnapHelper,
 * built with 5, and a one-row GridLayoutManager. setCurrentPosition smooth-scrolls to an item.
 * When code in this package has set a MagicIndicator in the indicator field, it also tells the
 * indicator about the new page.
 */
package com.norvinor.market.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.market.bt.ui.view.widget.magicindicator.MagicIndicator;
import com.norvinor.market.ui.widget.vprv.PagerSnapHelper;

public class RvFiveItemPagerView extends RecyclerView {
    private int screenWidth;

    public RvFiveItemPagerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RvFiveItemPagerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // One span in horizontal orientation gives a single row of items.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1, HORIZONTAL, false);
        setLayoutManager(layoutManager);

        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper(5);
        pagerSnapHelper.attachToRecyclerView(this);

        initScreenWidth();
    }

    private void initScreenWidth() {
        // Read once at construction and kept in the field.
        screenWidth = ScreenUtils.getScreenWidth();

    }

    MagicIndicator indicator;

    public void setCurrentPosition(int index) {
        // The indicator is updated immediately, before the smooth scroll finishes.
        smoothScrollToPosition(index);
        if (indicator != null) {
            indicator.onPageSelected(index);
        }
    }

    public void setPageScollListener(PageScrollListener pageScollListener){

    }

public interface PageScrollListener{

}


}

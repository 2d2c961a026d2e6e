/*
 * A horizontal RecyclerView that pages one item at a time with the androidx PagerSnapHelper, which
 * snaps the item nearest the center after each drag or fling. setCurrentPosition smooth-scrolls to
 * an index. When the package-visible indicator field holds a MagicIndicator, it also selects that
 * page on the indicator at once.
 */
package com.norvinor.market.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.market.bt.ui.view.widget.magicindicator.MagicIndicator;

public class RvPagerView extends RecyclerView {
    private int screenWidth;

    public RvPagerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RvPagerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // LinearLayoutManager defaults to vertical, so the orientation is set before the manager
        // is attached.
        layoutManager.setOrientation(HORIZONTAL);
        setLayoutManager(layoutManager);

        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(this);

        initScreenWidth();
    }

    private void initScreenWidth() {
        // In the layout editor preview a fixed width of 1080 is stored in place of the ScreenUtils
        // value.
        if (!isInEditMode()) {
            screenWidth = ScreenUtils.getScreenWidth();
        } else {
            screenWidth = 1080;
        }
    }

    MagicIndicator indicator;

    public void setCurrentPosition(int index) {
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

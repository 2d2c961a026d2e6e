// Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry serves: only the members this app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * A ViewPager2 banner that turns its pages by itself every few seconds, with a row of indicator
 * sliders over its bottom edge. Page style 8 shows the neighbours scaled down beside the current page.
 */
public class BannerViewPager<T> extends FrameLayout {
    public static final int PAGE_STYLE_NORMAL = 0;
    public static final int PAGE_STYLE_MULTI_PAGE_SCALE = 8;
    public static final int INDICATOR_STYLE_ROUND_RECT = 4;
    public static final int INDICATOR_GRAVITY_CENTER = 0, INDICATOR_GRAVITY_START = 2, INDICATOR_GRAVITY_END = 4;

    private final ViewPager2 viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = this::turnPage;
    private BaseBannerAdapter<T> adapter;
    private int interval = 3000;
    private int pageStyle = PAGE_STYLE_NORMAL;
    private int revealWidth, roundCorner;
    private int indicatorStyle, sliderRadius, indicatorGap, normalColor = 0x80FFFFFF, checkedColor = 0xFFFFFFFF;
    private int normalWidth, checkedWidth;
    private boolean looping;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        normalWidth = checkedWidth = indicatorGap = sliderRadius = (int) (6 * density);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (10 * density);
        addView(indicator, params);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    /** How much of the neighbouring pages shows on each side (page style 8). */
    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        this.roundCorner = radius;
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorStyle = style;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        sliderRadius = radius;
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | (gravity == INDICATOR_GRAVITY_START ? Gravity.START
                : gravity == INDICATOR_GRAVITY_END ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        params.setMarginStart(params.bottomMargin);
        params.setMarginEnd(params.bottomMargin);
        indicator.setLayoutParams(params);
        return this;
    }

    public BannerViewPager<T> setIndicatorGap(int gap) {
        indicatorGap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        return this;
    }

    /** Shows these items (the adapter and settings given before apply) and starts turning. */
    public void create(List<? extends T> data) {
        if (adapter == null) {
            throw new IllegalStateException("You must set adapter for BannerViewPager");
        }
        applyPageStyle();
        viewPager.setAdapter(adapter);
        refreshData(data);
        startLoop();
    }

    public void refreshData(List<? extends T> data) {
        adapter.setData(data);
        viewPager.setCurrentItem(0, false);
        buildIndicator();
    }

    public void startLoop() {
        stopLoop();
        if (adapter != null && adapter.getItemCount() > 1) {
            looping = true;
            handler.postDelayed(turn, interval);
        }
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(turn);
    }

    /**
     * Unlike the library, which stops turning while the banner is touched and starts again on
     * release, this stub keeps its timer running through a drag.
     */
    private void turnPage() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (!looping || count < 2) {
            return;
        }
        // Going past the last page jumps back to page 0 with a smooth scroll across every page
        // between. The library's default looping instead keeps moving forward through a very large
        // virtual page count, so it can also swipe back from the first page, which this stub
        // cannot.
        viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
        handler.postDelayed(turn, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The library starts turning again when the view is attached once more. Here only stopLoop
        // runs, so a reattached banner stays still until startLoop is called.
        stopLoop();
        super.onDetachedFromWindow();
    }

    private void applyPageStyle() {
        if (roundCorner > 0) {
            viewPager.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundCorner);
                }
            });
            viewPager.setClipToOutline(true);
        }
        if (pageStyle == PAGE_STYLE_MULTI_PAGE_SCALE && viewPager.getChildAt(0) instanceof RecyclerView) {
            RecyclerView inner = (RecyclerView) viewPager.getChildAt(0);
            inner.setPadding(revealWidth, 0, revealWidth, 0);
            inner.setClipToPadding(false);
            viewPager.setOffscreenPageLimit(1);
            CompositePageTransformer transformer = new CompositePageTransformer();
            transformer.addTransformer(new MarginPageTransformer(revealWidth / 2));
            transformer.addTransformer((page, position) -> {
                float scale = 1f - 0.15f * Math.min(1f, Math.abs(position));
                page.setScaleY(scale);
            });
            viewPager.setPageTransformer(transformer);
        }
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            View slider = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(normalWidth,
                    indicatorStyle == INDICATOR_STYLE_ROUND_RECT ? Math.max(1, sliderRadius) : normalWidth);
            if (i > 0) {
                params.setMarginStart(indicatorGap);
            }
            indicator.addView(slider, params);
        }
        indicator.setVisibility(count > 1 ? VISIBLE : GONE);
        updateIndicator(viewPager.getCurrentItem());
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            View slider = indicator.getChildAt(i);
            boolean checked = i == position;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(checked ? checkedColor : normalColor);
            drawable.setCornerRadius(sliderRadius);
            slider.setBackground(drawable);
            ViewGroup.LayoutParams params = slider.getLayoutParams();
            params.width = checked ? checkedWidth : normalWidth;
            slider.setLayoutParams(params);
        }
    }
}

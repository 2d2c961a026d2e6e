package com.norvinor.market.test;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages leaving to the left slide away normally. The page on the right stays in place, fades in
 * and grows from behind.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0F);
        } else if (position <= 0) { // [-1,0]
            // Use the default slide transition when moving to the left page
            view.setAlpha(1F);
            view.setTranslationX(0F);
            view.setScaleX(1F);
            view.setScaleY(1F);
        } else if (position <= 1) { // (0,1]
            view.setAlpha(1f - position);
            // This cancels the normal slide, so the right-hand page stays fixed under the current
            // one.
            view.setTranslationX(view.getWidth() * -position);
            //这里x = a * (1 - Math.abs(position)) + (1 - a);总之就是计算到0-1的值之间
            float scaleFactor = (1 - Math.abs(position)) * (1 - MIN_SCALE) + MIN_SCALE;
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0F);
        }
    }
}

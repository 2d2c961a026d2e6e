/*
 * Pages a ViewPager through the views held in pageViews, attaching each view to the container when
 * its page is instantiated and detaching it when the page is destroyed. Each view is its own page
 * key, so isViewFromObject compares identity. Titles are read by position from pageTitles.
 */
package com.norvinor.market.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Viewpage列表适配器
 */
public class HomePagerAdapter extends PagerAdapter {
	private List<View> pageViews = new ArrayList<>();
	private List<String> pageTitles;

	@Override
	public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
		container.removeView(pageViews.get(position));
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Every page position must have a matching entry in pageTitles.
		return pageTitles.get(position);
	}

	@NotNull
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pageViews.get(position));
		return pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
		return view == object;
	}
}

/*
 * Pages a ViewPager through a fixed list of ready-made views passed to the constructor. A view is
 * added to the container when its page is instantiated and removed when it is destroyed. The view
 * itself is the page key, so isViewFromObject compares identity. Titles come from a list set
 * separately.
 */
package com.norvinor.market.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Viewpage列表适配器
 */
public class DetailAdapter extends PagerAdapter {
	private List<View> pageViews = new ArrayList<>();
	private List<String> pageTitles= new ArrayList<>();

	public DetailAdapter(List<View> views) {
		this.pageViews = views;
	}

	public void setPageTitles(List<String> pageTitles) {
		this.pageTitles = pageTitles;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pageViews.get(position));
	}

	@Override
	public int getCount() {

		return pageViews.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A null title list gives every page an empty title; otherwise each position needs a
		// matching entry.
		if (pageTitles!=null) {
			return pageTitles.get(position);
		}else{
			return "";
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pageViews.get(position));
		return pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}

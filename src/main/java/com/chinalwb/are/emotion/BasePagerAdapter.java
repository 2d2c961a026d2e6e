/*
 * Generic pager adapter that inflates one fresh page view per position from a single layout and
 * lets an ItemBinder fill it with that position's item. The page object is the view itself:
 * instantiateItem adds it to the container and returns it, isViewFromObject matches by identity,
 * and destroyItem removes it again. setData replaces the list and notifies the pager; until then
 * the count is zero.
 */
package com.chinalwb.are.emotion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class BasePagerAdapter<T> extends PagerAdapter {

    private int layoutRes;
    private List<T> items;
    private ItemBinder<T> itemBinder;

    public BasePagerAdapter(@LayoutRes int layout) {
        this.layoutRes = layout;
    }

    public void setItemBinder(ItemBinder<T> binder) {
        this.itemBinder = binder;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent so that the container's addView below sets the size: full
        // width, wrapped height.
        View view = LayoutInflater.from(container.getContext())
                .inflate(layoutRes, null, false);
        if (itemBinder != null && items != null) {
            // Runs before the view is attached; a null binder or a null list leaves the page
            // exactly as inflated.
            itemBinder.bindItem(view, items.get(position));
        }
        container.addView(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


    public interface ItemBinder<T> {
        void bindItem(View itemView, T data);
    }

    public void setData(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

}

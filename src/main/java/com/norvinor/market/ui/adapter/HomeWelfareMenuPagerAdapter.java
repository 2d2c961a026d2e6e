/*
 * Builds one ViewPager page per ChannelListItem. Each page is inflated from
 * item_home_welfare_menu_new and holds a horizontal RecyclerView of that item's ChannelItem
 * entries. Pages are built again in instantiateItem and removed by their view object in
 * destroyItem, so no page view is kept between visits. getPageWidth returns 1, so each page fills
 * the full width of the pager.
 */
package com.norvinor.market.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.norvinor.core.base.BaseBindingViewHolderAdapter;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.ChannelItem;
import com.norvinor.market.data.entity.ChannelListItem;
import com.norvinor.market.databinding.ItemHomeWelfareMenuContentNewBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class HomeWelfareMenuPagerAdapter extends PagerAdapter {

    private List<ChannelListItem> menuItems;

    public HomeWelfareMenuPagerAdapter(List<ChannelListItem> menuItems) {

        this.menuItems = menuItems;
    }

    public void bindMenuPage(Context context, View itemView, ChannelListItem item) {
        RecyclerView recyclerView = itemView.findViewById(R.id.contentView);

        // Each page gets its own content adapter, so pages never share row data. The adapter is
        // bound to the RecyclerView before the item list is supplied.
        BaseQuickAdapter<ChannelItem, BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemHomeWelfareMenuContentNewBinding>> mAdapter = new HomeWelfareMenuContentAdapter();
        mAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mAdapter.setNewData(item.getList());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public float getPageWidth(int position) {
        return 1f;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With a null parent, the layout root's XML layout parameters are not applied here; the
        // container supplies its own when the view is added below.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_home_welfare_menu_new, null);
        bindMenuPage(container.getContext(), view, menuItems.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}

/*
 * Shows menu entries as swipeable pages. Each page is a five-column grid of the ChannelItems from
 * one ChannelListItem. instantiateItem inflates a page layout and passes it to bindMenuPage, which
 * sets up the grid and wires the tap and long-press handlers. A tap on an item whose action is
 * "MORE", or a long-press when long-click is enabled, opens MoreMenuActivity with the full
 * menuItems list. Any other tap goes through openAction to JumpTypeUtil.
 */
package com.norvinor.market.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.ChannelItem;
import com.norvinor.market.data.entity.ChannelListItem;
import com.norvinor.market.main.ui.MoreMenuActivity;
import com.norvinor.market.ui.widget.vprv.MenuPageGridAdapter;
import com.norvinor.market.util.JumpTypeUtil;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 描述：5*2 菜单栏
 */
public class ItemMenuPagerAdapter extends PagerAdapter {

    /**
     * One entry per page: the list size is the page count, and each entry's getList() supplies
     * that page's grid items.
     */
    private List<ChannelListItem> pageItems;

    /**
     * Unboxed in bindMenuPage, so it must not be null.
     */
    private Boolean longClickEnabled;

    /**
     * The full menu list handed to MoreMenuActivity, kept apart from the per-page lists.
     */
    private List<ChannelItem> menuItems;

    public ItemMenuPagerAdapter(List<ChannelListItem> pager, List<ChannelItem> menuItems, Boolean longClickEnabled) {
        this.pageItems = pager;
        this.menuItems = menuItems;
        this.longClickEnabled = longClickEnabled;
    }

    private void openAction(Context context, int jumpType, String action, JSONObject param, String name) {
        String newName = name;
        // A "Title" entry in the jump params wins over the item's own text; e.g. text "Gifts" with
        // params {"Title":"Gift Center"} passes "Gift Center".
        if (param != null && param.containsKey("Title")) {
            newName = param.getString("Title");
        }
        JumpTypeUtil.jumpWithParams(context, jumpType, action, param, newName);
    }

    private boolean onMenuLongClick(Context context, BaseQuickAdapter adapter, View view, int position) {
        MoreMenuActivity.Companion.startActivity(context, menuItems, true, true, "");
        return true;
    }

    private void onMenuItemClick(ChannelListItem pageModel, Context context, BaseQuickAdapter adapter, View view, int position) {
        // position indexes the same list that bindMenuPage passes to setNewData, so it maps
        // straight to the tapped ChannelItem.
        ChannelItem menuEntity = pageModel.getList().get(position);
        if ("MORE".equals(menuEntity.getAction())) {
            MoreMenuActivity.Companion.startActivity(context, menuItems, true, true, "");
        } else {
            openAction(context, menuEntity.getJumpType(), menuEntity.getAction(), menuEntity.getParam(), menuEntity.getText());
        }
    }

    public void bindMenuPage(Context context, View view, ChannelListItem pageModel) {
        //初始化列表并刷新数据
        final RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        // Five columns per row, so a page with ten items fills two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        BaseQuickAdapter adapter = new MenuPageGridAdapter();
        adapter.bindToRecyclerView(recyclerView);

        if (longClickEnabled) {
            adapter.setOnItemLongClickListener((adapter1, view1, position) -> onMenuLongClick(context, adapter1, view1, position));
        }
        adapter.setOnItemClickListener((adapter12, view12, position) -> onMenuItemClick(pageModel, context, adapter12, view12, position));
        adapter.setNewData(pageModel.getList());
    }

    @Override
    public int getCount() {
        return pageItems.size();
    }

    @Override
    public float getPageWidth(int position) {
        return 1f;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated without a parent, added to the container and returned as the page
        // key, which isViewFromObject compares by identity.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.abc_layout_list_with_swipe, null);
        bindMenuPage(container.getContext(), view, pageItems.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}

/*
 * Adapts a list of items into ViewPager pages, one data-binding layout per page. instantiateItem
 * inflates the layout and binds the item under variableId. When a view-model class is given, it
 * also creates an item view model by reflection, gives it the parent view model, item, position
 * and binding, runs initData then onBind, and binds it under id 7. The page's root view is both
 * added to the container and returned as the page key, so isViewFromObject compares by identity
 * and destroyItem removes and unbinds that same view.
 */
package com.norvinor.market.bt.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel;
import com.norvinor.market.bt.mvvm.viewmodel.BaseViewModel;
import com.norvinor.market.bt.ui.viewmodel.ImageItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class BasePagerAdapter<D, T extends BaseItemViewModel<D>> extends PagerAdapter {
    @LayoutRes
    private int layoutId;
    private int variableId;
    private List<D> items;
    private Class<T> viewModelClass;
    private BaseViewModel parentViewModel;
    private boolean selectable;
    /**
     * Holds the binding of the page instantiated most recently; each instantiateItem call replaces
     * it.
     */
    private ViewDataBinding binding;

    public BasePagerAdapter(@LayoutRes int layoutId, int variableId, BaseViewModel parentViewModel, Class<T> viewModelClass) {
        // items is still null while the constructor runs, so the adapter starts with an empty list
        // and getCount returns 0 until setData is called.
        this.items = this.items == null ? new ArrayList<>() : items;
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.viewModelClass = viewModelClass;
        this.parentViewModel = parentViewModel;
    }

    public void setData(List<D> items, boolean selectable) {
        // The list is stored as passed; getCount calls size() on it, so it must not be null.
        this.items = items;
        this.selectable = selectable;
        notifyDataSetChanged();
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        ViewDataBinding pageBinding = DataBindingUtil.getBinding((View) object);
        if (pageBinding != null) {
            pageBinding.unbind();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), layoutId, null, false);
        binding.setVariable(variableId, items.get(position));
        if (viewModelClass != null) {
            try {
                // newInstance needs an accessible no-argument constructor; if it throws, the stack
                // trace is printed and the page is still added, bound only to the item.
                T itemViewModel = viewModelClass.newInstance();
                itemViewModel.setViewModel(parentViewModel);
                itemViewModel.setItem(items.get(position));
                itemViewModel.setPosition(position);
                itemViewModel.setBinding(binding);
                itemViewModel.initData();
                itemViewModel.onBind();
                if (itemViewModel instanceof ImageItemViewModel) {
                    ((ImageItemViewModel) itemViewModel).setTransitionSet(selectable);
                }
                binding.setVariable(7, itemViewModel);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        container.addView(binding.getRoot());
        return binding.getRoot();
    }
}

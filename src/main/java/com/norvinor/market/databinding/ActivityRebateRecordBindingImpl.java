package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory;

import app.binding.recyclerView.RecyclerViewBindings;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import refreshbinding.SmartRefreshBindingAdapter;

/**
 * Binds the rebate record view model's list adapter and refresh/load-more listeners onto the list
 * and the refresh layout.
 */
public class ActivityRebateRecordBindingImpl extends ActivityRebateRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityRebateRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: 0 is the root LinearLayout, 1 the refresh layout, 2 the list and 3
        // the included title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRebateRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        // The included title can be absent, so this field may be null.
        this.mboundView0 = (bindings[3] != null) ? com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding.bind((View) bindings[3]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.normalView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces every binding. Bit 0x1 marks a new view model. The mask 0x3 below
                // covers both.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This id must match the one passed to notifyPropertyChanged in setViewModel. Any other id
        // is rejected with false.
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.rebate.RebateRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.rebate.RebateRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever needs
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvinor.market.bt.ui.rebate.RebateRecordViewModel viewModel = mViewModel;
        com.norvinor.market.bt.ListItemAdapter viewModelAdapter = null;
        OnLoadMoreListener viewModelOnLoadMore = null;
        OnRefreshListener viewModelOnRefresh = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the adapter and both listeners null, which clears them
                // from the views.
                if (viewModel != null) {
                    // read viewModel.getAdapter()
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.getOnRefresh()
                    viewModelOnRefresh = viewModel.getOnRefresh();
                    // read viewModel.getOnLoadMore()
                    viewModelOnLoadMore = viewModel.getOnLoadMore();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A new vertical layout manager is created on every rebind.
            RecyclerViewBindings.bindAdapterAndLayout(this.normalView, viewModelAdapter, LayoutFactory.createVerticalLayoutManager(getRoot().getContext()));
            SmartRefreshBindingAdapter.setOnLoadMore(this.refreshLayout, viewModelOnLoadMore);
            SmartRefreshBindingAdapter.setOnRefresh(this.refreshLayout, viewModelOnRefresh);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

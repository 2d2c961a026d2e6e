package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.binding.recyclerView.RecyclerViewBindings;
import smartrefresh.SmartRefreshBindingAdapter;

/**
 * Binds AiWuTradeOtherListViewModel to fragment_aiwu_trade_other_list. Only two dirty bits exist:
 * 0x1 for the view model and 0x2 for full invalidation.
 */
public class FragmentAiwuTradeOtherListBindingImpl extends FragmentAiwuTradeOtherListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout has no includes and no id-only views, so all three views are found through
        // their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout boundLayout0;

    public FragmentAiwuTradeOtherListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root FrameLayout, 1 is refreshLayout and 2 is normalView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAiwuTradeOtherListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.boundLayout0 = (android.widget.FrameLayout) bindings[0];
        this.boundLayout0.setTag(null);
        this.normalView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is part of both masks in executeBindings (0x3 and 0x2), so the next pass
                // runs every binding.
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
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.viewmodel.AiWuTradeOtherListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.viewmodel.AiWuTradeOtherListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 triggers only the 0x3 blocks, so the line manager is not bound again when the
            // view model changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvinor.market.bt.ui.viewmodel.AiWuTradeOtherListViewModel viewModel = mViewModel;
        OnRefreshListener viewModelGetRefreshListener = null;
        OnLoadMoreListener viewModelGetLoadMoreListener = null;
        com.norvinor.market.bt.ListItemAdapter viewModelGetAdapter = null;

        // With a null view model, the adapter and both listeners stay null and are passed on as
        // null below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.refreshListener
                    viewModelGetRefreshListener = viewModel.getRefreshListener();
                    // read viewModel.loadMoreListener
                    viewModelGetLoadMoreListener = viewModel.getLoadMoreListener();
                    // read viewModel.adapter
                    viewModelGetAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // This runs only on full invalidation, not on a view model change.
            RecyclerViewBindings.bindLineManager(this.normalView, LayoutFactory.createLineManager(10, 0, false));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            RecyclerViewBindings.bindAdapterAndLayout(this.normalView, viewModelGetAdapter, LayoutFactory.createLayoutManager(getRoot().getContext()));
            SmartRefreshBindingAdapter.bindLoadMoreListener(this.refreshLayout, viewModelGetLoadMoreListener);
            SmartRefreshBindingAdapter.bindRefreshListener(this.refreshLayout, viewModelGetRefreshListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}

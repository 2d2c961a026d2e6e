package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvinor.market.bt.ListItemAdapter;
import com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory;

import app.binding.recyclerView.RecyclerViewBindings;

import refreshbinding.SmartRefreshBindingAdapter;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Binds the adapter and both load-more listeners of a TradeListViewModel to the list and the
 * refresh layout.
 */
public class FragmentTradeListBindingImpl extends FragmentTradeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views in the layout are bound, so no extra id table is needed and the array holds
        // only slots 0 and 1.
        sViewsWithIds = null;
    }

    public FragmentTradeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTradeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 watched fields: only setViewModel or invalidateAll can cause a rebind.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.normalView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for "rebind all" and 0x1 for a new view model; together they make the
                // mask 0x3.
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
                setViewModel((com.norvinor.market.bt.ui.viewmodel.TradeListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.viewmodel.TradeListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting bit 0x1 makes the next pass rebind the adapter and both listeners.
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
        // Flags are copied and cleared under the lock, so a change during binding queues another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvinor.market.bt.ui.viewmodel.TradeListViewModel viewModel = mViewModel;
        ListItemAdapter viewModelAdapter = null;
        OnRefreshListener viewModelLoadMoreListener2 = null;
        OnLoadMoreListener viewModelLoadMoreListener = null;
        // A null view model leaves all three values null, and the bindings below still run with
        // nulls.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelAdapter = viewModel.getAdapter();
            viewModelLoadMoreListener2 = viewModel.getLoadMoreListener2();
            viewModelLoadMoreListener = viewModel.getLoadMoreListener();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerViewBindings.bindAdapterAndLayout(this.normalView, viewModelAdapter, LayoutFactory.create(getRoot().getContext()));
            SmartRefreshBindingAdapter.bindLoadMoreListener(this.refreshLayout, viewModelLoadMoreListener);
            SmartRefreshBindingAdapter.bindLoadMoreListener2(this.refreshLayout, viewModelLoadMoreListener2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory;

import app.binding.recyclerView.RecyclerViewBindings;

import refreshbinding.SmartRefreshBindingAdapter;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ActivityVoucherCenterBindingImpl extends ActivityVoucherCenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts need static mapping, and only normal_view has an id without a
        // binding expression. It goes in slot 4 of the bindings array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.normal_view, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding mboundView0;

    public ActivityVoucherCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 5 covers 0 root, 1 refreshLayout, 2 rv, 3 the included title view and 4
        // normalView. Adding a bound view means growing this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVoucherCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The included title view may be absent from the layout. In that case mboundView0 stays
        // null.
        this.mboundView0 = bindings[3] != null ? com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags left on bound views during mapping.
        this.mboundView01.setTag(null);
        this.refreshLayout.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings runs both binding blocks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR'd, so any pending viewModel bit is replaced by the full-rebind
                // bit.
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
        // 17 is the variable id of viewModel, the same id announced by notifyPropertyChanged
        // below. Any other id leaves this binding unchanged and returns false.
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.voucher.VoucherCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.voucher.VoucherCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Marks bit 0 dirty before scheduling, so the next executeBindings re-reads the model's
        // adapter and listeners.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock. A change arriving during binding sets new
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvinor.market.bt.ListItemAdapter viewModelVoucherAdapter = null;
        OnLoadMoreListener viewModelLoadMoreListener = null;
        OnRefreshListener viewModelLoadMoreListener2 = null;
        com.norvinor.market.bt.ui.voucher.VoucherCenterViewModel viewModel = mViewModel;

        // 0x3 matches bit 0 or bit 1. With a null viewModel the adapter and both listeners stay
        // null and are still passed on.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.voucherAdapter
                    viewModelVoucherAdapter = viewModel.getVoucherAdapter();
                    // read viewModel.loadMoreListener
                    viewModelLoadMoreListener = viewModel.getLoadMoreListener();
                    // read viewModel.refreshListener
                    viewModelLoadMoreListener2 = viewModel.getRefreshListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            SmartRefreshBindingAdapter.bindLoadMore(this.refreshLayout, viewModelLoadMoreListener);
            SmartRefreshBindingAdapter.bindRefresh(this.refreshLayout, viewModelLoadMoreListener2);
            // A new layout manager is created on every pass where bit 0 or bit 1 is set.
            RecyclerViewBindings.bindAdapter(this.rv, viewModelVoucherAdapter, LayoutFactory.layoutManager(getRoot().getContext()));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full rebind, not when just the viewModel changes. Replacing the model
            // therefore does not add the decoration again.
            RecyclerViewBindings.bindItemDecoration(this.rv, LayoutFactory.itemDecoration(0, 0, false));
        }
    }
    // bit 0 (0x1L): viewModel changed, bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

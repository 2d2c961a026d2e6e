/*
 * Implements the cash-coupon binding with a bitmask of dirty flags. Bit 0x1 is set when the view
 * model is replaced, and bit 0x2 when everything is invalidated. A binding pass runs if either bit
 * is set: it reads the voucher adapter, the refresh listener and the load-more listener from the
 * view model. It pushes the adapter onto the RecyclerView and both listeners onto the
 * SmartRefreshLayout. mDirtyFlags is read and written only while holding the binding's lock.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory;

import app.binding.recyclerView.RecyclerViewBindings;
import refreshbinding.SmartRefreshBindingAdapter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FragmentMyCashCouponBindingImpl extends FragmentMyCashCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentMyCashCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects the 2 tagged views into an array. This layout
        // has no includes and no views found by id alone, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMyCashCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the SmartRefreshLayout and index 1 is the RecyclerView. The local field count
        // is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views.
        this.normalView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops other bits. Since 0x2 & 0x3 is nonzero, the
                // next pass still binds everything.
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
        // 17 is the variable id this binding maps to setViewModel. Any other id returns false, so
        // callers can tell it was not handled.
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.voucher.MyVoucherListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.voucher.MyVoucherListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 & 0x3 = 0x1, so setting a new model, even null, makes the next pass bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // sets fresh bits and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvinor.market.bt.ui.voucher.MyVoucherListViewModel viewModel = mViewModel;
        com.norvinor.market.bt.ListItemAdapter viewModelGetVoucherAdapter = null;
        OnRefreshListener viewModelGetRefreshListener = null;
        OnLoadMoreListener viewModelGetLoadMoreListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model, the adapter and both listeners stay null and are handed
                // on as null.
                if (viewModel != null) {
                    // read viewModel.getVoucherAdapter()
                    viewModelGetVoucherAdapter = viewModel.getVoucherAdapter();
                    // read viewModel.refreshListener
                    viewModelGetRefreshListener = viewModel.getRefreshListener();
                    // read viewModel.loadMoreListener
                    viewModelGetLoadMoreListener = viewModel.getLoadMoreListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each pass that binds builds a new vertical layout manager from the root's context.
            RecyclerViewBindings.bindAdapterAndLayout(this.normalView, viewModelGetVoucherAdapter, LayoutFactory.createVerticalLayoutManager(getRoot().getContext()));
            SmartRefreshBindingAdapter.bindRefreshListener(this.refreshLayout, viewModelGetRefreshListener);
            SmartRefreshBindingAdapter.bindLoadMoreListener(this.refreshLayout, viewModelGetLoadMoreListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

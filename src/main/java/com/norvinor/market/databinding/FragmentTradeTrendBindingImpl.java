/*
 * Connects a TradeTrendViewModel to the trade list screen. Setting the view model marks a dirty
 * flag and requests a rebind. executeBindings later reads the flags, pulls the adapter and the
 * refresh and load-more listeners from the view model, and hands them to the list and the refresh
 * layout. The dirty flags are the only state shared between the setter and executeBindings, and
 * both touch it while synchronized on the binding. The constructor unpacks the mapped views, then
 * invalidates everything so the first pass runs even with no view model set.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding;
import com.norvinor.market.bt.ListItemAdapter;
import com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory;
import com.norvinor.market.bt.ui.viewmodel.TradeTrendViewModel;

import app.binding.recyclerView.RecyclerViewBindings;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import refreshbinding.SmartRefreshBindingAdapter;

/**
 * Binds TradeTrendViewModel to fragment_trade_trend: its trade adapter to the list, and its
 * refresh and load-more listeners to the refresh layout.
 */
public class FragmentTradeTrendBindingImpl extends FragmentTradeTrendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final IncludeThemeTitleLayoutBinding mboundView01;

    public FragmentTradeTrendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array indexed by binding tag, which the private
        // constructor unpacks: slot 0 is the root LinearLayout, 1 the title layout, 2 the
        // SmartRefreshLayout and 3 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTradeTrendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags that mapBindings used to locate each view are cleared once the view is held in
        // a field.
        this.mboundView0.setTag(null);
        // The title slot may be empty, in which case mboundView01 stays null instead of being
        // bound.
        this.mboundView01 = bindings[1] != null ? IncludeThemeTitleLayoutBinding.bind((View) bindings[1]) : null;
        this.normalView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than OR-ing them, because bit 0x2 alone falls inside
                // the 0x3 mask that executeBindings tests and so forces a full rebind.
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
        // Only id 17, the same id setViewModel notifies, is accepted. Any other id returns false
        // so the caller knows the variable is not part of this layout, and a value of the wrong
        // type throws ClassCastException.
        if (17 == variableId) {
            setViewModel((TradeTrendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TradeTrendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses, so a change made during a
            // pass is not lost.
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
            // Copying and clearing under the lock means a setter that runs while the views are
            // being updated leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TradeTrendViewModel viewModel = mViewModel;
        ListItemAdapter viewModelTradeAdapter = null;
        OnRefreshListener viewModelRefreshListener = null;
        OnLoadMoreListener viewModelLoadMoreListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves all three values null, so the list and the refresh
                // layout are bound to a null adapter and null listeners.
                if (viewModel != null) {
                    viewModelTradeAdapter = viewModel.getTradeAdapter();
                    viewModelRefreshListener = viewModel.getRefreshListener();
                    viewModelLoadMoreListener = viewModel.getLoadMoreListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // LayoutFactory.createVerticalLayoutManager is called each time this block runs, using
            // the root's context.
            RecyclerViewBindings.bindAdapterAndLayout(this.normalView, viewModelTradeAdapter, LayoutFactory.createVerticalLayoutManager(getRoot().getContext()));
            SmartRefreshBindingAdapter.bindRefreshListener(this.refreshLayout, viewModelRefreshListener);
            SmartRefreshBindingAdapter.bindLoadMoreListener(this.refreshLayout, viewModelLoadMoreListener);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

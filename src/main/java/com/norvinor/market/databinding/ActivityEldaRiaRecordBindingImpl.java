/*
 * Connects an EldaRiaViewModel to a list screen. It gives the RecyclerView the view model's
 * adapter with a vertical layout manager, and hands the refresh and load more listeners to the
 * SmartRefreshLayout. Nothing here is observed, so the views are rebound only when setViewModel is
 * called or the binding is invalidated. Values that change later inside the view model are not
 * picked up on their own.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding;
import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ListItemAdapter;
import com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.binding.recyclerView.RecyclerViewBindings;
import refreshbinding.SmartRefreshBindingAdapter;

/**
 * Binds the EldaRiaViewModel adapter and its refresh and load more listeners to the list and the
 * refresh layout.
 */
public class ActivityEldaRiaRecordBindingImpl extends ActivityEldaRiaRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // normal_view has no binding expression, so it gets slot 4 by its id; slots 0 to 3 are the
        // root, the refresh layout, the list and the included title layout.
        sViewsWithIds.put(R.id.normal_view, 4);
    }
    // views
    @Nullable
    private final IncludeThemeTitleLayoutBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ActivityEldaRiaRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEldaRiaRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are passed, which is why onFieldChange below has no cases and
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        Object containedBinding0 = (Object) bindings[3];
        this.mboundView0 = containedBinding0 != null ? IncludeThemeTitleLayoutBinding.bind((View) containedBinding0) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, and it lies inside the 0x3 mask that executeBindings
                // tests.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.moneyrecord.EldaRiaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.moneyrecord.EldaRiaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. Setting it to null also triggers a rebind,
            // which passes a null adapter and null listeners to the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock, so a setViewModel call that arrives during a pass
            // leaves a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        OnRefreshListener viewModelRefreshListener = null;
        OnLoadMoreListener viewModelLoadMoreListener = null;
        ListItemAdapter viewModelAdapter = null;
        com.norvinor.market.bt.ui.moneyrecord.EldaRiaViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadMoreListener
                    viewModelLoadMoreListener = viewModel.getLoadMoreListener();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel.getRefreshListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A new vertical layout manager is built from the root's context each time this block
            // runs, that is after each setViewModel or invalidateAll.
            RecyclerViewBindings.bindAdapterAndLayoutManager(this.mboundView2, viewModelAdapter, LayoutFactory.createVerticalLayoutManager(getRoot().getContext()));
            // Both listeners go to the same refresh layout on each pass; a null listener from a
            // missing view model is passed on unchanged.
            SmartRefreshBindingAdapter.bindLoadMoreListener(this.refreshLayout, viewModelLoadMoreListener);
            SmartRefreshBindingAdapter.bindRefreshListener(this.refreshLayout, viewModelRefreshListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    */
}

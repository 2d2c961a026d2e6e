package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding;
import com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory;

import app.binding.recyclerView.RecyclerViewBindings;
import smartRefresh.SmartRefreshBindingAdapter;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Keeps the record layout in step with a RecycleRecordViewModel. Dirty bits: 0x1 means the model's
 * record field changed, 0x2 means a new model was set, and 0x4 means a full refresh.
 */
public class FragmentRecycleRecordBindingImpl extends FragmentRecycleRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final IncludeThemeTitleLayoutBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public FragmentRecycleRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the outer LinearLayout, 1 the refresh layout, 2 the total text, 3 the
        // total-money text, 4 the list and 5 the included title root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRecycleRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, which tracks the model's record data.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        // The included title may be absent, so this reference can be null.
        this.mboundView0 = (bindings[5] != null) ? IncludeThemeTitleLayoutBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.normalView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Makes the first bind pass apply every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 already covers every update the other
                // bits trigger.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the viewModel variable
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.recycleRecord.RecycleRecordViewModel) variable);
        }
        else {
            // Any other id is left unset and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.recycleRecord.RecycleRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x2 is marked. The new model's adapter, commands and record data are read on
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecordEntity((androidx.databinding.ObservableField<com.norvinor.market.bt.entity.RecycleRecordListEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecordEntity(androidx.databinding.ObservableField<com.norvinor.market.bt.entity.RecycleRecordListEntity> ViewModelRecordEntity, int fieldId) {
        // 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during the bind is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRecordEntityGetTotalJavaLangString = null;
        int viewModelRecordEntityTotal = 0;
        java.lang.String javaLangStringOfViewModelRecordEntityTotalGetTotalMoney = null;
        int viewModelRecordEntityTotalMoney = 0;
        com.norvinor.market.bt.ListItemAdapter viewModelRecordAdapter = null;
        OnRefreshListener viewModelRefreshCommand2 = null;
        OnLoadMoreListener viewModelLoadMoreCommand2 = null;
        com.norvinor.market.bt.ui.recycleRecord.RecycleRecordViewModel viewModel = mViewModel;
        com.norvinor.market.bt.entity.RecycleRecordListEntity viewModelRecordEntityGet = null;
        androidx.databinding.ObservableField<com.norvinor.market.bt.entity.RecycleRecordListEntity> viewModelRecordEntity = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.recordData
                    viewModelRecordEntity = viewModel.getRecordData();
                }
                // Moves the observer to the current record field. A later set() then refreshes
                // both totals through field 0.
                updateRegistration(0, viewModelRecordEntity);


                if (viewModelRecordEntity != null) {
                    // read viewModel.recordData.get()
                    viewModelRecordEntityGet = viewModelRecordEntity.get();
                }


                // With a null model, field or entity, both counts stay 0 and both texts read "0".
                // Example: a total of 12 and a totalMoney of 350 become "12" and "350".
                if (viewModelRecordEntityGet != null) {
                    // read viewModel.recordData.get().total
                    viewModelRecordEntityTotal = viewModelRecordEntityGet.getTotal();
                    // read viewModel.recordData.get().totalMoney
                    viewModelRecordEntityTotalMoney = viewModelRecordEntityGet.getTotalMoney();
                }


                // read String.valueOf(viewModel.recordData.get().total)
                viewModelRecordEntityGetTotalJavaLangString = java.lang.String.valueOf(viewModelRecordEntityTotal);
                // read String.valueOf(viewModel.recordData.get().totalMoney)
                javaLangStringOfViewModelRecordEntityTotalGetTotalMoney = java.lang.String.valueOf(viewModelRecordEntityTotalMoney);
        }
        // The adapter and both commands are fetched only for a new model or a full refresh. A
        // record change alone does not fetch them again.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.recordAdapter
                    viewModelRecordAdapter = viewModel.getRecordAdapter();
                    // read viewModel.refreshCommand2
                    viewModelRefreshCommand2 = viewModel.getRefreshCommand2();
                    // read viewModel.loadMoreCommand2
                    viewModelLoadMoreCommand2 = viewModel.getLoadMoreCommand2();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelRecordEntityGetTotalJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringOfViewModelRecordEntityTotalGetTotalMoney);
        }
        // The divider is a constant, so it is added only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            RecyclerViewBindings.bindLineManager(this.normalView, LayoutFactory.createVerticalDivider(0, 0));
        }
        // With a null model, null is passed for the adapter and for both listeners.
        if ((dirtyFlags & 0x6L) != 0) {

            RecyclerViewBindings.bindAdapterAndLayout(this.normalView, viewModelRecordAdapter, LayoutFactory.createVerticalLayoutManager(getRoot().getContext()));
            SmartRefreshBindingAdapter.bindLoadMoreListener(this.refreshLayout, viewModelLoadMoreCommand2);
            SmartRefreshBindingAdapter.bindLoadMoreListener2(this.refreshLayout, viewModelRefreshCommand2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding;
import com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory;

import app.binding.recyclerView.RecyclerViewBindings;
import smartRefresh.SmartRefreshBindingAdapter;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Keeps the layout's views in step with a RecycleAccountViewModel. Dirty bits: 0x1 means the
 * model's has-games field changed, 0x2 means a new model was set, and 0x4 means a full refresh.
 */
public class FragmentRecycleAccountBindingImpl extends FragmentRecycleAccountBinding  {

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
    private final LinearLayout mboundView2;

    public FragmentRecycleAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the outer LinearLayout, 1 the refresh layout, 2 the inner LinearLayout,
        // 3 the list and 4 the included title root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRecycleAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, which tracks the model's has-games flag.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        // The included title may be absent, so this reference can be null and must be checked
        // before use.
        this.mboundView0 = (bindings[4] != null) ? IncludeThemeTitleLayoutBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags used to find views while mapping, so these views are not taken for
        // binding roots later.
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.normalView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Makes the first bind pass apply every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 already triggers every update that the
                // other bits would.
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
            setViewModel((com.norvinor.market.bt.ui.recycleAccount.RecycleAccountViewModel) variable);
        }
        else {
            // Any other id is left unset and reported as false, so the caller knows this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.recycleAccount.RecycleAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x2 is marked. The new model's adapter, listener and flag are all read on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHadData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHadData(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHadData, int fieldId) {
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
        // Snapshot and clear under the lock. A change that arrives mid-bind then sets bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsHadDataGet = null;
        com.norvinor.market.bt.ui.recycleAccount.RecycleAccountViewModel viewModel = mViewModel;
        int recyclerViewGONEAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsHadDataInt3000 = 0;
        com.norvinor.market.bt.ListItemAdapter recyclerViewAdapterGetViewModelGetGameAdapter = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHadData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsHadDataGet1 = false;
        OnRefreshListener viewModelGetRefreshListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {
                    // read viewModel.refreshListener
                    viewModelGetRefreshListener = viewModel.getRefreshListener();
                    // read viewModel.gameAdapter
                    recyclerViewAdapterGetViewModelGetGameAdapter = viewModel.getGameAdapter();
                }


                // This is read for any of the three bits, because visibility depends on both the
                // model and its field.
                if (viewModel != null) {
                    // read viewModel.isHadData
                    viewModelIsHadData = viewModel.getHasGames();
                }
                // Moves the observer from the previous observable to this one. Later set() calls
                // then arrive through onFieldChange as field 0.
                updateRegistration(0, viewModelIsHadData);


                if (viewModelIsHadData != null) {
                    // read viewModel.isHadData.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsHadDataGet = viewModelIsHadData.get();
                }
            // A null model, field or value unboxes to false. Example: true hides the inner layout
            // with GONE, while false or null leaves it VISIBLE.
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsHadDataGet1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelIsHadDataGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsHadDataGet1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isHadData.get()) ? View.GONE : View.VISIBLE
                recyclerViewGONEAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsHadDataInt3000 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsHadDataGet1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(recyclerViewGONEAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsHadDataInt3000);
        }
        // Nested scrolling is a constant, so it is applied only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            RecyclerViewBindings.bindNestedScrollingEnabled(this.normalView, false);
        }
        // A flag change alone skips this block. Only a new model or a full refresh rebinds the
        // adapter and listener, and each time a new layout manager is built.
        if ((dirtyFlags & 0x6L) != 0) {

            RecyclerViewBindings.bindAdapterAndLayout(this.normalView, recyclerViewAdapterGetViewModelGetGameAdapter, LayoutFactory.createLinearLayoutManagerWithOrientation(getRoot().getContext(), 1));
            SmartRefreshBindingAdapter.bindLoadMoreListener2(this.refreshLayout, viewModelGetRefreshListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

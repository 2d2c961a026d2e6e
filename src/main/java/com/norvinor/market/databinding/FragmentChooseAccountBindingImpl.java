/*
 * Binds a ChooseAccountViewModel to a layout with a root LinearLayout, an included title layout
 * and a RecyclerView, giving the list the view model's adapter and a vertical layout manager.
 * Setters mark bits in mDirtyFlags under a lock and request a rebind. executeBindings later takes
 * and clears those bits and, if any is set, passes both objects to
 * RecyclerViewBindings.setAdapter.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.recyclerView.RecyclerViewBindings;
import com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding;
import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ListItemAdapter;
import com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory;
import com.norvinor.market.bt.ui.releaseTrade.ChooseAccountViewModel;

public class FragmentChooseAccountBindingImpl extends FragmentChooseAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // normal_view lands in slot 3 of the mapped array, which goes to the superclass. Slot 0 is
        // the root, slot 1 the RecyclerView and slot 2 the included title root, which is bound by
        // hand because sIncludes is null.
        sViewsWithIds.put(R.id.normal_view, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private final IncludeThemeTitleLayoutBinding mboundView0;
    @NonNull
    private final RecyclerView mboundView1;

    public FragmentChooseAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChooseAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            );
        // Left null when slot 2 was not found, so callers must check it before use.
        this.mboundView0 = bindings[2] != null ? IncludeThemeTitleLayoutBinding.bind((View) bindings[2]) : null;
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass binds the list even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 17 is the only id accepted here and is routed to setViewModel; any other id returns
        // false so the caller knows the variable is not handled by this binding.
        if (17 == variableId) {
            setViewModel((ChooseAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChooseAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // Reading and clearing happen under one lock, so a bit set by a setter during the rest
            // of this pass survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseAccountViewModel viewModel = mViewModel;
        ListItemAdapter androidxDatabindingViewDataBindingSafeUnboxAndroidxDatabindingObservableFieldRAdapterListItemAdapter = null;
        RecyclerView.LayoutManager layoutRecyclerViewLayoutManagerAndroidUtilsLayoutFactoryCreateVerticalLayoutManagerAndroidContextContextMboundView1GetRootGetContext = null;

        // After construction the flags are 0x2, and 0x2 & 0x3 = 2; after setViewModel alone, 0x1 &
        // 0x3 = 1. Either case triggers the update, and with no bits set the list is left alone.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the adapter null, and that null is still passed to
                // setAdapter below.
                if (viewModel != null) {
                    // read viewModel.getAdapter()
                    androidxDatabindingViewDataBindingSafeUnboxAndroidxDatabindingObservableFieldRAdapterListItemAdapter = viewModel.getAdapter();
                }


                // read LayoutFactory.createVerticalLayoutManager(getRoot().getContext())
                layoutRecyclerViewLayoutManagerAndroidUtilsLayoutFactoryCreateVerticalLayoutManagerAndroidContextContextMboundView1GetRootGetContext = LayoutFactory.createVerticalLayoutManager(getRoot().getContext());
        }
        if ((dirtyFlags & 0x3L) != 0) {

            RecyclerViewBindings.setAdapter(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxAndroidxDatabindingObservableFieldRAdapterListItemAdapter, layoutRecyclerViewLayoutManagerAndroidUtilsLayoutFactoryCreateVerticalLayoutManagerAndroidContextContextMboundView1GetRootGetContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.null
    flag mapping end*/
}

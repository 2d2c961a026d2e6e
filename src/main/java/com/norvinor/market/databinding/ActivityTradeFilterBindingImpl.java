/*
 * Concrete binding for the trade-filter layout that resolves six slots: the root, a RecyclerView,
 * an included title bar and three views with ids. Setting a view model flips a dirty bit and
 * schedules a rebind. executeBindings later snapshots and clears the flags under the lock and then
 * binds the model's adapter to the RecyclerView. The initial invalidateAll makes the first pass
 * run even with no model, binding a null adapter.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory;
import app.binding.recyclerView.RecyclerViewBindings;

public class ActivityTradeFilterBindingImpl extends ActivityTradeFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 3 to 5; the RecyclerView (slot 1) and the included layout
        // (slot 2) are located by mapBindings without this table.
        sViewsWithIds.put(R.id.layout_side, 3);
        sViewsWithIds.put(R.id.tv_dialog, 4);
        sViewsWithIds.put(R.id.side_bar, 5);
    }
    // views
    @Nullable
    private final com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityTradeFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, matching the casts in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTradeFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.norvinor.market.util.ui.widget.SideBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        Object includedView = bindings[2];
        // Slot 2 may come back empty, in which case the nested title binding is left null rather
        // than bound.
        this.mboundView0 = includedView != null ? com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding.bind((View) includedView) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Tags on the root and the RecyclerView are cleared once they are resolved into slots.
        this.rvSide.setTag(null);
        setRootTag(root);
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
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.viewmodel.TradeFilterViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.viewmodel.TradeFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model dirty and is ORed in, so any pending 0x2 bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id 17 that setVariable accepts, and then
        // schedules executeBindings.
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
            // Copying and clearing in one locked step means a setViewModel racing with this pass
            // re-dirties the flags for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvinor.market.bt.ui.viewmodel.TradeFilterViewModel viewModel = mViewModel;
        com.norvinor.market.bt.ui.adapter.GameFilterAdapter viewModelGameFilterAdapter = null;

        // Mask 0x3 covers both bits; for example, flags 0x1 after setViewModel give 0x1 & 0x3 = 1,
        // so the adapter is fetched, while with a null model it stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelGameFilterAdapter = viewModel.getGameFilterAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each dirty pass builds a fresh vertical layout manager from the root's context and
            // passes it along with the adapter, which may be null.
            RecyclerViewBindings.bindAdapterAndLayout(this.rvSide, viewModelGameFilterAdapter, LayoutFactory.createVerticalLayoutManager(getRoot().getContext()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete data binding for fragment_trade_record. mapBindings puts the root, the title include
 * and the tab and pager views into four slots, and the constructor hands them to the superclass
 * and marks everything dirty. Only the view-model variable is accepted, and it is stored without
 * marking anything dirty. executeBindings only clears the flags, so no view ever changes through
 * binding.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding;
import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.viewmodel.TradeRecordViewModel;

/**
 * Binds fragment_trade_record: the title bar, the record tabs and their pager. The fragment fills
 * the pager itself, so the view model binds no view.
 */
public class FragmentTradeRecordBindingImpl extends FragmentTradeRecordBinding {

    /**
     * No include table; the constructor binds the slot-1 title include itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots by id: tabLayout at 2 and viewPager at 3, after the root at 0 and the include at
        // 1.
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final IncludeThemeTitleLayoutBinding mboundView01;

    public FragmentTradeRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTradeRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // When slot 1 is empty, mboundView01 stays null.
        this.mboundView01 = bindings[1] != null ? IncludeThemeTitleLayoutBinding.bind((View) bindings[1]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are read and written under this object's lock, so checks and resets don't
        // interleave.
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below; any nonzero value counts as pending.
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
        // Only id 17 is accepted, and it is routed to setViewModel; any other id returns false,
        // telling the caller the variable isn't here.
        if (17 == variableId) {
            setViewModel((TradeRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TradeRecordViewModel ViewModel) {
        // Stores the model without dirtying a flag or notifying, since executeBindings reads
        // nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll then sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

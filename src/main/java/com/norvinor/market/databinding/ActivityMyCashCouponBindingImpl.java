/*
 * Concrete binding for the cash-coupon screen. Its four named views sit in fixed slots 1 to 4 of
 * the mapped bindings array, and the root LinearLayout is in slot 0. The view model is stored, but
 * executeBindings reads nothing from it and only clears the dirty word. The initial dirty value
 * and invalidateAll still mark a pass as pending, and hasPendingBindings reports that until the
 * next pass runs.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.voucher.MyVoucherViewModel;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RTextView;

public class ActivityMyCashCouponBindingImpl extends ActivityMyCashCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the casts in the private constructor: 1 is the status place view, 2
        // the left text, 3 the tabs and 4 the pager.
        sViewsWithIds.put(R.id.includeTitleBarStatusPlaceView, 1);
        sViewsWithIds.put(R.id.includeTitleBarLeftTextView, 2);
        sViewsWithIds.put(R.id.tab_Layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits start set, so a binding pass is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyCashCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyCashCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RTextView) bindings[2]
            , (View) bindings[1]
            , (TabLayout) bindings[3]
            , (ViewPager) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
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
        // 17 selects viewModel. Other ids return false, so the caller knows nothing was assigned.
        if (17 == variableId) {
            setViewModel((MyVoucherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyVoucherViewModel ViewModel) {
        // Only stores the model. No flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word is the whole pass. After it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the friend screen layout through the data binding runtime. The public constructor has
 * mapBindings gather the layout's tagged views into a three-slot array. The private constructor
 * gives slot 2 to the parent class as the view pager, wraps slot 1 in the included title binding
 * when it exists, and keeps slot 0 as the root container. A dirty-flag word, read and written
 * under the instance lock, tracks pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it because no variables are bound here.
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;

public class ActivityFriendBindingImpl extends ActivityFriendBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the view pager's id to slot 2, the index the private constructor reads; the slot
        // count of 3 passed to mapBindings must stay above it.
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @Nullable
    private final com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding includeTitleBinding;

    public ActivityFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.includeTitleBinding = bindings[1] != null ? com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding.bind((android.view.View) bindings[1]) : null;
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Maps the screenshot tile's frame and its two image views, but binds no expression to any of
 * them. setUri only stores the value and executeBindings only clears the dirty flags. The flags
 * matter just for hasPendingBindings, which reports true from the constructor's invalidateAll
 * until the first pass runs.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;

/**
 * Binds item_release_trade_screenshot. ChooseImgAdapter loads the image and sets the clicks, so
 * the uri variable binds no view.
 */
public class ItemReleaseTradeScreenshotBindingImpl extends ItemReleaseTradeScreenshotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Neither image has a binding expression, so both are located by id into slots 1 and 2 of
        // the three-slot array.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.iv_delete, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ItemReleaseTradeScreenshotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemReleaseTradeScreenshotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 so that hasPendingBindings reports a pass is due.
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
        // Id 14 goes to setUri and anything else returns false; a value that is not a String
        // throws ClassCastException.
        if (14 == variableId) {
            setUri((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUri(@Nullable String Uri) {
        // Stores the value without setting a dirty bit or requesting a rebind, so no view changes
        // in response.
        this.mUri = Uri;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; after it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uri
        flag 1 (0x2L): null
    flag mapping end*/
}

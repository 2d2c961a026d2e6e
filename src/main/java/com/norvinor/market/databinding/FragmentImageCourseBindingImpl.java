/*
 * Implements the image-course binding by tracking which inputs changed in a dirty-flag word. Bit
 * 0x1 is set when a view model is assigned, and bit 0x2 when everything is invalidated.
 * executeBindings takes and clears those flags under a lock. If either bit was set, it loads the
 * model's rebate-explain URL into the layout's ImageView.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvinor.market.bt.ui.rebate.fragment.ImageCourseFragmentViewModel;

import ui.binding.ImageBindingAdapters;

public class FragmentImageCourseBindingImpl extends FragmentImageCourseBinding {

    /**
     * Both tables are null, so mapBindings has no included layouts or extra id-only views to
     * resolve beyond the two bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    /**
     * Every bit starts set, but the constructor's invalidateAll narrows this to 0x2 before any
     * binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentImageCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentImageCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the image is loaded even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them, so any pending 0x1 bit is dropped.
                // Because 0x2 still falls inside the 0x3 mask, the next pass rebinds anyway.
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
        // 17 is the variable id of viewModel
        if (17 == variableId) {
            setViewModel((ImageCourseFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImageCourseFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, flags 0x0 become 0x1. Then 0x1 & 0x3 is nonzero, so the next
            // executeBindings reloads the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has no local observed fields (count 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it in one synchronized step means a change made
            // during this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRebateExplainUrl = null;
        com.norvinor.market.bt.ui.rebate.fragment.ImageCourseFragmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the URL stays null and that null is passed to loadImage as
                // is.
                if (viewModel != null) {
                    // read viewModel.rebateExplainUrl
                    viewModelRebateExplainUrl = viewModel.getRebateExplainUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The URL is the only varying argument. The remaining arguments are fixed constants
            // for this view.
            ImageBindingAdapters.loadImage(this.mboundView1, viewModelRebateExplainUrl, 0, 0, false, null, false, 0, 0, false, false, false, null, false);
        }
    }
}

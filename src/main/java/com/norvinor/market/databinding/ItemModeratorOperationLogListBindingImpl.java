/*
 * Copies a ModeratorOperationLogViewModel into the row views. Setting the model sets a dirty bit
 * and requests a rebind. executeBindings then writes the model's operator, content and date text,
 * plus a visibility value, into four views. The shared state is mDirtyFlags, which is read and
 * written only under the instance lock. Bit 0x1 means the model changed and bit 0x2 means a full
 * refresh. Either bit triggers the same full copy, so callers only need to set the model or call
 * invalidateAll.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvinor.market.ui.viewmodel.ModeratorOperationLogViewModel;

public class ItemModeratorOperationLogListBindingImpl extends ItemModeratorOperationLogListBinding {

    /**
     * Both tables are null because the layout has no included layouts and no extra id lookups, so
     * mapBindings collects only the views that carry binding tags.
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
    private final android.view.View mboundView4;

    public ItemModeratorOperationLogListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 5 sizes the bindings array, and indexes 0 to 4 are read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemModeratorOperationLogListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index mapping: 0 is the root layout, 1 admin name, 2 time, 3 content, and 4 is the extra
        // view whose visibility is bound. The local field count is 0 because no observable fields
        // are watched, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Once the views are captured, their binding tags are cleared so the tags are not read
        // again.
        this.adminNameView.setTag(null);
        this.contentView.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.rootLayout.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the views get values even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of OR-ing into them, so a pending 0x1
                // is dropped. The outcome is the same because both bits lead to the same work.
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
        // Only variable id 8 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (8 == variableId) {
            setLogViewModel((com.norvinor.market.ui.viewmodel.ModeratorOperationLogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogViewModel(@Nullable com.norvinor.market.ui.viewmodel.ModeratorOperationLogViewModel LogViewModel) {
        this.mLogViewModel = LogViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property change is announced with the same id, 8, that setVariable accepts.
        notifyPropertyChanged(8);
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
            // The flags are copied and cleared under the lock. A model set while binding runs
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String logViewModelPostDateText = null;
        java.lang.String logViewModelOperatorText = null;
        // With a null model these defaults remain: all three texts become null and the extra view
        // gets 0, which is View.VISIBLE.
        int logViewModelViewVisibility = 0;
        com.norvinor.market.ui.viewmodel.ModeratorOperationLogViewModel logViewModel = mLogViewModel;
        java.lang.String logViewModelContentText = null;

        // The mask 0x3 covers both flags. Either a new model (0x1) or invalidateAll (0x2) re-reads
        // all four values.
        if ((dirtyFlags & 0x3L) != 0) {



                if (logViewModel != null) {
                    // read logViewModel.contentText
                    logViewModelContentText = logViewModel.getContentText();
                    // read logViewModel.operatorText
                    logViewModelOperatorText = logViewModel.getOperatorText();
                    // read logViewModel.postDateText
                    logViewModelPostDateText = logViewModel.getPostDateText();
                    // read logViewModel.viewVisibility
                    logViewModelViewVisibility = logViewModel.getViewVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adminNameView, logViewModelOperatorText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, logViewModelContentText);
            this.mboundView4.setVisibility(logViewModelViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, logViewModelPostDateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

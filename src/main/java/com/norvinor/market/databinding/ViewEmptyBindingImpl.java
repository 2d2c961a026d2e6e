/*
 * Implements the view_empty binding by tracking which inputs changed in a bit mask and applying
 * them on the next executeBindings pass. setEmptyEntity stores the entity, sets a dirty bit and
 * requests a rebind. invalidateAll marks a full rebind instead. executeBindings takes and clears
 * the mask under the object lock, then writes the entity's text into tvContent if either bit was
 * set. The same lock guards every read and write of the mask.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvinor.market.bt.entity.EmptyViewEntity;

public class ViewEmptyBindingImpl extends ViewEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id-to-index table, so mapBindings fills the two
        // slots from the layout's own binding tags.
        sViewsWithIds = null;
    }
    // flag 0x1L: emptyEntity changed, flag 0x2L: full rebind requested
    private long mDirtyFlags = -1L;

    public ViewEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the array size: slot 0 holds the root RelativeLayout and slot 1 holds the
        // TextView, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clearing these tags happens after the views have been captured; setRootTag then attaches
        // this binding to the root view.
        this.layoutEmpty.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1 bit, but no work is lost because
                // executeBindings checks both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the same variable id passed to notifyPropertyChanged in setEmptyEntity; any other
        // id is left unhandled and reported back as false.
        if (3 == variableId) {
            setEmptyEntity((EmptyViewEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyEntity(@Nullable EmptyViewEntity EmptyEntity) {
        // The field is written outside the lock and only the flag update is synchronized, so
        // executeBindings reads whichever entity was stored last.
        this.mEmptyEntity = EmptyEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observed field can report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setEmptyEntity call that lands
            // during the rest of this method sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emptyEntityText = null;
        EmptyViewEntity emptyEntity = mEmptyEntity;

        // 0x3 covers both the entity bit and the full-rebind bit. After setEmptyEntity, the flags
        // are 0x1, 0x1 & 0x3 is 1, and the text is read again. When the entity is null,
        // emptyEntityText stays null and tvContent is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (emptyEntity != null) {
                    emptyEntityText = emptyEntity.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, emptyEntityText);
        }
    }
}

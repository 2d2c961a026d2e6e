/*
 * Implements the item_tab_line data binding by mapping the two text views, observing one
 * ObservableField of IndicatorTitleEntity, and writing its text and number into them. setData and
 * changes inside the field set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the instance lock and updates the views. A negative number
 * hides the count view, and a null field or entity shows a null title and "0".
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvinor.market.bt.entity.IndicatorTitleEntity;

public class ItemTabLineBindingImpl extends ItemTabLineBinding {

    /**
     * Null means the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means the only views to map are the tagged bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The LinearLayout root, mapped at index 0, kept here so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTabLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: index 0 is the root, index 1 is tabText and index
        // 2 is tvNumb.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTabLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only data, at local field 0, is observed.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that data binding used to find these views, so the tags are free again.
        this.mboundView0.setTag(null);
        this.tabText.setTag(null);
        this.tvNumb.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so the views show a state even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" flag; it falls within the 0x3 mask that executeBindings checks,
                // so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that setData, onChangeData and executeBindings use, so a
            // flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the same id that setData notifies, and it is the only id this binding
        // accepts; any other id returns false.
        if (2 == variableId) {
            setData((androidx.databinding.ObservableField<com.norvinor.market.bt.entity.IndicatorTitleEntity>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable androidx.databinding.ObservableField<com.norvinor.market.bt.entity.IndicatorTitleEntity> Data) {
        // Moves the change listener on local field 0 to the new field, so a later set() on it
        // triggers onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that data, id 2, changed, before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the one registered in setData, so object is the data field.
                return onChangeData((androidx.databinding.ObservableField<com.norvinor.market.bt.entity.IndicatorTitleEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.databinding.ObservableField<com.norvinor.market.bt.entity.IndicatorTitleEntity> Data, int fieldId) {
        // Only fieldId 0 marks data dirty and reports a change; any other id is ignored.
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
        // Flags are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<IndicatorTitleEntity> data = mData;
        IndicatorTitleEntity dataGet = null;
        int dataNum = 0;
        java.lang.String dataText = null;
        java.lang.String stringValueOfDataNum = null;
        boolean dataNumLessThanZero = false;
        int tvNumbVisibility = 0;

        // The 0x3 mask runs this block for a data change (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // read data.get()
            if (data != null) {
                dataGet = data.get();
            }

            // read data.get().num and data.get().text
            if (dataGet != null) {
                // If data or its entity is null this line is skipped, leaving num 0 and text null,
                // so tvNumb shows "0" and stays visible.
                dataNum = dataGet.getNum();
                dataText = dataGet.getText();
            }

            // read data.get().num < 0
            dataNumLessThanZero = (dataNum) < (0);
            // read String.valueOf(data.get().num)
            stringValueOfDataNum = java.lang.String.valueOf(dataNum);

            if((dirtyFlags & 0x3L) != 0) {
                if(dataNumLessThanZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // negative counts are hidden
            tvNumbVisibility = ((dataNumLessThanZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, num 5 shows "5" and leaves tvNumb visible, while num -1 still sets "-1" but
        // hides tvNumb with GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tabText, dataText);
            TextViewBindingAdapter.setText(this.tvNumb, stringValueOfDataNum);
            this.tvNumb.setVisibility(tvNumbVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): variable._all
        flag 2 (0x4L): data.get().num < 0 is false
        flag 3 (0x8L): data.get().num < 0 is true
    flag mapping end*/
}

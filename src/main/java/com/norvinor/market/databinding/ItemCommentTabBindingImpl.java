/*
 * Implements the tab binding by keeping the text of tv in step with an observable
 * IndicatorTitleEntity, shown as text followed by num in parentheses. Pending work is tracked in
 * mDirtyFlags: bit 0x1 marks the data variable or its contents as changed, and bit 0x2 requests a
 * full refresh. setData, the field change callback and invalidateAll set bits and ask for a
 * rebind. executeBindings later takes and clears the flags and writes the text. Every read and
 * write of mDirtyFlags happens under the instance lock.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCommentTabBindingImpl extends ItemCommentTabBinding  {

    /**
     * There are no included layouts and no extra views looked up by ID, so both lookup tables are
     * null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCommentTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views into an array, index 0 being the root LinearLayout and
        // index 1 being tv, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCommentTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed as the local field count matches the single tracked observable, the data
        // field registered under local ID 0.
        super(bindingComponent, root, 1
            , (com.norvinor.market.ui.widget.customView.BorderTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapping relied on from the inflated
        // views.
        this.mboundView0.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        // Forces an initial pass so tv has text even before setData; with no data it shows
        // "null(0)", since a null text concatenates as "null" and num defaults to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone is enough because executeBindings treats any
                // bit in 0x3 as a full refresh.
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
        // 2 is the id of the "data" variable
        if (2 == variableId) {
            setData((androidx.databinding.ObservableField<com.norvinor.market.bt.entity.IndicatorTitleEntity>) variable);
        }
        else {
            // Unknown variable IDs are reported by returning false instead of throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable androidx.databinding.ObservableField<com.norvinor.market.bt.entity.IndicatorTitleEntity> Data) {
        // Moves the change listener from the previous observable to the new one under local ID 0,
        // so later set calls on the new field reach onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Marks data dirty before notifying and requesting a rebind, so the pass that follows
            // sees the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ID 0 is the only registered field, so every other ID returns false.
                return onChangeData((androidx.databinding.ObservableField<com.norvinor.market.bt.entity.IndicatorTitleEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.databinding.ObservableField<com.norvinor.market.bt.entity.IndicatorTitleEntity> Data, int fieldId) {
        // 0 means any property of the field changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the binding is dirty and a rebind should be
            // scheduled.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during the rest of this
            // method sets fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.norvinor.market.bt.entity.IndicatorTitleEntity> data = mData;
        com.norvinor.market.bt.entity.IndicatorTitleEntity dataGet = null;
        java.lang.String dataGetText = null;
        int dataGetNum = 0;
        java.lang.String dataGetTextJavaLangStringTv = null;
        java.lang.String dataGetTextJavaLangStringDataGetNumJavaLangStringDataGetTextJavaLangStringTvJavaLangString = null;
        java.lang.String dataTvValueOfDataGetTextJavaLangStringDataGetTextJavaLangStringTv = null;

        // Both bits lead to the same work, since tv depends only on data.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null observable or a null value leaves text null and num 0; with text "Hot"
                // and num 12 the steps below build "Hot(" and then "Hot(12)".
                if (data != null) {
                    // read data.get()
                    dataGet = data.get();
                }


                if (dataGet != null) {
                    // read data.get().getText()
                    dataGetText = dataGet.getText();
                    // read data.get().getNum()
                    dataGetNum = dataGet.getNum();
                }


                // read data.get().getText() + "("
                dataGetTextJavaLangStringTv = (dataGetText) + ("(");
                // read ((data.get().getText()) + ("(")) + (data.get().getNum()) + (")")
                dataGetTextJavaLangStringDataGetNumJavaLangStringDataGetTextJavaLangStringTvJavaLangString = ((dataGetTextJavaLangStringTv) + (dataGetNum)) + (")");


                // read String.valueOf(((data.get().getText()) + ("(")) + (data.get().getNum()) + (")"))
                dataTvValueOfDataGetTextJavaLangStringDataGetTextJavaLangStringTv = (java.lang.String.valueOf((dataGetTextJavaLangStringDataGetNumJavaLangStringDataGetTextJavaLangStringTvJavaLangString)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals what tv
            // already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, dataTvValueOfDataGetTextJavaLangStringDataGetTextJavaLangStringTv);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Implements the course picture binding, which keeps an ImageView in step with the view model's
 * imageStr observable. setViewModel and each change to imageStr set a bit in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the object lock,
 * re-registers the current imageStr observable and passes its value to
 * ImageBindingAdapters.loadImage. The included title layout is bound once in the constructor and
 * is not updated afterwards.
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvinor.market.bt.ui.rebate.RebateCoursePicViewModel;

import ui.binding.ImageBindingAdapters;

public class ActivityRebateCoursePicBindingImpl extends ActivityRebateCoursePicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Bits: 0x1 means the imageStr value changed, 0x2 means the view model was replaced and 0x4
     * means full invalidation. The -1 start value is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ActivityRebateCoursePicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views: index 0 is the root LinearLayout, 1 is the ImageView and 2
        // is the included title layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRebateCoursePicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, is used to observe viewModel.imageStr.
        super(bindingComponent, root, 1
            );
        final Object[] bindings_0 = bindings;
        // If slot 2 is null, mboundView0 stays null and no title binding is kept.
        this.mboundView0 = (bindings_0[2]) != null ? com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings_0[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings_0[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Setting the invalidation bit makes the first executeBindings pass bind everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 17 is the only variable id this class accepts for the view model. Any other id returns
        // false and changes nothing.
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.rebate.RebateCoursePicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RebateCoursePicViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageStr(androidx.databinding.ObservableField<java.lang.String> ViewModelImageStr, int fieldId) {
        // Only fieldId 0 marks the image dirty; other ids return false and request no rebind.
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
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageStr = null;
        com.norvinor.market.bt.ui.rebate.RebateCoursePicViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageStr
                    viewModelImageStr = viewModel.getImageStr();
                }
                // Re-registering slot 0 moves the listener to the current observable, or removes
                // it when the view model or imageStr is null.
                updateRegistration(0, viewModelImageStr);


                if (viewModelImageStr != null) {
                    // read viewModel.imageStr.get()
                    viewModelImageStrGet = viewModelImageStr.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When the view model or imageStr is missing, a null image string is passed; all the
            // other arguments are fixed constants.
            ImageBindingAdapters.loadImage(this.mboundView1, viewModelImageStrGet, 0, 0, false, null, false, 0, 0, false, false, false, null, false);
        }
    }
}

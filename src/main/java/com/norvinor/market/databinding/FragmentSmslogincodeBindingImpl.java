/*
 * Concrete binding for fragment_smslogincode. It maps the six views of the inflated layout,
 * including an included view_common_title binding, and keeps them in step with
 * SmsLoginCodeViewModel. setViewModel and the two observable-field callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object lock, then updates only the views whose inputs changed. The included title binding shares
 * this binding's view model, lifecycle owner and pending-binding state.
 */
package com.norvinor.market.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSmslogincodeBindingImpl extends FragmentSmslogincodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six view slots are mapped. The title layout included under the root (index 0) lands in
        // slot 5, which the constructor reads as mboundView02.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_common_title"},
            new int[] {5},
            new int[] {com.norvinor.gamebox.R.layout.view_common_title});
        sViewsWithIds = null;
    }
    @Nullable
    private final IncludeStatusBarLayoutBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private final ViewCommonTitleBinding mboundView02;
    @NonNull
    private final TextView mboundView1;

    public FragmentSmslogincodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by slot, so both
        // constructors agree on the slot numbers used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSmslogincodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: slot 0 for the phone-number observable and slot 1 for the
        // keyboard observable. These match the ids passed to updateRegistration and switched on in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (com.norvinor.market.bt.ui.view.widget.VerifyCodeView) bindings[2]
            );
        // Slot 4 may be empty. The status bar binding is created only when that view exists and
        // stays null otherwise.
        Object statusBarView = bindings[4];
        this.mboundView0 = statusBarView != null ? IncludeStatusBarLayoutBinding.bind((View) statusBarView) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.norvinor.market.databinding.ViewCommonTitleBinding) bindings[5];
        // Registering the title binding as contained ties its rebinding to this one.
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshSms.setTag(null);
        this.verifyView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass shows the full view model state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because every mask tested in
                // executeBindings (0xf, 0xd, 0xe, 0xc) includes bit 0x8.
                mDirtyFlags = 0x8L;
        }
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as well, so anyone waiting on this binding
        // also waits for the title.
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the viewModel variable
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.loginForOutSide.fragment.SmsLoginCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller this layout declares no variable with that id.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.loginForOutSide.fragment.SmsLoginCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the model itself as replaced. It satisfies every mask in
            // executeBindings, so all bound views are refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title observes with the same owner.
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowKeyBoard((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        // fieldId 0 means the whole observable changed. Other property ids are reported as
        // unhandled and set no bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowKeyBoard(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowKeyBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
        boolean viewModelShowKeyBoard = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowKeyBoard1 = null;
        java.lang.String viewModelPhoneNumberGet = null;
        com.norvinor.market.bt.ui.loginForOutSide.fragment.SmsLoginCodeViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowKeyBoardGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers the phone bit (0x1), the model bit (0x4) and the full reset (0x8). For
            // example, a phone-only change sets 0x1, so 0xd matches and 0xe does not, and only the
            // two text views are rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.PhoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                // Called even when the field is null, so a listener left on a previous model's
                // observable is removed.
                updateRegistration(0, viewModelPhoneNumber);

                if (viewModelPhoneNumber != null) {
                    // read viewModel.PhoneNumber.get()
                    viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showKeyBoard
                    viewModelShowKeyBoard1 = viewModel.getButtonEnabled();
                }
                updateRegistration(1, viewModelShowKeyBoard1);

                if (viewModelShowKeyBoard1 != null) {
                    // read viewModel.showKeyBoard.get()
                    viewModelShowKeyBoardGet = viewModelShowKeyBoard1.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showKeyBoard.get())
                viewModelShowKeyBoard = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowKeyBoardGet);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The title receives the model only when the model itself was replaced or after
            // invalidateAll.
            this.mboundView02.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPhoneNumberGet);
            // The same phone text is written to both mboundView1 and the refresh view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refreshSms, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            app.textstyle.BindingAdapters.bindKeyBoard(this.verifyView, viewModelShowKeyBoard);
        }
        // Runs the included title's pending updates after this binding's own.
        executeBindingsOn(mboundView02);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.PhoneNumber
        flag 1 (0x2L): viewModel.showKeyBoard
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds the third-account screen's view model to its layout and keeps the two in sync both ways.
 * Setting the view model, a change in its phone-number or password field, or a full invalidation
 * each sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock and refreshes only the views tied to them. The two inverse listeners
 * carry typed text back into the view model's fields. The included title binding gets the same
 * view model, lifecycle owner, invalidation and rebind pass as this binding.
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import app.textstyle.BindingAdapters;
import app.binding.BindingCommand;

public class ActivityBindThirdBindingImpl extends ActivityBindThirdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots; slot 0, the root LinearLayout, contains the view_common_title
        // include, whose binding is placed in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_common_title"},
            new int[] {6},
            new int[] {com.norvinor.gamebox.R.layout.view_common_title});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.norvinor.market.databinding.IncludeStatusBarLayoutBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final com.norvinor.market.databinding.ViewCommonTitleBinding mboundView02;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final com.norvinor.core.widget.ProgressBar mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumb
            //         is viewModel.phoneNumb.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumb
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumb = null;
            // viewModel.phoneNumb != null
            boolean viewModelPhoneNumbJavaLangObjectNull = false;
            // viewModel
            com.norvinor.market.bt.ui.bindThirdAccount.BindThirdAccountViewModel viewModel = mViewModel;

            // The view model is read once into a local so both null checks and the write use the
            // same object.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneNumb = viewModel.getPhoneNumb();

                viewModelPhoneNumbJavaLangObjectNull = (viewModelPhoneNumb) != (null);
                if (viewModelPhoneNumbJavaLangObjectNull) {

                    viewModelPhoneNumb.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the phone listener, but for the password EditText and viewModel.password.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.norvinor.market.bt.ui.bindThirdAccount.BindThirdAccountViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * The public entry point: mapBindings collects the layout's views into a 7-element array
     * indexed as sIncludes describes, and the private constructor unpacks it.
     */
    public ActivityBindThirdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBindThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: local id 0 for phoneNumb and 1 for password,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        final Object localizedBindLocalBinding = bindings[5];
        mboundView0 = localizedBindLocalBinding != null ? com.norvinor.market.databinding.IncludeStatusBarLayoutBinding.bind((android.view.View) localizedBindLocalBinding) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings; the same is done for each bound
        // view below.
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.norvinor.market.databinding.ViewCommonTitleBinding) bindings[6];
        // Registers the title binding as a child so it follows this binding's lifecycle and
        // rebinds.
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.norvinor.core.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces the first full binding, since no flag for the view model or its fields is set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8 rather than OR-ing; 0x8 matches every mask in
                // executeBindings, so every view and both text watchers are bound on the next
                // pass.
                mDirtyFlags = 0x8L;
        }
        // The included title binding is invalidated too, so it rebinds along with this one.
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
        // Pending work in the included title binding also counts, even when this binding's own
        // flags are zero.
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 17 is accepted; any other id leaves the binding unchanged and returns
        // false so the caller knows it was not used.
        boolean variableSet = true;
        // 17 is the id of the viewModel variable
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.bindThirdAccount.BindThirdAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.bindThirdAccount.BindThirdAccountViewModel viewModel) {
        // The field is assigned before the flag is set, so the rebind that follows reads the new
        // view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 matches all three masks 0xc, 0xd and 0xe, so a new view model refreshes the
            // commands, the title binding and both text fields; it does not match 0x8, so the text
            // watchers are not attached again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title binding can observe lifecycle-aware data as
        // well.
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true marks the change as
        // needing a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumb(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNumb, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports on set; other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 only matches mask 0xd, so a phone change rewrites just the phone
                // EditText.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 only matches mask 0xe, so a password change rewrites just the password
                // EditText.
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
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumbGet = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumb = null;
        com.norvinor.market.bt.ui.bindThirdAccount.BindThirdAccountViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        BindingCommand<java.lang.Void> viewModelClickCommand = null;
        BindingCommand<java.lang.Void> viewModelGiveUpCommand = null;

        // Mask 0xf covers all four bits; with none set, nothing is read from the view model.
        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xc is the view model bit plus the invalidate-all bit; either one means the
            // commands must be read again.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.getClickCommand();
                        // read viewModel.giveUpCommand
                        viewModelGiveUpCommand = viewModel.getGiveUpCommand();
                    }
            }
            // Mask 0xd means phone field changed, view model replaced, or full invalidation; for
            // example, flags 0x4 give 0x4 & 0xd = 0x4, so this block runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumb
                        viewModelPhoneNumb = viewModel.getPhoneNumb();
                    }
                    // Moves the slot-0 listener onto the current phoneNumb field, dropping the old
                    // one; with a null view model it registers null, so no field is observed.
                    updateRegistration(0, viewModelPhoneNumb);


                    if (viewModelPhoneNumb != null) {
                        // read viewModel.phoneNumb.get()
                        viewModelPhoneNumbGet = viewModelPhoneNumb.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Same re-registration for password in slot 1, so later password changes reach
                    // onChangeViewModelPassword.
                    updateRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // Commands are attached only when the view model or everything changed; a null view model
        // attaches null commands to both views.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView02.setViewModel(viewModel);
            BindingAdapters.bindOnClickCommand(this.mboundView3, viewModelGiveUpCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView4, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPhoneNumbGet);
        }
        // Text watchers are attached only on full invalidation, so they are not stacked again on
        // ordinary rebinds.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordGet);
        }
        // Runs the included title binding's pending work in the same pass, after this binding's
        // views are set.
        executeBindingsOn(mboundView02);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneNumb
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}

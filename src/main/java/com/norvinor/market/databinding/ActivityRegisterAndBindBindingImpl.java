/*
 * Keeps the register-and-bind screen in step with its RegisterAndBindViewModel in both directions.
 * Three observable fields of the view model (phone number, send-message flag and keyboard flag)
 * are watched in slots 0 to 2. A change to any of them sets its own bit in mDirtyFlags, as do
 * setViewModel and invalidateAll. executeBindings then rereads only the parts of the view model
 * whose bits are set and updates the matching views. Text typed into phoneNumEdit flows back
 * through phoneNumEditandroidTextAttrChanged into viewModel.phoneNumber, and the included title
 * binding mboundView02 is invalidated, polled, handed the lifecycle owner and view model, and
 * executed along with this one.
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import app.binding.BindingCommand;
import app.textstyle.BindingAdapters;

public class ActivityRegisterAndBindBindingImpl extends ActivityRegisterAndBindBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has 8 slots; the view_common_title layout included under the root,
        // slot 0, is stored as a binding in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_common_title"},
            new int[] {5},
            new int[] {com.norvinor.gamebox.R.layout.view_common_title});
        // app_icon and agreementView are located by id alone into slots 6 and 7; no expression
        // updates them here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvinor.gamebox.R.id.app_icon, 6);
        sViewsWithIds.put(com.norvinor.gamebox.R.id.agreementView, 7);
    }
    // views
    @Nullable
    private final com.norvinor.market.databinding.IncludeStatusBarLayoutBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final com.norvinor.market.databinding.ViewCommonTitleBinding mboundView02;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.norvinor.core.widget.ProgressBar mboundView3;
    /**
     * Runs once executeBindings has installed it as the text watcher. It copies the EditText's
     * current string into viewModel.phoneNumber, and it does nothing when either the view model or
     * that field is null. Setting the field fires onChangeViewModelPhoneNum, which sets bit 0x1
     * and so schedules the text to be bound again.
     */
    private InverseBindingListener phoneNumEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumEdit);
            // localize variables for thread safety
            com.norvinor.market.bt.ui.loginForOutSide.RegisterAndBindViewModel viewModel = mViewModel;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber1 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhoneNumber1 = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber1) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {




                    viewModelPhoneNumber1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRegisterAndBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: 0 is the root LinearLayout, 1 the LinearLayout whose visibility follows
        // sendMessage, 2 phoneNumEdit, 3 the send-code ProgressBar, 4 the status-bar include's
        // view, 5 the title binding, 6 the icon and 7 the agreement text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterAndBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three registration slots that onFieldChange handles.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[2]
            );
        // The status-bar binding is created only if slot 4 holds a view; otherwise it stays null.
        this.mboundView0 = (bindings[4] != null) ? com.norvinor.market.databinding.IncludeStatusBarLayoutBinding.bind((View) bindings[4]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Slot 5 holds a binding object rather than a view because of the include table;
        // setContainedBinding links it as a child of this binding.
        this.mboundView02 = (com.norvinor.market.databinding.ViewCommonTitleBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.norvinor.core.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.phoneNumEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x10, the full-refresh bit, which every mask in executeBindings
                // includes, so the next pass runs every branch.
                mDirtyFlags = 0x10L;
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
        // The binding also counts as pending while the included title binding still has work.
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.loginForOutSide.RegisterAndBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.loginForOutSide.RegisterAndBindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new view model, which every branch in executeBindings tests, so all
            // values are reread from it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included title binding follows the same owner as
        // this one.
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration slots: 0 is phoneNumber (bit 0x1), 1 is
        // sendMessage (bit 0x2) and 2 is showKeyBoard (bit 0x4). ObservableField.set reports its
        // change with field id 0, which is the only id acted on; any other id returns false and
        // leaves the flags as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSendMessage((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowKeyBoard((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNum(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendMessage(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSendMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowKeyBoard(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowKeyBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock, so a field change that lands during this pass
            // marks the next pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
        BindingCommand viewModelSendCodeCommand = null;
        com.norvinor.market.bt.ui.loginForOutSide.RegisterAndBindViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSendMessage = null;
        int viewModelSendMessageBooleanGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowKeyBoard = null;
        java.lang.Boolean viewModelSendMessageGet = null;
        boolean viewModelSendMessageBooleanUnbox = false;
        java.lang.Boolean viewModelShowKeyBoardGet = null;
        boolean viewModelShowKeyBoardBooleanUnbox = false;

        // 0x1f is the union of all five input bits, 0x1 through 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1. For example, typing sets only 0x1, so this branch runs,
            // while the sendMessage (0x1a) and keyboard (0x1c) branches are skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNum = viewModel.getPhoneNumber();
                    }
                    // Re-points slot 0 to the current field object; when the view model is null
                    // this passes null, which drops the previous observation.
                    updateRegistration(0, viewModelPhoneNum);


                    if (viewModelPhoneNum != null) {
                        // read viewModel.phoneNumber.get()
                        viewModelPhoneNumberGet = viewModelPhoneNum.get();
                    }
            }
            // safeUnbox turns a null field or a null value into false, so in those cases the
            // layout in slot 1 is set to GONE rather than VISIBLE.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.sendMessage
                        viewModelSendMessage = viewModel.getSendMessage();
                    }
                    updateRegistration(1, viewModelSendMessage);


                    if (viewModelSendMessage != null) {
                        // read viewModel.sendMessage.get()
                        viewModelSendMessageGet = viewModelSendMessage.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sendMessage.get())
                    viewModelSendMessageBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendMessageGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSendMessageBooleanUnbox) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sendMessage.get()) ? View.VISIBLE : View.GONE
                    viewModelSendMessageBooleanGetViewVISIBLEViewGONE = (viewModelSendMessageBooleanUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // A new send-code command is built from the root's context only when the view model is
            // replaced or everything is invalidated; the field-change bits never rebuild it.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createSendCodeCommand(context)
                        viewModelSendCodeCommand = viewModel.createSendCodeCommand(getRoot().getContext());
                    }
            }
            // Example: when showKeyBoard changes, the flags are 0x4; the masks 0x19, 0x1a and 0x18
            // give 0, and only 0x1c matches, so bindKeyBoard is the only view update.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showKeyBoard
                        viewModelShowKeyBoard = viewModel.getShowKeyBoard();
                    }
                    updateRegistration(2, viewModelShowKeyBoard);


                    if (viewModelShowKeyBoard != null) {
                        // read viewModel.showKeyBoard.get()
                        viewModelShowKeyBoardGet = viewModelShowKeyBoard.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showKeyBoard.get())
                    viewModelShowKeyBoardBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowKeyBoardGet);

            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The title binding receives the view model here, before executeBindingsOn at the end
            // of the pass runs its bindings.
            this.mboundView02.setViewModel(viewModel);
            BindingAdapters.bindOnClickCommand(this.mboundView3, viewModelSendCodeCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setVisibility(viewModelSendMessageBooleanGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumEdit, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.bindKeyBoard(this.phoneNumEdit, viewModelShowKeyBoardBooleanUnbox);
        }
        // The two-way text watcher is installed only on passes that carry the full-refresh bit
        // 0x10, such as the first pass after construction, and not on every rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumEditandroidTextAttrChanged);
        }
        // Runs the included title binding's pending work after this binding has updated its
        // inputs.
        executeBindingsOn(mboundView02);
    }
}

/*
 * Fills in the activity_bind_outside binding, linking a BindThirdOutSideViewModel to the views.
 * executeBindings copies three observable fields into the views: the account text, the password
 * text, and the sendMessage flag, which sets a row's visibility. The two inverse listeners write
 * user edits back into the same fields. A bit mask tracks what has changed. setViewModel,
 * invalidateAll and onFieldChange set bits under this object's lock. executeBindings reads and
 * clears the mask, then refreshes only the views whose inputs changed. updateRegistration keeps a
 * listener on each observable in slots 0 to 2, and those slot numbers are the localFieldId values
 * that onFieldChange receives.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;

public class ActivityBindOutsideBindingImpl extends ActivityBindOutsideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places btn_back and bindmobile, which are not bound to expressions, at slots 5 and 6 of the
     * seven-entry array that mapBindings fills; slots 0 to 4 come from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.bindmobile, 6);
    }
    // views
    @Nullable
    private final IncludeStatusBarLayoutBinding mboundView0;
    /**
     * Slots 1 to 3 hold the views that carry expressions: the row whose visibility follows
     * sendMessage, then the account and password EditTexts.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;

    public ActivityBindOutsideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the seven-slot view array that the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBindOutsideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching updateRegistration ids 0, 1 and 2 in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (com.norvinor.core.widget.ProgressBar) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            );
        // Clears the binding tags that mapBindings read, so they are not left in the live views.
        this.bindArea.setTag(null);
        // Slot 4 holds an included status-bar layout; when it is absent the nested binding stays
        // null.
        this.mboundView0 = bindings[4] != null ? IncludeStatusBarLayoutBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so the library can return it for that root later.
        setRootTag(root);
        // Until this point mDirtyFlags holds its all-ones start value; invalidateAll replaces it
        // with the 0x10 full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every mask that executeBindings tests, so a full refresh re-reads
                // all three fields and also attaches the text watchers, which happens in no other
                // case.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by an observable change that is not yet bound, counts
            // as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is accepted, the same id setViewModel announces; any other id returns false,
        // so callers can tell that this binding does not hold that variable.
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.loginForOutSide.BindThirdOutSideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.loginForOutSide.BindThirdOutSideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 reaches all three field groups in executeBindings (0x19, 0x1a and 0x1c each
            // contain it), so swapping the model re-reads every field but leaves the watchers
            // alone.
            mDirtyFlags |= 0x8L;
        }
        // Tells property observers that the view model changed, then schedules the pass that
        // applies the new flags.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSendMessage((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumb(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNumb, int fieldId) {
        // ObservableField reports a value change with fieldId 0; other field ids leave the flags
        // unchanged and return false.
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
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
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
        // Copying and zeroing the mask under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumbGet = null;
        int viewModelSendMessageViewGONEViewVISIBLE = 0;
        com.norvinor.market.bt.ui.loginForOutSide.BindThirdOutSideViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelSendMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumb = null;
        java.lang.String viewModelPasswordGet = null;
        boolean viewModelSendMessageGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSendMessage = null;

        // 0x1f covers flags 0 to 4, so the three reads below run only when a field, the model or
        // the full-refresh bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after an account edit the mask is 0x1; 0x1 & 0x19 is nonzero but 0x1 & 0x1a
            // and 0x1 & 0x1c are zero, so only this block and the account setText run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumb
                        viewModelPhoneNumb = viewModel.getAccountField();
                    }
                    // Re-registers slot 0 on the current field; with a null model or field, null
                    // is passed and the earlier listener in that slot is dropped.
                    updateRegistration(0, viewModelPhoneNumb);


                    if (viewModelPhoneNumb != null) {
                        // read viewModel.phoneNumb.get()
                        viewModelPhoneNumbGet = viewModelPhoneNumb.get();
                    }
            }
            // A null model, null field or null value unboxes to false, which leaves the row
            // VISIBLE; only a true flag hides it with GONE.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendMessage
                        viewModelSendMessage = viewModel.getFlagState();
                    }
                    updateRegistration(1, viewModelSendMessage);


                    if (viewModelSendMessage != null) {
                        // read viewModel.sendMessage.get()
                        viewModelSendMessageGet = viewModelSendMessage.get();
                    }


                    // read safeUnbox(viewModel.sendMessage.get())
                    viewModelSendMessageGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendMessageGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSendMessageGetBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(viewModel.sendMessage.get()) ? View.GONE : View.VISIBLE
                    viewModelSendMessageViewGONEViewVISIBLE = ((viewModelSendMessageGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same pattern as the account group, using slot 2 and the password field.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPasswordField();
                    }
                    updateRegistration(2, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Uses the value computed above in this pass; the test repeats the 0x1a mask, so the
            // visibility is written only when the flag, the model or a full refresh changed it.
            this.mboundView1.setVisibility(viewModelSendMessageViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Through the library's setText adapter, so the EditText is not reset when the text is
            // unchanged, which keeps the cursor in place while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPhoneNumbGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on the 0x10 pass; without it, typing would never reach the model
            // through the inverse listeners below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        // The password field follows the same rule as the account field, driven by the 0x1c group.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPasswordGet);
        }
    }
    /**
     * Runs on each text change in the account EditText and pushes the text into the model's
     * account field. That set triggers onFieldChange slot 0, and the next pass writes the same
     * text back through setText.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumb.get()
            //         is viewModel.phoneNumb.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel
            com.norvinor.market.bt.ui.loginForOutSide.BindThirdOutSideViewModel viewModel = mViewModel;
            // viewModel.phoneNumb != null
            boolean viewModelPhoneNumbJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumb
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumb1 = null;


            // With no model or no field the edit is simply not stored; the EditText keeps its
            // text.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhoneNumb1 = viewModel.getAccountField();

                viewModelPhoneNumbJavaLangObjectNull = (viewModelPhoneNumb1) != (null);
                if (viewModelPhoneNumbJavaLangObjectNull) {




                    viewModelPhoneNumb1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the password EditText into getPasswordField, which leads to slot 2 and
     * mask bit 0x4.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.norvinor.market.bt.ui.loginForOutSide.BindThirdOutSideViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.getPasswordField();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // Skipped when the model or its password field is null, so edits made before a
                    // model is set are not kept in the model.
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneNumb
        flag 1 (0x2L): viewModel.sendMessage
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(viewModel.sendMessage.get()) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): safeUnbox(viewModel.sendMessage.get()) ? View.GONE : View.VISIBLE
      flag mapping end*/
}
